/*
 * Turns actions on the payment screens into analytics events and hands each to the host's
 * MTSPayEventListener. Most methods go through three builders: tap and show make MTSPayCommonEvent
 * objects with the current service name as content, and lewis makes MTSPayLewisEvent objects for
 * the virtual card top-up screens; the rest use dedicated event classes. Tool name, service name
 * and the autopayment flag are read from ShareDataRepository each time an event is built, so each
 * event reflects the shared data as it stands at that moment.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.analytics.EventSDKErrorPay
import ru.telvolin.paysdk.domain.analytics.EventSDKInProgress
import ru.telvolin.paysdk.domain.analytics.EventSDKInputFormCard
import ru.telvolin.paysdk.domain.analytics.EventSDKShowErrorStep1
import ru.telvolin.paysdk.domain.analytics.EventSDKShowErrorStep2
import ru.telvolin.paysdk.domain.analytics.EventSDKSuccessPay
import ru.telvolin.paysdk.domain.analytics.EventSDKTapButtonPay
import ru.telvolin.paysdk.domain.analytics.EventSDKTapChangeService
import ru.telvolin.paysdk.domain.analytics.EventSDKTapPaymentTool
import ru.telvolin.paysdk.domain.analytics.EventSDKTapPreparedAmount
import ru.telvolin.paysdk.domain.analytics.EventSDKTapResultButton
import ru.telvolin.paysdk.domain.analytics.MTSPayCommonEvent
import ru.telvolin.paysdk.domain.analytics.MTSPayLewisEvent
import ru.telvolin.paysdk.domain.analytics.getPaymentToolName
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdkcommons.MTSPayEvent
import ru.telvolin.paysdkcommons.MTSPayEventListener
import ru.telvolin.paysdkuikit.InputCardFormType

/** The analytics events of the payment screens, sent to the host's listener. */
interface AnalyticsUseCase {
    fun sendOpenEvent()
    fun onButtonCloseSDKStep1()
    fun onErrorStep1(error: String)
    fun onErrorStep2(error: String)
    fun onButtonPayTap()
    fun onPayInProgress()
    fun onPaySuccess()
    fun onPayError()
    fun onShowAutoPayment()
    fun onAPSwitched(isOn: Boolean)
    fun onButtonAPSettings()
    fun onAPSuccess(fromAutoPayment: Boolean)
    fun onAPError(fromAutoPayment: Boolean)
    fun onTapOpenAPResult(isOn: Boolean)
    fun onTapParamsAPResult()
    fun onButtonAPResultSettings(isOn: Boolean)
    fun onChangeServiceClicked()
    fun onCashbackShow()
    fun onCashbackSwitched(isOn: Boolean)
    fun onPaymentToolChangeTap()
    fun onPaymentToolTap()
    fun onPaymentToolBackTap()
    fun onPreparedAmountTap(amount: String)
    fun onInputCardFormChanged(type: InputCardFormType)
    fun onShowPromisedPayment()
    fun onClickPromisedPayment()
    fun onScanCardSuccess()
    fun onTapResultButton(buttonType: ButtonType)
    /**
     * The sdkLewis methods report the virtual card top-up screens; in the implementation they go
     * through lewis.
     */
    fun sendSDKLewisShow()
    fun sdkLewisOnAmountInput()
    fun sdkLewisOnExceededMaxLimit()
    fun sdkLewisOnTapPreparedAmount()
    fun sdkLewisOnTapButtonSelectBank()
    fun sdkLewisOnTapCloseLewisScreen()
    fun sdkLewisOnShowResultScreen()
    fun sdkLewisOnTapCloseResultFailureScreen()
    fun sdkLewisOnTapCloseResultSuccessScreen()
}

/** Sends nothing when the host set no listener. */
internal class AnalyticsUseCaseImpl(
    private val listener: MTSPayEventListener?,
    private val shareDataRepository: ShareDataRepository,
) : AnalyticsUseCase {

    /**
     * getPaymentToolName is an extension on a nullable receiver, so it is called even when no
     * payment tools are stored.
     */
    private val toolName: String
        get() = shareDataRepository.getPaymentTools()?.currentPaymentTool.getPaymentToolName()

    /**
     * Prefers the payment info's service name, then the service params' name, else empty text;
     * empty text is still sent, since only null fields are dropped.
     */
    private val serviceName: String
        get() = shareDataRepository.getSharedData().paymentInfo?.serviceName
            ?: shareDataRepository.getSharedData().servicesParams?.name
            ?: ""

    /**
     * False when no autopayment data is present.
     */
    private val isAutoPaymentOn: Boolean
        get() = shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn == true

    /**
     * With no listener the event is still built, then dropped.
     */
    private fun send(event: MTSPayEvent) {
        listener?.onNewEvent(event)
    }

    /**
     * A button tap: category names the control, location the step, and context an optional on/off
     * or tool name; dataType is interactions.
     */
    private fun tap(category: String, location: String, context: String? = null) = send(
        MTSPayCommonEvent(
            eventName = "button_tap", eventType = "tap", eventCategory = category,
            eventContent = serviceName, eventContext = context, buttonLocation = location, dataType = "interactions",
        )
    )

    /**
     * An element shown: no context, and dataType is conversions.
     */
    private fun show(category: String, location: String) = send(
        MTSPayCommonEvent(
            eventName = "element_show", eventType = "show", eventCategory = category,
            eventContent = serviceName, buttonLocation = location, dataType = "conversions",
        )
    )

    /**
     * These carry no service name or location, and their productName is pay_sdk_lewis.
     */
    private fun lewis(name: String, type: String, category: String) = send(
        MTSPayLewisEvent(eventName = name, eventType = type, eventCategory = category, dataType = "interactions")
    )

    override fun sendOpenEvent() = show("sdk_open", "step1")
    override fun onButtonCloseSDKStep1() = tap("zakryt", "step1")
    override fun onErrorStep1(error: String) = send(EventSDKShowErrorStep1(error, serviceName))
    override fun onErrorStep2(error: String) = send(EventSDKShowErrorStep2(error, serviceName))
    override fun onButtonPayTap() = send(EventSDKTapButtonPay(toolName, serviceName))
    override fun onPayInProgress() = send(EventSDKInProgress(toolName, serviceName))
    override fun onPaySuccess() = send(EventSDKSuccessPay(toolName, serviceName, isAutoPaymentOn))
    override fun onPayError() = send(EventSDKErrorPay(toolName, serviceName, isAutoPaymentOn))
    override fun onShowAutoPayment() = show("avtoplatezh", "step2")
    /**
     * The switch state goes into eventContext: turning it on gives category avtoplatezh, location
     * step2, context on.
     */
    override fun onAPSwitched(isOn: Boolean) = tap("avtoplatezh", "step2", if (isOn) "on" else "off")
    override fun onButtonAPSettings() = tap("nastroit_avtoplatezh", "step2")
    override fun onAPSuccess(fromAutoPayment: Boolean) = show(if (fromAutoPayment) "avtoplatezh_podkluchen" else "oplata_uspeshna", "step3")
    /**
     * One step3 show covers both autopayment and payment results; fromAutoPayment true gives
     * avtoplatezh_oshibka, false gives oplata_oshibka.
     */
    override fun onAPError(fromAutoPayment: Boolean) = show(if (fromAutoPayment) "avtoplatezh_oshibka" else "oplata_oshibka", "step3")
    override fun onTapOpenAPResult(isOn: Boolean) = tap("podkluchit_avtoplatezh", "step3", if (isOn) "on" else "off")
    override fun onTapParamsAPResult() = tap("parametry_avtoplatezha", "step3")
    override fun onButtonAPResultSettings(isOn: Boolean) = tap("nastroit_avtoplatezh", "step3", if (isOn) "on" else "off")
    override fun onChangeServiceClicked() = send(EventSDKTapChangeService(serviceName))
    override fun onCashbackShow() = show("keshbek", "step2")
    override fun onCashbackSwitched(isOn: Boolean) = tap("keshbek", "step2", if (isOn) "on" else "off")
    /**
     * The tool name that shared data holds at this moment goes into eventContext.
     */
    override fun onPaymentToolChangeTap() = tap("smenit_sposob_oplaty", "step2", toolName)
    override fun onPaymentToolTap() = send(EventSDKTapPaymentTool(toolName, serviceName))
    override fun onPaymentToolBackTap() = tap("nazad", "step2", toolName)
    override fun onPreparedAmountTap(amount: String) = send(EventSDKTapPreparedAmount(amount, toolName, serviceName))
    /**
     * The enum name of the form type is sent.
     */
    override fun onInputCardFormChanged(type: InputCardFormType) = send(EventSDKInputFormCard(type.name))
    override fun onShowPromisedPayment() = show("obeschannyy_platezh", "step2")
    override fun onClickPromisedPayment() = tap("obeschannyy_platezh", "step2")
    override fun onScanCardSuccess() = tap("skanirovanie_karty", "step2", "success")
    /**
     * The enum name of the button type is sent.
     */
    override fun onTapResultButton(buttonType: ButtonType) = send(EventSDKTapResultButton(buttonType.name))
    override fun sendSDKLewisShow() = lewis("screen_show", "show", "popolnenie_virtualnoy_karty")
    override fun sdkLewisOnAmountInput() = lewis("element_input", "input", "summa")
    override fun sdkLewisOnExceededMaxLimit() = lewis("error_show", "show", "prevyshen_limit")
    override fun sdkLewisOnTapPreparedAmount() = lewis("element_tap", "tap", "gotovaya_summa")
    override fun sdkLewisOnTapButtonSelectBank() = lewis("button_tap", "tap", "vybrat_bank")
    /**
     * Same name and type as the select-bank tap; only the category tells the two apart.
     */
    override fun sdkLewisOnTapCloseLewisScreen() = lewis("button_tap", "tap", "zakryt")
    override fun sdkLewisOnShowResultScreen() = lewis("screen_show", "show", "rezultat")
    override fun sdkLewisOnTapCloseResultFailureScreen() = lewis("button_tap", "tap", "zakryt_oshibka")
    override fun sdkLewisOnTapCloseResultSuccessScreen() = lewis("button_tap", "tap", "zakryt_uspeh")
}
