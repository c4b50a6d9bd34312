/*
 * Defines the three asset import states, each with a tag string equal to its own name.
 */
package com.dalrora.wallet.model.entity

import com.fasterxml.jackson.annotation.JsonFormat

enum class AssetImportState(@JsonFormat(shape = JsonFormat.Shape.OBJECT) val tag: String) {
    pending("pending"), //待导入
    success("success"),  //导入成功
    failed("failed") //导入失败
}
