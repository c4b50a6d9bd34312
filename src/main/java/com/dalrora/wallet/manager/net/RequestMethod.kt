/*
 * Chooses whether ApiManager.load builds a GET or a POST request.
 */
package com.dalrora.wallet.manager.net

enum class RequestMethod(method: String) {
    GET("get"),
    POST("post")
}
