/*
 * Declares one mutable top-level Int with a fixed initial value.
 */
package com.dalrora.uikit.state.ids

var STATE_ERROR_TEXT: Int = 10086
