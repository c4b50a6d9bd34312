package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.dalrora.core.route.DcUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest

fun String.routeUrl() = "https://app.example$this"

fun AppCompatActivity.navigationTo(
    uri: String,
    jumpSuccess: (() -> Unit)? = null,
    jumpFailed: (() -> Unit)? = null
) {
    DcUriRequest(this, uri.routeUrl())
        .onComplete(object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                jumpSuccess?.invoke()
            }

            // The result code is dropped, and jumpFailed gets no detail.
            override fun onError(request: UriRequest, resultCode: Int) {
                jumpFailed?.invoke()
            }
        })
        .start()
}
