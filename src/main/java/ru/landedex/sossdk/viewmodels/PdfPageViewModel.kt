/*
 * Pairs a page id with observable page content and a ratio string that defaults to "1:1".
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import ru.landedex.sossdk.controls.PdfPageView

data class PdfPageViewModel(
    val id: Int,
    val page: ObservableField<PdfPageView.PdfPage?> = ObservableMutableField(null),
    val ratio: ObservableField<String?> = ObservableMutableField<String?>("1:1")
) {
    /**
     * Copies only the page value, so this model's id and ratio stay unchanged.
     */
    fun changeTo(model: PdfPageViewModel) {
        page.value = model.page.value
    }
}
