/*
 * Runs a screen where the user writes a comment and attaches up to five photos, and exposes the
 * result as a HowToComeModel. Each photo lives in two places. The photos list holds DocSrcModel
 * entries and feeds howToCome and saveState. model.photos holds the view models the view shows.
 * Every add or delete updates both lists, then refreshes the next-button text and the add tile.
 * Images load asynchronously through the operative card repository, on the presenter scope.
 */
package ru.landedex.sossdk.presenters

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.IdRes
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.setValue
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.plural
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.presenterScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.HowToComeIn
import ru.landedex.sossdk.fragments.mapToActionsFragmentInput
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.MediaType
import ru.landedex.sossdk.models.documents.TempDoc
import ru.landedex.sossdk.models.operativecard.OperativeCardMainData
import ru.landedex.sossdk.repositories.operativecard.OperativeCardRepository
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.AddViewModel
import ru.landedex.sossdk.viewmodels.HowToComeViewModel
import ru.landedex.sossdk.viewmodels.PhotoViewModel
import ru.landedex.sossdk.viewmodels.photoViewModelOf
import ru.landedex.sossdk.views.HowToComeView

internal class HowToComePresenter(
    val args: HowToComeIn,
    inState: Bundle?,
    private val operativeCardRepository: OperativeCardRepository = RepositoriesDep
        .operativeCard(args.accessToken)
) : SdkPresenter<HowToComeView>() {

    private val model = HowToComeViewModel()

    /**
     * Only the latest focus change may run; cancelling the previous job stops an older launch from
     * applying its state after a newer one.
     */
    private var focusJob: Job? = null

    /**
     * One shared tile instance, so updateAddPhotoBtn can find and remove it by equality.
     */
    private val addViewModel = AddViewModel().apply {
        onAddClick setValue this@HowToComePresenter::onAddClick
    }

    /**
     * Each layout state maps to a constraint set: COMMENT while the comment field has focus, ALL
     * otherwise.
     */
    enum class Block(
        @IdRes
        val constraintSetId: Int
    ) {
        COMMENT(R.id.comment),
        ALL(R.id.all),
    }

    /**
     * Kept so attachView can restore the current layout without animation when a view reattaches.
     */
    private var blockState = Block.ALL

    /**
     * Restores photos from saved URIs. On API 33 and later the typed getter is used; earlier
     * versions filter the array down to Uri. Each restored entry has a null id, and missing state
     * gives an empty list.
     */
    private val photos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        inState?.getParcelableArray(KEY_MODEL, Uri::class.java)
    } else {
        @Suppress("DEPRECATION") inState
            ?.getParcelableArray(KEY_MODEL)
            ?.filterIsInstance<Uri>()
            ?.toTypedArray()
    }
        ?.map { DocSrcModel(id = null, uri = it) }
        ?.toMutableList()
        ?: mutableListOf()

    private val photoLimit = 5

    private val mediaTypes = listOf(MediaType.TAKE_PHOTO, MediaType.PICK_PHOTO)

    private val tempDoc = TempDoc()

    /**
     * Builds a new snapshot from the current comment and a copy of photos.
     */
    val howToCome: HowToComeModel
        get() = HowToComeModel(model.comment.value, photos.toList())

    private fun initFromArgs() {
        model.comment setValue (args.default?.comment ?: "")
        val images = args.default
            ?.photos
            ?.toMutableList() ?: mutableListOf()
        // Copies onto each default photo the uri of a restored entry with the same id, or null
        // when none matches.
        images.forEach { image ->
            val i = photos.find { it.id == image.id }
            image.uri = i?.uri
        }
        // Runs before the add tile is appended in onFirstViewAttach, so the tile ends up after the
        // photos.
        model.photos.addAll(0, images.map { mapToPhotoViewModel(it) })
        startLoadImages(images)
        // photos is then replaced by the default photos; restored entries are kept only through
        // the uris copied above.
        photos.clear()
        photos.addAll(images)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initFromArgs()
        model.photos.add(addViewModel)
        model.onCommentFocusChanged = { onFocusChanged(it, Block.COMMENT) }
        model.animDuration = 200
        // updateNextText runs for the current comment and again on every change.
        model.comment.observeAndGetCurrent(presenterScope) {
            updateNextText()
        }
        updateAddPhotoBtn()
        viewState.init(model)
    }

    fun saveState(outState: Bundle) {
        // Only URIs are saved; ids and mime types are not kept across recreation.
        outState.putParcelableArray(KEY_MODEL, photos.map { it.uri }.toTypedArray())
    }

    override fun attachView(view: HowToComeView?) {
        super.attachView(view)
        viewState.jumpToState(blockState.constraintSetId)
    }

    val nextEnabled = MutableStateFlow(true)

    val nextText = MutableStateFlow(string(R.string.sos_sdk_skip))

    fun onImageSourceSelected(index: Int) {
        // The index is read as an ordinal of MediaType.values(), not as a position in mediaTypes.
        val mediaType = MediaType.values()[index]
        when (mediaType) {
            MediaType.PICK_PHOTO -> viewState.pickImage(photoLimit > 1)
            // If no temporary URI can be created, nothing happens.
            MediaType.TAKE_PHOTO -> viewState.takePhoto(tempDoc.createTempPhotoUri() ?: return)
            else -> Unit
        }
    }

    fun addImages(images: List<Uri>) {
        var photosData = images.map {
            // Keeps only the type part of the content MIME type, e.g. "image" for "image/jpeg".
            DocSrcModel(id = null, uri = it, mimeType = Utils.context.contentResolver.getType(it)
                ?.toMediaTypeOrNull()
                ?.type
            )
        }
        // Keep only as many new photos as still fit under the limit
        if (photosData.size + photos.size > photoLimit) {
            // Example: with 3 photos present and 4 chosen, 7 exceeds 5, so 4 - (7 - 5) = 2 new
            // photos are kept. The result is coerced to 0 if photos already exceeds the limit.
            photosData =
                photosData.subList(
                    0,
                    (photosData.size - ((photosData.size + photos.size) - photoLimit)).coerceAtLeast(
                        0
                    )
                )
            viewState.showToast(plural(R.plurals.sos_sdk_files_limit_template, photoLimit, photoLimit))
        }
        photos.addAll(photosData)
        // New photos are inserted at the front, ahead of earlier ones and the add tile.
        model.photos.addAll(0, photosData.map { mapToPhotoViewModel(it) })
        updateNextText()
        updateAddPhotoBtn()
        startLoadImages(photosData)
    }

    private fun startLoadImages(images: List<DocSrcModel>) = images.forEach {
        startLoadImage(it)
    }

    /**
     * Shows a placeholder, then fetches the image by uri, or by id when uri is null. The view
     * model is looked up by serial again afterwards, so a photo deleted during the fetch is
     * skipped.
     */
    private fun startLoadImage(image: DocSrcModel) = presenterScope.launchHere {
        model.photos.photoViewModelOf(image.serial)
            ?.toDefaultPlaceHolder()
        val photo = operativeCardRepository
            .getPhoto(args.operativeCardId, image.uri ?: image.id.orEmpty(), false)
        model.photos.photoViewModelOf(image.serial)
            ?.toImage(photo)
    }

    /**
     * Enables photo animation only for PhotoViewModels whose index in model.photos lies in the
     * range; setting it updates all of them at once.
     */
    var levelVisibleRange = 0..0
        get() = field
        set(value) {
            field = value
            model.photos.forEachIndexed { i, it ->
                if (it is PhotoViewModel) {
                    it.photoAnimEnabled = i in levelVisibleRange
                }
            }
        }

    private fun mapToPhotoViewModel(src: DocSrcModel): PhotoViewModel {
        val photoViewModel = PhotoViewModel(src.serial)
        photoViewModel.onPhotoClick
            .setValue {
                // The index is found at click time because insertions and deletions shift
                // positions.
                viewState.showImage(
                    OperativeCardMainData(
                        args.accessToken,
                        args.operativeCardId
                    ),
                    model.photos.indexOfFirst { it.serial == src.serial },
                    photoViewModel.photo.value,
                    src
                )
            }
        photoViewModel.onDeleteClick
            .setValue { onDeleteClick(src, model.photos.indexOf(photoViewModel)) }
        return photoViewModel
    }

    private fun onFocusChanged(focus: Boolean, block: Block) {
        focusJob?.cancel()
        focusJob = presenterScope.launchUI {
            // Focus switches to the given block; losing focus returns to ALL and also hides the
            // keyboard.
            changeState(if (focus) block else Block.ALL)
            if (!focus) {
                viewState.clearFocus()
                viewState.hideIme()
            }
        }
    }

    /**
     * photos is updated by equality and model.photos by position.
     */
    private fun onDeleteClick(photo: DocSrcModel, index: Int) {
        photos.remove(photo)
        model.photos.removeAt(index)
        updateNextText()
        updateAddPhotoBtn()
    }

    internal fun onAddClick() {
        viewState.sendAnalyticsEventAddPhoto(args.eventCategory)
        viewState.showImageSourceSelection(
            string(R.string.sos_sdk_clarifying_photo),
            plural(R.plurals.sos_sdk_photos_limit_template, photoLimit, photoLimit),
            mediaTypes.mapToActionsFragmentInput()
        )
    }

    private fun changeState(newState: Block) {
        // The animation duration set in onFirstViewAttach is reused for every transition.
        viewState.changeState(newState.constraintSetId, model.animDuration.toInt())
        blockState = newState
    }

    val analyticsScreenContext: String? get() =
        when (args.eventCategory) {
            HowToComeEventCategory.Onboarding -> null
            HowToComeEventCategory.Settings -> "nastroiki"
        }

    private fun updateNextText() {
        // Shows skip only when both the comment and the photo list are empty.
        nextText.value = if (model.comment.value.isEmpty() && photos.isEmpty()) {
            string(R.string.sos_sdk_skip)
        } else {
            string(R.string.sos_sdk_next)
        }
        nextEnabled.value = true
    }

    private fun updateAddPhotoBtn() {
        // At or above the limit the add tile is removed; below it, the tile is appended again if
        // it is missing.
        if (photos.size >= photoLimit) {
            model.photos.removeAll { it == addViewModel }
        } else if (!model.photos.any { it == addViewModel }) {
            model.photos.add(addViewModel)
        }
    }

    companion object {

        private const val KEY_MODEL = "KEY_MODEL"
    }
}
