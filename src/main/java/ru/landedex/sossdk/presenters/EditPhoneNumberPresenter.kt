/*
 * Runs the phone-number edit screen: it validates the typed number, tracks keyboard and focus, and
 * sends a phone change request. On first attach the view gets the view model, the number is seeded
 * from the arguments and observed, and the derived fields are computed. Number edits, keyboard
 * changes and focus changes all recompute input state, label and save enablement in
 * updateViewModel. A successful save passes the request id and number to the confirmation step.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere

import kotlinx.coroutines.Job

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.EditPhoneConfirmIn
import ru.landedex.sossdk.activites.EditPhoneNumberIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.repositories.objects.ObjectsRepository
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel
import ru.landedex.sossdk.views.EditPhoneNumberView
import ru.telvolin.design.InputState

class EditPhoneNumberPresenter(
    private val args: EditPhoneNumberIn,
    private val repository: ObjectsRepository = RepositoriesDep.objects(args.accessToken)
) :
    SdkPresenter<EditPhoneNumberView>() {

    private val viewModel = EditPhoneNumberViewModel()

    /**
     * Set when focus leaves an invalid number and cleared when focus leaves a valid one; typing
     * alone never clears it.
     */
    private var error: String? = null

    /**
     * While the keyboard is shown, the input state stays NONE, so no success or error colouring
     * appears mid-typing.
     */
    private var hasIme = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init(viewModel)
        setupViewModel()
        updateViewModel()
    }

    /**
     * The old value is compared before it is overwritten, so a repeated report of the same state
     * does not recompute.
     */
    fun onImeStateChanged(hasIme: Boolean) {
        val changed = this.hasIme != hasIme
        this.hasIme = hasIme
        if (changed) updateViewModel()
    }

    fun save(): Job = presenterScope.launchHere {
        viewModel.hasProgress.value = true
        repository.startChangingCustomerPhone(args.objectId, viewModel.number.value).fold(
            onSuccess = { request ->
                viewState.confirmCode(EditPhoneConfirmIn(args.accessToken, request.id, viewModel.number.value))
            },
            onFailure = {
                viewState.showError()
            }
        )
        // Progress is reset after either outcome of the request.
        viewModel.hasProgress.value = false
    }

    private fun setupViewModel() {
        viewModel.number.value = args.phoneNumber ?: ""
        viewModel.number.observeAndGetCurrent(presenterScope) {
            updateViewModel()
        }
        viewModel.onSaveClick.value = {
            viewState.hideIme()
            save()
        }
        viewModel.onFocusChanged.value = { hasFocus ->
            if (!hasFocus && !viewModel.number.value.phoneIsValid()) {
                this.error = string(R.string.sos_sdk_incorrect_phone)
            } else if (!hasFocus) {
                this.error = null
            }
            updateViewModel()
        }
    }

    private fun updateViewModel() {
        val isValid = viewModel.number.value.phoneIsValid()
        viewModel.state.value = when {
            !hasIme && isValid -> InputState.SUCCESS
            !hasIme -> InputState.ERROR
            else -> InputState.NONE
        }
        viewModel.label.value = if (error != null && error!!.isNotBlank()) error!! else string(R.string.sos_sdk_phone_number_help)
        // Save needs a valid number that differs from the one passed in, so reopening and keeping
        // the original number leaves it off.
        viewModel.saveEnabled.value = (args.phoneNumber != viewModel.number.value) && isValid
    }

    // A number is valid when it contains exactly 11 digits
    private fun CharSequence?.phoneIsValid() = this?.filter { it.isDigit() }?.length == 11
}
