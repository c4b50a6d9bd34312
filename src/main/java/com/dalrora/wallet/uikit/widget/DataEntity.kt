/*
 * Holds seven mutable float arrays for ears, eyes, nose and hands, with left and right where
 * paired.
 */
package com.dalrora.wallet.uikit.widget

data class DataEntity(
    var earLeft: Array<Float>,
    var earRight: Array<Float>,
    var eyeLeft: Array<Float>,
    var eyeRight: Array<Float>,
    var nose: Array<Float>,
    var handLeft: Array<Float>,
    var handRight: Array<Float>
)
