package com.dalrora.wallet.update.callback

import java.io.File

/** Progress of an app download; every call comes on the main thread. */
interface UpdateCallback {
    fun onDownloading(isDownloading: Boolean)
    fun onStart(url: String)
    fun onProgress(progress: Long, total: Long, isChange: Boolean)
    fun onFinish(file: File)
    fun onError(e: Exception)
    fun onCancel()
}
