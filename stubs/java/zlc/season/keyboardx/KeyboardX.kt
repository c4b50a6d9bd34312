// Stand-in for KeyboardX (zlc.season.keyboardx, not served): the soft keyboard's height in pixels,
// read from the IME insets of this app's topmost window (0 while the keyboard is hidden).
package zlc.season.keyboardx

import android.view.WindowManagerGlobal
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class KeyboardX {
    fun heightFlow(): Flow<Int> = callbackFlow {
        val view = WindowManagerGlobal.getInstance().windowViews.lastOrNull()
        if (view == null) {
            close()
            return@callbackFlow
        }
        ViewCompat.getRootWindowInsets(view)?.let { trySend(it.getInsets(WindowInsetsCompat.Type.ime()).bottom) }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            trySend(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        awaitClose { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
    }.distinctUntilChanged()
}
