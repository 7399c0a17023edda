/*
 * Holds bindable state for a screen with back, next and close controls: title, close icon,
 * next-button text, progress and enabled flags, plus click callbacks.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

/**
 * animDuration is a plain var, so changing it notifies no bound view.
 */
data class SosServiceActivatorViewModel(
    val title: ObservableField<String?> = ObservableMutableField(null),
    val closeIcon: ObservableField<Drawable?> = ObservableMutableField(null),

    val nextText: ObservableField<String?> = ObservableMutableField(null),
    val nextHasProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val nextEnabled: ObservableField<Boolean> = ObservableMutableField(true),

    val hasNext: ObservableField<Boolean> = ObservableMutableField(true),
    val hasBack: ObservableField<Boolean> = ObservableMutableField(true),

    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),

    var animDuration: Long = 200L
) {
    /**
     * Callbacks declared in the body stay out of equals, hashCode and copy, so a copy starts with
     * all three null.
     */
    var onBackClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var onNextClick: (() -> Unit)? = null
}
