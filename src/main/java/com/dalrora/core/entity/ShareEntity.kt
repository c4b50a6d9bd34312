/*
 * Turns a ShareDataCategory's params into an IShareMedia payload through three extension functions
 * whose bodies are identical. Each checks the runtime type of params and builds a MediaImage,
 * MediaLink or MediaMiniProgram from its fields. Fixed defaults replace a null link, title,
 * content or page path. Any other params type gives null. No state is kept between calls.
 */
package com.dalrora.core.entity

import com.dalrora.core.DcCore
import com.dalrora.core.share.core.media.IShareMedia
import com.dalrora.core.share.core.media.MediaImage
import com.dalrora.core.share.core.media.MediaLink
import com.dalrora.core.share.core.media.MediaMiniProgram

/**
 * Callers must handle a null result, which happens whenever params is not one of the three handled
 * DcShareParams types, including when params is null.
 */
fun ShareDataCategory.transformToMedia(): IShareMedia? {
    return when (params) {
        is DcShareParams.ImageShareParam -> {
            // The image URL is passed as both the full image and its thumbnail, so the params need
            // no separate thumbnail.
            MediaImage(
                imageUrl = (params as DcShareParams.ImageShareParam).imageUrl,
                thumbImageUrl = (params as DcShareParams.ImageShareParam).imageUrl
            )
        }

        is DcShareParams.LinkShareParam -> MediaLink(
            webpageUrl = (params as DcShareParams.LinkShareParam).url ?: "https://share.example/",
            title = (params as DcShareParams.LinkShareParam).title ?: "示例应用",
            content = (params as DcShareParams.LinkShareParam).content ?: "定义数字潮流",
            thumbUrl = (params as DcShareParams.LinkShareParam).imageUrl
        )

        is DcShareParams.MiniShareParams -> MediaMiniProgram(
            (params as DcShareParams.MiniShareParams).webpageLink ?: "https://share.example/",
            0,
            DcCore.appCoreConfig.wxConfig.wxOriginalId,
            (params as DcShareParams.MiniShareParams).path ?: "pages/goldenFinger/index",
            (params as DcShareParams.MiniShareParams).title,
            (params as DcShareParams.MiniShareParams).desc,
            null,
            (params as DcShareParams.MiniShareParams).imageUrl
        )

        else -> null
    }
}

/**
 * Gives the same media as transformToMedia for every params type. The mini-program branch reads
 * the original id from DcCore.appCoreConfig.wxConfig on each call, so a config change between
 * calls changes the result.
 */
fun ShareDataCategory.transMoment(): IShareMedia? {
    // For example, a LinkShareParam with a null url and title "Sale" gives a MediaLink whose
    // webpageUrl is the fixed fallback URL and whose title is "Sale". Its imageUrl is passed on as
    // thumbUrl unchanged.
    return when (params) {
        is DcShareParams.ImageShareParam -> {
            MediaImage(
                imageUrl = (params as DcShareParams.ImageShareParam).imageUrl,
                thumbImageUrl = (params as DcShareParams.ImageShareParam).imageUrl
            )
        }

        is DcShareParams.LinkShareParam -> MediaLink(
            webpageUrl = (params as DcShareParams.LinkShareParam).url ?: "https://share.example/",
            title = (params as DcShareParams.LinkShareParam).title ?: "示例应用",
            content = (params as DcShareParams.LinkShareParam).content ?: "定义数字潮流",
            thumbUrl = (params as DcShareParams.LinkShareParam).imageUrl
        )

        is DcShareParams.MiniShareParams -> MediaMiniProgram(
            (params as DcShareParams.MiniShareParams).webpageLink ?: "https://share.example/",
            0,
            DcCore.appCoreConfig.wxConfig.wxOriginalId,
            (params as DcShareParams.MiniShareParams).path ?: "pages/goldenFinger/index",
            (params as DcShareParams.MiniShareParams).title,
            (params as DcShareParams.MiniShareParams).desc,
            null,
            (params as DcShareParams.MiniShareParams).imageUrl
        )

        else -> null
    }
}

/**
 * This body matches the other two functions line for line, so a change to any mapping, such as a
 * fallback value, must be made in all three to keep them consistent.
 */
fun ShareDataCategory.transCopyMedia(): IShareMedia? {
    // Mini-program params fall back to a fixed page path when path is null. Title, desc and
    // imageUrl pass through unchanged, and the seventh argument is always null.
    return when (params) {
        is DcShareParams.ImageShareParam -> {
            MediaImage(
                imageUrl = (params as DcShareParams.ImageShareParam).imageUrl,
                thumbImageUrl = (params as DcShareParams.ImageShareParam).imageUrl
            )
        }

        is DcShareParams.LinkShareParam -> MediaLink(
            webpageUrl = (params as DcShareParams.LinkShareParam).url ?: "https://share.example/",
            title = (params as DcShareParams.LinkShareParam).title ?: "示例应用",
            content = (params as DcShareParams.LinkShareParam).content ?: "定义数字潮流",
            thumbUrl = (params as DcShareParams.LinkShareParam).imageUrl
        )

        is DcShareParams.MiniShareParams -> MediaMiniProgram(
            (params as DcShareParams.MiniShareParams).webpageLink ?: "https://share.example/",
            0,
            DcCore.appCoreConfig.wxConfig.wxOriginalId,
            (params as DcShareParams.MiniShareParams).path ?: "pages/goldenFinger/index",
            (params as DcShareParams.MiniShareParams).title,
            (params as DcShareParams.MiniShareParams).desc,
            null,
            (params as DcShareParams.MiniShareParams).imageUrl
        )

        else -> null
    }
}
