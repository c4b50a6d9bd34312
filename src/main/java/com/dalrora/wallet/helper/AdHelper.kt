/*
 * Shows a configured full-screen ad and then leaves through a route to the wallet home. needShowAd
 * decides from the config read at construction and the stored last-shown time. showAd stores that
 * time, inflates the ad into the container, loads the image and runs a per-second countdown. Once
 * the countdown ends, or once the skip text is clicked, startRoute navigates on and finishes the
 * host activity.
 */
package com.dalrora.wallet.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.LayoutAdViewBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.utils.SizeUtils
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class AdHelper : IBizAd {

    companion object {
        /**
         * KVHelper key holding the epoch millis of the last showAd call, which needShowAd compares
         * against showInterval.
         */
        const val AD_SHOWTIME = "ad_showtime"
        /**
         * Bottom space in dp, kept below the ad when the screen is tall enough for it.
         */
        const val BOTTOM_SPACE = 150
        const val TAG = "AdHelper"
    }

    /**
     * Read once per instance, so config changes after construction are not seen here.
     */
    private val config = AppConfigManager.getAppConfig()
    override fun needShowAd(): Boolean {
        // A null config or a null bizAD means no ad; a null start or end time is taken as 0.
        val ad = config?.bizAD ?: return false
        val now = System.currentTimeMillis()
        // showInterval is in seconds; for example, 3600 needs at least 3,600,000 ms since the
        // stored show time.
        return !ad.mediaUrl.isNullOrEmpty() && now in (ad.startTime ?: 0)..(ad.endTime ?: 0) &&
            now - KVHelper.decodeLong(AD_SHOWTIME) >= (ad.showInterval ?: 0) * 1000L
    }

    override fun showAd(
        context: Context,
        container: ViewGroup,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // Stored before anything is drawn, so the interval counts from this attempt even if the
        // image later fails to load.
        KVHelper.encodeLong(
            AD_SHOWTIME,
            System.currentTimeMillis()
        )
        val view = LayoutInflater.from(context).inflate(R.layout.layout_ad_view, null, false)
        val binding = LayoutAdViewBinding.bind(view)
        container.addView(view)
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        // Checks whether height minus a width-scaled ad (width × 1.78) leaves under 150 dp; e.g. a
        // 1080-wide, 2340-high screen leaves 417.6 px, under 450 px at density 3, so the margin is
        // dropped.
        if (SizeUtils.getAllScreenHeight(context) - (SizeUtils.getWidth() * 1.78) < SizeUtils.dp2px(
                BOTTOM_SPACE.toFloat()
            )
        ) {
            params.bottomMargin = 0
            // -1 is MATCH_PARENT, so the container fills the space above any bottom margin.
            params.height = -1
            container.layoutParams = params
        } else {
            params.bottomMargin = SizeUtils.dp2px(BOTTOM_SPACE.toFloat())
            params.height = -1
            container.layoutParams = params
        }
        binding.topOnLayer.visibility = View.VISIBLE
        binding.bizAdLayer.visibility = View.VISIBLE
        Glide.with(context).load(config?.bizAD?.mediaUrl).addListener(object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log.d(TAG, e?.localizedMessage ?: "")
                // Returning true tells Glide the failure is handled, so it sets no error drawable
                // on adIv.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide put the drawable into adIv itself.
                return false
            }
        })
            .into(binding.adIv)
        binding.clickableLayer.setOnShakeClickListener {
            clickAd(context)
        }
        // Defaults to 5 seconds when the config gives no duration.
        val duration = config?.bizAD?.duration ?: 5
        Timber.tag(TAG).d("duration " + duration)
        var countdownJob: Job? = null
        lifecycleScope.launchWhenResumed {
            // Counts down once per second, then routes on when the flow completes.
            countdownJob = flow {
                // For a duration of 5, the flow waits one second, then emits 5 down to 0 a second
                // apart, about six seconds in all; a negative value completes at once with no
                // emission.
                var t = duration
                if(t <0) return@flow
                delay(1000)
                while (true) {
                    emit(t)
                    --t
                    if(t < 0){
                        return@flow
                    }else{
                        delay(1000)
                    }
                }
            }.flowOn(Dispatchers.Main)
                .onStart { }
                .onEach {
                    binding.bootTimeTxt.text = "跳过 $it"
                }
                .onCompletion { cause ->
                    Log.d(TAG, "complete")
                    // A null cause means normal completion; a cancel from the skip click gives a
                    // non-null cause, so the route starts once, not twice.
                    if (cause == null) {
                        startRoute(context)
                    }
                }
                .launchIn(lifecycleScope)
        }
        binding.bootTimeTxt.setOnShakeClickListener {
            Timber.tag(TAG).d("click")
            countdownJob?.cancel()
            startRoute(context)
        }
    }

    override fun startRoute(context: Context) {
        // The activity is finished on success and on error alike, so the ad screen closes whatever
        // the route result.
        DcUriRequest(context, "/home/wallet".toLink()).onComplete(object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                if (context is AppCompatActivity) {
                    context.finish()
                }
            }

            override fun onError(request: UriRequest, resultCode: Int) {
                if (context is AppCompatActivity) {
                    context.finish()
                }
            }
        }).start()
    }

    override fun clickAd(context: Context) {
        // Clicks do nothing when the config has no link.
        if (config?.bizAD?.link != null) {
            DcUriRequest(context, config?.bizAD?.link!!).start()
        }
    }

    override fun dismissAd() {
    }
}
