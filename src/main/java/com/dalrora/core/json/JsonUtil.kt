/*
 * Holds one shared Jackson mapper that ignores unknown JSON properties and leaves out null fields
 * when writing, and wraps it in helpers that convert between JSON, maps and objects.
 */
package com.dalrora.core.json

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

typealias Mapper = ObjectMapper

object JsonUtil {
    /**
     * Renaming the property getter keeps it from clashing on the JVM with the explicit getJackson
     * function below.
     */
    @get:JvmName("jacksonMapper")
    val jackson: Mapper = jacksonObjectMapper().registerKotlinModule().apply {
        this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }.registerKotlinModule()
        .setSerializationInclusion(JsonInclude.Include.NON_NULL)

    fun getJackson() = jackson

    @Throws(JsonProcessingException::class)
    fun jsonToMap(jsonString: String): HashMap<String, Any> {
        return jackson.readValue<HashMap<String, Any>>(
            jsonString,
            object : TypeReference<HashMap<String, Any>>() {})
    }

    fun mapToJson(hashMap: HashMap<String, Any>): String {
        return jackson.writeValueAsString(hashMap)
    }

    fun toJson(any: Any): String {
        return jackson.writeValueAsString(any)
    }

    @Throws(JsonProcessingException::class)
    inline fun <reified T : Any> fromJson(jsonStr: String): T {
        return jackson.readValue(jsonStr, T::class.java)
    }
}
