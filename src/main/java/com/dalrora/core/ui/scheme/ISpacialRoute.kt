/*
 * Lets a handler claim a link and perform its own navigation for it.
 */
package com.dalrora.core.ui.scheme

interface ISpacialRoute {
    fun judgeEqual(url: String): Boolean
    fun spacialJump(url: String)
}
