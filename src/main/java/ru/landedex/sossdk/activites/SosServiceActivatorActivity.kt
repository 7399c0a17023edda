/*
 * Hosts a multi-step wizard whose steps are fragments swapped into one container, with the Moxy
 * presenter deciding which step to show through the SosServiceActivatorView callbacks. Each step
 * fragment gets its arguments from data the presenter has already collected. Fragment lifecycle
 * callbacks connect each new fragment's next-button state flows and action channel to the
 * presenter, and insets and bar heights are pushed into fragments that implement Insetable. The
 * Next button makes the current provider fragment hand its data to the presenter. The activity
 * finishes with RESULT_OK or RESULT_CANCELED, or finishes while opening the document validation
 * screen, and analytics events are built from the current fragment's screen event.
 */
package ru.landedex.sossdk.activites

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.briletec.ui.utils.addOnSizeChangedCallback
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.awaitRootInsets
import com.briletec.ui.utils.cAttrColor
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.rootInsets
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivitySosServiceActivitorBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.fragments.ActionsProvider
import ru.landedex.sossdk.fragments.AddressFragment
import ru.landedex.sossdk.fragments.AddressIn
import ru.landedex.sossdk.fragments.AddressProvider
import ru.landedex.sossdk.fragments.ContactsFragment
import ru.landedex.sossdk.fragments.ContactsIn
import ru.landedex.sossdk.fragments.ContactsProvider
import ru.landedex.sossdk.fragments.Insetable
import ru.landedex.sossdk.fragments.LegalAddressFragment
import ru.landedex.sossdk.fragments.LegalAddressIn
import ru.landedex.sossdk.fragments.LegalAddressProvider
import ru.landedex.sossdk.fragments.NextController
import ru.landedex.sossdk.fragments.PassportFragment
import ru.landedex.sossdk.fragments.PassportIn
import ru.landedex.sossdk.fragments.PassportProvider
import ru.landedex.sossdk.fragments.ResidenceDocFragment
import ru.landedex.sossdk.fragments.ResidenceDocIn
import ru.landedex.sossdk.fragments.ResidenceDocProvider
import ru.landedex.sossdk.fragments.ResidenceKindCommands
import ru.landedex.sossdk.fragments.ResidenceKindFragment
import ru.landedex.sossdk.fragments.ResidenceKindIn
import ru.landedex.sossdk.fragments.ResidenceKindProvider
import ru.landedex.sossdk.fragments.SignFragment
import ru.landedex.sossdk.fragments.SignIn
import ru.landedex.sossdk.fragments.SignProvider
import ru.landedex.sossdk.fragments.SmsCodeProvider
import ru.landedex.sossdk.fragments.SmsVerificationCommands
import ru.landedex.sossdk.fragments.SmsVerificationFragment
import ru.landedex.sossdk.fragments.SmsVerificationIn
import ru.landedex.sossdk.fragments.TermsFragment
import ru.landedex.sossdk.fragments.TermsIn
import ru.landedex.sossdk.fragments.TermsProvider
import ru.landedex.sossdk.models.Messages
import ru.landedex.sossdk.models.sos.SosActivatorStep
import ru.landedex.sossdk.presenters.SosServiceActivatorPresenter
import ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel
import ru.landedex.sossdk.views.SosServiceActivatorView
import ru.telvolin.design.MTSToast

internal class SosServiceActivatorActivity :
    BaseActivity<SosSdkActivitySosServiceActivitorBinding>(R.layout.sos_sdk_activity_sos_service_activitor),
    SosServiceActivatorView,
    AnalyticsContext {

    /**
     * Created on first access, from the launch intent through SosServiceActivatorIn.fromIntent and
     * from the restored state in inState.
     */
    private val presenter by moxyPresenter { SosServiceActivatorPresenter(SosServiceActivatorIn.fromIntent(intent), inState) }

    /**
     * These three jobs make sure only the most recently created step view feeds the presenter;
     * each one is cancelled and replaced when a new matching fragment view appears.
     */
    private var actionsJob: Job? = null
    private var nextEnabledJob: Job? = null
    private var nextTextJob: Job? = null

    /**
     * Registered when the activity is constructed, because result launchers must exist before the
     * activity is started. A null result or CANCELED ends the wizard as cancelled, and
     * ACTION_REQUESTED asks the presenter to reload its last state.
     */
    private val criticalErrorLauncher =
        registerForActivityResult(MessageContract()) {
            when (it) {
                null, MessageResult.CANCELED -> exitAsCancelled()
                MessageResult.ACTION_REQUESTED -> presenter.loadLastState()
            }
        }

    /**
     * The validation screen's result is ignored here.
     */
    private val documentValidationLauncher = registerForActivityResult(DocumentValidationContract()) { }

    /**
     * requestFeature must run before super.onCreate because window features cannot be requested
     * once content is set. With sharedElementsUseOverlay false, shared elements are drawn in their
     * own view hierarchy during the container transform. The back callback sends every back press,
     * including those from back(), to presenter.onBack.
     */
    override fun onCreate(inState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false
        super.onCreate(inState)
        initInsets()
        initFragmentCallbacks()
        initFog()
        presenter.icClose = drawable(R.drawable.sos_sdk_ic_close_primary).applyIntrinsicBound()
        presenter.icArrow = drawable(R.drawable.sos_sdk_ic_arrow_down_white).applyIntrinsicBound()

        onBackPressedDispatcher.addCallback(this) {
            presenter.onBack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    /**
     * Shows the error for 5000 ms, anchored to the Next button so it appears above it; a null
     * message is shown as an empty string.
     */
    override fun showError(message: String?) {
        MTSToast.ErrorToastBuilder(binding.coordinator)
            .apply {
                message(message ?: "")
                duration(5000)
            }
            .build()
            .setAnchorView(binding.btnNext)
            .show()
    }

    override fun init(model: SosServiceActivatorViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    /**
     * Does nothing if a fragment of the same class is already added, so showing the current step
     * again stacks nothing. On an empty back stack the earlier steps are pushed first so Back can
     * walk through them. For example, with allSteps [ADDRESS, RESIDENCE_KIND, PASSPORT] and screen
     * PASSPORT, the index is 2, so ADDRESS and RESIDENCE_KIND are pushed and then PASSPORT, giving
     * three entries. If screen is not in allSteps, the index is -1, the range is empty, and only
     * screen is pushed.
     */
    override fun showStep(screen: SosActivatorStep, allSteps: List<SosActivatorStep>) {
        val fragmentStep = fragmentByStep(screen)
        if (supportFragmentManager.fragments.any { it.javaClass == fragmentStep.javaClass }) return

        if (supportFragmentManager.backStackEntryCount == 0) {
            val indexOfCurrentScreen = allSteps.indexOfFirst { it == screen }
            (0 until indexOfCurrentScreen).forEach { replaceFragmentOf(allSteps[it]) }
        }
        replaceFragmentOf(screen)
    }

    override fun popStep() {
        // Pops the current step and returns to the previous one. popBackStack is asynchronous, so
        // the fragment list changes only after the transaction runs.
        supportFragmentManager.popBackStack() // удалить текущий фрагмент и вернуть предыдущий
    }

    override fun hideIme() { hideKeyboard(this) }

    override fun exitAsCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finishAfterTransition()
    }

    override fun exitWithSuccess() {
        setResult(Activity.RESULT_OK)
        finishAfterTransition()
    }

    /**
     * Goes through the dispatcher, so it reaches the callback registered in onCreate and ends up
     * in presenter.onBack.
     */
    override fun back() = onBackPressedDispatcher.onBackPressed()

    override val screenEvent: SosSdkAnalyticsEvent.Screen?
        get() { // короткая дорога до нужных аналитикой свойств
            // Uses the first added fragment that implements AnalyticsContext; it is null when no
            // such fragment is added. During a replace animation more than one fragment may be in
            // the list.
            val currentFragment = supportFragmentManager.fragments.filterIsInstance<AnalyticsContext>().firstOrNull()
            return currentFragment?.screenEvent
        }

    /**
     * Fade-out, bounds change and fade-in run together for the given duration on whatever layout
     * changes the bottom bar makes next.
     */
    override fun startBottomBarTransition(duration: Long) {
        TransitionManager.beginDelayedTransition(
            binding.bottomBar,
            TransitionSet().apply {
                setOrdering(TransitionSet.ORDERING_TOGETHER)
                addTransition(Fade(Fade.OUT))
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
                setDuration(duration)
            },
        )
    }

    /**
     * The return inside run exits this whole method. The loop stops at the first fragment whose
     * presenter call gives a non-null result, and fragments that provide nothing give null and are
     * skipped. If a fragment implements several provider interfaces, only the first matching
     * branch in this order is used.
     */
    override fun collectCurrentDataAndNextStep() {
        run {
            supportFragmentManager.fragments.forEach { fragment ->
                val result = when (fragment) {
                    is AddressProvider -> presenter.sendAddressAndGoToNextStep(fragment.address)
                    is ResidenceKindProvider -> presenter.sendResidenceKindAndGoToNextStep(fragment.residenceKind)
                    is ResidenceDocProvider -> presenter.sendResidenceDocAndGoToNextStep(fragment.residenceDoc)
                    is PassportProvider -> presenter.sendPassportAndGoToNextStep(fragment.passport)
                    is LegalAddressProvider -> presenter.sendLegalAddressAndGoToNextStep(fragment.legalAddress)
                    is ContactsProvider -> presenter.sendContactsAndGoToNextStep(fragment.contacts)
                    is TermsProvider -> presenter.acceptTermsAndGoToNextStep(fragment.terms)
                    is SignProvider -> presenter.sendSignatureAndGoToNextStep(fragment.sign)
                    is SmsCodeProvider -> presenter.sendSmsCodeAndGoToNextStep(fragment.smsCode)
                    else -> null
                }
                if (result != null) return
            }
        }
    }

    override fun openApp(url: String) {
        Utils.openUrl(this, url)
    }

    /**
     * The user's choice on this screen is handled by criticalErrorLauncher.
     */
    override fun showCriticalError() {
        criticalErrorLauncher.launch(Messages.buildRequestCriticalError())
    }

    /**
     * Forwarded to every added fragment implementing SmsVerificationCommands; it does nothing when
     * the current step is a different one. The four methods below follow the same pattern.
     */
    override fun startSmsVerificationProgress() {
        supportFragmentManager.fragments.filterIsInstance<SmsVerificationCommands>()
            .forEach { it.startSmsVerificationProgress() }
    }

    override fun stopSmsVerificationProgress() {
        supportFragmentManager.fragments.filterIsInstance<SmsVerificationCommands>()
            .forEach { it.stopSmsVerificationProgress() }
    }

    override fun startResidenceKindProgress() {
        supportFragmentManager.fragments.filterIsInstance<ResidenceKindCommands>()
            .forEach { it.startProgress() }
    }

    override fun stopResidenceKindProgress() {
        supportFragmentManager.fragments.filterIsInstance<ResidenceKindCommands>()
            .forEach { it.stopProgress() }
    }

    override fun showSmsVerificationError(text: String) {
        supportFragmentManager.fragments.filterIsInstance<SmsVerificationCommands>()
            .forEach { it.showSmsVerificationError(text) }
    }

    /**
     * The activity is finished first and the validation screen is launched in the IN_PROGRESS
     * state. The error variant below differs only in passing ERROR.
     */
    override fun showDocumentValidation(requestId: String, accessToken: String) {
        finishAfterTransition()
        documentValidationLauncher.launch(
            DocumentValidationIn(
                requestId = requestId,
                accessToken = accessToken,
                state = DocumentValidationState.IN_PROGRESS,
            ),
        )
    }

    override fun showDocumentValidationError(requestId: String, accessToken: String) {
        finishAfterTransition()
        documentValidationLauncher.launch(
            DocumentValidationIn(
                requestId = requestId,
                accessToken = accessToken,
                state = DocumentValidationState.ERROR,
            ),
        )
    }

    /**
     * Nothing is sent when there is no current screen event or no analytics callback is
     * registered. The close and next events below differ only in their label and action, and the
     * next event also carries buttonLocation.
     */
    override fun sendAnalyticsBackEvent(asm: String) {
        screenEvent?.asEvent(
            asm = asm,
            eventCategory = EventCategory.DobavlenieSos,
            eventAction = EventAction.ElementTap,
            eventLabel = "nazad",
            interactionType = InteractionType.Interactions,
        )?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(event)
        }
    }

    override fun sendAnalyticsCloseEvent(asm: String) {
        screenEvent?.asEvent(
            asm = asm,
            eventCategory = EventCategory.DobavlenieSos,
            eventAction = EventAction.ElementTap,
            eventLabel = "zakryt",
            interactionType = InteractionType.Interactions,
        )?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(event)
        }
    }

    override fun sendAnalyticsNextEvent(asm: String, buttonLocation: String?) {
        screenEvent?.asEvent(
            asm = asm,
            eventCategory = EventCategory.DobavlenieSos,
            eventAction = EventAction.ButtonTap,
            eventLabel = "dalee",
            interactionType = InteractionType.Interactions,
            buttonLocation = buttonLocation,
        )?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(event)
        }
    }

    /**
     * The app bar takes the status bar height as top padding and the bottom bar takes the
     * navigation bar height as bottom padding. Fragment offsets are then recalculated when insets
     * change, when either bar is resized, and on animated inset changes. The non-animated callback
     * skips emitNewInsets when handled is true.
     */
    private fun initInsets() {
        window.setupEdgeToEdge(
            binding.appbar,
            onInsetsChangedAnimated = { rootInsets ->
                emitNewInsets()
                rootInsets
            },
            onInsetsChanged = { rootInsets, handled ->
                with(binding) {
                    appbar.setPaddingTopCompat(rootInsets.statusBar().top) // наш appbar должен занимать весь status_bar_height
                    bottomBar.setPaddingBottomCompat(rootInsets.navigationBars().bottom)
                }
                if (!handled) emitNewInsets()
                rootInsets
            },
        )
        binding.appbar.addOnSizeChangedCallback { _, _, _, _ -> emitNewInsets() }
        binding.bottomBar.addOnSizeChangedCallback { _, _, _, _ -> emitNewInsets() }
        // The keyboard counts as shown whenever the IME bottom inset is greater than zero.
        binding.container.setInsetsChangedCallbackCompat { _, insets ->
            presenter.onImeStateChanged(insets.ime().bottom > 0)
            insets
        }
    }

    /**
     * Masking with 0xFFFFFF clears the alpha byte and keeps the RGB, so 0xFFFAFAFA becomes
     * 0x00FAFAFA. GradientDrawable spaces three colors evenly at 0, 0.5 and 1. Each bar is
     * therefore opaque on the half nearest its screen edge and fades to transparent toward the
     * content, so scrolled content fades out under it.
     */
    private fun initFog() {
        val backgroundColor = cAttrColor(com.google.android.material.R.attr.backgroundColor)
        val transparentColor = backgroundColor and 0xFFFFFF
        binding.bottomBar.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                backgroundColor,
                backgroundColor,
                transparentColor,
            ),
        )
        binding.appbar.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                backgroundColor,
                backgroundColor,
                transparentColor,
            ),
        )
    }

    private fun initFragmentCallbacks() {
        // The false argument leaves child fragments out, so only fragments of this manager are
        // wired. The jobs run in the view lifecycle scope and stop when the fragment view is
        // destroyed. Earlier jobs are cancelled explicitly because an outgoing fragment's view can
        // still be alive during the replace animation.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    if (f is NextController) {
                        nextEnabledJob?.cancel()
                        nextTextJob?.cancel()
                        nextEnabledJob = f.viewLifecycleOwner.lifecycleScope.launchHere {
                            f.nextEnabled.collectLatest { presenter.onUpdateNextEnabled(it) }
                        }
                        nextTextJob = f.viewLifecycleOwner.lifecycleScope.launchHere {
                            f.nextText.collectLatest { presenter.onUpdateNextText(it) }
                        }
                    }
                    if (f is ActionsProvider) {
                        actionsJob?.cancel()
                        actionsJob = f.viewLifecycleOwner.lifecycleScope.launchHere {
                            // receiveAsFlow lets each action be received by only one collector.
                            // Because actionsJob is cancelled before a new collector starts, only
                            // the newest ActionsProvider is listened to.
                            f.actionsChannel.receiveAsFlow().collectLatest { presenter.performAction(it) }
                        }
                    }
                    // Waits until root insets are available on the root view so the new fragment
                    // gets real offsets rather than zeros.
                    f.lifecycleScope.launchHere {
                        binding.root.awaitRootInsets()
                        emitNewInsets()
                    }
                }
            },
            false,
        )
    }

    /**
     * The top offset is the app bar height, which already includes the status bar padding. The
     * bottom offset is the largest of the bottom bar height, the navigation bar inset and the IME
     * inset. For example, a 200 px bar, a 48 px navigation bar and an 800 px keyboard give 800;
     * with the keyboard closed they give 200. Missing root insets count as 0.
     */
    private fun emitNewInsets() {
        supportFragmentManager.fragments
            .filterIsInstance<Insetable>()
            .forEach {
                val rootInsets = binding.root.rootInsets()
                val topOffset = binding.appbar.height
                val bottomOffset = maxOf(
                    binding.bottomBar.height,
                    maxOf(
                        rootInsets?.navigationBars()?.bottom ?: 0,
                        rootInsets?.ime()?.bottom ?: 0,
                    ),
                )
                it.applyNewInsets(topOffset, bottomOffset)
            }
    }

    private fun saveState(outState: Bundle) {
        presenter.saveState(outState)
    }

    /**
     * Each step gets its own back stack entry named after the step, with enter, exit and pop
     * animations. commitAllowingStateLoss does not throw after onSaveInstanceState, but the
     * transaction can then be lost on restore.
     */
    private fun replaceFragmentOf(screen: SosActivatorStep) = with(supportFragmentManager.beginTransaction()) {
        setCustomAnimations(
            R.anim.sos_sdk_step_enter,
            R.anim.sos_sdk_step_exit,
            R.anim.sos_sdk_step_pop_enter,
            R.anim.sos_sdk_step_pop_exit,
        )
        replace(R.id.container, fragmentByStep(screen))
        addToBackStack(screen.name)
        commitAllowingStateLoss()
    }

    /**
     * Always builds a new fragment with arguments taken from the presenter's current data. The
     * residence kind, residence document and SMS steps throw IllegalStateException through error()
     * if an earlier step's answer is missing. Any other step maps to a plain Fragment.
     */
    private fun fragmentByStep(step: SosActivatorStep) = when (step) {
        SosActivatorStep.ADDRESS -> AddressFragment().apply {
            arguments = AddressIn(presenter.mainData, presenter.addressFromAllData, presenter.externalAddress).toBundle()
        }
        SosActivatorStep.RESIDENCE_KIND -> ResidenceKindFragment().apply {
            // The throw can also come from showStep's class check, because that check builds the
            // fragment before comparing classes.
            val address = presenter.addressFromAllData?.address
                ?: error("ResidenceKind step cannot works without address")
            arguments = ResidenceKindIn(
                mainData = presenter.mainData,
                default = presenter.residenceKindFromAllData,
                address = address,
            ).toBundle()
        }
        SosActivatorStep.RESIDENCE_DOC -> ResidenceDocFragment().apply {
            val kind = presenter.residenceKindFromAllData?.kind
                ?: error("ResidenceDoc step cannot works without kind")
            arguments = ResidenceDocIn(
                main = presenter.mainData,
                default = presenter.residenceDocFromAllData,
                kind = kind,
                analyticsDocKindName = presenter.analyticsDocKindName,
            ).toBundle()
        }
        SosActivatorStep.PASSPORT -> PassportFragment().apply {
            arguments = PassportIn(presenter.mainData, presenter.passportFromALlData, presenter.analyticsDocKindName).toBundle()
        }
        SosActivatorStep.LEGAL_ADDRESS -> LegalAddressFragment().apply {
            arguments = LegalAddressIn(presenter.mainData, presenter.legalAddressFromAllData).toBundle()
        }
        SosActivatorStep.CONTACTS -> ContactsFragment().apply {
            arguments = ContactsIn(presenter.mainData, presenter.contactsFromAllData, presenter.externalContacts).toBundle()
        }
        SosActivatorStep.TERMS -> TermsFragment().apply {
            arguments = TermsIn(presenter.mainData, presenter.termsAccepted).toBundle()
        }
        SosActivatorStep.SIGNATURE -> SignFragment().apply {
            arguments = SignIn(presenter.mainData).toBundle()
        }
        SosActivatorStep.SMS_VERIFICATION -> SmsVerificationFragment().apply {
            // The phone number comes from the answer to the contacts step.
            val phone = presenter.contactsFromAllData?.phone
                ?: error("SmsVerification step cannot works without phone")
            arguments = SmsVerificationIn(presenter.mainData, presenter.smsVerificationFromAllData, phone).toBundle()
        }
        else -> Fragment()
    }
}
