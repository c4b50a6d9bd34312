package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

// 解析返回结果中 res 字段所用的类型引用
class UpdateOauthPost1TypeRef : TypeReference<Any>()
