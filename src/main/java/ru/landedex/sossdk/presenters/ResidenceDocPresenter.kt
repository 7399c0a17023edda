/*
 * Drives the screen where the user attaches scans for one ownership document kind, keeping two
 * parallel lists in step. `docs` holds the source models that are returned by `resideDocModel` and
 * saved to the Bundle. `model.docs` holds the tiles shown by the view. Picked URIs arrive through
 * `addDocs`, are trimmed to the per-kind limit, become photo or PDF tiles, and then load their
 * previews asynchronously through the repository. After every change, `updateNextEnabled` and
 * `updateAddPhotoBtn` re-derive the Next button state and whether the trailing add tile is shown.
 */
package ru.landedex.sossdk.presenters

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.plural
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.launchHere

import kotlinx.coroutines.flow.MutableStateFlow

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.ResidenceDocIn
import ru.landedex.sossdk.fragments.mapToActionsFragmentInput
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.MediaType
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.ResidenceDocModel
import ru.landedex.sossdk.models.documents.TempDoc
import ru.landedex.sossdk.repositories.docs.DocsRepository
import ru.landedex.sossdk.ui.MimeType
import ru.landedex.sossdk.viewmodels.AddViewModel
import ru.landedex.sossdk.viewmodels.DocViewModel
import ru.landedex.sossdk.viewmodels.Identifiable
import ru.landedex.sossdk.viewmodels.PhotoViewModel
import ru.landedex.sossdk.viewmodels.ResidenceDocViewModel
import ru.landedex.sossdk.viewmodels.photoViewModelOf
import ru.landedex.sossdk.views.ResidenceDocView

class ResidenceDocPresenter(
    private val args: ResidenceDocIn,
    inState: Bundle?,
    private val docsRepository: DocsRepository = RepositoriesDep.docs(args.main.accessToken),
) : SdkPresenter<ResidenceDocView>() {

    private val model = ResidenceDocViewModel()
    private val addViewModel = AddViewModel()
    private val mediaTypes = listOf(MediaType.TAKE_PHOTO, MediaType.PICK_PHOTO, MediaType.PICK_DOCUMENT)
    private val tempDoc = TempDoc()
    /**
     * Restores only URIs saved by `saveState`, so restored entries have a null id and no MIME
     * type; from API 33 the typed overload is used, and anything that is not a Uri is filtered
     * out.
     */
    private val docs =
        inState?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableArray(KEY_MODEL, Uri::class.java) else it.getParcelableArray(KEY_MODEL))?.filterIsInstance<Uri>()
                ?.map {
                    DocSrcModel(null, it)
                }?.toMutableList()
        } ?: mutableListOf()
    /**
     * Maximum number of files per kind; it also decides whether the pickers allow multiple
     * selection and whether the add tile is shown.
     */
    private val docLimit = when (args.kind) {
        OwnershipDocKind.REGISTRATION_SCAN -> 1
        OwnershipDocKind.OWNERSHIP_CERT_SCAN -> 10
        OwnershipDocKind.LEASE_CONTRACT_SCAN -> 10
    }

    val docKind get() = args.kind
    var levelVisibleRange: IntRange = 0..0
        set(value) {
            field = value
            // The range is matched against indexes in `model.docs`, which also count PDF tiles and
            // the add tile, so only photo tiles at those positions animate.
            model.docs.forEachIndexed { index, o -> (o as? PhotoViewModel)?.photoAnimEnabled = index in value.first..value.last }
        }
    val resideDocModel
        get() = ResidenceDocModel(docs.toList())

    val nextEnabled = MutableStateFlow(false)
    val nextText = MutableStateFlow(string(R.string.sos_sdk_next))

    //region init
    private fun initFromArgs() {
        // Each default doc takes its uri from the first restored entry with an equal id, or null
        // if there is none.
        val newDocs = args.default?.docs?.toMutableList() ?: mutableListOf()
        for (doc in newDocs) {
            val exists = docs.firstOrNull { it.id == doc.id }
            doc.uri = exists?.uri
        }
        // Defaults go in at the front so the add tile, appended later by `updateAddPhotoBtn`,
        // stays last.
        model.docs.addAll(0, newDocs.map { mapToPhotoViewModel(it) })
        computeDocNames()
        startLoadImages(newDocs)

        // After this, `docs` holds exactly the defaults; restored entries contribute nothing
        // beyond the URIs copied above.
        docs.clear()
        docs.addAll(newDocs)
    }
    //endregion

    //region lifecycle
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initFromArgs()
        model.onHowToClick.value = { viewState.showHowToTakePhoto(args.analyticsDocKindName) }
        model.title.value = when (args.kind) {
            OwnershipDocKind.REGISTRATION_SCAN -> string(R.string.sos_sdk_upload_permit)
            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> string(R.string.sos_sdk_upload_ownership_doc)
            OwnershipDocKind.LEASE_CONTRACT_SCAN -> string(R.string.sos_sdk_upload_rent_doc)
        }
        addViewModel.onAddClick.value = ::onAddClick
        updateAddPhotoBtn()
        updateNextEnabled()
        viewState.init(model)
    }
    //endregion

    fun saveState(outState: Bundle) {
        // Only URIs are persisted; ids and MIME types are lost across recreation.
        val docsUris = docs.map { it.uri }
        outState.putParcelableArray(KEY_MODEL, docsUris.toTypedArray())
    }

    fun onImageSourceSelected(id: Int) {
        // The id is an ordinal into `MediaType.entries`, not an index into `mediaTypes`.
        val type = MediaType.entries[id]
        when (type) {
            MediaType.PICK_PHOTO -> viewState.pickImage(docLimit > 1)
            // If no temp URI can be created, the method returns here and no analytics event is
            // sent.
            MediaType.TAKE_PHOTO -> viewState.takePhoto(tempDoc.createTempPhotoUri() ?: return)
            else -> viewState.pickDoc(listOf(MimeType.PDF), docLimit > 1)
        }
        viewState.sendAnalyticsEventSelectAttachmentType(MediaType.entries[id], args.analyticsDocKindName)
    }

    fun addDocs(list: List<Uri>) {
        val newDocs = list.map { DocSrcModel(null, it, Utils.context.contentResolver.getType(it)) }
        // Keeps only as many new files as fit. For example, with a limit of 10, 8 existing and 5
        // new, cutFirst is 3 and cut is 2, so the first 2 are kept and a toast is shown; if `docs`
        // already exceeds the limit, cut is clamped to 0.
        val fixSizeDocs = if (newDocs.size + docs.size > docLimit) {
            val cutFirst = docs.size + newDocs.size - docLimit
            val cut = newDocs.size - cutFirst
            newDocs.subList(0, cut.coerceAtLeast(0))
                .also { viewState.showToast(plural(R.plurals.sos_sdk_files_limit_template, docLimit, docLimit)) }
        } else newDocs
        docs.addAll(fixSizeDocs)
        // New tiles are inserted at the start of `model.docs`, while `docs` appends them at its
        // end.
        model.docs.addAll(0, fixSizeDocs.map { mapToPhotoViewModel(it) })
        computeDocNames()
        updateNextEnabled()
        updateAddPhotoBtn()
        startLoadImages(fixSizeDocs)
    }

    //region actions
    private fun onAddClick() {
        viewState.showImageSourceSelection(
            when (args.kind) {
                OwnershipDocKind.REGISTRATION_SCAN -> string(R.string.sos_sdk_permit_photo)
                OwnershipDocKind.OWNERSHIP_CERT_SCAN -> string(R.string.sos_sdk_ownership_photo)
                OwnershipDocKind.LEASE_CONTRACT_SCAN -> string(R.string.sos_sdk_rent_photo)
            },
            when (args.kind) {
                OwnershipDocKind.REGISTRATION_SCAN -> ""
                OwnershipDocKind.OWNERSHIP_CERT_SCAN -> string(R.string.sos_sdk_upload_one_page)
                OwnershipDocKind.LEASE_CONTRACT_SCAN -> string(R.string.sos_sdk_upload_all_pages)
            },
            mediaTypes.mapToActionsFragmentInput(),
            when (args.kind) {
                OwnershipDocKind.OWNERSHIP_CERT_SCAN -> R.drawable.sos_sdk_image_ownership_doc_sample
                OwnershipDocKind.LEASE_CONTRACT_SCAN -> R.drawable.sos_sdk_image_rent_doc_sample
                else -> null
            },
            analyticsDocKindName = args.analyticsDocKindName
        )
    }


    /**
     * The position is computed when the click happens, via `indexOf` in `mapToPhotoViewModel`, so
     * it matches the tile's current place.
     */
    private fun onDeleteClick(doc: DocSrcModel, position: Int) {
        docs.remove(doc)
        model.docs.removeAt(position)
        updateNextEnabled()
        updateAddPhotoBtn()
    }

    private fun onDocClick(doc: DocSrcModel, preview: Drawable?) {
        if (doc.mimeType == MimeType.PDF.value) {
            // A PDF with a local uri opens directly; one known only by its server id is downloaded
            // first.
            doc.uri?.let { viewState.openDoc(it) } ?: loadDocAndOpen(doc)
        } else viewState.showImage(
            args.main,
            model.docs.indexOfFirst { it.serial == doc.serial },
            preview,
            doc
        )
    }
    //endregion

    //region domain
    private fun loadDocAndOpen(doc: DocSrcModel) = presenterScope.launchHere {
        // An unrecognised MIME type falls back to a ".doc" extension for the temp file.
        val ext = MimeType.Companion.valueOf(doc.mimeType)?.ext ?: ".doc"
        val uri = tempDoc.createTempDocUri(ext) ?: return@launchHere
        // Without a server id there is nothing to download, so the coroutine ends silently.
        val result = docsRepository.downloadDoc(args.main.requestId, doc.id ?: return@launchHere, uri)
        if (result.isSuccess) viewState.openDoc(uri)
        else if (result.code == 100) viewState.showError(string(R.string.sos_sdk_error_connection))
        else viewState.showError(string(R.string.sos_sdk_error_common))
    }
    //endregion

    //region mappers
    private fun mapToPhotoViewModel(doc: DocSrcModel): Identifiable =
        if (doc.mimeType == MimeType.PDF.value) DocViewModel(doc.serial).apply {
            onDocClick.value = { onDocClick(doc, null) }
            // Each tile captures its own doc and looks up its index when clicked rather than
            // storing it.
            onDeleteClick.value = { onDeleteClick(doc, model.docs.indexOf(this)) }
        } else PhotoViewModel(doc.serial).apply {
            onPhotoClick.value = { onDocClick(doc, photo.value) }
            onDeleteClick.value = { onDeleteClick(doc, model.docs.indexOf(this)) }
        }
    //endregion

    //region utils
    private fun computeDocNames() {
        // PDF tiles are numbered from 1 in their current tile order, skipping photo tiles; with a
        // limit of 1, the "_1" marker is removed from the name.
        var index = 1
        model.docs.filterIsInstance<DocViewModel>().forEach { doc ->
            val name = when (args.kind) {
                OwnershipDocKind.REGISTRATION_SCAN -> string(R.string.sos_sdk_permit_template, index++)
                OwnershipDocKind.OWNERSHIP_CERT_SCAN -> string(R.string.sos_sdk_ownership_template, index++)
                OwnershipDocKind.LEASE_CONTRACT_SCAN -> string(R.string.sos_sdk_rent_template, index++)
            }
            doc.name.value = if (docLimit == 1) name.replace("_1", "") else name
        }
    }

    private fun startLoadImages(newDocs: List<DocSrcModel>) {
        newDocs.forEach(::startLoadImage)
    }

    private fun updateNextEnabled() {
        // Next is enabled as soon as at least one file is attached.
        nextEnabled.value = docs.isNotEmpty()
    }

    private fun updateAddPhotoBtn() {
        // At the limit the add tile is removed; below it, the tile is appended once and never
        // duplicated.
        if (docs.size >= docLimit) model.docs.removeAll { it == addViewModel }
        else if (!model.docs.contains(addViewModel)) {
            model.docs.add(addViewModel)
        }
    }
    //endregion

    //region domain
    private fun startLoadImage(image: DocSrcModel) = presenterScope.launchHere {
        // The tile is looked up by serial both before and after the await instead of keeping a
        // reference across the suspension.
        model.docs.photoViewModelOf(image.serial)?.toDefaultPlaceHolder()
        // The preview is requested by local uri when there is one, otherwise by server id.
        val img = docsRepository.awaitImage(args.main.requestId, image.uri ?: image.id ?: "", false)
        model.docs.photoViewModelOf(image.serial)?.toImage(img)
    }
    //endregion

    companion object {
        /**
         * Bundle key for the saved URI array.
         */
        private const val KEY_MODEL = "KEY_MODEL"
    }
}
