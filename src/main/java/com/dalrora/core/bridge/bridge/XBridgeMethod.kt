package com.dalrora.core.bridge.bridge

/**
 * @desc 标记方法
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeMethod
