/*
 * Drives a document-validation screen that shows one of two states, in progress or failed, as
 * given by its arguments. On first attach the presenter hands the view a
 * DocumentValidationViewModel. It then fills that model's icon, texts and click callbacks from the
 * state, so the view reads everything through the model. In the failed state the OK action deletes
 * the request through the activator repository before leaving. Every other exit path closes the
 * screen directly.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.DocumentValidationIn
import ru.landedex.sossdk.activites.DocumentValidationState
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.viewmodels.DocumentValidationViewModel
import ru.landedex.sossdk.views.DocumentValidationView

class DocumentValidationPresenter(
        private val args: DocumentValidationIn
) : SdkPresenter<DocumentValidationView>() {
    private val viewModel = DocumentValidationViewModel()
    /**
     * Built once per presenter from the access token in the arguments. It is used only when a
     * failed request is deleted.
     */
    private val activatorRepository = RepositoriesDep.activator(args.accessToken)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.init(viewModel)

        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel.icon.value = when (args.state) {
            DocumentValidationState.IN_PROGRESS -> drawable(R.drawable.sos_sdk_ic_validation)
            DocumentValidationState.ERROR -> drawable(R.drawable.sos_sdk_image_failure)
        }

        viewModel.title.value = when (args.state) {
            DocumentValidationState.IN_PROGRESS -> string(R.string.sos_sdk_validates_your_document)
            DocumentValidationState.ERROR -> string(R.string.sos_sdk_validation_failed)
        }

        viewModel.descr.value = when (args.state) {
            DocumentValidationState.IN_PROGRESS -> string(R.string.sos_sdk_validates_your_document_descr)
            DocumentValidationState.ERROR -> string(R.string.sos_sdk_validation_failed_descr)
        }

        viewModel.action.value = when (args.state) {
            DocumentValidationState.IN_PROGRESS -> string(R.string.sos_sdk_understood)
            DocumentValidationState.ERROR -> string(R.string.sos_sdk_complete_request)
        }

        // In the in-progress state, OK sends its analytics event and exits. In the failed state it
        // sends the terminate event and deletes the request, and leaving the screen depends on
        // that call succeeding.
        viewModel.onOkClick.value = {
            when (args.state) {
                DocumentValidationState.IN_PROGRESS -> {
                    viewState.sendAnalyticsEventOk()
                    viewState.exit()
                }
                DocumentValidationState.ERROR -> {
                    viewState.sendAnalyticsEventTerminate()
                    deleteAndExit()
                }
            }
        }

        // Close leaves without sending analytics and, in the failed state, without deleting the
        // request.
        viewModel.onCloseClick.value = { viewState.exit() }
    }

    /**
     * Shows action progress while the request is deleted. If the delete fails, the screen stays
     * open with a generic error. The progress flag is cleared in both cases.
     */
    private fun deleteAndExit(): Job = presenterScope.launchHere {
        viewModel.hasActionProgress.value = true

        val response = activatorRepository.deleteRequest(args.requestId)
        if (response.isSuccess)
            viewState.exit()
        else
            viewState.showError(string(R.string.sos_sdk_error_common))

        viewModel.hasActionProgress.value = false
    }
}
