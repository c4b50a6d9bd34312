package com.dalrora.wallet.uikit.widget

/**
 * Logo part positions, each as [x, y, scale].
 */
val Nose = arrayOf(379f, 452f, 1f)
val LeftEye = arrayOf(173f, 262f, 1f)
val RightEye = arrayOf(400f, 262f, 1f)
val LeftEar = arrayOf(80f, 68f, 1f)
val RightEar = arrayOf(518f, 68f, 1f)
val LeftHand = arrayOf(81f, 476f, 1f)
val RightHand = arrayOf(483f, 476f, 1f)

/**
 * Lower-x variant: nose and eyes shift left (nose x 379 to 287) while ears and hands keep position
 * and change only scale, unevenly per side.
 */
val xLNose = arrayOf(287f, 452f, 0.9f)
val xLLeftEye = arrayOf(99f, 262f, 0.85f)
val xLRightEye = arrayOf(330f, 262f, 1.15f)
val xLLeftEar = arrayOf(80f, 68f, 0.9f)
val xLRightEar = arrayOf(518f, 68f, 1.1f)
val xLLeftHand = arrayOf(81f, 476f, 0.8f)
val xLRightHand = arrayOf(483f, 476f, 0.9f)

/**
 * Mirror of the xL set: nose and eyes shift right (nose x 379 to 470) and the left and right
 * scales swap.
 */
val xRNose = arrayOf(470f, 452f, 0.9f)
val xRLeftEye = arrayOf(241f, 262f, 1.15f)
val xRRightEye = arrayOf(471f, 262f, 0.85f)
val xRLeftEar = arrayOf(80f, 68f, 1.1f)
val xRRightEar = arrayOf(518f, 68f, 0.9f)
val xRLeftHand = arrayOf(81f, 476f, 1.1f)
val xRRightHand = arrayOf(483f, 476f, 0.8f)

/**
 * YB moves nose, eyes and hands down but ears up (ear y 68 to 52); YT does the reverse.
 */
val YBNose = arrayOf(379f, 517f, 1f)
val YBLeftEye = arrayOf(173f, 321f, 1f)
val YBRightEye = arrayOf(400f, 321f, 1f)
val YBLeftEar = arrayOf(80f, 52f, 1f)
val YBRightEar = arrayOf(518f, 52f, 1f)
val YBLeftHand = arrayOf(81f, 503f, 1f)
val YBRightHand = arrayOf(483f, 503f, 1f)

val YTNose = arrayOf(379f, 378f, 1f)
val YTLeftEye = arrayOf(173f, 210f, 1f)
val YTRightEye = arrayOf(400f, 210f, 1f)
val YTLeftEar = arrayOf(80f, 101f, 1f)
val YTRightEar = arrayOf(518f, 101f, 1f)
val YTLeftHand = arrayOf(81f, 447f, 1f)
val YTRightHand = arrayOf(483f, 447f, 1f)
