/*
 * Adds a debug-panel tool that switches the API environment between AppEnv.Debug and
 * AppEnv.Release. A click shows a bottom menu with the current environment's title and URL.
 * Picking an item writes EnvHelper.apiEnv, then hides the dialog and asks the user to restart the
 * app.
 */
package com.dalrora.wallet.debug

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.dalrora.core.ext.shortToast
import com.dalrora.wallet.R
import com.dalrora.wallet.helper.AppEnv
import com.dalrora.wallet.helper.EnvHelper
import com.kongzue.dialogx.dialogs.BottomMenu

class EvnKit(
    private val icon: Int = R.drawable.ic_launcher,
    @StringRes private val name: Int = R.string.debug_switch_env,
    private val category: Int = 1000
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

        // Menu index 0 maps to AppEnv.Debug and 1 to AppEnv.Release, so reordering these labels
        // means changing the when branches too.
        BottomMenu.show(arrayListOf<CharSequence>("测试环境", "正式环境"))
            .setTitle("切换环境")
            .setMessage("当前环境:${EnvHelper.apiEnv?.title}(${EnvHelper.apiEnv?.url})")
            .setOnMenuItemClickListener { dialog, text, index ->
                when (index) {
                    0 -> {
                        EnvHelper.apiEnv = AppEnv.Debug
                    }

                    1 -> {
                        EnvHelper.apiEnv = AppEnv.Release
                    }
                }
                // The toast and the hide run for every index, including one that matches neither
                // branch.
                activity.shortToast("切换成功，请重启App")
                dialog.hideWithExitAnim()
                true;
            }

        return true
    }

    override fun onAppInit(context: Context) {

    }
}
