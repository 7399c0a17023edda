/*
 * Shows one image: fills a view model with the title and preview from the launch arguments, hands
 * the model to the view, then fetches a full image in a coroutine and puts it in place of the
 * preview. When activation data is present, the request goes to the docs repository; otherwise it
 * uses operative card data and the card repository.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.setValue
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.activites.ImageViewerIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.repositories.docs.DocsRepository
import ru.landedex.sossdk.repositories.operativecard.OperativeCardRepository
import ru.landedex.sossdk.repositories.operativecard.OperativeCardRepositoryImpl
import ru.landedex.sossdk.viewmodels.ImageViewerViewModel
import ru.landedex.sossdk.views.ImageViewerView

class ImageViewerPresenter(
    private val args: ImageViewerIn,
    private val docRepository: DocsRepository = RepositoriesDep.docs(accessToken = args.activateMain?.accessToken ?: ""),
    private val operativeCardRepository: OperativeCardRepository = OperativeCardRepositoryImpl(accessToken = args.operativeCardMain?.accessToken ?: "")
) : SdkPresenter<ImageViewerView>() {

    private val model: ImageViewerViewModel = ImageViewerViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        model.title.setValue(args.title.orEmpty())
        model.hasTitle.setValue(!args.title.isNullOrEmpty())
        model.image.setValue(args.preview)

        model.onCloseClick.setValue {
            viewState.exit()
        }

        // The view gets the model already holding the preview, so something shows before the load
        // ends.
        viewState.init(model)
        loadImage()
    }

    private fun loadImage(): Job = presenterScope.launchHere {
        val activateMain = args.activateMain

        // If neither argument is set, or the image or its id is missing, nothing is fetched and
        // the preview stays.
        if (activateMain == null) {
            val operativeCardMain = args.operativeCardMain ?: return@launchHere
            val image = args.image ?: return@launchHere
            val imageId = image.id ?: return@launchHere

            val photo = operativeCardRepository.getPhoto(operativeCardMain.objId, imageId, true)
            model.image.setValue(photo)
        } else {
            val image = args.image ?: return@launchHere
            val imageId = image.id ?: return@launchHere

            val photo = docRepository.awaitImage(activateMain.requestId, imageId, true) ?: return@launchHere
            model.image.setValue(photo)
        }
    }
}
