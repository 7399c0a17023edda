/*
 * Loads an operative card by object id when the view first attaches, reports a failed load, and
 * hands the view a fragment built from the card's driveway description and photos. sendData writes
 * an edited model back. It sends the comment, the card's photo ids the model no longer contains,
 * and the uris of photos in the model, then exits on success or shows an error. Both coroutines
 * toggle progress flags on the shared view model around their repository call. sendData depends on
 * the card loaded here, and returns without saving while that card or its id is null.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.setValue
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.operativecard.OperativeCardModel
import ru.landedex.sossdk.models.operativecard.OperativeCardPutModel
import ru.landedex.sossdk.repositories.operativecard.OperativeCardRepository
import ru.landedex.sossdk.usecases.GetErrorMessageUseCase
import ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel
import ru.landedex.sossdk.views.HowToComeFrameView

class HowToComeFramePresenter(private val args: HowToComeFrameIn) : SdkPresenter<HowToComeFrameView>() {
    /**
     * Set by the load in onFirstViewAttach; null before it finishes or when the response carries
     * no data.
     */
    private var operativeCard: OperativeCardModel? = null
    private val viewModel: HowToComeFrameViewModel = HowToComeFrameViewModel()
    private val operativeCardRepository: OperativeCardRepository = RepositoriesDep.operativeCard(args.accessToken)
    private val getErrorMessageUseCase: GetErrorMessageUseCase = GetErrorMessageUseCase()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.init(viewModel)

        presenterScope.launchHere {
            viewModel.hasGlobalProgress.setValue(true)

            val operativeCardResponse = operativeCardRepository.get(args.objId)
            operativeCard = operativeCardResponse.data?.data

            if (!operativeCardResponse.isSuccess) {
                viewState.showError(getErrorMessageUseCase(operativeCardResponse))
            }

            // Runs even after a failed load, then with an empty id, null description and empty
            // photo list.
            viewState.showFragment(
                args.accessToken,
                operativeCard?.id ?: "",
                HowToComeModel(
                    operativeCard?.drivewaysDescription,
                    operativeCard?.photos?.map { DocSrcModel(it, null, null) } ?: emptyList()
                )
            )

            viewModel.hasGlobalProgress.setValue(false)
        }
    }

    fun sendData(model: HowToComeModel): Job = presenterScope.launchHere {
        // The local copy lets the null checks smart-cast, which a mutable field would not allow.
        val operativeCard = operativeCard ?: return@launchHere
        val operativeCardId = operativeCard.id ?: return@launchHere

        viewModel.hasNextProgress.setValue(true)

        // Existing photos that are no longer present in the edited model
        val response = operativeCardRepository.put(
            operativeCardId,
            OperativeCardPutModel(
                model.comment,
                operativeCard.photos?.filter { id -> !model.photos.any { it.id == id } },
            ),
            model.photos.mapNotNull { it.uri },
        )

        if (response.isSuccess) {
            viewState.exitWithResultSaved()
        } else {
            viewState.showError(getErrorMessageUseCase(response))
        }

        // Cleared after either outcome.
        viewModel.hasNextProgress.setValue(false)
    }
}
