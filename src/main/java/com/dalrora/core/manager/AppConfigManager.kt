/*
 * Downloads configuration JSON and maps it into entity classes with the shared Jackson mapper. The
 * blocking Net.request calls run on Dispatchers.IO. fetchCouldUrl also unwraps a response
 * envelope: when err is set it throws an exception, and otherwise it parses the res field.
 */
package com.dalrora.core.manager

import android.util.Log
import com.dalrora.core.entity.CommonConfigEntity
import com.dalrora.core.json.JsonUtil
import com.dalrora.core.net.Net
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class AppConfigManager {

    @Throws(IOException::class)
    suspend fun <T : AbsConfigEntity> loadAppConfig(type: Class<T>): AbsConfigEntity {
        val body: String = withContext(Dispatchers.IO) {
            Net.request("https://config.example/xserver/home/appconfig")
        }
        return JsonUtil.jackson.reader()
            .readValue(body, type)
    }

    suspend fun fetchCouldUrl(url: String): CommonConfigEntity {
        return withContext(Dispatchers.IO) {
            val request = Net.request(url)
            val jsonNode = JsonUtil.jackson.readTree(request)
            val err = jsonNode.path("err").asBoolean(false)
            // For example, {"err":true,"msg":"x"} throws IllegalArgumentException("x"). A missing
            // err counts as false, and a missing msg falls back to the default text.
            if (err) {
                val msg = jsonNode.path("msg").asText("请求失败")
                val code = jsonNode.path("code").asInt(100)
                throw IllegalArgumentException(msg)
            }
            val jsonNode2: JsonNode? = jsonNode["res"]
            if (null == jsonNode2) {
                return@withContext JsonUtil.jackson.reader()
                    .readValue<CommonConfigEntity>(
                        JsonNodeFactory.instance.textNode("success")
                    )
            }
            Log.d("request", jsonNode2.toString())
            // The res subtree is turned back into a string and then parsed again into
            // CommonConfigEntity.
            JsonUtil.jackson.readValue(jsonNode2.toString(), CommonConfigEntity::class.java)
        }
    }

}
