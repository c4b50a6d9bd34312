/*
 * Shows an empty, loading or error view in place of a bound target view, and puts the target back
 * on success. Builder gathers the target, the state views (given directly or inflated from layouts
 * with its context), a lifecycle and a retry callback. build() hands the builder to Loader, which
 * copies these into its own fields. Each show call passes one view to a ViewReplacer over the
 * target, and an ON_DESTROY event clears the builder's context and retry callback.
 */
package com.dalrora.uikit.state.viewstate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalrora.uikit.R

class Loader(val builder: Builder) : IDcViewState, LifecycleEventObserver {

    /**
     * Assigned in init only when a target View was given; every show method uses it.
     */
    lateinit var viewReplacer: ViewReplacer

    /**
     * Copied from the builder once at construction; later builder changes do not reach these
     * fields.
     */
    internal var emptyView: View? = builder.emptyView
    internal var errorView: View? = builder.errorView
    internal var loadingView: View? = builder.loadingView
    internal var targetView: View? = builder.targetView
    internal var targetViewResID: Int? = builder.targetViewResId

    internal var lifecycle: Lifecycle? = builder.lifecycle


    var retryAction: (() -> Unit)? = builder.retryAction

    init {
        // At least one target form is required; otherwise construction throws
        // IllegalArgumentException.
        if (targetView == null && targetViewResID == null) {
            throw java.lang.IllegalArgumentException("please set up target view")
        }
        if (targetView != null) {
            viewReplacer = ViewReplacer(targetView!!)
        }
        // Registering lets onStateChanged receive ON_DESTROY; without a lifecycle nothing is
        // observed.
        lifecycle?.addObserver(this)
    }

    /**
     * Does nothing without an empty view. An empty msg keeps the layout's own text: showEmpty("")
     * only swaps views, while showEmpty("No items") also sets the text of any dc_state_empty_text
     * TextView.
     */
    override fun showEmpty(msg: String) {
        emptyView?.apply {
            val view = findViewById<TextView?>(R.id.dc_state_empty_text)
            view?.apply {
                if (msg.isNotEmpty()) text = msg
            }
            viewReplacer.replace(this)
        }
    }

    /**
     * Same steps as showEmpty, with the loading view and dc_state_loading_text.
     */
    override fun showLoading(msg: String) {
        loadingView?.apply {
            val view = findViewById<TextView?>(R.id.dc_state_loading_text)
            view?.apply {
                if (msg.isNotEmpty()) text = msg
            }
            viewReplacer.replace(this)
        }
    }

    /**
     * Swaps the error view in first, then shows the throwable's message, or a fixed fallback when
     * the message is null. Only that TextView gets a click listener, which invokes retryAction if
     * one is set.
     */
    override fun showError(throwable: Throwable) {
        errorView?.apply {
            viewReplacer.replace(this)

            val view = errorView?.findViewById<TextView?>(R.id.dc_state_err_text)

            view?.apply {
                text = throwable.message ?: "加载失败"
                setOnClickListener {
                    retryAction?.invoke()

                }
            }
        }
    }

    override fun showSuccess() {

        // Hands the original target back to restore it; the replacer ignores the call if that view
        // is already shown.
        viewReplacer.replace(viewReplacer.mSourceView)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> Unit
        }
    }

    private fun release() {
        builder.release()
    }


    class Builder(var context: Context?) {


        internal var lifecycle: Lifecycle? = null
        var targetView: View? = null
        var targetViewResId: Int? = null
        var emptyView: View? = null
        var errorView: View? = null
        var loadingView: View? = null
        var retryAction: (() -> Unit)? = null

        fun binding(targetView: View): Builder {
            this.targetView = targetView
            return this
        }

        fun binding(targetViewResId: Int): Builder {
            this.targetViewResId = targetViewResId

            return this
        }

        fun lifecycle(lifecycle: Lifecycle): Builder {
            this.lifecycle = lifecycle

            return this
        }

        fun errorView(view: View): Builder {
            this.errorView = view
            return this
        }

        fun emptyView(view: View): Builder {
            this.emptyView = view
            return this
        }

        /**
         * Inflates at once with no parent, so context must be set before this call; the replacer
         * supplies the layout params later.
         */
        fun emptyResId(resId: Int): Builder {
            emptyView = LayoutInflater.from(context).inflate(resId, null, false)
            return this
        }

        fun loadingView(view: View): Builder {
            this.loadingView = view
            return this
        }

        fun loadingViewRes(resId: Int): Builder {
            loadingView = LayoutInflater.from(context).inflate(resId, null, false)
            return this
        }

        fun retryAction(retryAction: (() -> Unit)?): Builder {
            this.retryAction = retryAction
            return this
        }

        fun errorViewRes(resId: Int): Builder {
            errorView = LayoutInflater.from(context).inflate(resId, null, false)
            return this
        }

        fun build(): Loader {

            return Loader(this)
        }

        fun release() {
            context = null
            retryAction = null
        }
    }

}
