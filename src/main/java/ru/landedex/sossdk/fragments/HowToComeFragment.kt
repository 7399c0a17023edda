/*
 * Runs the screen where the user describes how to find their home: a comment field limited to 500
 * characters and a list of photo items plus an add item. HowToComePresenter holds the screen state
 * and drives the fragment through the HowToComeView methods. The fragment sends camera shots,
 * picked images, the visible list range and the chosen image source back to the presenter. The
 * image source is chosen in a modal ActionsFragment, and its result comes back as an event keyed
 * by REQ_CODE_PICK_MEDIA. Picker and camera state is restored in onCreate and written back in
 * onSaveInstanceState together with the presenter's state.
 */
package ru.landedex.sossdk.fragments

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.insetsControllerCompat
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.utils.launchUI
import moxy.ktx.moxyPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.activites.ImageViewerContract
import ru.landedex.sossdk.activites.ImageViewerIn
import ru.landedex.sossdk.activites.launch
import ru.landedex.sossdk.databinding.SosSdkFragmentHowToComeBinding
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.operativecard.OperativeCardMainData
import ru.landedex.sossdk.presenters.HowToComePresenter
import ru.landedex.sossdk.ui.DeniedMessage
import ru.landedex.sossdk.ui.ImagesPicker
import ru.landedex.sossdk.ui.PhotoTaker
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.utils.clearAllEditTextFocus
import ru.landedex.sossdk.utils.findViewForAdapterPositionWithCollectable
import ru.landedex.sossdk.utils.observeVisibleRange
import ru.landedex.sossdk.viewmodels.AddViewModel
import ru.landedex.sossdk.viewmodels.HowToComeViewModel
import ru.landedex.sossdk.viewmodels.PhotoViewModel
import ru.landedex.sossdk.views.HowToComeView
import ru.telvolin.design.MTSModalPage

internal class HowToComeFragment : BaseFragment<SosSdkFragmentHowToComeBinding>(R.layout.sos_sdk_fragment_how_to_come),
    HowToComeView, Insetable, NextController, HowToComeProvider {

    /**
     * These three properties only forward to the presenter, so readers observe the presenter's own
     * flows and model rather than copies.
     */
    override val nextEnabled: MutableStateFlow<Boolean> get() = presenter.nextEnabled

    override val nextText: MutableStateFlow<String> get() = presenter.nextText

    override val howToCome: HowToComeModel get() = presenter.howToCome

    /**
     * The presenter is built from the fragment arguments, parsed by HowToComeIn.fromBundle,
     * together with the saved-state bundle inState.
     */
    private val presenter by moxyPresenter { HowToComePresenter(HowToComeIn.fromBundle(arguments), inState) }

    private val docPhotoDeniedMsg = DeniedMessage(this, DeniedMessage.Type.CAMERA)

    private val docStorageDeniedMsg = DeniedMessage(this, DeniedMessage.Type.READ_STORAGE)

    /**
     * The camera delivers one Uri, which is wrapped in a list so that the camera and the picker
     * both feed presenter.addImages in the same way; a refused permission shows the camera denied
     * message instead.
     */
    private val photoTaker = PhotoTaker(
        this,
        { docPhotoDeniedMsg.show() },
        { uri -> presenter.addImages(listOf(uri)) }
    )

    private val imagePicker = ImagesPicker(
        this,
        { docStorageDeniedMsg.show() },
        { uriList -> presenter.addImages(uriList) }
    )

    /**
     * The viewer's result is ignored; the launcher exists only to open the viewer.
     */
    private val imageViewerLauncher = registerForActivityResult(ImageViewerContract()) {}

    /**
     * The event is rebuilt on every read, so it always carries the presenter's current
     * analyticsScreenContext.
     */
    override val screenEvent: SosSdkAnalyticsEvent.Screen
        get() = SosSdkAnalyticsEvent.Screen(
            "sos",
            presenter.analyticsScreenContext,
            "kak_naiti_vash_dom"
        )

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Restoring here, before any view exists, lets a capture or pick that was in progress
        // survive recreation of the fragment.
        photoTaker.restoreFrom(inState)
        imagePicker.restoreFrom(inState)
        // For every event under REQ_CODE_PICK_MEDIA, the modal is dismissed if it is still
        // attached. The selected id is forwarded only when ActionsOut.fromEvent can read one.
        // Dismissing with state loss allowed avoids a crash when the state has already been saved.
        collectEvents({
            val dialog = childFragmentManager.findFragmentByTag(TAG_IMAGE_SOURCE)
            if (dialog is DialogFragment) dialog.dismissAllowingStateLoss()
            ActionsOut.fromEvent(it)?.run { presenter.onImageSourceSelected(selectedId) }
        }, REQ_CODE_PICK_MEDIA)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        binding.panel.setOnGroupSingleTap { hideIme() }
        binding.rvItems.adapter = Adapter {
            Holder<PhotoViewModel>(R.layout.sos_sdk_item_photo)
            Holder<AddViewModel>(R.layout.sos_sdk_item_add)
        }
        // A zero bottom IME inset means the keyboard is closed, so focus is cleared on the UI
        // coroutine; the insets are returned unchanged.
        binding.content.setInsetsChangedCallbackCompat { _, insets ->
            if (insets.ime().bottom == 0) lifecycleScope.launchUI { clearFocus() }
            insets
        }
        binding.rvItems.observeVisibleRange(lifecycleScope) { presenter.levelVisibleRange = it }
        // The plus-assign appends the length filter, so filters already set on the EditText are
        // kept.
        binding.etComment.apply { editText.filters += InputFilter.LengthFilter(500) }
        docPhotoDeniedMsg.restore()
        docStorageDeniedMsg.restore()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoTaker.saveTo(outState)
        imagePicker.saveTo(outState)
        presenter.saveState(outState)
    }

    override fun init(model: HowToComeViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    override fun changeState(toId: Int, duration: Int) {
        binding.content.transitionToState(toId, duration)
    }

    override fun jumpToState(state: Int) {
        binding.content.jumpToState(state)
    }

    /**
     * Drops focus from every EditText inside content; this is called when the keyboard closes.
     */
    override fun clearFocus() {
        binding.content.clearAllEditTextFocus()
    }

    override fun hideIme() {
        // Nothing happens when the fragment has no activity or window.
        activity?.window?.insetsControllerCompat()?.hide(WindowInsetsCompat.Type.ime())
    }

    override fun showImageSourceSelection(title: String, subtitle: String, actions: List<ActionIn>) {
        // The request code ties the modal's result to the collector registered in onCreate. The
        // tag lets that collector find and dismiss the modal.
        val options = ActionsIn(title, subtitle, actions, REQ_CODE_PICK_MEDIA)
        MTSModalPage.Builder().apply { fragment(ActionsFragment.newInstance(options)) }.build()
            .show(childFragmentManager, TAG_IMAGE_SOURCE)
    }

    override fun pickImage(isMultiple: Boolean) {
        imagePicker.start(isMultiple)
    }

    override fun takePhoto(uri: Uri) {
        photoTaker.start(uri)
    }

    override fun showToast(message: String) {
        // When the fragment is not attached to a context, no toast is shown.
        Toast.makeText(context ?: return, message, Toast.LENGTH_LONG).show()
    }

    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.setPaddingTopCompat(top)
        binding.root.setPaddingBottomCompat(bottom)
    }

    override fun showImage(
        main: OperativeCardMainData,
        index: Int,
        preview: Drawable?,
        image: DocSrcModel
    ) {
        val activity = requireActivity()
        val makeOptions = ImageViewerIn(main, null, preview, image)
        // If the item at index is not on screen or has no ic_photo view, the method returns
        // without opening the viewer.
        val photoView = binding.rvItems.findViewForAdapterPositionWithCollectable(index)
            ?.findViewById<View>(R.id.ic_photo)?: return
        imageViewerLauncher.launch(activity, makeOptions, photoView)
    }

    override fun sendAnalyticsEventAddPhoto(eventCategory: HowToComeEventCategory) {
        // Only the Onboarding category is reported. For it, the label is the category text joined
        // to the tap name with "-", for example "X-tap-dobavit_utochnyauschie_foto" when the
        // category prints as "X". Nothing is sent when no analytics callback is set.
        if (eventCategory == HowToComeEventCategory.Onboarding)
            SosSdkAnalytics.callback?.onReceiveEvent(
                screenEvent.asEvent(
                    listOfNotNull(eventCategory, "tap-dobavit_utochnyauschie_foto").joinToString("-"),
                    eventCategory.toString(),
                    EventAction.ElementTap,
                    "dobavit_utochnyauschie_foto",
                    InteractionType.Interactions
                )
            )
    }

    companion object {
        private const val REQ_CODE_PICK_MEDIA = "HowToComeFragment.REQ_CODE_PICK_MEDIA"

        private const val TAG_IMAGE_SOURCE = "HowToComeFragment.TAG_IMAGE_SOURCE"
    }

}
