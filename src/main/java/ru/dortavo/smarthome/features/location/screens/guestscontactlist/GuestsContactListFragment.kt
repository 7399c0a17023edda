/*
 * Shows a searchable list of guest contacts whose search field takes either a phone number or a
 * name, and lets the user invite the typed number as a guest. onViewCreated wires the toolbar,
 * search field, retry button, settings button and list, and ContactListContentHandler renders
 * viewModel.state into the list, empty screen and progress bar. Each text change in initSearch
 * picks a PHONE or NAME mask, swaps it on the field if the type changed, and passes the query to
 * viewModel.onQueryChanged. selectedContact emissions write a phone into the field, noAccessFlow
 * emissions switch to the no-access group, and onStart asks the view model to fetch content.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.launch
import ru.telvolin.design.EmptyScreen
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.base.hideKeyboard
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentGuestsContactListBinding
import ru.dortavo.smarthome.features.location.LocationApiHolder
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class GuestsContactListFragment :
    BaseFragment<GuestsContactListViewModel>(GuestsContactListViewModel::class, R.layout.fragment_guests_contact_list) {

    private val binding by viewBinding(FragmentGuestsContactListBinding::class.java)

    /**
     * The adapter is a fragment field, so it lives longer than the view and is reattached to
     * rvContactList each time configureRecycler runs.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        LocationApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            adjustResize()
            initToolbar()
            initSearch()
            initError()
            initNoAccess()
            configureRecycler()
            viewModel.selectedContact
                .collectOnStart { setContactOnClick(it) }

            // Each emission hides the list, empty screen and progress bar; showContent and
            // showError in the handler hide the no-access group again.
            viewModel.noAccessFlow
                .collectOnStart {
                    showNoAccess()
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // withStarted suspends until the view lifecycle is at least STARTED, and the scope cancels
        // it if the view is destroyed first; since this runs on every onStart, content is fetched
        // again each time the screen returns to the foreground.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.withStarted {
                viewModel.fetchContentState()
            }
        }
    }

    private fun FragmentGuestsContactListBinding.initNoAccess() {
        btnOpenSettings.setOnSingleClickListener {
            viewModel.onRequestPermissionClick()
        }
    }

    private fun FragmentGuestsContactListBinding.configureRecycler() {
        with(rvContactList) {
            adapter = this@GuestsContactListFragment.adapter
        }
        // The handler observes viewModel.state through viewLifecycleOwner, and the trailing lambda
        // is its retry action.
        ContactListContentHandler(
            binding = this,
            fragment = this@GuestsContactListFragment,
            owner = viewLifecycleOwner,
            adapter = adapter,
            view = rvContactList,
            screen = emptyScreenContactList,
            bar = vProgressGuestsContactList,
        ) {
            viewModel.onRetryClick()
        }.handle(viewModel.state)
    }

    private fun FragmentGuestsContactListBinding.initSearch() {
        // The lambda captures the last processed text and mask; starting at null makes the first
        // change always count as new.
        var inputData: PhoneInputData? = null
        // The starting mask accepts any character and is non-terminated, so input length is not
        // limited.
        var maskImpl = MaskImpl.createNonTerminated(arrayOf(PredefinedSlots.any()))
        val maskWatcher = MaskFormatWatcher(maskImpl)
        // Swaps between the phone mask and the free-text mask depending on what is typed
        cetPhoneNumber.doAfterTextChanged { editable ->
            val newInput = editable.toString()
            // Text equal to the last processed text is ignored, so repeat callbacks with unchanged
            // text cause no refiltering or mask swap.
            if (inputData?.text != newInput) {
                val isPhone = isPhone(newInput)
                val newData = PhoneInputData(if (isPhone) Mask.PHONE else Mask.NAME, newInput)

                // The mask is rebuilt only when the input switches between phone and name;
                // otherwise the query is just filtered.
                if (inputData?.mask != newData.mask) {
                    maskImpl = when (newData.mask) {
                        Mask.PHONE -> {
                            // A terminated mask stops accepting input once its slots are full, and
                            // insertFront seeds it with the current text so typed characters carry
                            // over.
                            MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
                                .apply {
                                    setHideHardcodedHead(true)
                                    insertFront(newData.text)
                                }
                        }

                        Mask.NAME -> {
                            MaskImpl.createNonTerminated(PredefinedSlots.SINGLE_SLOT)
                                .apply {
                                    // When switching to a name, characters matched by phoneRegex
                                    // are stripped before seeding the free-text mask.
                                    insertFront(newData.text.replace(viewModel.phoneRegex, ""))
                                }
                        }
                    }
                    inputData = newData
                    filterGuestList(newData)
                    maskWatcher.swapMask(maskImpl)
                } else {
                    inputData = newData
                    filterGuestList(newData)
                }
            }
        }
        maskWatcher.installOn(cetPhoneNumber.editText)
    }

    private fun FragmentGuestsContactListBinding.filterGuestList(inputData: PhoneInputData) {
        // The invite label is enabled only for a phone whose field text, formatting included, has
        // exactly as many characters as RUS_PHONE_NUMBER has slots.
        tlbGuests.rightLabelEnabled = inputData.mask == Mask.PHONE &&
            inputData.text.length == PredefinedSlots.RUS_PHONE_NUMBER.size
        viewModel.onQueryChanged(inputData.text)
    }

    private fun isPhone(inputText: String): Boolean {
        // The input is a phone only if, after removing phoneRegex matches, something non-blank
        // remains and it is all digits: "12345" gives true, "12a" or an all-removed string gives
        // false.
        val inputNumbers = inputText.replace(viewModel.phoneRegex, "")
        return if (inputNumbers.isBlank()) {
            false
        } else {
            // The labelled return leaves isPhone with false at the first non-digit character.
            repeat(inputNumbers.length) { i ->
                if (!inputNumbers[i].isDigit()) return@isPhone false
            }
            true
        }
    }

    private fun FragmentGuestsContactListBinding.initToolbar() {
        tlbGuests.setOnRightLabelClickListener {
            // The keyboard is hidden before the invite dialog opens.
            hideKeyboard()
            showInviteGuestDialog()
        }
    }

    private fun FragmentGuestsContactListBinding.showNoAccess() {
        rvContactList.hide()
        emptyScreenContactList.hide()
        groupNoAccess.show()
        vProgressGuestsContactList.hide()
    }

    /**
     * Extends the shared list handler so that showing content or an error also hides the no-access
     * group.
     */
    private class ContactListContentHandler(
        private val binding: FragmentGuestsContactListBinding,
        private val fragment: GuestsContactListFragment,
        owner: LifecycleOwner,
        adapter: GroupieAdapter,
        view: RecyclerView,
        screen: EmptyScreen,
        bar: ProgressBar,
        onRetryClick: () -> Unit,
    ) : RecyclerListContentHandler(owner, adapter, view, screen, bar, null, onRetryClick) {

        override fun showContent(isInProgress: Boolean, content: List<Group>) {
            super.showContent(isInProgress, content)
            binding.groupNoAccess.hide()
            // with(fragment) brings the fragment's private updateInputType extension into scope.
            with(fragment) {
                binding.cetPhoneNumber.editText.updateInputType(
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                )
            }
        }

        override fun showError(error: Throwable) {
            super.showError(error)
            binding.groupNoAccess.hide()
        }
    }

    /**
     * The returned EmptyScreen is not used by onViewCreated.
     */
    private fun FragmentGuestsContactListBinding.initError(): EmptyScreen {
        emptyScreenContactList.primaryButton.setOnSingleClickListener {
            viewModel.onRetryClick()
        }
        emptyScreenContactList.primaryButtonText = getString(R.string.something_went_wrong_reload)
        return emptyScreenContactList
    }

    private fun FragmentGuestsContactListBinding.setContactOnClick(phone: String) {
        cetPhoneNumber.text = phone
    }

    private fun showInviteGuestDialog() {
        MTSModalCard.Builder()
            .apply {
                title(getString(R.string.shared_access))
                message(getString(R.string.dialog_guest_invite_desc))
                primaryButtonText(getString(R.string.dialog_guest_invite_btn_invite))
                cancelButtonText(getString(R.string.cancel))
                primaryButtonClickListener {
                    // The invite is sent with the field text as it currently stands, mask
                    // formatting included.
                    viewModel.onGuestInvite(binding.cetPhoneNumber.text)
                    dismissMTSModalCard()
                }
                cancelButtonClickListener {
                    dismissMTSModalCard()
                }
            }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    private fun EditText.updateInputType(inputType: Int) {
        setRawInputType(inputType)
        // restartInput makes the active input method pick up the new input type immediately.
        val imm = context.getSystemService(InputMethodManager::class.java)
        imm.restartInput(this)
    }
}
