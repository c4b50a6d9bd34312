/*
 * Exposes a route path as a compile-time constant through an interface companion object.
 */
package com.dalrora.core.route

interface Path {
    companion object {
        const val testroute = "/trade/selectProduct"




    }
}
