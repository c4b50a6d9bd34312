/*
 * Resolves a color resource through the fragment's context, which requireContext demands be
 * attached.
 */
package com.dalrora.core.ext

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getCompatColor(resId: Int): Int {
    return ContextCompat.getColor(requireContext(), resId)
}
