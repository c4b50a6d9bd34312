/*
 * Standalone check that the shared Jackson mapper parses a JSON text into ImportProgress and
 * prints the tag of its status.
 */
package com.dalrora.wallet.model.entity

import com.dalrora.core.json.JsonUtil
import com.fasterxml.jackson.core.type.TypeReference

fun main(ss: Array<String>) {
   // Delegates so that both entry signatures run the same check.
   main()
}

fun main(){
    val data = JsonUtil.jackson.readValue("{\n" +
            "  \"status\": \"pending\",\n" +
            "  \"msg\": \"导入中，100%\"\n" +
            "}", object : TypeReference<ImportProgress>() {})
    println(data.status.tag)
}
