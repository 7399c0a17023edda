/*
 * Runs a passport-entry screen whose logic lives in a Moxy presenter; the fragment carries out the
 * presenter's PassportView commands as layout state changes, a date-picker sheet, an error card,
 * and gallery or camera launches. Images from the gallery picker or from the scan activity go back
 * to the presenter together with their ScanSource. The open date field and the last recognition
 * error are kept in fields and saved to the bundle. When the view is rebuilt, any dialog left over
 * from the previous instance is dismissed and shown again with this instance's callbacks.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.children
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.insetsControllerCompat
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.rootInsets
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import moxy.ktx.moxyPresenter
import moxy.viewstate.strategy.StateStrategyType
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.PassportScanContract
import ru.landedex.sossdk.controls.SosSdkCalendarFragment
import ru.landedex.sossdk.databinding.SosSdkFragmentPassportBinding
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.documents.PassportDataModel
import ru.landedex.sossdk.presenters.DateField
import ru.landedex.sossdk.presenters.PassportPresenter
import ru.landedex.sossdk.presenters.ScanSource
import ru.landedex.sossdk.textwatchers.SymbolTextFormatter
import ru.landedex.sossdk.ui.DeniedMessage
import ru.landedex.sossdk.ui.ImagesPicker
import ru.landedex.sossdk.utils.makeFocusFlow
import ru.landedex.sossdk.utils.clearAllEditTextFocus
import ru.landedex.sossdk.viewmodels.PassportViewModel
import ru.landedex.sossdk.views.PassportView
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.Input
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import java.util.Calendar
import java.util.TimeZone

class PassportFragment : BaseFragment<SosSdkFragmentPassportBinding>(R.layout.sos_sdk_fragment_passport),
    PassportView,
    Insetable,
    NextController,
    PassportProvider {

    /**
     * Built lazily by moxyPresenter from the parsed fragment arguments and inState.
     */
    private val presenter by moxyPresenter {
        PassportPresenter(PassportIn.fromBundle(arguments), inState)
    }

    /**
     * Inputs of the last recognition-error card, written in showPassportRecognizeError, saved in
     * onSaveInstanceState and read back in onViewCreated.
     */
    private var passportRecognizeError: PassportRecognizeErrorData? = null

    private val docStorageDeniedMsg = DeniedMessage(this, DeniedMessage.Type.READ_STORAGE)

    /**
     * Only the first picked image is analysed; an empty selection does nothing.
     */
    private val imagePicker = ImagesPicker(this, docStorageDeniedMsg::show) { scan ->
        scan.firstOrNull()?.let { presenter.addScanAndAnalyse(it, ScanSource.GALLERY) }
    }
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started; a result with a null scan is ignored.
     */
    private val passportScanLauncher = registerForActivityResult(PassportScanContract()) {
        it.scan?.let { scan -> presenter.addScanAndAnalyse(scan, ScanSource.PHOTO) }
    }

    override val screenEvent: SosSdkAnalyticsEvent.Screen =
        SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/otskaniruite_pervuu_stranicu_pasporta")

    override val nextEnabled
        get() = presenter.nextEnabled
    override val nextText: MutableStateFlow<String>
        get() = presenter.nextText

    override val passport: PassportDataModel
        get() = presenter.passport

    /**
     * Field whose date picker is open; set by showDatePicker, cleared by the picker's onDetach,
     * and saved under KEY_MODEL so the picker can be reopened.
     */
    private var dateField: DateField? = null

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // The picker restores its own saved state before any view exists.
        imagePicker.restoreFrom(inState)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        passportRecognizeError = inState?.let {
            // On API 33 and above the typed getter is used; on older versions the untyped getter
            // plus a safe cast yields null for a value of another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(TAG_PASSPORT_RECOGNIZE_ERROR, PassportRecognizeErrorData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(TAG_PASSPORT_RECOGNIZE_ERROR) as? PassportRecognizeErrorData
            }
        }
        // A tap anywhere on the panel closes the keyboard.
        binding.panel.setOnGroupSingleTap { hideIme() }
        dateField = inState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_MODEL, DateField::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(KEY_MODEL) as? DateField
            }
        }
        // A bottom IME inset of zero means the keyboard is closed, so the focused field is
        // cleared; the insets are passed on unchanged.
        binding.content.setInsetsChangedCallbackCompat { _, insets ->
            if (insets.ime().bottom == 0) lifecycleScope.launchUI { clearFocus() }
            insets
        }
        // Posted so the Input children are attached before they are collected in layout order into
        // one focus chain.
        binding.content.post {
            binding.content.children
                .filterIsInstance<Input>()
                .toList()
                .makeFocusFlow()
        }
        binding.etIssuerCode.post {
            binding.etIssuerCode.editText.addTextChangedListener(SymbolTextFormatter('-', 3, 7))
        }
        // A date sheet restored by the fragment manager is dismissed and a new one is built, so
        // the open picker uses this instance's callbacks.
        dateField?.let {
            (childFragmentManager.findFragmentByTag(TAG_DATE_PICKER) as? DialogFragment)
                ?.dismissAllowingStateLoss()
            showDatePicker(it)
        }
        binding.cellCamera.post { binding.cellCamera.isClickable = false }
        binding.cellGallery.post { binding.cellGallery.isClickable = false }
        // The error card is shown again only if an old card was still attached and its data was
        // saved; if either is missing, nothing is shown.
        val passportShowErrorFragment = childFragmentManager.findFragmentByTag(TAG_PASSPORT_RECOGNIZE_ERROR) as? DialogFragment
        passportShowErrorFragment?.let { fr ->
            fr.dismissAllowingStateLoss()
            passportRecognizeError?.let { err ->
                showPassportRecognizeError(err.msg, err.action, err.retrySource)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
        imagePicker.saveTo(outState)
        // Stores null when no picker is open, so a restored screen opens no picker.
        outState.putSerializable(KEY_MODEL, dateField)
        outState.putParcelable(TAG_PASSPORT_RECOGNIZE_ERROR, passportRecognizeError)
    }

    override fun init(model: PassportViewModel) {
        binding.model = model
        // Applies the model at once rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun changeState(toId: Int, duration: Int) {
        // Animates to the target layout state over duration, while jumpToState switches with no
        // animation.
        binding.content.transitionToState(toId, duration)
    }

    override fun jumpToState(id: Int) {
        binding.content.jumpToState(id)
    }

    override fun clearFocus() {
        binding.content.clearAllEditTextFocus()
    }

    override fun hideIme() {
        // Does nothing while the fragment is not attached to an activity.
        this.activity?.window?.let { window ->
            window.insetsControllerCompat()?.hide(WindowInsetsCompat.Type.ime())
        }
    }

    override fun showDatePicker(field: DateField) {
        // dateField is set before the delay, so a state save during the wait still records the
        // field.
        viewLifecycleOwner.lifecycleScope.launchHere {
            dateField = field
            val ime = binding.root.rootInsets()?.ime()?.bottom ?: 0
            // If the keyboard is open, it is hidden and the sheet waits 200 ms for it to close.
            if (ime > 0) {
                hideIme()
                delay(200)
            }
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            MTSModalPage.Builder()
                .fragment(
                    SosSdkCalendarFragment.newInstance(
                        onSelected = { result ->
                            dateField?.let {
                                // The selection's start time in millis becomes a Calendar; a null
                                // start falls back to 0, the epoch.
                                val date = Calendar.getInstance().apply {
                                    timeInMillis = result.from ?: 0
                                }
                                presenter.onDatePicked(it, date)
                            }
                        },
                        onDetach = {
                            dateField = null
                        },
                        calendarState = CalendarState(
                            InactiveDays.FUTURE,
                            PeriodInfo.START_AND_END,
                            SelectionVariant.DATE,
                            1900,
                            currentYear,
                            Calendar
                                .getInstance(TimeZone.getTimeZone("GMT"))
                                .apply { add(Calendar.YEAR, -18) }
                                .timeInMillis,
                            -1,
                            Calendar.getInstance().apply {
                                set(Calendar.YEAR, 1900)
                                set(Calendar.MONTH, Calendar.JANUARY)
                                set(Calendar.DAY_OF_MONTH, 1)
                            }.timeInMillis,
                            Calendar.getInstance().apply {
                                set(Calendar.MONTH, Calendar.JANUARY)
                                set(Calendar.DAY_OF_MONTH, 1)
                            }.timeInMillis
                        )
                    )
                )
                .build()
                .show(childFragmentManager, TAG_DATE_PICKER)
        }
    }

    override fun showGallery(analyticsDocKindName: String?, withAnalytics: Boolean) {
        // The event fires only when withAnalytics is true and a callback is registered; the label
        // joins a fixed text with the document kind using '-', and a null kind is dropped.
        if (withAnalytics) SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                listOfNotNull(
                    "vybrat_v_galeree",
                    analyticsDocKindName
                ).joinToString("-"),
                EventCategory.DobavlenieSos,
                EventAction.ButtonTap,
                "vybrat_v_galeree",
                InteractionType.Interactions
            )
        )
        // The picked images arrive in the imagePicker callback above.
        imagePicker.start(false)
    }

    override fun scanPassport(analyticsDocKindName: String?, withAnalytics: Boolean) {
        if (withAnalytics) SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                listOfNotNull(
                    "dobavlenie_sos-tap-sdelat_foto",
                    analyticsDocKindName
                ).joinToString("-"),
                EventCategory.DobavlenieSos,
                EventAction.ButtonTap,
                "sdelat_foto",
                InteractionType.Interactions
            )
        )
        // The scan result arrives in passportScanLauncher.
        passportScanLauncher.launch(Unit)
    }

    /**
     * System bar insets are applied as root padding at the top and bottom.
     */
    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.setPaddingTopCompat(top)
        binding.root.setPaddingBottomCompat(bottom)
    }

    override fun showPassportRecognizeError(msg: String, action: String, retrySource: ScanSource) {
        // Stored before the card is shown, so a state save while the card is open keeps it.
        passportRecognizeError = PassportRecognizeErrorData(msg, action, retrySource)
        // The listeners capture this variable; it is assigned after build, and the buttons can
        // only be pressed once the card is shown.
        var fragment: SimpleMTSModalCard? = null
        val builder = MTSModalCard.Builder()
        builder.drawable(drawable(R.drawable.sos_sdk_image_error))
        builder.title(msg)
        builder.primaryButtonText(action)
        builder.primaryButtonClickListener { _ ->
            fragment?.dismissAllowingStateLoss()
            sendAnalyticsEventRetake()
            // The retry uses the same source, camera or gallery, that failed.
            presenter.startPickPassportScan(retrySource)
        }
        builder.cancelButtonText(string(R.string.sos_sdk_enter_manually))
        // Choosing manual entry only closes the card and leaves the fields for the user.
        builder.cancelButtonClickListener { _ -> fragment?.dismissAllowingStateLoss() }
        fragment = builder.build()
        fragment?.show(childFragmentManager, TAG_PASSPORT_RECOGNIZE_ERROR)
    }

    private fun sendAnalyticsEventRetake() {
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                "dobavlenie_sos-tap-vybrat_drugoe_foto",
                EventCategory.DobavlenieSos,
                EventAction.ButtonTap,
                "vybrat_drugoe_foto",
                InteractionType.Interactions
            )
        )
    }

    override fun showError(info: ResponseInfo<*>) {
        // Delegates to PassportView's default implementation through a qualified super call.
        super<PassportView>.showError(info)
    }

    override fun showError(msg: String?) {
        super<PassportView>.showError(msg)
    }

    /**
     * Both progress commands share the tag TAG_PROGRESS, so the view-state strategy handles them
     * as one group.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) {
        super<PassportView>.showProgress(mode)
    }

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() {
        super<PassportView>.dismissProgress()
    }

    /**
     * Parcelable holder for the error card's text, button label and retry source, used to rebuild
     * the card after recreation.
     */
    @Parcelize
    private class PassportRecognizeErrorData(
        val msg: String,
        val action: String,
        val retrySource: ScanSource
    ) : Parcelable

    companion object {
        /**
         * These tags let onViewCreated find the old dialogs in childFragmentManager.
         */
        private const val TAG_DATE_PICKER =
            "ru.landedex.sossdk.fragments.PassportFragment.TAG_DATE_PICKER"
        private const val TAG_PASSPORT_RECOGNIZE_ERROR =
            "ru.landedex.sossdk.fragments.PassportFragment.TAG_PASSPORT_RECOGNIZE_ERROR"
        /**
         * Bundle key for dateField.
         */
        private const val KEY_MODEL = "KEY_MODEL"
    }
}
