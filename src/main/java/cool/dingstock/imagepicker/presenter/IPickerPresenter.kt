package cool.dingstock.imagepicker.presenter

import android.content.Context

/**
 * The app's side of the picker.
 */
interface IPickerPresenter {

    /** Tells the user why a picked image was not taken. */
    fun tip(context: Context, msg: String)
}
