/*
 * Immutable holder for a single checked flag, compared by value.
 */
package com.dalrora.wallet.helper

data class CheckState(val isChecked: Boolean)
