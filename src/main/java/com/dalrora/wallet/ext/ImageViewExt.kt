/*
 * Loads images into an ImageView with Glide, using a placeholder chosen from the dark-mode
 * setting, a shared error drawable, and a thumbnail request for that placeholder shown while the
 * main image loads.
 */
package com.dalrora.wallet.ext

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalrora.wallet.R
import com.dalrora.wallet.helper.ThemeHelper

import unnamed.ReviewHelper

fun ImageView.load(url: String?) {
    // In dark mode the review placeholder is the dark variant; otherwise it is the light one.
    val placeHolderDrawable = if (ThemeHelper.isDarkMode(context)) {
        R.drawable.image_placeholder_review_dark
    } else {
        R.drawable.image_placeholder_review
    }
    // Both branches build the same request: theme placeholder, error drawable and placeholder
    // thumbnail.
    if (ReviewHelper.isReview()) {
        val options = RequestOptions()
            .placeholder(ContextCompat.getDrawable(context, placeHolderDrawable))
            .error(ContextCompat.getDrawable(context, R.drawable.image_placeholder_error))
        // A null url is passed to Glide as an empty string instead of null.
        Glide.with(context)
            .load(url ?: "")
            .apply(options)
            .thumbnail(Glide.with(this).load(placeHolderDrawable))
            .into(this)
    } else {
        val options = RequestOptions()
            .placeholder(ContextCompat.getDrawable(context, placeHolderDrawable))
            .error(ContextCompat.getDrawable(context, R.drawable.image_placeholder_error))
        Glide.with(context)
            .load(url ?: "")
            .apply(options)
            .thumbnail(Glide.with(this).load(placeHolderDrawable))
            .into(this)
    }
}

fun ImageView.load(res: Int){
    // Here the choice runs the other way: in dark mode the light review placeholder is picked,
    // otherwise the dark one.
    val placeHolderDrawable = if (ThemeHelper.isDarkMode(context)) {
        R.drawable.image_placeholder_review
    } else {
        R.drawable.image_placeholder_review_dark
    }
    if(ReviewHelper.isReview()){
        Glide.with(this)
            .load(res)
            .placeholder(ContextCompat.getDrawable(context, placeHolderDrawable))
            .error(ContextCompat.getDrawable(context, R.drawable.image_placeholder_error))
            .thumbnail(Glide.with(this).load(placeHolderDrawable))
            .into(this)

    }else{
        // This branch shows image_placeholder while loading, but its thumbnail still uses the
        // theme-chosen review placeholder.
        Glide.with(this)
            .load(res)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.image_placeholder))
            .error(ContextCompat.getDrawable(context, R.drawable.image_placeholder_error))
            .thumbnail(Glide.with(this).load(placeHolderDrawable))
            .into(this)
    }
}
