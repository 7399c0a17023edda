/*
 * Drives the address step of the flow as a Moxy view whose state lives in AddressPresenter. The
 * next-button flows and the entered address are read straight from the presenter, and errors go
 * out as StepAction values through a conflated channel. When the presenter calls init, the
 * AddressViewModel is bound to the layout and keyboard "next" navigation is wired according to the
 * model's focus flow type. Closing the keyboard clears focus, detected from the IME inset. The
 * address shown in the invalid-address dialog is kept in instance state, so a recreated fragment
 * can rebuild that dialog with working button listeners.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.briletec.databinding.observable.getValue
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.insetsControllerCompat
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showKeyboard
import com.briletec.ui.utils.string
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentAddressBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.AddressPresenter
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.utils.clearAllEditTextFocus
import ru.landedex.sossdk.utils.makeFocusFlow
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.AddressViewModel
import ru.landedex.sossdk.viewmodels.CellViewModel
import ru.landedex.sossdk.views.AddressView
import ru.landedex.sossdk.views.FocusFlowType
import ru.telvolin.design.Input
import ru.telvolin.design.MTSModalCard

internal class AddressFragment : BaseFragment<SosSdkFragmentAddressBinding>(R.layout.sos_sdk_fragment_address),
    AddressView, Insetable, NextController, AddressProvider, ActionsProvider {

    companion object {
        /**
         * Tag used both to show the invalid-address dialog and to find its restored instance after
         * recreation.
         */
        private const val TAG_SERVICE_UNAVAILABLE = "TAG_SERVICE_UNAVAILABLE"
    }

    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/ukazhite_adres")

    /**
     * CONFLATED keeps only the latest undelivered action, so two ShowError sends before the
     * collector reads leave just the second one.
     */
    override val actionsChannel = Channel<StepAction>(Channel.CONFLATED)

    /**
     * The presenter is built from the fragment arguments parsed by AddressIn.fromBundle.
     */
    private val presenter by moxyPresenter {
        AddressPresenter(AddressIn.fromBundle(arguments))
    }

    /**
     * The next-button state, next text and address below have no backing field here and read the
     * presenter's values each time.
     */
    override val nextEnabled: MutableStateFlow<Boolean>
        get() = presenter.nextEnabled

    override val nextText: MutableStateFlow<String>
        get() = presenter.nextText

    override val address
        get() = presenter.address

    /**
     * Text of the address shown in the invalid-address dialog, or empty when none has been shown.
     */
    private var addressForDialog: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the dialog text saved under "KEY_MODEL", falling back to empty.
        addressForDialog = savedInstanceState?.getString("KEY_MODEL") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            suggestions.rvItems.adapter = Adapter {
                Holder<CellViewModel>(R.layout.sos_sdk_item_cell)
            }
            // Posted so the input type is applied after the current layout pass rather than during
            // view setup.
            etAddress.post {
                binding.etAddress.editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            panel.setOnGroupSingleTap { hideIme() }
            content.setInsetsChangedCallbackCompat { _, insets ->
                if (insets.ime().bottom == 0) {
                    launchUI(lifecycleScope) { clearFocus() }
                }
                insets
            }

            swPrivateHome.outlineProvider = null
            // The restored dialog's click lambdas are not saved with it, so it is dismissed and
            // rebuilt from the saved address to get working listeners again.
            if (savedInstanceState != null) {
                val childDialogFragment = childFragmentManager.findFragmentByTag(TAG_SERVICE_UNAVAILABLE)
                if (childDialogFragment != null) {
                    (childDialogFragment as? DialogFragment)?.dismissAllowingStateLoss()
                    showAddressInvalidate(addressForDialog)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_MODEL", addressForDialog)
    }

    override fun showError(message: String?) {
        // With a conflated channel this send does not wait for a collector, and the message is
        // never null once sent.
        launchHere(lifecycleScope) {
            actionsChannel.send(StepAction.ShowError(message.orEmpty()))
        }
    }

    override fun init(model: AddressViewModel) {
        binding.model = model
        binding.executePendingBindings()
        // Rewires focus navigation for the current focus flow type and again each time it changes,
        // for as long as the view lifecycle lasts.
        model.focusFlow.observeAndGetCurrent(viewLifecycleOwner.lifecycleScope) {
            makeFocusFlow(model)
        }
    }

    /**
     * Animates the content layout to the given state over duration, while jumpToState switches
     * without animation.
     */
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
            context?.asActivity()?.showKeyboard(binding.etAddress.editText)
        }
    }

    override fun focusOnRoom() {
        launchHere(lifecycleScope) {
            context?.asActivity()?.showKeyboard(binding.etRoom.editText)
        }
    }

    override fun showAddressInvalidate(address: String) {
        // Stored first so onSaveInstanceState can persist it while the dialog is showing.
        addressForDialog = address
        // Referenced from the button listeners before the dialog is built
        var dialogFragment: DialogFragment? = null

        val builder = MTSModalCard.Builder()
        builder.drawable(drawable(R.drawable.sos_sdk_image_error))
        builder.title(string(R.string.sos_sdk_address_invalidate_msg))
        builder.message(address)
        builder.primaryButtonText(string(R.string.sos_sdk_select_another_address))
        // The presenter is notified before the dialog is dismissed.
        builder.primaryButtonClickListener {
            presenter.onAddressInvalidatePrimaryClick()
            dialogFragment?.dismissAllowingStateLoss()
        }
        builder.cancelButtonText(string(R.string.sos_sdk_understood))
        // Dismisses the dialog and then triggers back navigation out of this step.
        builder.cancelButtonClickListener {
            dialogFragment?.dismissAllowingStateLoss()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Assigned before show, so by the time either button runs, its listener sees a non-null
        // reference.
        dialogFragment = builder.build()
        dialogFragment.show(childFragmentManager, TAG_SERVICE_UNAVAILABLE)
    }

    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.run {
            setPaddingTopCompat(top)
            setPaddingBottomCompat(bottom)
        }
    }

    private fun makeFocusFlow(model: AddressViewModel) {
        // Handles the "next" action of the input with the given view id
        val currentView: (Int) -> Boolean = {
            when (it) {
                binding.etAddress.id -> model.onAddressNext?.invoke() ?: false
                binding.etEntry.id -> model.onEntryNext?.invoke() ?: false
                else -> false
            }
        }

        when (model.focusFlow.getValue()) {
            FocusFlowType.ALL -> {
                // Every Input that is a direct child of content is chained in layout order.
                binding.content.children.filterIsInstance<Input>().toList().makeFocusFlow(currentView)
            }
            FocusFlowType.PRIVATE_HOME -> {
                // Only the address field takes part in the chain.
                listOf(binding.etAddress).makeFocusFlow(currentView)
            }
        }
    }
}
