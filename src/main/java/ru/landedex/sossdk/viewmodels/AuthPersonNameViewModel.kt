/*
 * Holds the observable state of a name input: text, input state, label and enabled flag, plus
 * nullable callbacks for a typed non-name symbol and for focus changes. onChangeTo moves another
 * instance's values into these same field objects, so existing bindings stay in place.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import ru.landedex.sossdk.binding.NonNameSymbolType
import ru.telvolin.design.InputState

data class AuthPersonNameViewModel(
  override val serial: String,
  val name: ObservableField<String> = ObservableMutableField(""),
  val state: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
  val label: ObservableField<String> = ObservableMutableField(""),
  val enabled: ObservableField<Boolean> = ObservableMutableField(true)
) : BaseViewModel<AuthPersonNameViewModel> {

  /**
   * These two callbacks are declared in the class body rather than the constructor, so the data
   * class's equals, hashCode, copy and toString leave them out.
   */
  val onNonNameSymbolTyped: ObservableField<((NonNameSymbolType) -> Unit)?> = ObservableMutableField(null)
  val onFocusChanged: ObservableField<((Boolean) -> Unit)?> = ObservableMutableField(null)

  override fun onChangeTo(model: AuthPersonNameViewModel) {
    name.value = model.name.value
    state.value = model.state.value
    label.value = model.label.value
    enabled.value = model.enabled.value
    onNonNameSymbolTyped.value = model.onNonNameSymbolTyped.value
    onFocusChanged.value = model.onFocusChanged.value
  }
}
