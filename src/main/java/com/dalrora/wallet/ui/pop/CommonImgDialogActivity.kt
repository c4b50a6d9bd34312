/*
 * Shows a full-screen image popup whose image URL and tap link come from query parameters of the
 * launching intent's URI. onCreate makes the system bars transparent, inflates the binding, reads
 * both parameters, queues an asynchronous Coil load into the background image, and then wires the
 * listeners. The close icon finishes the activity; tapping the image routes to the link and
 * finishes only once routing succeeds.
 */
package com.dalrora.wallet.ui.pop

import android.os.Bundle
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityCommonImgDialogBinding
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest

class CommonImgDialogActivity : BaseActivity() {

    var imgUrl: String? = null
    var clickLink: String? = null

    var width: Int? = null
    var high: Int? = null
    lateinit var viewBinding: ActivityCommonImgDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .transparentStatusBar()
            .init()
        viewBinding = ActivityCommonImgDialogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // With no data URI, both fields stay null, so no image loads and image taps do nothing.
        val uri = intent.data
        if (uri != null) {
            imgUrl = uri.getQueryParameter("commonImgUrl")
            clickLink = uri.getQueryParameter("commonImgClickLink")
        }
        imgUrl?.also {
            val view: ImageView = viewBinding.bgIv
            Coil.imageLoader(view.context)
                .enqueue(ImageRequest.Builder(view.context).data(it).target(view).build())
        }

        initListeners()
    }

    private fun initListeners() {
        viewBinding.closeIv.setOnClickListener {
            finish()
        }

        viewBinding.bgIv.setOnClickListener {
            clickLink?.also { link ->
                DcUriRequest(this, link).onComplete(object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) = finish()
                    // On routing failure the popup stays open.
                    override fun onError(request: UriRequest, resultCode: Int) {}
                }).start()
            }
        }
    }
}
