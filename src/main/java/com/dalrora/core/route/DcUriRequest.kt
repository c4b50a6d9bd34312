/*
 * Subclass of the router's DefaultUriRequest. Each override calls super and returns this, so a
 * chain such as putExtra(...).onComplete(...) keeps the DcUriRequest type and can still reach
 * putUriParameter.
 */
package com.dalrora.core.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener

/**
 * App route request: the chain calls keep their own type, and putUriParameter appends to the uri's
 * query.
 */
class DcUriRequest(context: Context, uri: String) : DefaultUriRequest(context, uri) {

    fun putUriParameter(key: String, value: Any?): DcUriRequest = apply {
        // Appends without replacing. Putting "id" with values a and b gives id=a&id=b. A null
        // value adds an empty parameter such as "key=".
        uri = uri.buildUpon().appendQueryParameter(key, value?.toString() ?: "").build()
    }

    override fun onComplete(listener: OnCompleteListener?): DcUriRequest = apply { super.onComplete(listener) }

    override fun putExtras(extras: Bundle?): DcUriRequest = apply { super.putExtras(extras) }

    override fun putExtra(name: String?, value: Parcelable?): DcUriRequest = apply { super.putExtra(name, value) }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int): DcUriRequest =
        apply { super.overridePendingTransition(enterAnim, exitAnim) }
}
