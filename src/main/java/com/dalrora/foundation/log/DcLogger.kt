/*
 * Forwards log calls at error, warning, info and debug level, plus stack-trace printing, to one
 * replaceable delegate held in a static field. Until setDelegete receives a non-null delegate, or
 * after it is given null, every call does nothing.
 */
package com.dalrora.foundation.log

object DcLogger {
    /**
     * Shared by all callers; each call reads whatever delegate was set last.
     */
    private var sDelegete: QMUILogDelegate? = null
    fun setDelegete(delegete: QMUILogDelegate?) {
        sDelegete = delegete
    }

    fun e(tag: String?, msg: String?, vararg obj:Any) {
        sDelegete?.e(tag, msg,*obj)
    }

    fun w(tag: String?, msg: String?, vararg obj:Any) {
        sDelegete?.w(tag, msg,*obj)
    }

    fun i(tag: String?, msg: String?, vararg obj:Any) {
        sDelegete?.i(tag, msg,*obj)
    }

    fun d(tag: String?, msg: String?, vararg obj:Any) {
        sDelegete?.d(tag, msg,*obj)
    }

    fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj:Any) {
        sDelegete?.printErrStackTrace(tag, tr, format,*obj)
    }

    // 日志输出代理
    interface QMUILogDelegate {
        fun e(tag: String?, msg: String?, vararg obj:Any)
        fun w(tag: String?, msg: String?, vararg obj:Any)
        fun i(tag: String?, msg: String?, vararg obj:Any)
        fun d(tag: String?, msg: String?, vararg obj:Any)
        fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj:Any)
    }
}
