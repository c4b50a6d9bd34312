/*
 * Builds app route URLs by prefixing paths with the configured scheme host. It also starts routed
 * navigation from an activity and reports the outcome through optional callbacks.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.dalrora.core.DcCore
import com.dalrora.core.route.DcUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest

/**
 * The host is read on each call and joined to the path with no separator added.
 */
fun String.routeUrl() = "${DcCore.appCoreConfig.schemeConfig.schemeHost}$this"

/**
 * The JvmName prevents a clash with the extension function, which compiles to the same static
 * signature; the same holds for navigationTo below.
 */
@JvmName("routeUrlOf")
fun routeUrl(path: String) = path.routeUrl()

@JvmName("navigationToOf")
fun navigationTo(
    activity: AppCompatActivity,
    uri: String,
    jumpSuccess: (() -> Unit)? = null,
    jumpFailed: (() -> Unit)? = null
) = activity.navigationTo(uri, jumpSuccess, jumpFailed)

fun AppCompatActivity.navigationTo(
    uri: String,
    jumpSuccess: (() -> Unit)? = null,
    jumpFailed: (() -> Unit)? = null
) {
    // The uri is always prefixed, so callers pass a path, not a full URL.
    DcUriRequest(this, uri.routeUrl())
        .onComplete(object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                jumpSuccess?.invoke()
            }

            // resultCode is ignored; any error simply invokes jumpFailed.
            override fun onError(request: UriRequest, resultCode: Int) {
                jumpFailed?.invoke()
            }
        })
        .start()
}
