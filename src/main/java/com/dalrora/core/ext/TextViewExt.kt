/*
 * Sets TextView colors from a resource or a color string, and shows or hides text depending on
 * whether it is empty.
 */
package com.dalrora.core.ext

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

fun TextView.textColor(colorId:Int){
    setTextColor(ContextCompat.getColor(context, colorId))
}
fun TextView.textColor(colorStr:String){
    try {
        setTextColor(Color.parseColor(colorStr))
    }catch (_:Exception){
        // invalid color strings are ignored
    }
}
fun TextView.showText(text:String?){
    // Null or empty text sets the view to GONE and keeps the old text.
    hide(text.isNullOrEmpty())
    if(text.isNullOrEmpty())return
    this.text=text
}
