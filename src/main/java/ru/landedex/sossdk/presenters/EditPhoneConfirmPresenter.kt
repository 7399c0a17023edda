/*
 * Confirms a phone-number change with an SMS code: once the code in the view model reaches six
 * characters, it is sent to the phone-changing repository. A successful commit closes the screen
 * with the new number. A rejected code is cleared and the field is marked as failed. A resend
 * restarts the cooldown timer. On first attach the view model is handed to the view, then filled
 * with a masked hint and callbacks, then given the timer state. Commit and resend share the
 * hasProgress flag, and a commit returns early while that flag is set.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.EditPhoneConfirmIn
import ru.landedex.sossdk.activites.EditPhoneConfirmOut
import ru.landedex.sossdk.controls.CodeEditText
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.models.errors.CodeExpired
import ru.landedex.sossdk.models.errors.InvalidCodeProvided
import ru.landedex.sossdk.repositories.customerphonechanging.CustomerPhoneChangingRepository
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel
import ru.landedex.sossdk.views.EditPhoneConfirmView

class EditPhoneConfirmPresenter(
        private val args: EditPhoneConfirmIn,
        private val repository: CustomerPhoneChangingRepository = RepositoriesDep.customerPhoneChanging(args.accessToken)
) : SdkPresenter<EditPhoneConfirmView>() {
    companion object {
        /**
         * The resend cooldown in milliseconds, since it is compared against differences of
         * System.currentTimeMillis. That makes it 55 seconds.
         */
        private const val SMS_REPEAT_TIME = 55000L
    }

    private val viewModel = EditPhoneConfirmViewModel()

    /**
     * Set at construction, so the first cooldown runs from the moment the presenter is created,
     * before any resend.
     */
    private var lastSentTime = System.currentTimeMillis()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.init(viewModel)

        setupViewModel()

        updateViewModel()
    }

    fun confirmCode(): Job = presenterScope.launchHere {
        // Returns early while a commit or resend is in progress, so a second trigger during a
        // running request sends no extra commit.
        if (viewModel.hasProgress.value == true) return@launchHere

        viewModel.hasProgress.value = true

        val code: String = viewModel.code.value

        repository.commit(args.requestId, code).fold(
                onSuccess = {
                    viewState.showSuccessAndExitWithResult(EditPhoneConfirmOut.Success(args.phoneNumber))
                },
                onFailure = { e ->
                    when (e) {
                        is InvalidCodeProvided -> {
                            // An invalid code clears the entry and marks the field negative with
                            // its message. The expired-code branch below differs only in its
                            // message. Any other failure goes to the view's generic failure
                            // screen.
                            viewModel.code.value = ""
                            viewModel.hasError.value = true
                            viewModel.codeState.value = CodeEditText.State.NEGATIVE
                            viewModel.error.value = string(R.string.sos_sdk_invalid_code)
                        }
                        is CodeExpired -> {
                            viewModel.code.value = ""
                            viewModel.hasError.value = true
                            viewModel.codeState.value = CodeEditText.State.NEGATIVE
                            viewModel.error.value = string(R.string.sos_sdk_has_no_time_for_code)
                        }
                        else -> viewState.showFailure()
                    }
                }
        )

        // Reached after either branch, so the progress flag is cleared on success as well.
        viewModel.hasProgress.value = false
    }

    private fun resend(): Job = presenterScope.launchHere {
        viewModel.hasProgress.value = true

        // Only a successful resend restarts the cooldown. On failure the old send time and timer
        // state stay as they were.
        repository.resendSms(args.requestId).fold(
                onSuccess = {
                    lastSentTime = System.currentTimeMillis()

                    updateViewModel()
                },
                onFailure = {
                    viewState.showError(string(R.string.sos_sdk_error_common))
                }
        )

        viewModel.hasProgress.value = false
    }

    private fun setupViewModel() {
        // Replaces the characters at indices 2 through 13 with '*'. A 12-character number keeps
        // only its first two characters, and any characters past index 13 stay visible.
        viewModel.hint.value = string(R.string.sos_sdk_sent_to_template, args.phoneNumber.mapIndexed { index, c -> if (index in 2..13) '*' else c }.joinToString(""))

        viewModel.onResendClick.value = { resend() }

        // Every change to the code resets the error flag and the field state to normal. A
        // six-character code triggers confirmCode automatically.
        viewModel.code.observeAndGetCurrent(presenterScope) {
            viewModel.hasError.value = false
            viewModel.codeState.value = CodeEditText.State.NORMAL

            if (it.length == 6) confirmCode()
        }
    }

    private fun updateViewModel() {
        // For example, 20000 ms after the last send the difference is below 55000, so the timer
        // shows. At 55000 ms or more it is hidden.
        viewModel.hasTimer.value = (System.currentTimeMillis() - lastSentTime < SMS_REPEAT_TIME)
        viewModel.lastSentTime.value = lastSentTime
        viewModel.endTime.value = SMS_REPEAT_TIME
        // While the timer runs, its end callback re-runs this method. That call then finds the
        // cooldown over and sets the callback to null.
        viewModel.onTimerEnd.value = if (viewModel.hasTimer.value == true) ({ updateViewModel() }) else null
    }
}
