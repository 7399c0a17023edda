package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import ru.telvolin.design.SectionDescription

/** Binding adapter for setting section description title
 */
@BindingAdapter("bind:dividerTitleCompat")
fun setDividerTitle(view: SectionDescription, text: String?) {
    // A null text is passed to the title as is.
    view.title = text
}
