/*
 * Holds bindable state for an image viewer: a title, a flag for whether the title is present, and
 * the image itself, which may be null.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class ImageViewerViewModel(
    val title: ObservableField<String> = ObservableMutableField(""),
    val hasTitle: ObservableField<Boolean?> = ObservableMutableField(false),
    val image: ObservableField<Drawable?> = ObservableMutableField(null)
) {
    /**
     * The close handler is itself observable, so bindings see it when it is set later. It sits
     * outside the constructor, so copy() drops it.
     */
    val onCloseClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
