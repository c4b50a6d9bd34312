/*
 * Sends HTTP requests through one shared OkHttp client and turns the server's JSON envelope into
 * typed results. get, post, executeRequest and load build or take a Request, run it blocking on
 * Dispatchers.IO and decode the body; formatResp and load read "err", "msg", "code" and "res" from
 * the root. Because these helpers are inline with reified T, the TypeReference for T is created at
 * each call site, and everything they touch must be public. put differs: it uploads a file and
 * returns the raw body text.
 */
package com.dalrora.wallet.manager.net

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.api.WalletApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.interceptor.ReqHeaderIntercept
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.evvarel.okhttp_log_interceptor.OkHttpLogInterceptor
import java.io.File
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds full URLs, base URL plus path; post compares its url argument to these by exact string
 * equality, and only a match gets the caller's headers.
 */
val verifySet: HashSet<String> = hashSetOf(
    WalletApi.BASE_URl + "/xserver/collection/account/sort/save"
)

/**
 * A null map is sent as the JSON object {}, and the body is always typed application/json.
 */
fun Map<String, Any?>?.toRequestBody(): RequestBody {
    val json = JsonUtil.toJson(this ?: HashMap<String, Any?>())
    return json.toRequestBody("application/json".toMediaType())
}

class ApiManager {
    companion object {
        /**
         * The JVM getter is renamed so it does not clash with getOkHttpClient() below; every
         * request helper here uses this one client and its two interceptors.
         */
        @get:JvmName("okHttpClientValue")
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(ReqHeaderIntercept())
            .addInterceptor(OkHttpLogInterceptor("dc-http"))
            .build()

        fun getOkHttpClient() = okHttpClient

        /**
         * Uploads the file bytes as image/jpeg; the HTTP status is not checked, and the body text
         * is returned as is, or an empty string when there is no body.
         */
        suspend fun put(url: String, file: File): String = withContext(Dispatchers.IO) {
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            val body = file.asRequestBody(mediaType)
            val request = Request.Builder()
                .url(url)
                .method("PUT", body)
                .addHeader("Content-Type", "image/jpeg")
                .build()
            val response = okHttpClient.newCall(request).execute()
            return@withContext response.body?.string() ?: ""
        }

        /**
         * get请求
         * @param T 泛型  实体类
         * @param url 请求地址
         * @param query 查询参数
         * 返回报文
         */
        suspend inline fun <reified T> get(
            url: String,
            query: HashMap<String, Any?> = HashMap()
        ): T? {
            var newUrl = url
            // Pairs with null values are skipped and values are URI-encoded: for {a=1, b=null,
            // c="x y"} the builder holds "a=1&c=x%20y&", dropLast removes the trailing "&", and
            // the URL becomes url?a=1&c=x%20y. Pair order follows HashMap iteration, and if every
            // value is null the URL is left unchanged.
            if (query.isNotEmpty()) {
                val builder = StringBuilder()
                query.forEach {
                    if (it.value != null) {
                        builder.append(it.key).append("=").append(Uri.encode(it.value.toString())).append("&")
                    }
                }

                if (builder.isNotEmpty()) {
                    newUrl =
                        newUrl.plus("?").plus(builder.dropLast(1))
                }
            }

            val request: Request = Request.Builder()
                .url(newUrl)
                .get()
                .build()
            val path = request.url.encodedPath
            val isBusiness = AppConfigManager.getAppConfig()?.NVC?.path?.contains(path)

            // The call blocks, so it runs on the IO dispatcher; an empty or missing body throws
            // DcException 501 before reaching the parser.
            return withContext(Dispatchers.IO) {
                val response = okHttpClient.newCall(request).execute()
                val resultJson = response.body?.string()
                if (resultJson.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
                formatResp(resultJson)
            }
        }

        /**
         * post请求
         * @param T 泛型  实体类
         * @param url 请求地址
         * 返回报文
         */
        suspend inline fun <reified T> post(
            url: String,
            postBody: HashMap<String, Any?> = HashMap(),
            header: HashMap<String, String>? = HashMap()
        ): T? {

            val request: Request
            // Only URLs in verifySet get the supplied headers, with blank values dropped; any
            // other URL is posted with just the JSON body.
            if (verifySet.contains(url)) {

                val builder = Request.Builder()
                header?.apply {
                    forEach { (t, u) ->
                        if (!u.isNullOrEmpty()) {
                            builder.addHeader(t, u)
                        }
                    }

                }
                builder.url(url).post(postBody.toRequestBody())

                request = builder.build()


            } else {
                request =
                    Request.Builder().url(url)
                        .post(postBody.toRequestBody()).build()
            }

            val path = request.url.encodedPath
            val isBusiness = AppConfigManager.getAppConfig()?.NVC?.path?.contains(path)

            return withContext(Dispatchers.IO) {
                val response = okHttpClient.newCall(request).execute()
                val resultJson = response.body?.string()
                if (resultJson.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
                formatResp(resultJson)
            }
        }

        /**
         * Runs a Request the caller already built, with the same empty-body check and envelope
         * decoding as get and post.
         */
        suspend inline fun <reified T> executeRequest(request: Request): T? {
            val path = request.url.encodedPath
            val isBusiness = AppConfigManager.getAppConfig()?.NVC?.path?.contains(path)

            return withContext(Dispatchers.IO) {
                val body = okHttpClient.newCall(request).execute().body
                val resultJson = body?.string()
                if (resultJson.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
                formatResp<T>(resultJson)
            }
        }

        inline fun <reified T> formatResp(resultJson: String): T? {
            val root: JsonNode = JsonUtil.jackson.readTree(resultJson)
            // A missing "err" counts as success; on error, a missing "msg" becomes "请求失败" and a
            // missing "code" becomes 500.
            val isErr = root.path("err").asBoolean(false)
            if (isErr) {

                val message = root.path("msg").asText("请求失败")
                val code = root.path("code").asInt(500)

                // Codes BizError does not know are thrown as DcException with the server message;
                // for a known code its errorAction, if any, runs and the function falls through to
                // return null.
                val error = BizError.createError(code) ?: throw DcException(code, message)
                error.errorAction?.invoke()
            } else {
                val resNode = root.get("res")
                // When "res" is present it is re-serialized and parsed into T; when absent, a text
                // node "success" is read as T, so for T = String the result is "success".
                val result: T = if (resNode != null) {
                    val json: String = resNode.toString()
                    parse(json)
                } else {
                    val factory = JsonNodeFactory.instance
                    val json = factory.textNode("success")
                    JsonUtil.jackson.readerFor(object : TypeReference<T>() {})
                        .readValue(json)
                }
                return result
            }
            return null
        }

        /**
         * TypeReference<T> keeps generic arguments, so a T such as List<UserEntity> is read with
         * its element type.
         */
        inline fun <reified T> parse(result: String): T {
            return JsonUtil.jackson.readValue(result, object : TypeReference<T>() {})
        }

        /**
         * Combines get and post behind one method switch and decodes the envelope inline instead
         * of calling formatResp.
         */
        suspend inline fun <reified T> load(
            url: String,
            method: RequestMethod = RequestMethod.GET,
            query: HashMap<String, Any?> = HashMap(),
            postBody: HashMap<String, Any?> = HashMap()
        ): T? {


            var newUrl = url
            if (query.isNotEmpty()) {
                val builder = StringBuilder()
                query.forEach {
                    if (it.value != null) {
                        builder.append(it.key).append("=").append(Uri.encode(it.value.toString())).append("&")
                    }
                }

                if (builder.isNotEmpty()) {
                    newUrl =
                        newUrl.plus("?").plus(builder.dropLast(1))
                }
            }

            val httpRequest = Request.Builder()
                .url(newUrl)

            // GET ignores postBody; POST sends it as the JSON body, and query parameters are
            // appended for either method.
            val request: Request = when (method) {

                RequestMethod.GET -> httpRequest.get().build()
                RequestMethod.POST -> httpRequest.post(postBody.toRequestBody()).build()
            }

            return withContext(Dispatchers.IO) {
                val resultJson =
                    okHttpClient.newCall(request).execute().body?.string()
                // 空响应直接返回 null
                if (resultJson.isNullOrEmpty()) return@withContext null

                val root: JsonNode = JsonUtil.jackson.readTree(resultJson)
                val isErr = root.path("err").asBoolean(false)
                if (isErr) {

                    val message = root.path("msg").asText("请求失败")
                    val code = root.path("code").asInt(500)

                    // Same error rule as formatResp: unknown codes throw, known codes run their
                    // action and the result is null.
                    val error = BizError.createError(code) ?: throw DcException(code, message)
                    error.errorAction?.invoke()
                    null
                } else {
                    val resNode = root.get("res")
                    val result: T = if (resNode != null) {
                        val json: String = resNode.toString()
                        parse(json)
                    } else {
                        val factory = JsonNodeFactory.instance
                        val json = factory.textNode("success")
                        JsonUtil.jackson.readerFor(object : TypeReference<T>() {})
                            .readValue(json)
                    }
                    result
                }
            }


        }

    }
}
