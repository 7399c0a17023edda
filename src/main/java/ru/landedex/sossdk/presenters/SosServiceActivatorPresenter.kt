/*
 * Runs a multi-step form flow for one object. It keeps the current step and builds the ordered
 * step list from the activator's statuses. It mirrors the title, back, next, close and progress
 * state into an observable view model that the view binds to. On first attach it wires the click
 * callbacks, loads the last request state and jumps to the step that matches the returned status.
 * Each step's data goes through an activator call whose flow shows progress, then either advances
 * to the next step or shows a mapped error. The current step survives recreation through saveState
 * and the constructor's Bundle read.
 */
package ru.landedex.sossdk.presenters

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.drawable
import com.briletec.utils.launchHere

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.landedex.sossdk.fragments.StepAction
import ru.landedex.sossdk.models.TermsModel
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.models.documents.LegalAddressModel
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.PassportDataModel
import ru.landedex.sossdk.models.documents.ResidenceDocModel
import ru.landedex.sossdk.models.documents.ResidenceKindModel
import ru.landedex.sossdk.models.documents.SignModel
import ru.landedex.sossdk.models.formatters.GetStepLabel
import ru.landedex.sossdk.models.formatters.GetUserFriendlyStepNumber
import ru.landedex.sossdk.models.service.ActivateMainData
import ru.landedex.sossdk.models.service.SmsVerificationData
import ru.landedex.sossdk.models.service.SosRequestStatus
import ru.landedex.sossdk.models.sos.ActEvent
import ru.landedex.sossdk.models.sos.SosActivatorStep
import ru.landedex.sossdk.models.sos.SosServiceActivator
import ru.landedex.sossdk.models.sos.SosServiceActivatorFactory
import ru.landedex.sossdk.usecases.GetEventErrorMessageUseCase
import ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel
import ru.landedex.sossdk.views.SosServiceActivatorView

class SosServiceActivatorPresenter(
    internal val args: SosServiceActivatorIn,
    inState: Bundle?
) : SdkPresenter<SosServiceActivatorView>() {

    /**
     * Single source of request state for the presenter: the request id, status, step statuses,
     * signature flag and previously submitted data that the getters below expose.
     */
    internal val activator: SosServiceActivator = SosServiceActivatorFactory.create(args.accessToken, args.objectId)
    private val getEventErrorMessageUseCase = GetEventErrorMessageUseCase()

    private val stepNumberFormatter = GetUserFriendlyStepNumber()
    private val stepLabelFormatter = GetStepLabel(stepNumberFormatter)

    /**
     * On API 33 and above the typed getSerializable is used; below it a cast is used. A missing or
     * wrong-typed value falls back to the first derived step, so the step list must not be empty
     * at construction.
     */
    private var currentStep: SosActivatorStep = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        inState?.getSerializable(KEY_MODEL, SosActivatorStep::class.java)
    } else {
        @Suppress("DEPRECATION")
        inState?.getSerializable(KEY_MODEL) as? SosActivatorStep
    } ?: getAllSteps().first()

    /**
     * Milliseconds, shared by the view model's bottom bar transitions and by mainData.
     */
    private val totalAnimDuration = 250L

    /**
     * updateViewModel shows icArrow while the keyboard is open and icClose otherwise.
     */
    var icClose: Drawable = drawable(R.drawable.sos_sdk_ic_close_primary).applyIntrinsicBound()
    var icArrow: Drawable = drawable(R.drawable.sos_sdk_ic_arrow_down_white).applyIntrinsicBound()

    /**
     * Set only by onImeStateChanged; it changes both the close icon and what onCloseClick does.
     */
    private var hasIme = false

    private val model = SosServiceActivatorViewModel(
        title = ObservableMutableField(stepLabelFormatter.invoke(currentStep, getAllSteps())),
        hasBack = ObservableMutableField(false),
        hasNext = ObservableMutableField(currentStep.hasNext),
        hasProgress = ObservableMutableField(false)
    )

    val externalAddress get() = args.address
    val externalContacts get() = args.contacts

    /**
     * Built anew on every read; requestId becomes an empty string while the activator has none.
     */
    val mainData: ActivateMainData
        get() = ActivateMainData(
            accessToken = args.accessToken,
            requestId = activator.requestId.orEmpty(),
            animDuration = totalAnimDuration
        )

    val addressFromAllData: AddressModel? get() = activator.addressFromAllData
    val residenceKindFromAllData: ResidenceKindModel? get() = activator.residenceKindFromAllData
    val residenceDocFromAllData: ResidenceDocModel? get() = activator.residenceDocFromAllData
    val passportFromALlData: PassportDataModel? get() = activator.passportFromAllDate
    val legalAddressFromAllData: LegalAddressModel? get() = activator.legalAddressFromAllData
    val contactsFromAllData: ContactsModel? get() = activator.contactsFromAllData
    val smsVerificationFromAllData: SmsVerificationData? get() = activator.smsVerificationFromAllData
    val termsAccepted: Boolean get() = activator.termsAccepted

    /**
     * The callbacks are assigned before viewState.init so the view receives a fully wired model.
     * loadLastState later replaces currentStep once the saved state arrives, so the initial title
     * and buttons are only provisional.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        model.animDuration = totalAnimDuration
        model.onCloseClick = { onCloseClick() }
        model.onBackClick = { viewState.back() }
        model.onNextClick = { onNextBtnClick() }
        viewState.init(model)
        updateViewModel()
        loadLastState()
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(KEY_MODEL, currentStep)
    }

    fun onUpdateNextEnabled(enabled: Boolean) {
        model.nextEnabled.value = enabled
    }

    fun onUpdateNextText(text: String) {
        model.nextText.value = text
    }

    /**
     * While the keyboard is shown, close only hides it, matching the arrow icon; otherwise it logs
     * analytics and cancels the whole flow.
     */
    fun onCloseClick() {
        if (hasIme) viewState.hideIme()
        else {
            sendAnalyticsEventClose(getUserFriendlyStepNumber())
            viewState.exitAsCancelled()
        }
    }

    fun onImeStateChanged(hasIme: Boolean) {
        this.hasIme = hasIme
        updateViewModel()
    }

    /**
     * The analytics step number is read before currentStep moves back. On the first step, or on
     * CONTACTS once a signature exists, back exits the flow as cancelled instead.
     */
    fun onBack() {
        if (canBack()) {
            sendAnalyticsEventBack(getUserFriendlyStepNumber())
            currentStep = getAllSteps()[getCurrentStepIndex() - 1]
            updateViewModel()
            viewState.startBottomBarTransition(model.animDuration)
            viewState.popStep()
        } else viewState.exitAsCancelled()
    }

    /**
     * Steps below 3 send only the prefix. Step 4 with a registration scan gives
     * "dobavlenie_sos-tap-nazad-propiska-4". If no document kind is known, the null is filtered
     * out, giving "dobavlenie_sos-tap-nazad-4".
     */
    private fun sendAnalyticsEventBack(step: Int) {
        val event = sequenceOf(
            "dobavlenie_sos-tap-nazad",
            if (step >= 3) analyticsDocKindName else null,
            if (step >= 3) step.toString() else null)
            .filterNotNull()
            .joinToString(separator = "-")
        viewState.sendAnalyticsBackEvent(event)
    }

    /**
     * Builds its event string the same way as the back event, with its own prefix.
     */
    private fun sendAnalyticsEventClose(step: Int) {
        val event = sequenceOf(
            "dobavlenie_sos-tap-zakryt",
            if (step >= 3) analyticsDocKindName else null,
            if (step >= 3) step.toString() else null)
            .filterNotNull()
            .joinToString(separator = "-")
        viewState.sendAnalyticsCloseEvent(event)
    }

    /**
     * Pops one fragment per step between the current and target index; for example, current index
     * 5 and target index 2 pop 3. A target at or after the current step does nothing. The view
     * model is refreshed once after the loop and no analytics are sent.
     */
    fun onBackTo(step: SosActivatorStep) {
        val stepIndex = getAllSteps().indexOf(step)
        val currIndex = getCurrentStepIndex()
        val count = currIndex - stepIndex
        if (count <= 0) return
        for (i in 0 until count) {
            currentStep = getAllSteps()[getCurrentStepIndex() - 1]
            viewState.popStep()
        }
        updateViewModel()
        viewState.startBottomBarTransition(model.animDuration)
    }

    fun performAction(action: StepAction) = when (action) {
        is StepAction.PerformNext -> onNextBtnClick()
        is StepAction.PerformBack -> onBack()
        is StepAction.PerformBackTo -> onBackTo(step = action.step)
        is StepAction.ShowError -> viewState.showError(message = action.msg)
    }

    /**
     * Only the first emitted event is used. A null status defaults to CLARIFYING_ADDRESS, and
     * currentStep is set from the status even when the event failed; in that case only the
     * critical error screen is shown.
     */
    fun loadLastState() = presenterScope.launchHere {
        model.hasProgress.value = true
        val event = activator.loadLastState(objetId = args.objectId, msisdn = args.msisdn, mtsguid = args.mtsguid).firstOrNull()
        model.hasProgress.value = false
        val status = activator.status ?: SosRequestStatus.CLARIFYING_ADDRESS

        currentStep = SosActivatorStep
            .fromStatus(status = status)

        if (event?.isSuccess == true) {
            showCurrentStep()
        } else viewState.showCriticalError()
    }

    /**
     * The two document verification steps open dedicated screens that get the request id (empty if
     * absent) and the token; every other step is shown with the full step list.
     */
    private fun showCurrentStep() = when (currentStep) {
        SosActivatorStep.VERIFYING_DOCS -> viewState.showDocumentValidation(
            activator.requestId ?: "", args.accessToken
        )
        SosActivatorStep.VERIFYING_DOCS_ERROR -> viewState.showDocumentValidationError(
            activator.requestId ?: "", args.accessToken
        )
        else -> viewState.showStep(screen = currentStep, allSteps = getAllSteps())
    }

    /**
     * Only gathers the current screen's data through the view; the step advances later, in a send
     * method, and only on a success event.
     */
    private fun onNextBtnClick() {
        sendAnalyticsEventNext(getUserFriendlyStepNumber())
        viewState.collectCurrentDataAndNextStep()
    }

    /**
     * Step 2 sends nothing. The step number is always appended, so step 1 gives
     * "dobavlenie_sos-tap-dalee-1" plus the extra "ukazhite_adres" value, and step 3 with a lease
     * contract gives "dobavlenie_sos-tap-dalee-arenda-3".
     */
    private fun sendAnalyticsEventNext(step: Int)
    {
        if (step == 2) return
        val event = sequenceOf(
            "dobavlenie_sos-tap-dalee",
            if (step >= 3) analyticsDocKindName else null,
            step.toString())
            .filterNotNull()
            .joinToString(separator = "-")
        val date = if (step == 1) {
            "ukazhite_adres"
        } else null
        viewState.sendAnalyticsNextEvent(event, date)
    }

    /**
     * Every success event calls showNextStep, so each successful emission advances one step; a
     * failure stays on the step and shows the mapped message.
     */
    fun sendAddressAndGoToNextStep(addressModel: AddressModel) = presenterScope.launchHere {
        activator.sendAddress(addressModel = addressModel)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    /**
     * Unlike most send methods, this one uses the screen-wide progress flag rather than the next
     * button spinner.
     */
    fun sendResidenceKindAndGoToNextStep(residenceKindModel: ResidenceKindModel) = presenterScope.launchHere {
        activator.sendResidenceKind(residenceKindModel = residenceKindModel)
            .onStart { model.hasProgress.value = true }
            .onCompletion { model.hasProgress.value = false }
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    fun sendResidenceDocAndGoToNextStep(residenceDocModel: ResidenceDocModel) = presenterScope.launchHere {
        activator.sendResidenceDoc(residenceDocModel = residenceDocModel)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    fun sendPassportAndGoToNextStep(passportDataModel: PassportDataModel) = presenterScope.launchHere {
        activator.sendPassport(passportDataModel = passportDataModel)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    fun sendLegalAddressAndGoToNextStep(address: LegalAddressModel) = presenterScope.launchHere {
        activator.sendLegalAddress(address = address)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    fun sendContactsAndGoToNextStep(contactsModel: ContactsModel) = presenterScope.launchHere {
        activator.sendContacts(contactsModel = contactsModel)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    fun acceptTermsAndGoToNextStep(terms: TermsModel) = presenterScope.launchHere {
        activator.acceptTerms(terms = terms)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    fun sendSignatureAndGoToNextStep(signModel: SignModel) = presenterScope.launchHere {
        activator.sendSignature(signModel = signModel)
            .withNextBtnProgress()
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }

    /**
     * Also uses the screen-wide progress flag, like the residence kind call.
     */
    fun sendSmsCodeAndGoToNextStep(code: String) = presenterScope.launchHere {
        activator.sendSmsCode(code = code)
            .onStart { model.hasProgress.value = true }
            .onCompletion { model.hasProgress.value = false }
            .collectLatest { event -> if (event.isSuccess) showNextStep() else showErrorBy(event) }
    }


    /**
     * onCompletion also runs on error or cancellation, so the spinner is always cleared.
     */
    private fun <T> Flow<T>.withNextBtnProgress() = this
        .onStart { model.nextHasProgress.value = true }
        .onCompletion { model.nextHasProgress.value = false }

    /**
     * Assumes a following step exists in the derived list. The new screen is shown first, then the
     * title and buttons are refreshed, then the bar transition starts.
     */
    internal fun showNextStep() {
        currentStep = getAllSteps()[getCurrentStepIndex() + 1]
        showCurrentStep()
        updateViewModel()
        viewState.startBottomBarTransition(model.animDuration)
    }

    /**
     * Step numbers start at 1, so the first step, and a current step missing from the list (number
     * 0), both block back.
     */
    private fun canBack() = getCurrentStepNumber() > 1 &&
            (currentStep != SosActivatorStep.CONTACTS || !activator.hasSignature)

    /**
     * Back is hidden on SMS_VERIFICATION even where canBack would allow it, though onBack itself
     * does not check this.
     */
    private fun updateViewModel() {
        currentStep.let { model.title.value = stepLabelFormatter.invoke(it, getAllSteps()) }
        model.closeIcon.value = if (hasIme) icArrow else icClose
        model.hasBack.value = canBack() && currentStep != SosActivatorStep.SMS_VERIFICATION
        model.hasNext.value = currentStep.hasNext
    }

    /**
     * A message the use case resolves to empty is not shown at all.
     */
    internal fun showErrorBy(event: ActEvent) {
        errorBy(event).takeIf { it.isNotEmpty() }
            ?.let { viewState.showError(it) }
    }

    internal fun errorBy(event: ActEvent) = getEventErrorMessageUseCase(event)

    /**
     * Several statuses can map to one step; distinct keeps the first occurrence order, and UNKNOWN
     * is dropped. The list is rebuilt on every call.
     */
    private fun getAllSteps() = activator.allStatuses
        .map { SosActivatorStep.fromStatus(it) }
        .distinct()
        .filter { it != SosActivatorStep.UNKNOWN }

    /**
     * Returns -1 when currentStep is not in the derived list.
     */
    private fun getCurrentStepIndex() = getAllSteps().indexOf(element = currentStep)

    private fun getCurrentStepNumber() = getCurrentStepIndex() + 1

    /**
     * Numbering comes from the formatter, separate from getCurrentStepNumber; analytics use this
     * value.
     */
    private fun getUserFriendlyStepNumber(): Int = stepNumberFormatter.invoke(currentStep, getAllSteps())

    /**
     * Maps the residence document kind to the analytics suffix; it is null when no kind has been
     * submitted yet.
     */
    val analyticsDocKindName: String? get() = when (residenceKindFromAllData?.kind)
    {
        OwnershipDocKind.REGISTRATION_SCAN -> "propiska"
        OwnershipDocKind.OWNERSHIP_CERT_SCAN -> "sobstvennik"
        OwnershipDocKind.LEASE_CONTRACT_SCAN -> "arenda"
        null-> null
    }

    companion object {
        /**
         * Bundle key under which saveState writes the current step and the constructor reads it
         * back.
         */
        private const val KEY_MODEL = "KEY_MODEL"
    }
}
