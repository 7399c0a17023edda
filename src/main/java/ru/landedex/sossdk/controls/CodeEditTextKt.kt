/*
 * Binding adapter: codeState sets the view's state, which recolors and redraws.
 */
@file:JvmName("CodeEditTextKt")

package ru.landedex.sossdk.controls

import androidx.databinding.BindingAdapter

@BindingAdapter("bind:codeState")
fun setCodeState(view: CodeEditText, value: CodeEditText.State) {
    view.state = value
}
