package com.dalrora.wallet.links

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.wallet.AppDriver
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts [link] (an app path or a whole link) from [context] as the app does; the route's result code. */
fun routeCode(link: String, context: Context = AppDriver.app): Int {
    var code = 0
    DcUriRequest(context, if (link.startsWith("/")) link.toLink() else link).onComplete(object : OnCompleteListener {
        override fun onSuccess(request: UriRequest) { code = 200 }
        override fun onError(request: UriRequest, resultCode: Int) { code = resultCode }
    }).start()
    shadowOf(Looper.getMainLooper()).idle()
    return code
}

/** The text of the latest toast (the app's toasts carry their own view). */
fun toastText(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
    (v.findViewById<TextView>(android.R.id.message) ?: v as? TextView)?.text?.toString()
}

/** The activities asked for since the last call. */
fun started(): List<Intent> = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.toList()

/** WeChat's requests to its own provider (as the open SDK sends them). */
class WeChatProvider : ContentProvider() {
    companion object { val queries = mutableListOf<Pair<Uri, List<String>>>() }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor? {
        queries += uri to args.orEmpty().toList()
        return null
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Installs a WeChat app (signed as the open SDK expects) that supports open API level [api]. */
fun installWeChat(api: Int = 671090490) {
    val sdk = AppDriver.javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!
    val cert = Regex("308202eb[0-9a-f]+").find(sdk.readBytes().toString(Charsets.ISO_8859_1))!!.value
    shadowOf(AppDriver.app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(cert))
        applicationInfo = ApplicationInfo().apply {
            packageName = "com.tencent.mm"
            metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", api) }
        }
    })
    WeChatProvider.queries.clear()
    Robolectric.setupContentProvider(WeChatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
}
