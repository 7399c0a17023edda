/*
 * Shows one authorized person for editing. A Moxy presenter, built from the launching intent,
 * drives the screen through the view callbacks, and the activity renders its view model into a
 * RecyclerView with four row holder types. Removing the person or one of its phones happens in
 * modal pages, and their outcomes come back as events collected under REQ_REMOVE and
 * REQ_REMOVE_PHONE. Adding a phone from contacts runs in a chain: the contacts permission request,
 * an optional denied-forever screen, then the contact picker, with the target id kept in
 * pickPhoneNumberForId. Each exitWith method packs an AuthPersonResult into an AuthPersonOut
 * bundle under RESULT_OK and then finishes.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.utils.awaitRootInsets
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.navIme
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import com.briletec.ui.utils.string
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.drawable
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.dp
import kotlinx.coroutines.Job
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.contracts.PermissionIn
import ru.landedex.sossdk.contracts.PermissionState
import ru.landedex.sossdk.contracts.SinglePermissionContractFix
import ru.landedex.sossdk.databinding.SosSdkActivityAuthPersonBinding
import ru.landedex.sossdk.fragments.RemoveAuthPersonFragment
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonOut
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneFragment
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneOut
import ru.landedex.sossdk.models.errors.NoPhonesSpecifiedForAuthorizedPerson
import ru.landedex.sossdk.presenters.AuthPersonPresenter
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.utils.clearAllEditTextFocus
import ru.landedex.sossdk.utils.makeFocusFlow
import ru.landedex.sossdk.utils.readPhoneNumber
import ru.landedex.sossdk.viewmodels.AddPhoneViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonViewModel
import ru.landedex.sossdk.viewmodels.RemoveViewModel
import ru.landedex.sossdk.views.AuthPersonView
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.Input
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.model.ButtonStatesModel

class AuthPersonActivity :
    BaseActivity<SosSdkActivityAuthPersonBinding>(R.layout.sos_sdk_activity_auth_person),
    AuthPersonView {
    /**
     * The presenter's input is parsed from the launching intent, so the caller must start this
     * activity with extras that AuthPersonIn.fromIntent can read.
     */
    private val presenter by moxyPresenter { AuthPersonPresenter(AuthPersonIn.fromIntent(intent)) }
    /**
     * Id of the row waiting for a picked contact. It is set before the permission request, cleared
     * when the picker returns, and saved in the state bundle so it survives recreation while the
     * picker is open.
     */
    private var pickPhoneNumberForId : String? = null
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        if (inState != null && inState.containsKey(KEY_PHONE_ID)) pickPhoneNumberForId = inState.getString(KEY_PHONE_ID)
        window.setupEdgeToEdgeWithImeAnim(binding.content, binding.appbar, binding.rvItems)
        collectEvents({ event ->
            (supportFragmentManager.findFragmentByTag(REQ_REMOVE) as? DialogFragment)?.dismissAllowingStateLoss()
            val out = RemoveAuthPersonOut.fromEvent(event)
            if (out != null) {
                when (out.result) {
                    // Removed ends the screen and hands the removed id to the caller. Failure
                    // opens the error card, and closing that card also finishes the activity.
                    RemoveAuthPersonOut.Result.Removed -> exitWithRemoveItem(AuthPersonResult.Removed(out.authPersonId))
                    RemoveAuthPersonOut.Result.Failure -> showError()
                    else -> {}
                }
            }
        }, REQ_REMOVE)
        collectEvents({ event ->
            (supportFragmentManager.findFragmentByTag(REQ_REMOVE_PHONE) as? DialogFragment)?.dismissAllowingStateLoss()
            val out = RemoveAuthPersonPhoneOut.fromEvent(event)
            when (val result = out?.result) {
                is RemoveAuthPersonPhoneOut.Result.Removed -> {
                    // The presenter updates its phone list first, then the toast confirms the
                    // change.
                    presenter.onPhoneRemoved(result.removedPhone)
                    showSuccessMessage(cString(R.string.sos_sdk_changes_saved))
                }
                is RemoveAuthPersonPhoneOut.Result.Failure -> {
                    // Removing a phone that would leave the person with none gets its own message
                    // and keeps the screen open. Any other failure goes to showError, which ends
                    // the screen.
                    if (result.cause is NoPhonesSpecifiedForAuthorizedPerson) {
                        showMessage(cString(R.string.sos_sdk_remove_phone_error_title), cString(R.string.sos_sdk_remove_phone_error_message))
                    } else showError()
                }
                else -> {}
            }
        }, REQ_REMOVE_PHONE)

       // Keeps the Save button 12dp above the navigation bar or keyboard, whichever the helper
       // reports. When the keyboard bottom inset reaches 0, focus is cleared from the list's edit
       // fields. The insets are returned unchanged.
       binding.rvItems.setInsetsChangedCallbackCompat { _, insets ->
            binding.btnSave.updateLayoutParams<ViewGroup.MarginLayoutParams>{ bottomMargin = insets.navIme() + 12.dp }
            if (insets.ime().bottom == 0) lifecycleScope.launchUI { binding.rvItems.clearAllEditTextFocus(1) }
           insets
       }

        binding.rvItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount: Int = parent.adapter?.itemCount ?: 0
            // itemCount != 0 is needed because a view without an adapter position yields -1, and
            // with 0 items the last index is also -1.
            if (parent.getChildAdapterPosition(view) == itemCount - 1 && itemCount != 0) { // Это последний элемент
                // Example: a 144px button with top margin 0 and bottom margin 84 gives a 228px
                // bottom gap, so the last row can scroll clear of the floating Save button.
                val bottomMarginArea = binding.btnSave.height + ((binding.btnSave.layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin } ?: 0) + ((binding.btnSave.layoutParams as? ViewGroup.MarginLayoutParams)?.run { bottomMargin } ?: 0)
                outRect.set(0, 0, 0, bottomMarginArea)
            } else {
                outRect.setEmpty()
            }
        }
    })

       // Registers one holder per row view model type, each with its item layout.
       binding.rvItems.adapter = Adapter {
            Holder<AuthPersonNameViewModel>(R.layout.sos_sdk_item_auth_person_name)
           Holder<AuthPersonPhoneViewModel>(R.layout.sos_sdk_item_auth_person_phone)
           Holder<AddPhoneViewModel>(R.layout.sos_sdk_item_add_phone)
            Holder<RemoveViewModel>(R.layout.sos_sdk_item_remove)
        }

        // Any row attaching or detaching changes which Input fields exist, so the tap handlers and
        // the focus chain are rebuilt.
        binding.rvItems.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = rebuildFocusFlow()
            override fun onChildViewDetachedFromWindow(view: View) = rebuildFocusFlow()
        })

       // A single tap anywhere in the content hides the keyboard.
       binding.content.setOnGroupSingleTap { hideKeyboard() }
    }
    companion object {
        private const val REQ_REMOVE = "REQ_REMOVE"
        private const val REQ_REMOVE_PHONE = "REQ_REMOVE_PHONE"
        private const val TAG_MESSAGE = "TAG_MESSAGE"
        private const val TAG_ERROR = "TAG_ERROR"
        private const val KEY_PHONE_ID = "KEY_PHONE_ID"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pickPhoneNumberForId?.run { outState.putString(KEY_PHONE_ID, this) }
    }
    /**
     * executePendingBindings applies the new view model at once instead of on the next frame.
     */
    override fun init(viewModel: AuthPersonViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun showMessage(title: String, message: String) {
        // The variable is declared before the card is built so the button listener can refer to
        // the finished card.
        var card: DialogFragment? = null
        card = MTSModalCard.Builder().apply {
            title(title)
            message(message)
            buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
            primaryButtonText(string(R.string.sos_sdk_understood))
            primaryButtonClickListener { card?.dismissAllowingStateLoss() }
        }.build()
        card.show(supportFragmentManager, TAG_MESSAGE)
    }

    override fun showError() {
        var card: DialogFragment? = null
        card = MTSModalCard.Builder().apply {
            drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
            title(string(R.string.sos_sdk_unexpected_error))
            message(string(R.string.sos_sdk_not_found))
            buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
            primaryButtonText(string(R.string.sos_sdk_understood))
            // Both the button and cancelling close the screen, so an unexpected error always ends
            // this activity.
            primaryButtonClickListener {
                card?.dismissAllowingStateLoss()
                finish()
            }
            cancelAction { finish() }
        }.build()
        card.show(supportFragmentManager, TAG_ERROR)
    }

    override fun pickContactFor(id: String) {
        // The id must be stored before launching, because the picker callback reads it to know
        // which row receives the number.
        pickPhoneNumberForId = id
        readContactsPermissionLauncher.launch(PermissionIn(Manifest.permission.READ_CONTACTS, true))
    }

    /**
     * The picker opens only if the denied-forever screen returns RESULT_OK.
     */
    private val readContactsDeniedForeverLauncher = registerForActivityResult(ReadContactsDeniedForeverContract()) { if (it == RESULT_OK) pickContactLauncher.launch() }
    /**
     * GRANTED opens the picker and SHOW_DENIED_MESSAGE shows the explanation screen. Other states
     * do nothing, and the stored id stays until the next pick overwrites it.
     */
    private val readContactsPermissionLauncher = registerForActivityResult(SinglePermissionContractFix { this }) { out -> when (out.state) {
            PermissionState.GRANTED -> pickContactLauncher.launch()
            PermissionState.SHOW_DENIED_MESSAGE -> readContactsDeniedForeverLauncher.launch(ReadContactsDeniedForeverIn(cString(R.string.sos_sdk_auth_persons)))
            else -> {}
        }
    }
    private val pickContactLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) {
        // A result with no pending id is ignored. The id is cleared before parsing, so every
        // number is applied at most once.
        val id = pickPhoneNumberForId ?: return@registerForActivityResult
        pickPhoneNumberForId = null
        // Example: "8 (912) 345-67-89" filters to "89123456789". The leading 8 then becomes "+7",
        // giving "+79123456789", which has 12 characters and is accepted.
        var phone = it?.readPhoneNumber(this)?.filter { c -> c.isDigit() || c == '+' }
        if (phone != null && phone.startsWith("8")) phone = phone.replaceFirst("8", "+7")
        // A cancelled pick or a contact without digits does nothing. Any other length, such as
        // "79123456789" with 11 characters, shows the incorrect-phone toast.
        if (!phone.isNullOrEmpty()) if (phone.length != 12) showErrorMessage(string(R.string.sos_sdk_incorrect_phone)) else presenter.onNewPhoneNumber(id, phone)
    }

    override fun showSuccessMessage(message: String) {
        lifecycleScope.launchHere { MTSToast.SuccessToastBuilder(binding.root).apply {
                message(message)
                // The toast's bottom margin is the button height plus the awaited navigation-bar
                // inset, which places it above the Save button.
                marginBottom(binding.btnSave.height + binding.btnSave.awaitRootInsets().navigationBars().bottom)
            }.build().show()
        }
    }

    override fun showErrorMessage(message: String) {
        lifecycleScope.launchHere { MTSToast.ErrorToastBuilder(binding.root).apply {
                message(message)
                marginBottom(binding.btnSave.height + binding.btnSave.awaitRootInsets().navigationBars().bottom)
            }.build().show()
        }
    }

    override fun showRemoveDialog(input: RemoveAuthPersonIn) {
        MTSModalPage.Builder().apply {
            // reqCode is overridden so the fragment reports under the key collected in onCreate.
            // The same string is the show tag, so the handler can find the page to dismiss it.
            fragment(RemoveAuthPersonFragment.newInstance(input.copy(reqCode = REQ_REMOVE)))
        }
            .build()
            .show(supportFragmentManager, REQ_REMOVE)
    }

    override fun showRemovePhoneDialog(input: RemoveAuthPersonPhoneIn) {
        MTSModalPage.Builder().apply {
            fragment(RemoveAuthPersonPhoneFragment.newInstance(input.copy(reqCode = REQ_REMOVE_PHONE)))
        }
            .build()
            .show(supportFragmentManager, REQ_REMOVE_PHONE)
    }

    /**
     * Sets the result without finishing, so a later back press still returns Edited to the caller.
     */
    override fun updateResultAsEdited(edited: AuthPersonResult.Edited) {
        setResult(AuthPersonOut(edited))
    }

    override fun exitWithRemoveItem(remove: AuthPersonResult.Removed)  {
        setResult(AuthPersonOut(remove))
        finish()
    }

    override fun exitWithCreatedItem(created: AuthPersonResult.Created) {
        setResult(AuthPersonOut(created))
        finish()
    }

    override fun exitWithEditedItem(edited: AuthPersonResult.Edited) {
        setResult(AuthPersonOut(edited))
        finish()
    }

    override fun exitWithNothing(nothing: AuthPersonResult.Nothing) {
        setResult(AuthPersonOut(nothing))
        finish()
    }

    /**
     * Finishes without setting a result here.
     */
    override fun exit() {
        finish()
    }

    private var rebuildFocusFlowJob : Job? = null
    private fun rebuildFocusFlow() {
        // When several rows attach in one layout pass, cancelling drops any rebuild still pending,
        // so the last one sees all current rows.
        rebuildFocusFlowJob?.cancel()
        rebuildFocusFlowJob = lifecycleScope.launchUI { binding.rvItems.children.toList().forEach { it.setOnGroupSingleTap { hideKeyboard() } }
            binding.rvItems.allViews.filterIsInstance<Input>().toList().makeFocusFlow()
        }
    }
    /**
     * Wraps the packed result bundle in an Intent under RESULT_OK. The exit methods and
     * updateResultAsEdited all go through this helper.
     */
    private fun setResult(packer: AuthPersonOut) = setResult(RESULT_OK, Intent().putExtras(packer.toBundle()))
}
