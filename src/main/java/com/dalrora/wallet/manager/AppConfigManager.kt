/*
 * Keeps two server-supplied config objects, one for the app and one for the home screen, in memory
 * and mirrors each as a JSON string in KVHelper storage, reloading it lazily when the in-memory
 * value is null. The fetch functions build a GET request with OkHttp, run it on the IO dispatcher,
 * unwrap a JSON envelope of err, res, msg and code, and assign the parsed result to the matching
 * property, whose setter then persists it. A third request path asks the common-info endpoint for
 * a given type, either returning the result as a cold flow or collecting it at once and opening
 * the returned url on the top activity. Business errors in the envelope either run the action of a
 * BizError or become a DcException that the flow's catch handles.
 */
package com.dalrora.wallet.manager

import android.util.Log
import com.dalrora.core.DcCore
import com.dalrora.core.json.JsonUtil
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.storage.KVHelper
import com.dalrora.foundation.log.DcLogger
import com.dalrora.wallet.api.WalletApi
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.RequestMethod
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.AppConfigEntity
import com.dalrora.wallet.model.entity.CommonInfoEntity
import com.dalrora.wallet.model.entity.EConfigUrl
import com.dalrora.wallet.model.entity.HomeConfigEntity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import unnamed.DcActivityManager

object AppConfigManager {


    /**
     * Log tag used for both Log and Timber output in this object.
     */
    const val TAG = "AppConfigManager"


    /**
     * The JvmName is needed because the default JVM getter name, getAppConfig, would clash with
     * the explicit getAppConfig() function below.
     */
    @get:JvmName("appConfigValue")
    var appConfig: AppConfigEntity? = null
        get() {
            // Storage is read only while the field is null; if decoding or parsing throws, the
            // field stays null, so every later get tries storage again until a value is set.
            if (field == null) {
                val jsonStr = KVHelper.decodeString("appConfig", "")
                field = try {
                    val temp = JsonUtil.jackson.readValue(jsonStr, AppConfigEntity::class.java)
                    Log.d(TAG, "get $temp")
                    temp
                } catch (e: Exception) {
                    null
                }
            }
            return field
        }
        set(value) {
            // Memory is updated before the write to storage, so if serialization throws, the
            // exception is swallowed and memory keeps the new value while storage keeps the old
            // one.
            field = value
            try {
                val jsonStr = JsonUtil.jackson.writeValueAsString(field)
                Log.d(TAG, "store $jsonStr")
                KVHelper.encodeString("appConfig", jsonStr)
            } catch (_: Exception) {
            }
        }


    /**
     * Returns the same value as the property getter, including its lazy load from storage.
     */
    fun getAppConfig() = appConfig

    /**
     * Same cache-and-persist pattern as appConfig but under the "config_home" key; no JvmName is
     * needed because no function here clashes with its getter.
     */
    var homeConfig: HomeConfigEntity? = null
        get() {
            if (field == null) {
                val jsonStr = KVHelper.decodeString("config_home", "")
                field = try {
                    val temp = JsonUtil.jackson.readValue(jsonStr, HomeConfigEntity::class.java)
                    Timber.tag(TAG).d("get $temp")
                    temp
                } catch (e: Exception) {
                    null
                }
            }
            return field
        }
        set(value) {
            field = value
            try {
                val jsonStr = JsonUtil.jackson.writeValueAsString(field)
                Log.d(TAG, "store $jsonStr")
                KVHelper.encodeString("config_home", jsonStr)
            } catch (_: Exception) {
            }
        }

    /**
     * Emits once. A null result from an empty body, a missing res or a handled business error is
     * still collected and assigned, so it replaces the cached appConfig with null. A thrown
     * exception is only logged, nothing is emitted, and the cache stays as it was.
     */
    suspend fun fetchConfig() {
        return flow {
            val okHttpClient = ApiManager.okHttpClient

            var reqUrl = WalletApi.appConfig
            val method = RequestMethod.GET
            // Both maps start empty and nothing adds to them, so no query string is built and the
            // POST body is never filled.
            val mapParams: MutableMap<String, Any>? = hashMapOf()
            val mapBody: MutableMap<String, Any>? = hashMapOf()
            // 创建一个新的 Request，并根据 GET or POST 指定其请求方式及请求参数

            mapParams?.let {
                // Joins the non-null entries as key=value&, then drops the last character, the
                // trailing ampersand; for example {type=abc} gives "?type=abc".
                val sb = StringBuilder()
                for ((key, value) in it) {
                    value?.let { value1 ->
                        sb.append("${key}=${value1}&")
                    }
                }
                if (sb.isNotEmpty()) {
                    reqUrl = "$reqUrl?${sb.dropLast(1)}"
                }
            }

            val requestBuilder = okhttp3.Request.Builder().url(reqUrl)
            // As an expression over RequestMethod with no else branch, this when has to cover
            // every value, so GET and POST are the only cases.
            val request = when (method) {
                RequestMethod.GET -> {
                    requestBuilder.get().build()
                }

                RequestMethod.POST -> {
                    requestBuilder.post(mapBody.toRequestBody()).build()
                }
            }
            emit(
                withContext(Dispatchers.IO) {
                    // execute() blocks the calling thread, which is why the call sits inside
                    // withContext(Dispatchers.IO).
                    val response: okhttp3.Response = okHttpClient.newCall(request).execute()
                    val jsonStr = response.body?.string()
                    if (jsonStr.isNullOrEmpty()) {
                        return@withContext null
                    } else {
                        val jsonNode: JsonNode = JsonUtil.jackson.readTree(jsonStr)
                        // path() yields a missing node rather than null, so a body with no boolean
                        // err field counts as success.
                        val err = jsonNode.path("err").asBoolean(false)
                        if (!err) {
                            // get() returns null only when res is absent; a JSON null res gives a
                            // NullNode whose text "null" parses to a null entity.
                            val res = jsonNode.get("res")
                                ?: return@withContext null
                            val clazz = object : TypeReference<AppConfigEntity>() {}
                            return@withContext JsonUtil.jackson.readValue(res.toString(), clazz)
                        } else {
                            // Defaults of "请求失败" and 500 apply when the envelope lacks msg or
                            // code.
                            val msg = jsonNode.path("msg").asText("请求失败")
                            val code = jsonNode.path("code").asInt(500)
                            //处理系统业务异常
                            val bizError = (BizError.createError(code) ?: throw DcException(code, msg))
                            bizError.errorAction?.invoke()
                            return@withContext null
                        }
                    }
                })
        }.catch { e ->
            DcLogger.e("error", e.message)
        }.collectLatest {
            // Setting the property here also writes it to KVHelper through the setter.
            appConfig = it
        }
    }

    /**
     * Same request and envelope handling as fetchConfig, but against the home config endpoint and
     * typed as HomeConfigEntity; its result, including null, overwrites homeConfig.
     */
    suspend fun fetchConfigHome() {
        return flow {
            val okHttpClient = ApiManager.okHttpClient

            var reqUrl = WalletApi.configHome
            val method = RequestMethod.GET
            val mapParams: MutableMap<String, Any>? = hashMapOf()
            val mapBody: MutableMap<String, Any>? = hashMapOf()
            // 创建一个新的 Request，并根据 GET or POST 指定其请求方式及请求参数

            mapParams?.let {
                val sb = StringBuilder()
                for ((key, value) in it) {
                    value?.let { value1 ->
                        sb.append("${key}=${value1}&")
                    }
                }
                if (sb.isNotEmpty()) {
                    reqUrl = "$reqUrl?${sb.dropLast(1)}"
                }
            }

            val requestBuilder = okhttp3.Request.Builder().url(reqUrl)
            val request = when (method) {
                RequestMethod.GET -> {
                    requestBuilder.get().build()
                }

                RequestMethod.POST -> {
                    requestBuilder.post(mapBody.toRequestBody()).build()
                }
            }
            emit(
                withContext(Dispatchers.IO) {
                    val response: okhttp3.Response = okHttpClient.newCall(request).execute()
                    val jsonStr = response.body?.string()
                    if (jsonStr.isNullOrEmpty()) {
                        return@withContext null
                    } else {
                        val jsonNode: JsonNode = JsonUtil.jackson.readTree(jsonStr)
                        val err = jsonNode.path("err").asBoolean(false)
                        if (!err) {
                            val res = jsonNode.get("res")
                                ?: return@withContext null
                            val clazz = object : TypeReference<HomeConfigEntity>() {}
                            return@withContext JsonUtil.jackson.readValue(res.toString(), clazz)
                        } else {
                            val msg = jsonNode.path("msg").asText("请求失败")
                            val code = jsonNode.path("code").asInt(500)
                            //处理系统业务异常
                            val bizError = (BizError.createError(code) ?: throw DcException(code, msg))
                            bizError.errorAction?.invoke()
                            return@withContext null
                        }
                    }
                })
        }.catch { e ->
            DcLogger.e("error", e.message)
        }.collectLatest {
            homeConfig = it
        }
    }

    /**
     * Cold flow: nothing runs until a collector subscribes. It has no catch, so network, parse and
     * DcException failures reach the collector. flowOn moves the request building and emission
     * onto IO.
     */
    fun loadCloudUrl(scope: CoroutineScope, path: String): Flow<CommonInfoEntity?> {
        return flow {
            val okHttpClient = ApiManager.okHttpClient

            var reqUrl = WalletApi.commonInfo
            // A null path would be skipped by the null check below. Any other value gives, for
            // example, path "x" turning into commonInfo URL plus "?type=x".
            val mapParams = hashMapOf<String, Any?>("type" to path)
            val method = RequestMethod.GET
            val mapBody: MutableMap<String, Any>? = hashMapOf()

            // 创建一个新的 Request，并根据 GET or POST 指定其请求方式及请求参数

            mapParams.let {
                val sb = StringBuilder()
                for ((key, value) in it) {
                    value?.let { value1 ->
                        sb.append("${key}=${value1}&")
                    }
                }
                if (sb.isNotEmpty()) {
                    reqUrl = "$reqUrl?${sb.dropLast(1)}"
                }
            }

            val requestBuilder = okhttp3.Request.Builder().url(reqUrl)
            val request = when (method) {
                RequestMethod.GET -> {
                    requestBuilder.get().build()
                }

                RequestMethod.POST -> {
                    requestBuilder.post(mapBody.toRequestBody()).build()
                }
            }
            emit(
                withContext(Dispatchers.IO) {
                    val response: okhttp3.Response = okHttpClient.newCall(request).execute()
                    val jsonStr = response.body?.string()
                    if (jsonStr.isNullOrEmpty()) {
                        return@withContext null
                    } else {
                        val jsonNode: JsonNode = JsonUtil.jackson.readTree(jsonStr)
                        val err = jsonNode.path("err").asBoolean(false)
                        if (!err) {
                            val res = jsonNode.get("res")
                                ?: return@withContext null
                            val clazz = object : TypeReference<CommonInfoEntity>() {}
                            return@withContext JsonUtil.jackson.readValue(res.toString(), clazz)
                        } else {
                            val msg = jsonNode.path("msg").asText("请求失败")
                            val code = jsonNode.path("code").asInt(500)
                            //处理系统业务异常
                            val bizError = (BizError.createError(code) ?: throw DcException(code, msg))
                            bizError.errorAction?.invoke()
                            return@withContext null
                        }
                    }
                })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Launches in the given scope and performs the same common-info request as loadCloudUrl. It
     * calls onStart before the request and onCompleted after it ends. Failures show a toast with
     * the formatted exception message instead of propagating, and a returned url is opened on the
     * current top activity.
     */
    fun loadUrlAndGo(scope: CoroutineScope, path: String, onStart: (() -> Unit)?, onCompleted: (() -> Unit)?) {
        scope.launch {
            flow {
                val okHttpClient = ApiManager.okHttpClient

                var reqUrl = WalletApi.commonInfo
                val mapParams = hashMapOf<String, Any?>("type" to path)
                val method = RequestMethod.GET
                val mapBody: MutableMap<String, Any>? = hashMapOf()

                // 创建一个新的 Request，并根据 GET or POST 指定其请求方式及请求参数

                mapParams.let {
                    val sb = StringBuilder()
                    for ((key, value) in it) {
                        value?.let { value1 ->
                            sb.append("${key}=${value1}&")
                        }
                    }
                    if (sb.isNotEmpty()) {
                        reqUrl = "$reqUrl?${sb.dropLast(1)}"
                    }
                }

                val requestBuilder = okhttp3.Request.Builder().url(reqUrl)
                val request = when (method) {
                    RequestMethod.GET -> {
                        requestBuilder.get().build()
                    }

                    RequestMethod.POST -> {
                        requestBuilder.post(mapBody.toRequestBody()).build()
                    }
                }
                emit(
                    withContext(Dispatchers.IO) {
                        val response: okhttp3.Response = okHttpClient.newCall(request).execute()
                        val jsonStr = response.body?.string()
                        if (jsonStr.isNullOrEmpty()) {
                            return@withContext null
                        } else {
                            val jsonNode: JsonNode = JsonUtil.jackson.readTree(jsonStr)
                            val err = jsonNode.path("err").asBoolean(false)
                            if (!err) {
                                val res = jsonNode.get("res")
                                    ?: return@withContext null
                                val clazz = object : TypeReference<CommonInfoEntity>() {}
                                return@withContext JsonUtil.jackson.readValue(res.toString(), clazz)
                            } else {
                                val msg = jsonNode.path("msg").asText("请求失败")
                                val code = jsonNode.path("code").asInt(500)
                                //处理系统业务异常
                                val bizError = (BizError.createError(code) ?: throw DcException(code, msg))
                                bizError.errorAction?.invoke()
                                return@withContext null
                            }
                        }
                    })
            }.flowOn(Dispatchers.IO).onStart {
                onStart?.invoke()
            }.catch { e ->
                DcCore.appCoreConfig.toast.showShort(e.formatDcEx().msg)
            }.onCompletion {
                // Runs after success, after a failure already handled by catch, or on
                // cancellation, so callers can always undo whatever they did in onStart.
                onCompleted?.invoke()
            }.collectLatest {
                // A null entity or a null url ends silently, with no navigation and no message.
                it?.url?.let { url ->
                    DcUriRequest(DcActivityManager.instance.topActivity, url).start()
                }
            }
        }
    }

    /**
     * Overload for EConfigUrl callers; it passes the enum's path string to the String version.
     */
    fun loadUrlAndGo(scope: CoroutineScope, path: EConfigUrl, onStart: (() -> Unit)?, onCompleted: (() -> Unit)?) {
        loadUrlAndGo(scope, path.path, onStart, onCompleted)
    }

}
