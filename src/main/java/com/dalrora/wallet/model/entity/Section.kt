/*
 * All three fields default to null, so Section() is valid.
 */
package com.dalrora.wallet.model.entity

data class Section(val name: String? = null, val value: String? = null, val type: String? = null)
