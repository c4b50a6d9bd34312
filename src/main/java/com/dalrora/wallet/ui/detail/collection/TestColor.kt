/*
 * Declares an enum type whose only constant is Color.
 */
package com.dalrora.wallet.ui.detail.collection

enum class TestColor {
    Color
}
