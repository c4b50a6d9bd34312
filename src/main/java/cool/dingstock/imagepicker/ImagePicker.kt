/*
 * Hands out the picker's builder, which wraps the given presenter; options are then set on it by
 * chaining.
 */
package cool.dingstock.imagepicker

import cool.dingstock.imagepicker.builder.MultiPickerBuilder
import cool.dingstock.imagepicker.presenter.IPickerPresenter

/**
 * Entry of the image picker: `ImagePicker.withMulti(presenter)…crop(activity) { items -> }`.
 */
object ImagePicker {

    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun withMulti(presenter: IPickerPresenter): MultiPickerBuilder = MultiPickerBuilder(presenter)
}
