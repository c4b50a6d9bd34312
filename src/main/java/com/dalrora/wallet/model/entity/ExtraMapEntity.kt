/*
 * Holds a single optional link string, which is null when no link is given.
 */
package com.dalrora.wallet.model.entity

data class ExtraMapEntity(val link: String?)
