package com.dalrora.wallet.push

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.ui.boot.BootActivity
import com.sankuai.waimai.router.Router
import unnamed.DcActivityManager

/**
 * 消息推送点击处理
 */
class PushClickActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goLink()
    }

    private fun goLink() {
        val intent = intent
        if (intent == null || intent.data == null) {
            finish()
            return
        }
        // Missing data or a missing `link` parameter finishes immediately without navigating.
        var link = intent.data!!.getQueryParameter("link")
        if (null == link) {
            finish()
            return
        }
        if (link.startsWith("www")) {
            link = "https://$link"
        }
        // Excludes this activity itself, so only other live activities count as the app already
        // running.
        if (DcActivityManager.getInstance().activityStack.any { it !== this }) {
            if (!TextUtils.isEmpty(link)) {
                val topActivity = DcActivityManager.getInstance().topActivity
                // With no top activity, nothing is opened, but the activity still finishes.
                if (topActivity != null) {
                    Router.startUri(topActivity, link)
                }
            }
            finish()
        } else {
            val newIntent =
                Intent(this@PushClickActivity, BootActivity::class.java)
            val bundle = Bundle()
            bundle.apply {
                putString(UrlProxyActivity.bundle_route_url, link)
                putBoolean(UrlProxyActivity.bundle_ignore_splash_ad, true)
            }
            newIntent.putExtras(bundle)
            startActivity(newIntent)
            finish()
        }
    }
}
