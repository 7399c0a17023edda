/*
 * Declares the analytics events the payment flow can report: one close event per screen, error
 * reports, screen shows, and taps and input changes on the payment, fiscal, service selection,
 * cashback, 3DS and autopayment steps. Each push method takes only the details its event needs,
 * and setSsoUserId stands apart from them and accepts null.
 */
package ru.telvolin.paysdk.domain.usecase

import android.content.Context

import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkuikit.InputCardFormType

interface MetricPushEvent {
    fun setSsoUserId(ssoUserId: String?)

    /**
     * Each pushUserClose method takes no arguments, so the screen is identified only by which
     * method is called.
     */
    fun pushUserCloseInitScreen()

    fun pushUserCloseServiceSelectionScreen()

    fun pushUserCloseRequisiteSelectionScreen()

    fun pushUserClosePaymentScreen()

    fun pushUserCloseAutPaymentScreen()

    fun pushUserClosePaymentToolsScreen()

    fun pushUserCloseOtpScreen()

    fun pushUserCloseAutoPaymentOtpScreen()

    fun pushUserCloseFiscalScreen()

    fun pushUserCloseSuccessScreen()

    fun pushUserCloseFailureScreen()

    fun pushUserCloseErrorScreen()

    fun pushUserCloseSbpScreen()

    fun pushUserCloseLewisPaymentScreen()

    fun pushUserClose3dsScreen()

    fun pushUserCloseMobileCommerceScreen()

    /**
     * Both arguments are non-null, and there is no default for isFatal.
     */
    fun pushExternalError(errorCode: String, isFatal: Boolean)

    /**
     * message may be null but stackTrace is required as a string, so callers must format the trace
     * before calling.
     */
    fun pushInternalError(message: String?, stackTrace: String)

    /**
     * Map values may be null, the same shape that the 3DS load and fingerprint methods take.
     */
    fun pushInternalCustomError(message: String?, messageError: Map<String, String?>)

    /**
     * isAuthUser, paymentTool and btnEditAvailable may be null here, while
     * pushRefillPaymentToolsShow requires btnEditAvailable; isRefill is always required.
     */
    fun pushSdkShow(isAuthUser: Boolean?, paymentTool: PaymentMethodTool?, btnEditAvailable: Boolean?, isRefill: Boolean)

    fun pushRefillPaymentToolsShow(isAuthUser: Boolean?, paymentTool: PaymentMethodTool?, btnEditAvailable: Boolean)

    fun pushDirectToBankPage()

    fun pushOnTapButtonPayWithLewisTopUp(currentTool: PaymentMethodTool?)

    fun pushOnTapButtonPay(currentTool: PaymentMethodTool?)

    /**
     * pushClickPromo, pushShowPromo and pushHidePromo share one parameter list, all non-null, so a
     * call site can switch between them without changing its arguments.
     */
    fun pushClickPromo(offerData: PromoOfferOfferData, screen: SDKScreens, phone: String, serviceName: String)

    fun pushShowPromo(offerData: PromoOfferOfferData, screen: SDKScreens, phone: String, serviceName: String)

    fun pushHidePromo(offerData: PromoOfferOfferData, screen: SDKScreens, phone: String, serviceName: String)

    fun pushDestroySdkEvent()

    /**
     * Unlike the other push methods this one takes an Android Context, and serviceToken may be
     * null.
     */
    fun pushInitSdkEvent(serviceToken: String?, context: Context)

    fun pushOtpShow()

    fun pushOtpOnTapResendCodeButton()

    /**
     * paymentTool may be null, as currentTool may be in pushPaymentToolsSelectTool and in both
     * pay-tap methods.
     */
    fun pushOnClickCarouselItem(paymentTool: PaymentMethodTool?)

    fun pushOnTapPaymentTools()

    fun pushOnTapBank(bankName: String?)

    fun pushOnTapShowAllBanks()

    /**
     * isValid accompanies every form change, so one event covers both valid and invalid input.
     */
    fun pushNewCardInputFormChanged(inputForm: InputCardFormType, isValid: Boolean)

    fun pushPaymentToolsSelectTool(currentTool: PaymentMethodTool?)

    fun pushPaymentToolsOnTapBackButton()

    fun pushRefillOnEditAmount()

    fun pushRefillOnPreparedAmountTap(isOutOfDebs: Boolean)

    fun pushRefillOnSetAmount(type: AmountType)

    fun pushSuccessPay(withTopUpLewis: Boolean)

    fun pushShowSBPScreen()

    /**
     * destination may be null here, whereas pushFiscalOnTapSaveButton requires a FiscalType.
     */
    fun pushFiscalVisible(destination: FiscalType?, isAvailable: Boolean)

    fun pushOnTapFiscal()

    fun pushFiscalOnEmailInput()

    fun pushFiscalOnPhoneInput()

    fun pushFiscalOnTapBackButton()

    fun pushFiscalOnTapSaveButton(fiscalType: FiscalType)


    /** push event: инициализация экрана выбора услуги */
    fun pushServicePresettedInit()

    /** push event: ввод реквизита услуги */
    fun pushServiceInput(isValid: Boolean)

    /** push event: тап на мастер-реквизит */
    fun pushServiceSelectMaster()

    /** push event: тап на слэйв-реквизит */
    fun pushServiceSelectSlave()

    /** push event: выбор реквизита «телефон» */
    fun pushServiceSelectPhone()

    /** push event: выбор реквизита «счет» */
    fun pushServiceSelectBill()

    /** push event: выбор услуги */
    fun pushServiceSelectItem(serviceId: String)

    /** push event: вкл/выкл переключатель кэшбека */
    fun pushCashbackSwitched(isOn: Boolean)

    /** push event: показ кэшбека */
    fun pushCashbackShow()

    /** push event: начало загрузки страницы 3DS */
    fun pushStartLoad3DSUrl(message: Map<String, String?>)

    /** push event: завершение загрузки страницы 3DS */
    fun pushFinishLoad3DSUrl(message: Map<String, String?>)

    /** push event: начало фингерпринта на 3DS */
    fun pushStart3DSFingerPrint(message: Map<String, String?>)

    /** push event: завершение фингерпринта на 3DS */
    fun pushFinish3DSFingerPrint(message: Map<String, String?>)

    /** push event: до подключения автоплатежа */
    fun pushAutoPaymentConnectBefore()

    /** push event: после подключения автоплатежа */
    fun pushAutoPaymentConnectAfter()

    /** push event: успешное подключение автоплатежа */
    fun pushAutoPaymentConnectSuccess()
}
