package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import ru.telvolin.design.EmptyScreen

/** Binding adapter for the empty screen's text; null shows no text. */
@BindingAdapter("bind:emptyScreenText")
fun setEmptyScreenText(view: EmptyScreen, text: String?) {
    view.text = text.orEmpty()
}

/** Binding adapter for the empty screen's title; null shows no title. */
@BindingAdapter("bind:emptyScreenTitle")
fun setEmptyScreenTitle(view: EmptyScreen, title: String?) {
    view.title = title.orEmpty()
}
