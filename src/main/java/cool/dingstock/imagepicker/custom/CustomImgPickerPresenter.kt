/*
 * Implements the picker presenter by showing each tip as a short toast in the given context.
 */
package cool.dingstock.imagepicker.custom

import android.content.Context
import android.widget.Toast
import cool.dingstock.imagepicker.presenter.IPickerPresenter

class CustomImgPickerPresenter : IPickerPresenter {

    override fun tip(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
