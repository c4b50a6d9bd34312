/*
 * Wraps a single nullable requestId string in a data class.
 */
package com.dalrora.wallet.model.entity

data class RequestIdEntity(val requestId: String?)
