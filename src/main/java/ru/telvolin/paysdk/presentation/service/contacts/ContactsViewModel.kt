/*
 * Drives the screen where a payer types a phone number or picks a contact. onTextChanged sorts the
 * input. A contact name becomes a search command for the view, which loads contacts and reports
 * back through onLoadStart, onFailedLoad and onCompleteLoad. A valid phone starts findServices. If
 * a lookup finds one service, that service is selected at once; otherwise the list goes to
 * foundServices and waits for onSelectService, which stores the choice in the use case and opens
 * the payment screen. lastPhone ties these together: it names the latest lookup, drops answers of
 * older ones and feeds onSelectService and the reload button.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getMSISDNPhoneNumber
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/** The phone-input screen with the phone's contacts: a name finds contacts, a full number finds the services to refill. */
internal interface ContactsViewModel {
    val inputInProgress: LiveData<Boolean>
    /**
     * True between onLoadStart and onFailedLoad or onCompleteLoad, while the view loads contacts;
     * inputInProgress covers service lookups instead.
     */
    val inProgress: LiveData<Boolean>
    val foundContacts: LiveData<List<PaySdkContactsPickerData>>
    val foundServices: LiveData<PaymentSimpleServices>
    val contactsSearchQuery: LiveData<String>
    val isLoadAllContacts: LiveData<Boolean>
    val isShowPhonePrefix: LiveData<Boolean>
    val isGrantPermission: LiveData<Boolean>
    val isNeedShowPermissionBanner: LiveData<Boolean>
    val isNeedShowErrorSnackbar: LiveData<Boolean>
    val isTextValid: LiveData<Boolean>
    val widgetError: LiveData<MTSPayError>
    val presettedTextPhone: LiveData<String>
    fun onStart()
    fun onBackPressed()
    fun onClosePressed()
    fun onTextChanged(text: String)
    fun onGrantPermission(isGranted: Boolean)
    fun onLoadStart()
    fun onFailedLoad()
    fun onCompleteLoad(contacts: List<PaySdkContactsPickerData>)
    fun onSelectContact(contact: PaySdkContactsPickerData)
    fun onSelectService(service: SimpleServiceParams)
    fun onReloadButtonClicked()
}

internal class ContactsViewModelImpl(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushUseCase: MetricPushEvent,
) : PaySdkBaseViewModel(), ContactsViewModel {

    override val inputInProgress = MutableLiveData<Boolean>()
    override val inProgress = MutableLiveData<Boolean>()
    override val foundContacts = MutableLiveData<List<PaySdkContactsPickerData>>()
    override val foundServices = MutableLiveData<PaymentSimpleServices>()
    /**
     * The SingleLiveEvent fields carry commands to the view (run a search, list every contact,
     * show a snackbar or error, fill the input). The MutableLiveData fields hold the screen's
     * current state.
     */
    override val contactsSearchQuery = SingleLiveEvent<String>()
    override val isLoadAllContacts = SingleLiveEvent<Boolean>()
    override val isShowPhonePrefix = MutableLiveData<Boolean>()
    override val isGrantPermission = MutableLiveData<Boolean>()
    override val isNeedShowPermissionBanner = MutableLiveData<Boolean>()
    override val isNeedShowErrorSnackbar = SingleLiveEvent<Boolean>()
    override val isTextValid = MutableLiveData<Boolean>()
    override val widgetError = SingleLiveEvent<MTSPayError>()
    override val presettedTextPhone = SingleLiveEvent<String>()

    /**
     * Lets only the first onStart of this view-model fill the input with the preset phone; an
     * empty preset is skipped.
     */
    private var isPresetApplied = false
    /**
     * Normalized number of the latest lookup; null once the input is no longer a phone.
     */
    private var lastPhone: String? = null

    override fun onStart() {
        if (!isPresetApplied) {
            isPresetApplied = true
            simpleServicesUseCase.getPresettedPhone().takeIf { it.isNotEmpty() }?.let { presettedTextPhone.value = it }
        }
    }

    override fun onBackPressed() {
        simpleServicesUseCase.cleanServiceParams()
        MTSPaySdk.instance.navigationRouter.showServiceRootFragment()
    }

    override fun onClosePressed() {
        metricPushUseCase.pushUserCloseRequisiteSelectionScreen()
    }

    override fun onGrantPermission(isGranted: Boolean) {
        // Written only on change, so observers are not notified twice for the same value; the
        // banner flag is written on every call.
        if (isGrantPermission.value != isGranted) isGrantPermission.value = isGranted
        isNeedShowPermissionBanner.value = !isGranted
    }

    /**
     * Digits only: a phone number (a full one looks its services up); anything else: a contact name
     * to search for (empty text lists every contact, when contacts may be read).
     */
    override fun onTextChanged(text: String) {
        // For example "+7 (912) 345-67-89" counts as a phone, while "Anna" and the empty string do
        // not.
        val isPhone = text.isNotEmpty() && text.all { it.isDigit() || it in " +()-" }
        // The prefix also stays shown when contacts may not be read; a null permission value
        // counts as not granted.
        isShowPhonePrefix.value = isPhone || isGrantPermission.value != true
        if (isPhone) {
            val valid = text.isValidPhone()
            // Text is flagged only when it fails isValidPhone and its normalized number has 11 or
            // more characters; a shorter number counts as still being typed.
            isTextValid.value = valid || text.getMSISDNPhoneNumber().length < 11
            // An incomplete number leaves lastPhone unchanged, so the answer of a lookup already
            // running is still accepted.
            if (valid) findServices(text.getMSISDNPhoneNumber())
            return
        }
        isTextValid.value = true
        // Clearing lastPhone also makes any lookup still running drop its answer or error.
        lastPhone = null
        // Without permission to read contacts, name input triggers no search.
        if (isGrantPermission.value == true) {
            if (text.isEmpty()) isLoadAllContacts.value = true else contactsSearchQuery.value = text
        }
    }

    override fun onLoadStart() {
        inProgress.value = true
    }

    override fun onFailedLoad() {
        inProgress.value = false
        // A failed load shows an empty list instead of keeping the previous one.
        foundContacts.value = emptyList()
    }

    override fun onCompleteLoad(contacts: List<PaySdkContactsPickerData>) {
        inProgress.value = false
        foundContacts.value = contacts
    }

    override fun onSelectContact(contact: PaySdkContactsPickerData) {
        val phone = contact.phone.getMSISDNPhoneNumber()
        // The input gets the normalized number without its first character; the validity check
        // below uses the contact's raw phone.
        presettedTextPhone.value = phone.drop(1)
        if (contact.phone.isValidPhone()) findServices(phone) else isTextValid.value = false
    }

    override fun onSelectService(service: SimpleServiceParams) {
        // Ignored when no lookup is current, for example after the input was changed to a name.
        val phone = lastPhone ?: return
        simpleServicesUseCase.setChoosedPhoneService(service, phone, service.name, service.imageUrl, true)
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    override fun onReloadButtonClicked() {
        lastPhone?.let { findServices(it) }
    }

    private fun findServices(phone: String) {
        // Set before the request so both callbacks can compare against it. If lookups for A and
        // then B run, A's answer arrives while lastPhone equals B and is dropped.
        lastPhone = phone
        simpleServicesUseCase.getSimpleServices(mapOf("phone" to phone, "scenario" to ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inputInProgress.value = true }
            .doFinally { inputInProgress.value = false }
            .paySdkSubscribeEx(
                { services ->
                    if (phone == lastPhone) {
                        // The whole answer is stored in the use case before a single service is
                        // chosen or the list is shown.
                        simpleServicesUseCase.setServices(services)
                        // One service needs no choice: it is taken at once.
                        services.services.singleOrNull()?.let { onSelectService(it) } ?: run { foundServices.value = services }
                    }
                },
                { error ->
                    if (phone == lastPhone) {
                        widgetError.value = error.payError
                        isNeedShowErrorSnackbar.value = true
                    }
                },
            )
            .untilCleared()
    }
}

internal class ContactsViewModelFactory(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushUseCase: MetricPushEvent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for ContactsViewModelImpl and for its supertypes such as ViewModel; any other class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(ContactsViewModelImpl::class.java)) {
            return ContactsViewModelImpl(simpleServicesUseCase, analyticsUseCase, metricPushUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

internal object ContactsViewModelInjection {
    fun provideContactsViewModelFactory(
        simpleServicesUseCase: SimpleServicesUseCase,
        analyticsUseCase: AnalyticsUseCase,
        metricPushUseCase: MetricPushEvent,
    ) = ContactsViewModelFactory(simpleServicesUseCase, analyticsUseCase, metricPushUseCase)
}
