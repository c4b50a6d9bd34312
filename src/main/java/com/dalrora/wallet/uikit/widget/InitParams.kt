/*
 * Abstract base whose constructor takes integer x and y plus a float scale.
 */
package com.dalrora.wallet.uikit.widget

abstract class InitParams(x: Int, y: Int, scale: Float)
