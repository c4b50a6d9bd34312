/*
 * Shows a bottom-sheet grid of share targets for one data category and runs the chosen share.
 * onViewCreated first registers with WeChat using the app id from DcCore's config. It then fills
 * shareList from the category's supported platforms, hands that list to ShareAdapter and installs
 * a click listener. Each tap builds a ShareAssistant from a media conversion of the category and a
 * scene picked by the platform. The category always comes from the fragment's arguments, and
 * ImmersionBar is set up in onStart and released in onDestroy.
 */
package com.dalrora.core.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrora.core.DcCore
import com.dalrora.core.entity.ShareDataCategory
import com.dalrora.core.entity.transCopyMedia
import com.dalrora.core.entity.transMoment
import com.dalrora.core.entity.transformToMedia
import com.dalrora.core.share.core.ShareAssistant
import com.dalrora.core.share.core.sence.CopyScene
import com.dalrora.core.share.core.sence.DownloadScene
import com.dalrora.core.share.core.sence.WechatScene
import com.dalrora.core.share.entity.DcSupportPlatform
import com.dalrora.uikit.databinding.UikitDialogShareBinding
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享弹窗
 */
class ShareDialogFragment() :
    BaseBottomSheetDialogFragment<UikitDialogShareBinding>() {

    /**
     * The category is kept in arguments, so the fragment manager can make the dialog again after
     * its activity is recreated.
     */
    constructor(shareType: ShareDataCategory) : this() {
        arguments = Bundle().apply { putParcelable("shareType", shareType) }
    }

    /**
     * Each access reads the arguments again. requireArguments throws if no arguments were set, and
     * the !! throws if the key is absent. The suppression covers the getParcelable(String)
     * overload, which is deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    val shareType: ShareDataCategory get() = requireArguments().getParcelable("shareType")!!

    companion object {
        const val TAG = "ShareDialogFragment"
        const val THUMB_SIZE = 100
        const val DEFAULT_LINK = "https://share.example/"

        /**
         * Each call shows a new instance tagged TAG, with the category passed through the
         * constructor into its arguments.
         */
        fun show(fragmentManager: FragmentManager, shareType: ShareDataCategory) {
            val fragment = ShareDialogFragment(shareType)
            fragment.show(fragmentManager, TAG)
        }
    }

    override var canNotScroll: Boolean = false

    private var api: IWXAPI? = null
    /**
     * This is read from DcCore when the instance is constructed, so the config must already be
     * loaded then, including when the system recreates the fragment.
     */
    val WX_APP_ID = DcCore.appCoreConfig.wxConfig.wxAppId
    /**
     * Filled once in onViewCreated and then passed to the adapter.
     */
    private val shareList = mutableListOf<DcSupportPlatform>()

    private val shareAdapter = ShareAdapter()

    override fun onStart() {
        super.onStart()

        // Both bars are made transparent every time the dialog starts, so the setting is applied
        // again after the dialog returns from the background.
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .transparentStatusBar()
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state bound to this fragment by with(this) in onStart.
        ImmersionBar.destroy(
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //连接微信
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        // Registers the same app id with WeChat before any WechatScene share can run.
        api?.registerApp(WX_APP_ID)

        binding.rvShare.apply {
            // Four columns, so six platforms fill one full row plus two cells of a second row.
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            adapter = shareAdapter
        }

        // Image, Link and Mp each add their own supportPlatforms. Any other category leaves the
        // list empty, so the adapter receives no items.
        when (shareType) {
            ShareDataCategory.Image -> {
                shareList.addAll(shareType.supportPlatforms)
            }
            ShareDataCategory.Link -> {
                shareList.addAll(shareType.supportPlatforms)
            }
            ShareDataCategory.Mp -> {
                shareList.addAll(shareType.supportPlatforms)
            }
            else -> {

            }
        }
        shareAdapter.updateData(shareList)

        shareAdapter.setShareListener(object : ShareAdapter.ShareListener {
            override fun onClickShare(sharePlatform: DcSupportPlatform) {
                // A tap does nothing when the category carries no params.
                if (shareType.params == null) return
                when (sharePlatform) {
                    // WeChat and WeChatMini share the same media conversion and a WechatScene with
                    // the flag set to false.
                    DcSupportPlatform.WeChat, DcSupportPlatform.WeChatMini -> {
                        ShareAssistant.Builder()
                            .mediaType(shareType.transformToMedia())
                            .shareScene(WechatScene(requireContext(), false))
                            .build()
                            .share()
                    }
                    // Only Moments passes true to WechatScene, and it uses transMoment in place of
                    // transformToMedia.
                    DcSupportPlatform.WeChatMoments -> {
                        ShareAssistant.Builder()
                            .mediaType(shareType.transMoment())
                            .shareScene(WechatScene(requireContext(), true))
                            .build()
                            .share()
                    }
                    // Uses the same media conversion as WeChat but hands it to DownloadScene.
                    DcSupportPlatform.SavePicture -> {
                        ShareAssistant.Builder()
                            .mediaType(shareType.transformToMedia())
                            .shareScene(DownloadScene(requireContext()))
                            .build()
                            .share()
                    }
                    // Copy has its own conversion, transCopyMedia, and any platform not matched
                    // here is ignored.
                    DcSupportPlatform.Copy -> {
                        ShareAssistant.Builder()
                            .mediaType(shareType.transCopyMedia())
                            .shareScene(CopyScene(requireContext()))
                            .build()
                            .share()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * 用于构建微信请求的transaction
     */
    private fun buildTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }
}
