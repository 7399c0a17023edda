/*
 * Holds one photo slot's image, scale type and click handlers. toImage and toDefaultPlaceHolder
 * switch the slot between a loaded image and the placeholder. photoViewModelOf finds a slot by
 * serial.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.drawable
import kotlin.Unit
import ru.landedex.sossdk.R

data class PhotoViewModel(
    override val serial: String = "",
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    val photo: ObservableField<Drawable?> = ObservableMutableField(drawable(R.drawable.sos_sdk_ic_placeholder))
) : Identifiable {
    var photoAnimEnabled: Boolean = false
    val onPhotoClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)
    val onDeleteClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)

    /**
     * scaleType is a plain var and only photo notifies observers, so scaleType is set first and is
     * already current when photo changes.
     */
    fun toDefaultPlaceHolder() {
        scaleType = ImageView.ScaleType.CENTER
        this.photo.value = drawable(R.drawable.sos_sdk_ic_placeholder)
    }

    fun toImage(image: Drawable?) {
        // A null image falls back to the placeholder with CENTER scaling, while a real image gets
        // CENTER_CROP.
        if (image == null) return this.toDefaultPlaceHolder()

        scaleType = ImageView.ScaleType.CENTER_CROP
        this.photo.value = image
    }
}

/**
 * Skips items that are not PhotoViewModel and returns the first whose serial matches, or null if
 * none does. With duplicate serials, the earliest one wins.
 */
fun List<Any>.photoViewModelOf(serial: String): PhotoViewModel? =
    filterIsInstance<PhotoViewModel>()
        .firstOrNull { it.serial == serial }
