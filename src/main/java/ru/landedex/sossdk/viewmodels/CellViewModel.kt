/*
 * Holds observable text, icon and separator state plus a click callback for one list cell;
 * changeTo refreshes its text from another cell.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import ru.telvolin.design.enum_.CellLeftContentType

/**
 * Класс, отвечающий за модель элемента списка ячейки
 */
data class CellViewModel(
    val title: ObservableField<String> = ObservableMutableField(""),
    val subTitle: ObservableField<String> = ObservableMutableField(""),
    val icon: ObservableField<Int> = ObservableMutableField(0),
    val iconType: ObservableField<Int> = ObservableMutableField(CellLeftContentType.EMPTY.ordinal),
    val showSeparator: ObservableField<Boolean> = ObservableMutableField(false)
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val onClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)

    fun changeTo(model: CellViewModel) {
        // Only the text is copied; icon, separator and onClick stay unchanged.
        title.value = model.title.value
        subTitle.value = model.subTitle.value
    }
}
