/*
 * Screen for entering a registration address, acting as the view for LegalAddressPresenter. The
 * presenter is built from the fragment arguments, hands its view model to init for data binding,
 * and calls back into the view methods to change layout state, move focus, show or hide the
 * keyboard and report errors. The host reads the next-button state, the address and step actions
 * through the implemented interfaces.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.insetsControllerCompat
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.showKeyboard
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentLegalAddressBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.documents.LegalAddressModel
import ru.landedex.sossdk.presenters.LegalAddressPresenter
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.utils.clearAllEditTextFocus
import ru.landedex.sossdk.utils.makeFocusFlow
import ru.landedex.sossdk.viewmodels.CellViewModel
import ru.landedex.sossdk.viewmodels.LegalAddressViewModel
import ru.landedex.sossdk.views.LegalAddressView
import ru.telvolin.design.Input

class LegalAddressFragment :
  BaseFragment<SosSdkFragmentLegalAddressBinding>(R.layout.sos_sdk_fragment_legal_address),
  LegalAddressView, Insetable, NextController,
  LegalAddressProvider, ActionsProvider
{

  // Built from the fragment arguments; fromBundle throws when they are missing or lack the model,
  // so the fragment must be created with LegalAddressIn.toBundle() as its arguments.
  private val presenter by moxyPresenter { LegalAddressPresenter(LegalAddressIn.fromBundle(arguments)) }

  // Both next-button flows are read from the presenter on each access, so the host observes the
  // presenter's own state.
  override val nextEnabled: MutableStateFlow<Boolean> get() = presenter.nextEnabled

  override val nextText: MutableStateFlow<String> get() = presenter.nextText

  override val legalAddress: LegalAddressModel get() = presenter.address

  // Conflated: a send never suspends, and an action the host has not yet received is replaced by
  // the newer one.
  override val actionsChannel = Channel<StepAction>(Channel.CONFLATED)

  override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/ukazhite_adres_registracii")

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.suggestions.rvItems.adapter = Adapter { Holder<CellViewModel>(R.layout.sos_sdk_item_cell) }
    // Posted so the input type is set after the current setup pass; only the
    // sentence-capitalisation flag is set.
    binding.etAddress.post {
      binding.etAddress.editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
    binding.panel.setOnGroupSingleTap { hideIme() }
    // Drop input focus once the keyboard has been hidden
    binding.content.setInsetsChangedCallbackCompat { _, insets ->
      if (insets.ime().bottom == 0) launchUI(lifecycleScope) { clearFocus() }
      // The insets are returned unchanged, so this callback only observes them.
      insets
    }
    binding.content.children.filterIsInstance<Input>().toList().makeFocusFlow(
      interceptor = { id -> if (id == binding.etAddress.id) binding.model?.onAddressNext?.invoke() ?: false else false }
    )
  }

  override fun showError(message: String?) {
    // Launched in a coroutine because send is suspending; a null message is passed on as an empty
    // string.
    launchHere(lifecycleScope) { actionsChannel.send(StepAction.ShowError(message ?: "")) }
  }

  override fun init(model: LegalAddressViewModel) {
    binding.model = model
    binding.executePendingBindings()
  }

  override fun changeState(toId: Int, duration: Int) {
    binding.content.transitionToState(toId, duration)
  }

  override fun jumpToState(id: Int) {
    binding.content.jumpToState(id)
  }

  override fun clearFocus() {
    binding.content.clearAllEditTextFocus()
  }

  override fun hideIme() {
    activity?.window?.insetsControllerCompat()?.hide(WindowInsetsCompat.Type.ime())
  }

  override fun focusOnAddress() {
    launchHere(lifecycleScope) {
      context?.asActivity()?.showKeyboard(binding.etAddress.editText as EditText)
    }
  }

  override fun focusOnRoom() {
    launchHere(lifecycleScope) {
      context?.asActivity()?.showKeyboard(binding.etRoom.editText as EditText)
    }
  }

  override fun applyNewInsets(top: Int, bottom: Int) {
    binding.root.setPaddingTopCompat(top)
    binding.root.setPaddingBottomCompat(bottom)
  }
}
