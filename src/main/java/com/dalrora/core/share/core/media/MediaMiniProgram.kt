/*
 * Mini-program media with type id 4. By default its type is 0 under Product, 2 under Pre and 1 in
 * any other environment. userName defaults to the configured wxOriginalId.
 */
package com.dalrora.core.share.core.media

import android.graphics.Bitmap
import com.dalrora.core.DcCore
import com.dalrora.core.env.EnvConfig
import com.dalrora.core.env.EnvHelper

class MediaMiniProgram constructor(
    val webLink: String?,
    // mini program type chosen by the current environment
    val miniProgramType: Int = when (EnvHelper.currentEnv) {
        is EnvConfig.Product -> 0
        is EnvConfig.Pre -> 2
        else -> 1
    },
    val userName: String? = DcCore.appCoreConfig.wxConfig.wxOriginalId,
    val path: String?,
    val title: String?,
    val description: String?,
    val thumbBitmap: Bitmap?,
    val thumbUrl: String?
) : IShareMedia {
    override var typeId: Int = 4
}
