/*
 * Shows a screen where the user attaches scans or files of a residence or ownership document, with
 * a presenter deciding what happens. The presenter calls back through the ResidenceDocView methods
 * to open pickers, modals, viewers and toasts. The photo taker, image picker and document picker
 * hand their results to presenter.addDocs. An image source chosen in the modal comes back through
 * collectEvents under REQ_CODE_PICK_MEDIA. Picker and presenter state is written in
 * onSaveInstanceState and read back in onCreate, and analytics events are tagged with a screen
 * name that depends on the presenter's document kind.
 */
package ru.landedex.sossdk.fragments

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.string
import com.briletec.ui.utils.stringArray
import com.briletec.utils.launchHere
import kotlinx.coroutines.channels.Channel
import moxy.ktx.MoxyKtxDelegate
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.ImageViewerContract
import ru.landedex.sossdk.activites.ImageViewerIn
import ru.landedex.sossdk.activites.launch
import ru.landedex.sossdk.contracts.ViewDocumentContract
import ru.landedex.sossdk.databinding.SosSdkFragmentResidenceDocBinding
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.MediaType
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.ResidenceDocModel
import ru.landedex.sossdk.models.service.ActivateMainData
import ru.landedex.sossdk.presenters.ResidenceDocPresenter
import ru.landedex.sossdk.ui.DeniedMessage
import ru.landedex.sossdk.ui.DocPicker
import ru.landedex.sossdk.ui.ImagesPicker
import ru.landedex.sossdk.ui.MimeType
import ru.landedex.sossdk.ui.PhotoTaker
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.utils.findViewForAdapterPositionWithCollectable
import ru.landedex.sossdk.utils.observeVisibleRange
import ru.landedex.sossdk.viewmodels.AddViewModel
import ru.landedex.sossdk.viewmodels.DocViewModel
import ru.landedex.sossdk.viewmodels.PhotoViewModel
import ru.landedex.sossdk.viewmodels.ResidenceDocViewModel
import ru.landedex.sossdk.views.ResidenceDocView
import ru.telvolin.design.MTSModalPage

/**
 * Hosts read residenceDoc, nextText and nextEnabled through the implemented interfaces, and each
 * read goes to the presenter. Step actions such as errors are sent to hosts through
 * actionsChannel.
 */
internal class ResidenceDocFragment :
    BaseFragment<SosSdkFragmentResidenceDocBinding>(R.layout.sos_sdk_fragment_residence_doc),
    ResidenceDocView,
    Insetable,
    NextController,
    ResidenceDocProvider,
    ActionsProvider {

    companion object {
        /**
         * The same key is passed to ActionsFragment inside ActionsIn and given to collectEvents in
         * onCreate. A selection only reaches the presenter when both sides use the same key.
         */
        private const val REQ_CODE_PICK_MEDIA =
            "ResidenceDocFragment.REQ_CODE_PICK_MEDIA"
        private const val TAG_IMAGE_SOURCE =
            "ResidenceDocFragment.TAG_IMAGE_SOURCE"
        private const val TAG_HOW_TO_TAKE_PHOTO =
            "HowToComeFragment.TAG_HOW_TO_TAKE_PHOTO"
    }

    /**
     * Because the channel is conflated it keeps only the latest pending action, so send never
     * suspends and a newer action replaces an older unread one.
     */
    override val actionsChannel = Channel<StepAction>(Channel.CONFLATED)

    /**
     * The delegate keys the presenter by this name and only runs the factory when it has to create
     * one. The factory builds it from the fragment arguments and the saved bundle.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate, "${ResidenceDocPresenter::class.java.name}.presenter"
    ) {
        ResidenceDocPresenter(ResidenceDocIn.fromBundle(arguments), inState)
    }

    private val docPhotoDeniedMsg =
        DeniedMessage(this, DeniedMessage.Type.CAMERA)

    private val docStorageDeniedMsg =
        DeniedMessage(this, DeniedMessage.Type.READ_STORAGE)

    /**
     * The photo taker yields a single result, which is wrapped in a one-element list so that all
     * three sources share presenter.addDocs.
     */
    private val photoTaker = PhotoTaker(this, docPhotoDeniedMsg::show) { presenter.addDocs(listOf(it)) }
    /**
     * The image picker and the document picker share the storage denial message, while the photo
     * taker uses the camera one.
     */
    private val imagePicker = ImagesPicker(this, docStorageDeniedMsg::show) { presenter.addDocs(it) }
    private val docPicker = DocPicker(this, docStorageDeniedMsg::show) { presenter.addDocs(it) }

    /**
     * Both launchers are registered as field initializers, which satisfies the AndroidX rule that
     * registration happens before the fragment is created. Their results are ignored.
     */
    private val imageViewerLauncher: ActivityResultLauncher<ImageViewerIn> = registerForActivityResult(ImageViewerContract()) {}
    private val documentLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ViewDocumentContract()) {}

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // These calls read back what saveTo wrote in onSaveInstanceState, so a picker started
        // before recreation can still deliver its result.
        photoTaker.restoreFrom(inState)
        imagePicker.restoreFrom(inState)
        docPicker.restoreFrom(inState)
        collectEvents({
            (childFragmentManager.findFragmentByTag(TAG_IMAGE_SOURCE) as? DialogFragment?)?.dismissAllowingStateLoss()
            ActionsOut.fromEvent(it)?.let { out -> presenter.onImageSourceSelected(out.selectedId) }
        }, REQ_CODE_PICK_MEDIA)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        // Rows are matched to layouts by view model type: photos, documents and the add item.
        binding.rvItems.adapter = Adapter {
            with(holders) {
                Holder<PhotoViewModel>(R.layout.sos_sdk_item_photo)
                Holder<DocViewModel>(R.layout.sos_sdk_item_doc)
                Holder<AddViewModel>(R.layout.sos_sdk_item_add)
            }
        }
        // The presenter gets every change of the visible item range while lifecycleScope is
        // active.
        binding.rvItems.observeVisibleRange(lifecycleScope) { presenter.levelVisibleRange = it }
        docPhotoDeniedMsg.restore()
        docStorageDeniedMsg.restore()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This bundle is the same one handed back as inState to the presenter factory above.
        presenter.saveState(outState)
        photoTaker.saveTo(outState)
        imagePicker.saveTo(outState)
        docPicker.saveTo(outState)
    }

    override fun showError(message: String?) {
        // A null message becomes an empty string. The send runs in a coroutine because send is a
        // suspending call.
        lifecycleScope.launchHere { actionsChannel.send(StepAction.ShowError(message ?: "")) }
    }

    override fun init(model: ResidenceDocViewModel) {
        binding.model = model
        // Binding runs at once instead of on the next frame, so the views show the model
        // immediately.
        binding.executePendingBindings()
    }

    override fun showImageSourceSelection(
        title: String,
        subtitle: String,
        actions: List<ActionIn>,
        sampleId: Int?,
        analyticsDocKindName: String?
    ) {
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = listOfNotNull("dobavlenie_sos-tap-dobavit_foto", analyticsDocKindName).joinToString("-"),
                eventCategory = EventCategory.DobavlenieSos,
                eventAction = EventAction.ElementTap,
                eventLabel = "dobavit_foto",
                interactionType = InteractionType.Interactions
            )
        )
        // The modal is tagged TAG_IMAGE_SOURCE so that the handler in onCreate can find it and
        // dismiss it.
        MTSModalPage.Builder()
            .apply {
                fragment(
                    ActionsFragment.newInstance(
                        ActionsIn(title, subtitle, actions, REQ_CODE_PICK_MEDIA, sampleId)
                    )
                )
            }
            .build()
            .show(childFragmentManager, TAG_IMAGE_SOURCE)
    }

    /**
     * The picker and photo taker calls return right away, and their results arrive later through
     * presenter.addDocs.
     */
    override fun pickImage(isMultiple: Boolean) = imagePicker.start(isMultiple)

    override fun takePhoto(uri: Uri) = photoTaker.start(uri)

    override fun pickDoc(mimeTypes: List<MimeType>, isMultiple: Boolean) =
        docPicker.start(mimeTypes, isMultiple)

    override fun showToast(message: String) {
        // When the fragment is detached, context is null and no toast is shown.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun showHowToTakePhoto(analyticsDocKindName: String?) {
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = listOfNotNull("dobavlenie_sos-tap-kak_sdelat_foto", analyticsDocKindName).joinToString("-"),
                eventCategory = EventCategory.DobavlenieSos,
                eventAction = EventAction.LinkTap,
                eventLabel = "kak_sdelat_foto",
                interactionType = InteractionType.Interactions
            )
        )
        MTSModalPage.Builder()
            .apply {
                fragment(
                    HintListFragment.newInstance(
                        HintListIn(
                            string(R.string.sos_sdk_how_to_take_photo),
                            stringArray(R.array.sos_sdk_take_photo_hints).toList()
                        )
                    )
                )
            }
            .build()
            .show(childFragmentManager, TAG_HOW_TO_TAKE_PHOTO)
    }

    override fun showImage(main: ActivateMainData, index: Int, preview: Drawable?, image: DocSrcModel) {
        // The ic_photo view of the row at index is passed along with the viewer input. If that row
        // is not laid out or lacks the view, the method returns without opening the viewer.
        imageViewerLauncher.launch(
            requireActivity(),
            ImageViewerIn(main, null, preview, image),
            binding.rvItems.findViewForAdapterPositionWithCollectable(index)
                ?.findViewById<View>(R.id.ic_photo)
                ?: return
        )
    }
    override fun openDoc(uri: Uri) = documentLauncher.launch(uri)

    override val residenceDoc: ResidenceDocModel get() = presenter.resideDocModel

    override val nextText get() = presenter.nextText

    override val nextEnabled get() = presenter.nextEnabled

    /**
     * Insets are applied as padding on the root view, replacing any earlier top and bottom values.
     */
    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.setPaddingTopCompat(top)
        binding.root.setPaddingBottomCompat(bottom)
    }

    override val screenEvent get() = SosSdkAnalyticsEvent.Screen(
        when (presenter.docKind) {
            OwnershipDocKind.REGISTRATION_SCAN -> "/sos/podkluchenie/zagruzite_stranicu_s_propiskoi_iz_pasporta"
            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> "/sos/podkluchenie/zagruzite_svidetelstvo_o_sobstvennosti_ili_egrn"
            OwnershipDocKind.LEASE_CONTRACT_SCAN -> "/sos/podkluchenie/zagruzite_dogovor_arendy"
        }
    )

    override fun sendAnalyticsEventSelectAttachmentType(type: MediaType, analyticsDocKindName: String?) {
        // Each media type maps to the short name used both in asm and in eventLabel.
        val shortName = when (type) {
            MediaType.PICK_PHOTO -> "vybrat_v_galeree"
            MediaType.TAKE_PHOTO -> "sdelat_foto"
            MediaType.PICK_DOCUMENT -> "prikrepit_fail"
        }
        // Unlike the other events, this one also sends the document kind as eventContent, so it is
        // sent even when asm has no kind suffix.
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = listOfNotNull("dobavlenie_sos-tap-$shortName", analyticsDocKindName).joinToString("-"),
                eventCategory = EventCategory.DobavlenieSos,
                eventAction = EventAction.ElementTap,
                eventLabel = shortName,
                interactionType = InteractionType.Interactions,
                eventContent = analyticsDocKindName
            )
        )
    }
}
