/*
 * Runs the secret-word edit screen: it loads the current keyword, lets the user edit it and saves
 * the new one. On first attach the view-model callbacks are wired before the view receives the
 * view model, then reload fetches the keyword. Edits, focus changes and rejected keystrokes all
 * lead to updateViewModel, which sets the hint or error label and save enablement from the length
 * bounds in secretRange. Saving runs in the presenter scope with its own progress flag.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.observe
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere

import kotlinx.coroutines.Job

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.EditSecretCodeIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.dependencies.ValidatorsDep
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel
import ru.landedex.sossdk.views.EditSecretCodeView
import ru.telvolin.design.InputState

class EditSecretCodePresenter(private val args: EditSecretCodeIn) : SdkPresenter<EditSecretCodeView>() {

    private val repository: AuthPersonsRepository = RepositoriesDep.authPersons(args.accessToken)

    private val viewModel = EditSecretCodeViewModel()
    /**
     * Keyword loaded from the server; it stays null if loading fails, and save stays off while the
     * field equals it.
     */
    private var currentCode: String? = null

    /**
     * Error from a rejected keystroke; any change to the code clears it.
     */
    private var codeError: String? = null

    private var hasCodeFocus = false

    /**
     * Allowed keyword length; first and last are both treated as inclusive bounds below.
     */
    private val secretRange = ValidatorsDep.secretWordRange()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupViewModel()
        viewState.init(viewModel)
        reload()
    }

    private fun reload(): Job = presenterScope.launchHere {
        viewModel.hasProgress.value = true
        repository.getKeyword(args.objectId).fold(
            onSuccess = { keyword ->
                currentCode = keyword
                viewModel.code.value = currentCode ?: ""
            },
            onFailure = {
                viewState.showNoConnection()
            }
        )
        viewModel.hasProgress.value = false
        // Recomputing after the load makes the label and save state match the loaded code, even
        // when loading failed.
        updateViewModel()
    }

    private fun saveNewCode(): Job = presenterScope.launchHere {
        viewModel.hasSaveProgress.value = true
        if (repository.putKeyword(args.objectId, viewModel.code.value).isSuccess) {
            viewState.showSuccess()
        } else {
            viewState.showFailure()
        }
        viewModel.hasSaveProgress.value = false
    }

    private fun setupViewModel() {
        viewModel.onSaveClick.value = {
            saveNewCode()
        }
        viewModel.onCodeFocusChanged.value = { focused ->
            hasCodeFocus = focused
            updateViewModel()
            if (!focused) {
                when {
                    // On blur a length outside the range marks the field ERROR, e.g. with a range
                    // of 3..20 a two-letter word is an error; regaining focus resets the state to
                    // NONE.
                    secretRange.first > viewModel.code.value.length || viewModel.code.value.length > secretRange.last -> viewModel.codeState.value =
                        InputState.ERROR
                    else -> viewModel.codeState.value = InputState.NONE
                }
            } else viewModel.codeState.value = InputState.NONE
        }
        viewModel.code.observe(presenterScope) {
            // Any edit drops the keystroke error so the label falls back to the length checks.
            codeError = null
            updateViewModel()
        }
        viewModel.onCodeNonLetterTaps = {
            codeError = string(R.string.sos_sdk_has_special_symbols_error)
            updateViewModel()
        }
        viewModel.onCodeNonCyrillicLetterTaps = {
            codeError = string(R.string.sos_sdk_has_no_cyrillic_symbols_error)
            updateViewModel()
        }
    }

    private fun updateViewModel() {
        // A keystroke error takes priority; the minimum-length message shows only after focus
        // leaves the field, while the maximum-length message shows even while typing.
        viewModel.codeBottomLabel.value = if (!codeError.isNullOrBlank()) codeError!!
        else when {
            viewModel.code.value.isEmpty() ->
                string(R.string.sos_sdk_edit_secret_code_help)
            !hasCodeFocus && viewModel.code.value.length < secretRange.first ->
                string(R.string.sos_sdk_secret_word_min_length_error_template, secretRange.first)
            viewModel.code.value.length > secretRange.last ->
                string(R.string.sos_sdk_secret_word_max_length_error_template, secretRange.last)
            else -> string(R.string.sos_sdk_edit_secret_code_help)
        }
        // Save is enabled only for a length within the range that differs from the stored keyword,
        // e.g. with 3..20 a five-letter word equal to currentCode leaves it off.
        viewModel.saveEnabled.value = secretRange.first <= viewModel.code.value.length
                && secretRange.last >= viewModel.code.value.length
                && currentCode != viewModel.code.value
    }
}
