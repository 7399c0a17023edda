/*
 * Binding adapter: pdfPage assigns the page, re-rendering only for a different object.
 */
@file:JvmName("PdfPageViewKt")

package ru.landedex.sossdk.controls

import androidx.databinding.BindingAdapter

@BindingAdapter("bind:pdfPage")
fun setPdfPageViewPage(view: PdfPageView, page: PdfPageView.PdfPage?) {
    view.page = page
}
