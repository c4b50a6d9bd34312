/*
 * Creating the object starts the scan: init connects, the connected callback scans the one path,
 * and on completion the connection is closed before the callback runs.
 */
package cool.dingstock.imagepre.tool.file

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Scans one file into the media store, then calls [callback].
 */
class SingleMediaScanner(
    context: Context,
    private val path: String,
    private val callback: () -> Unit
) : MediaScannerConnection.MediaScannerConnectionClient {
    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(path, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
        callback()
    }
}
