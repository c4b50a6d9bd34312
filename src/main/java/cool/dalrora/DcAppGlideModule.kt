package cool.dalrora

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module: GlideRequests, GlideRequest and GlideOptions beside it are its generated API.
 */
@GlideModule
class DcAppGlideModule : AppGlideModule()
