/*
 * Data binding adapters that forward bound layout values to SignatureView properties, and each of
 * those property setters redraws the view. The JvmName sets the name of the generated Java class
 * that holds these functions.
 */
@file:JvmName("SignatureViewKt")

package ru.landedex.sossdk.controls

import androidx.databinding.BindingAdapter

/**
 * A null bound value leaves the property unchanged, and every adapter below works the same way
 * except onSignatureChanged.
 */
@BindingAdapter("bind:showGrid")
fun setShowGrid(view: SignatureView, show: Boolean?) {
    show?.let {
        view.showGrid = it
    }
}

/**
 * The step is applied in pixels as given, with no dp conversion here.
 */
@BindingAdapter("bind:minGridStep")
fun setMinGridStep(view: SignatureView, minGridStep: Float?) {
    minGridStep?.let {
        view.minGridStep = it
    }
}

@BindingAdapter("bind:gridStrokeWidth")
fun setGridStrokeWidth(view: SignatureView, gridStrokeWidth: Float?) {
    gridStrokeWidth?.let {
        view.gridStrokeWidth = it
    }
}

@BindingAdapter("bind:gridColor")
fun setGridColor(view: SignatureView, gridColor: Int?) {
    gridColor?.let {
        view.gridColor = it
    }
}

@BindingAdapter("bind:showBorder")
fun setShowBorder(view: SignatureView, showBorder: Boolean?) {
    showBorder?.let {
        view.showBorder = it
    }
}

@BindingAdapter("bind:borderStrokeWidth")
fun setBorderStrokeWidth(view: SignatureView, borderStrokeWidth: Float?) {
    borderStrokeWidth?.let {
        view.borderStrokeWidth = it
    }
}

@BindingAdapter("bind:borderColor")
fun setBorderColor(view: SignatureView, borderColor: Int?) {
    borderColor?.let {
        view.borderColor = it
    }
}

@BindingAdapter("bind:signatureStrokeWidth")
fun setSignatureStrokeWidth(view: SignatureView, signatureStrokeWidth: Float?) {
    signatureStrokeWidth?.let {
        view.signatureStrokeWidth = it
    }
}

@BindingAdapter("bind:signatureColor")
fun setSignatureColor(view: SignatureView, signatureColor: Int?) {
    signatureColor?.let {
        view.signatureColor = it
    }
}

@BindingAdapter("bind:onSignatureChanged")
fun setOnSignatureChanged(view: SignatureView, onChanged: ((Boolean) -> Unit)? = null) {
    // Unlike the other adapters, a null value here is assigned as it is and removes the listener.
    view.onSignatureChanged = onChanged
}
