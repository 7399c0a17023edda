package ru.telvolin.paysdk.presentation.pay

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData

import java.math.BigDecimal

import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.MandatoryInfo
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.model.PromisedPaymentInfo
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdk.presentation.pay.model.TopUpBalanceDescription
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation
import ru.telvolin.paysdkuikit.InputCardFormType

internal interface PayFragmentViewModel {
    fun getFragmentConfig(): LiveData<PayFragmentConfig>
    fun getBankStartAction(): LiveData<BankStartAction?>
    fun getRefillServiceDescriptionInfo(): LiveData<RefillServiceDescriptionInfo?>
    fun getTopUpBalanceDescription(): LiveData<TopUpBalanceDescription?>
    fun getPaymentMandatoryInfo(): LiveData<MandatoryInfo?>
    fun getScanCardData(): LiveData<ScanCardData?>
    fun getCarouselItems(): LiveData<MutableList<PaymentMethodTool>?>
    fun getCurrentAutoPayment(): LiveData<AutoPaymentParams>
    fun getPromisedPaymentInfo(): LiveData<PromisedPaymentInfo?>
    fun getOpenLink(): LiveData<String?>
    fun getErrorPay(): LiveData<MTSPayError?>
    fun getErrorParams(): LiveData<MTSPayError?>
    fun getErrorMethods(): LiveData<MTSPayError?>
    fun getInProgressPay(): LiveData<Boolean?>
    fun getInProgressMethods(): LiveData<Boolean?>
    fun getLongTimeProgress(): LiveData<Boolean?>
    fun getPresettedAmount(): LiveData<BigDecimal?>
    fun getCurrentAmount(): LiveData<BigDecimal?>
    /**
     * Unlike the BigDecimal amounts above, this is a non-null String.
     */
    fun getPreparedAmount(): LiveData<String>
    fun getServiceRecommendation(): LiveData<SimpleServicesRecommendation?>
    fun getCashBackInfo(): LiveData<CashBackInfo?>
    fun getFiscalDeliveryMessage(): LiveData<FiscalData?>
    fun getTextLinkState(): LiveData<PayTextLinksState?>
    fun getOnClosePressed(): LiveData<MTSPayResultMessage?>
    /**
     * Emits a string resource id, not ready text.
     */
    fun getButtonPayText(): LiveData<Int>
    fun getTitleDescription(): LiveData<String?>
    fun getPayAvailable(): LiveData<Boolean>
    fun getShowKeyboard(): LiveData<Boolean>
    fun getCleanInputCardFields(): LiveData<Boolean>
    fun getPromoData(): LiveData<PromoOfferOfferData?>
    fun getScenarioState(): LiveData<PaymentScenarioType?>
    fun isAutoPaymentOn(): LiveData<Boolean?>
    fun isVerifyPayment(): LiveData<Boolean?>
    fun isCashbackOn(): LiveData<Boolean?>
    fun getCarouselScrollToStart(): LiveData<Boolean?>
    fun getCardInfo(): LiveData<CardInfo?>
    fun getShowAmountHint(): LiveData<Boolean?>
    fun isNeedShowErrorViewMethods(): LiveData<Boolean?>
    fun isNeedShowAutoPayment(): LiveData<Boolean?>
    fun isCheckedSbpTokenCheckBox(): LiveData<Boolean?>
    fun isShowSbpTokenCheckBox(): LiveData<Boolean?>
    fun isShowPreparedAmounts(): LiveData<Boolean?>
    fun isShowButtonChangePaymentTool(): LiveData<Boolean?>
    fun isShowInputNewCard(): LiveData<Boolean?>
    fun saveSubscriptionDescription(desc: String)
    fun isAmountChanged(): LiveData<Boolean?>
    fun setAmount(amount: BigDecimal)
    fun updateButtonText(@StringRes textRes: Int)

    /**
     * Управление функционалом ViewModel
     */
    fun onBackPressed(): Boolean
    fun onClosePressed()
    fun onStart()
    fun onCommissionLinkClick()
    fun onAgreementLinkClick()
    fun onAutoPaymentLinkClick()
    fun onShowCashback()
    fun onShowAutoPayment()
    /**
     * The offer is nullable here, but PromoOfferAction always passes a non-null promo.
     */
    fun onClickPromo(offerData: PromoOfferOfferData?)
    fun onClickCashback(isOn: Boolean)
    fun onCheckedSbpToken(isChecked: Boolean)

    fun onClickCarouselItem(item: PaymentMethodTool)
    fun changePaymentToolsClicked()
    fun buttonPayClicked()
    fun buttonAutoPaymentSwitched(isOn: Boolean)
    fun buttonAutoPaymentSettingsClicked()
    fun onAmountChanged(amount: BigDecimal)
    fun amountInputFocusChange(isFocused: Boolean)
    /**
     * Gets the chosen amount as its text together with its position in the list.
     */
    fun onPreparedAmountClicked(amount: String, position: Int)
    fun onShowPromo(offerData: PromoOfferOfferData?)
    fun onHidePromo(offerData: PromoOfferOfferData?)
    fun setOutOfDebs()
    fun onShowPromisedPayment()
    fun onClickPromisedPayment()
    fun onInputCardChanged(inputFormCardFormType: InputCardFormType, isValid: Boolean)
    fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType)
    /**
     * Takes the raw text of each new-card field. Month and year arrive separately.
     * clearNewCardData is the counterpart.
     */
    fun setNewCardData(
        cardDisplayName: String,
        cardNumber: String,
        cardDateMonth: String,
        cardDateYear: String,
        cardCvc: String,
    )
    fun clearNewCardData()
    fun onScanCardClicked()
    fun onCheckClicked()
    fun onChangeServiceClicked()
    /**
     * Shares its name with the LiveData getter above. This overload takes a bin and returns
     * nothing.
     */
    fun getCardInfo(bin: String)
    fun paymentToolTipShowed()
    /**
     * Despite the get prefix, this returns Unit. It starts work instead of reading state.
     */
    fun getPaymentMethods()
}
