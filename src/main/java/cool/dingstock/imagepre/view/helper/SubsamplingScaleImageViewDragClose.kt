package cool.dingstock.imagepre.view.helper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The preview's view of a still (not GIF) picture.
 */
open class SubsamplingScaleImageViewDragClose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
