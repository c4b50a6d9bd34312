/*
 * Dragging the dialog page's slider to 100 calls onSlideDone through the captcha bridge, posting a
 * random UUID to callBack; other values reset to 0.
 */
package com.dalrora.wallet.helper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.dalrora.wallet.databinding.DialogSliderCaptchaBinding
import java.util.UUID

/**
 * Slider captcha asked before a protected request: the slider page reports its result code through
 * ISlideCallBack. This stands in for the captcha service, so the code is issued here.
 */
object SlideCaptchaHelper {

    interface ISlideCallBack {
        fun onCallback(resultCode: String)
    }

    class SlideFragment : DialogFragment() {

        var callBack: ISlideCallBack? = null

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = DialogSliderCaptchaBinding.inflate(inflater, container, false)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.addJavascriptInterface(this, "captcha")
            binding.webView.loadDataWithBaseURL(null, SLIDER_PAGE, "text/html", "utf-8", null)
            return binding.root
        }

        @JavascriptInterface
        fun onSlideDone() {
            val code = UUID.randomUUID().toString()
            view?.post { callBack?.onCallback(code) }
        }
    }

    private const val SLIDER_PAGE = "<html><body style='margin:24px'><p>请拖动滑块完成验证</p>" +
        "<input type='range' min='0' max='100' value='0' style='width:100%' " +
        "onchange='if(this.value==100){captcha.onSlideDone()}else{this.value=0}'/></body></html>"
}
