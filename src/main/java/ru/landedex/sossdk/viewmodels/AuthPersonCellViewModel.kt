/*
 * Holds the observable state of one person row: number, name and phone text, an edit-mode flag,
 * and nullable callbacks for item click, drag start and removal. onChangeTo copies each observable
 * value from another instance into this one's existing fields, so views bound to these field
 * objects keep their bindings and only see the new values.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value

data class AuthPersonCellViewModel(
  override val serial: String,
  val phoneNumbers: List<String>,
  val number: ObservableField<String> = ObservableMutableField(""),
  val name: ObservableField<String> = ObservableMutableField(""),
  val phoneNumber: ObservableField<String> = ObservableMutableField(""),
  val isInEditMode: ObservableField<Boolean> = ObservableMutableField(false),
  val onItemClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
  val onStartDrag: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
  val onRemoveClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
) : BaseViewModel<AuthPersonCellViewModel> {
  /**
   * serial and phoneNumbers are not touched here because they are plain vals fixed at
   * construction, so they keep the values this instance was built with.
   */
  override fun onChangeTo(model: AuthPersonCellViewModel) {
    number.value = model.number.value
    name.value = model.name.value
    phoneNumber.value = model.phoneNumber.value
    isInEditMode.value = model.isInEditMode.value
    onItemClick.value = model.onItemClick.value
    onStartDrag.value = model.onStartDrag.value
    onRemoveClick.value = model.onRemoveClick.value
  }
}
