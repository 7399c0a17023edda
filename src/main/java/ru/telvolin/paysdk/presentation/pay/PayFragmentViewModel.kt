/*
 * Defines the contract between the payment screen and its view model: read-only LiveData streams
 * that observers watch to render the screen, and methods that report user actions and lifecycle
 * points. The streams are LiveData rather than MutableLiveData, so observers cannot push values
 * back, and every change has to go through one of the methods. Most streams are typed nullable, so
 * an observer must handle null as well as real values. Both get-prefixed methods return Unit, so
 * callers receive nothing from the call itself.
 */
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
    val fragmentConfig: LiveData<PayFragmentConfig>
    val bankStartAction: LiveData<BankStartAction?>
    val refillServiceDescriptionInfo: LiveData<RefillServiceDescriptionInfo?>
    val topUpBalanceDescription: LiveData<TopUpBalanceDescription?>
    val paymentMandatoryInfo: LiveData<MandatoryInfo?>
    val scanCardData: LiveData<ScanCardData?>
    /**
     * CarouselOrderComparator in this package can sort such a list by carouselOrder, smallest
     * first.
     */
    val carouselItems: LiveData<List<PaymentMethodTool>>
    val currentAutoPayment: LiveData<AutoPaymentParams>
    val promisedPaymentInfo: LiveData<PromisedPaymentInfo?>
    val openLink: LiveData<String?>
    /**
     * Three error streams share one type, so an observer must subscribe to each of them; a value
     * on one implies nothing about the other two.
     */
    val errorPay: LiveData<MTSPayError?>
    val errorParams: LiveData<MTSPayError?>
    val errorMethods: LiveData<MTSPayError?>
    val inProgressPay: LiveData<Boolean?>
    val inProgressMethods: LiveData<Boolean?>
    val longTimeProgress: LiveData<Boolean?>
    /**
     * Amounts are BigDecimal, which keeps exact decimal digits that Double would round;
     * preparedAmount below is a String instead, so it carries text rather than a number.
     */
    val presettedAmount: LiveData<BigDecimal?>
    val currentAmount: LiveData<BigDecimal?>
    val preparedAmount: LiveData<String>
    val serviceRecommendation: LiveData<SimpleServicesRecommendation?>
    val cashBackInfo: LiveData<CashBackInfo?>
    val fiscalDeliveryMessage: LiveData<FiscalData?>
    val textLinkState: LiveData<PayTextLinksState?>
    /**
     * A property and a zero-argument function may share the name onClosePressed because they are
     * used differently: onClosePressed reads this stream, and onClosePressed() invokes the method
     * further down.
     */
    val onClosePressed: LiveData<MTSPayResultMessage?>
    val buttonPayText: LiveData<Int>
    val titleDescription: LiveData<String?>
    val payAvailable: LiveData<Boolean>
    val showKeyboard: LiveData<Boolean>
    val cleanInputCardFields: LiveData<Boolean>
    val promoData: LiveData<PromoOfferOfferData?>
    val scenarioState: LiveData<PaymentScenarioType?>
    val isAutoPaymentOn: LiveData<Boolean?>
    val isVerifyPayment: LiveData<Boolean?>
    val isCashbackOn: LiveData<Boolean?>
    val carouselScrollToStart: LiveData<Boolean?>
    val cardInfo: LiveData<CardInfo?>
    val showAmountHint: LiveData<Boolean?>
    val isNeedShowErrorViewMethods: LiveData<Boolean?>
    val isNeedShowAutoPayment: LiveData<Boolean?>
    val isCheckedSbpTokenCheckBox: LiveData<Boolean?>
    val isShowSbpTokenCheckBox: LiveData<Boolean?>
    val isShowPreparedAmounts: LiveData<Boolean?>
    val isShowButtonChangePaymentTool: LiveData<Boolean?>
    val isShowInputNewCard: LiveData<Boolean?>
    fun saveSubscriptionDescription(desc: String)
    val isAmountChanged: LiveData<Boolean?>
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
     * PromoOfferAction calls onClickPromo when promo views are tapped, onShowPromo after it
     * displays a sticker or banner, and onHidePromo when the banner close button is pressed; a
     * promo that is neither a sticker nor a banner reaches none of them.
     */
    fun onClickPromo(offerData: PromoOfferOfferData)
    fun onClickCashback(isOn: Boolean)
    fun onCheckedSbpToken(isChecked: Boolean)

    fun onClickCarouselItem(item: PaymentMethodTool)
    fun changePaymentToolsClicked()
    fun buttonPayClicked()
    fun buttonAutoPaymentSwitched(isOn: Boolean)
    fun buttonAutoPaymentSettingsClicked()
    fun onAmountChanged(amount: BigDecimal)
    fun amountInputFocusChange(isFocused: Boolean)
    fun onPreparedAmountClicked(amount: String, position: Int)
    fun onShowPromo(offerData: PromoOfferOfferData)
    fun onHidePromo(offerData: PromoOfferOfferData)
    fun setOutOfDebs()
    fun onShowPromisedPayment()
    fun onClickPromisedPayment()
    fun onInputCardChanged(inputFormCardFormType: InputCardFormType, isValid: Boolean)
    fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType)
    /**
     * Month, year and CVC are Strings rather than numbers, so values such as "05" keep their
     * leading zero.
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
    fun getCardInfo(bin: String)
    fun paymentToolTipShowed()
    fun getPaymentMethods()
}
