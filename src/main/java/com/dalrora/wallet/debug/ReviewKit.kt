/*
 * Adds a debug-panel tool that sets a stored boolean under the debug_isReview key. A click shows a
 * two-item bottom menu. The first item stores true through KVHelper and the second stores false,
 * then the dialog closes and a toast asks for a restart.
 */
package com.dalrora.wallet.debug

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.dalrora.core.ext.shortToast
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.R
import com.kongzue.dialogx.dialogs.BottomMenu

class ReviewKit(
    private val icon: Int = R.drawable.ic_launcher,
    @StringRes private val name: Int = R.string.debug_review,
    private val category: Int = 1001
) : AbstractKit() {

    override fun getIcon(): Int {
        return icon
    }

    override fun getName(): Int {
        return name
    }

    override fun getCategory(): Int {
        return category
    }

    override fun onClickWithReturn(activity: Activity): Boolean {

        // Index 0 writes true and index 1 writes false, so the label order here must match the
        // when branches.
        BottomMenu.show(arrayListOf<CharSequence>("测试审核中", "关闭测试"))
            .setTitle("切换审核状态")
            .setOnMenuItemClickListener { dialog, text, index ->
                when (index) {
                    0 -> {
                        // The key is a string literal here, so anything that reads the flag has to
                        // use exactly the same spelling.
                        KVHelper.encodeBoolean("debug_isReview",true)
                    }

                    1 -> {
                        KVHelper.encodeBoolean("debug_isReview",false)
                    }
                }
                activity.shortToast("切换成功，请重启App")
                dialog.hideWithExitAnim()
                true;
            }

        return true
    }

    override fun onAppInit(context: Context) {

    }
}
