/*
 * Turns SDK lifecycle and user-interface happenings into numbered analytics events for
 * MTSPayMetric. Each override builds a MetricParams object, flattens it with paramsToMap and
 * passes it with a fixed event number to MTSPayMetric.pushEvent. Many methods share one event
 * number and differ only in a string parameter, such as the screen or the selected service. Apart
 * from the injected Gson, which turns map payloads into JSON strings, the only state is a device
 * identifier kept in private shared preferences. pushInitSdkEvent reads or creates that identifier
 * through loadUuid and hands it to MTSPayMetric before it pushes the init event.
 */
package ru.telvolin.paysdk.domain.usecase

import android.content.Context
import com.google.gson.Gson
import java.util.UUID
import ru.telvolin.paymetric.MTSPayMetric
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.analytics.MTSPayMetricDeviceData
import ru.telvolin.paysdk.domain.analytics.MetricParams
import ru.telvolin.paysdk.domain.analytics.getBankName
import ru.telvolin.paysdk.domain.analytics.getPaymentToolName
import ru.telvolin.paysdk.domain.analytics.trimStackTrace
import ru.telvolin.paysdk.ext.cyr2Lat
import ru.telvolin.paysdk.ext.isSticker
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * The class holds no mutable fields. gson is used only to serialize the Map<String, String?>
 * payloads of the custom-error and 3DS methods.
 */
internal class MetricPushEventImpl(
  private val gson: Gson
) : MetricPushEvent {

  @Suppress("FunctionMaxLength")
  override fun setSsoUserId(ssoUserId: String?) {
    // Forwards the id unchanged, null included, with no check of its own.
    MTSPayMetric.setSsoUserId(ssoUserId)
  }

  override fun pushExternalError(errorCode: String, isFatal: Boolean) {
    // The external error uses event 18. isFatal is sent as the text "true" or "false" and not as a
    // Boolean.
    MTSPayMetric.pushEvent(
      eventNumber = 18,
      params = MetricParams.ExternalError(
        errorCode = errorCode,
        isFatal = isFatal.toString()
      ).paramsToMap()
    )
  }

  override fun pushInternalError(message: String?, stackTrace: String) {
    // Both internal-error methods use event -1. A null message is replaced by a fixed fallback
    // text passed through cyr2Lat, and the stack trace is shortened by trimStackTrace before it is
    // sent.
    MTSPayMetric.pushEvent(
      eventNumber = -1,
      params = MetricParams.InternalSdkError(
        message = message ?: "Неизвестная ошибка".cyr2Lat(),
        stackTrace = stackTrace.trimStackTrace()
      ).paramsToMap()
    )
  }

  override fun pushInternalCustomError(message: String?, messageError: Map<String, String?>) {
    // Reuses the InternalSdkError shape, but its stackTrace field carries the map as JSON. For
    // example, mapOf("code" to "500") is sent as {"code":"500"}.
    MTSPayMetric.pushEvent(
      eventNumber = -1,
      params = MetricParams.InternalSdkError(
        message = message ?: "Неизвестная ошибка".cyr2Lat(),
        stackTrace = gson.toJson(messageError)
      ).paramsToMap()
    )
  }

  override fun pushInitSdkEvent(serviceToken: String?, context: Context) {
    // Must run before pushEvent, so that MTSPayMetric already has the stored or newly generated
    // UUID when the init event goes out. host is the package name of the passed context.
    loadUuid(context)

    MTSPayMetric.pushEvent(
      eventNumber = 2,
      params = MetricParams.SdkInit(
        serviceToken = serviceToken,
        host = context.packageName
      ).paramsToMap()
    )
  }

  override fun pushDestroySdkEvent() {
    // Shares event number 2 with the init event and differs only in the SdkDestroy parameters.
    MTSPayMetric.pushEvent(
      eventNumber = 2,
      params = MetricParams.SdkDestroy().paramsToMap()
    )
  }

  override fun pushSdkShow(
    isAuthUser: Boolean?,
    paymentTool: PaymentMethodTool?,
    btnEditAvailable: Boolean?,
    isRefill: Boolean
  ) {
    // A null isAuthUser becomes the string "null" through toString(). btnEditAvailable is passed
    // as a nullable Boolean, unlike the stringified value in pushRefillPaymentToolsShow.
    MTSPayMetric.pushEvent(
      eventNumber = 17,
      params = MetricParams.SdkShow(
        isAuthUser = isAuthUser.toString(),
        paymentTool = if (!isRefill) {
          paymentTool.getPaymentToolName()
        } else {
          null
        },
        btnEditAvailable = btnEditAvailable
      ).paramsToMap()
    )
  }

  override fun pushCashbackShow() {
    MTSPayMetric.pushEvent(
      eventNumber = 42,
      params = MetricParams.CashbackShow().paramsToMap()
    )
  }

  /**
   * Event 43 carries the switch state as a Boolean, while event 42 marks only that cashback was
   * shown.
   */
  override fun pushCashbackSwitched(isOn: Boolean) {
    MTSPayMetric.pushEvent(
      eventNumber = 43,
      params = MetricParams.CashbackSwitched(isOn = isOn).paramsToMap()
    )
  }

  override fun pushOnTapPaymentTools() {
    MTSPayMetric.pushEvent(
      eventNumber = 46,
      params = MetricParams.OnTapPaymentTools().paramsToMap()
    )
  }

  override fun pushPaymentToolsSelectTool(currentTool: PaymentMethodTool?) {
    // Event 47 sends the label from getPaymentToolName, and a null tool is still passed to that
    // extension.
    MTSPayMetric.pushEvent(
      eventNumber = 47,
      params = MetricParams.PaymentToolsSelectTool(paymentToolLabel = currentTool.getPaymentToolName()).paramsToMap()
    )
  }

  override fun pushPaymentToolsOnTapBackButton() {
    MTSPayMetric.pushEvent(
      eventNumber = 48,
      params = MetricParams.PaymentToolsOnTapBackButton().paramsToMap()
    )
  }

  override fun pushFiscalVisible(destination: FiscalType?, isAvailable: Boolean) {
    MTSPayMetric.pushEvent(
      eventNumber = 22,
      params = MetricParams.FiscalVisible(
        destination = if (isAvailable) {
          when (destination) {
            FiscalType.NONE -> "none"
            FiscalType.PHONE -> "phone"
            FiscalType.EMAIL -> "email"
            else -> "disable"
          }
        } else { "disable" }
      ).paramsToMap()
    )
  }

  override fun pushOnTapFiscal() {
    MTSPayMetric.pushEvent(
      eventNumber = 23,
      params = MetricParams.OnTapFiscal().paramsToMap()
    )
  }

  override fun pushFiscalOnEmailInput() {
    // Email and phone input share event 24 and differ only in inputType.
    MTSPayMetric.pushEvent(
      eventNumber = 24,
      params = MetricParams.FiscalOnInputEvent(inputType = "email").paramsToMap()
    )
  }

  override fun pushFiscalOnPhoneInput() {
    MTSPayMetric.pushEvent(
      eventNumber = 24,
      params = MetricParams.FiscalOnInputEvent(inputType = "phone").paramsToMap()
    )
  }

  override fun pushFiscalOnTapSaveButton(fiscalType: FiscalType) {
    MTSPayMetric.pushEvent(
      eventNumber = 25,
      params = MetricParams.FiscalOnTapSaveButton(
        value = when (fiscalType) {
          FiscalType.NONE -> "none"
          FiscalType.PHONE -> "phone"
          FiscalType.EMAIL -> "email"
        }
      ).paramsToMap()
    )
  }

  override fun pushFiscalOnTapBackButton() {
    MTSPayMetric.pushEvent(
      eventNumber = 26,
      params = MetricParams.FiscalOnTapBackButton().paramsToMap()
    )
  }

  override fun pushNewCardInputFormChanged(inputForm: InputCardFormType, isValid: Boolean) {
    // CARD, DATE and CVC map to events 27, 28 and 29, each with its own validity flag. Any other
    // form type sends nothing.
    when (inputForm) {
      InputCardFormType.CARD -> {
        MTSPayMetric.pushEvent(
          eventNumber = 27,
          params = MetricParams.NewCardInputCardNumber(isValid = isValid).paramsToMap()
        )
      }
      InputCardFormType.DATE -> {
        MTSPayMetric.pushEvent(
          eventNumber = 28,
          params = MetricParams.NewCardInputCardDate(isValid = isValid).paramsToMap()
        )
      }
      InputCardFormType.CVC -> {
        MTSPayMetric.pushEvent(
          eventNumber = 29,
          params = MetricParams.NewCardInputCardCVC(isValid = isValid).paramsToMap()
        )
      }
      else -> Unit
    }
  }

  override fun pushOnTapButtonPay(currentTool: PaymentMethodTool?) {
    // Event 30 is shared with the Lewis top-up variant. The two differ only in the params class
    // built around the same tool name.
    MTSPayMetric.pushEvent(
      eventNumber = 30,
      params = MetricParams.OnTapButtonPay(currentTool.getPaymentToolName()).paramsToMap()
    )
  }

  override fun pushOnTapButtonPayWithLewisTopUp(currentTool: PaymentMethodTool?) {
    MTSPayMetric.pushEvent(
      eventNumber = 30,
      params = MetricParams.OnTapButtonPayWithLewisTopUp(currentTool.getPaymentToolName()).paramsToMap()
    )
  }

  override fun pushDirectToBankPage() {
    MTSPayMetric.pushEvent(
      eventNumber = 5,
      params = MetricParams.DirectToBankPage().paramsToMap()
    )
  }

  override fun pushOtpShow() {
    MTSPayMetric.pushEvent(
      eventNumber = 12,
      params = MetricParams.OtpShow().paramsToMap()
    )
  }

  override fun pushOtpOnTapResendCodeButton() {
    MTSPayMetric.pushEvent(
      eventNumber = 13,
      params = MetricParams.OtpOnTapResendCodeButton().paramsToMap()
    )
  }

  override fun pushSuccessPay(withTopUpLewis: Boolean) {
    // Both outcomes use event 7. withTopUpLewis only chooses which params class is flattened.
    MTSPayMetric.pushEvent(
      eventNumber = 7,
      params = if (withTopUpLewis) {
        MetricParams.SuccessPayWithTopUpLewis().paramsToMap()
      } else {
        MetricParams.SuccessPay().paramsToMap()
      }
    )
  }

  override fun pushRefillPaymentToolsShow(
    isAuthUser: Boolean?,
    paymentTool: PaymentMethodTool?,
    btnEditAvailable: Boolean
  ) {
    // Event 45 sends all three values as strings, so a null isAuthUser appears as "null".
    MTSPayMetric.pushEvent(
      eventNumber = 45,
      params = MetricParams.RefillPaymentToolsShow(
        isAuthUser = isAuthUser.toString(),
        paymentTool = paymentTool.getPaymentToolName(),
        btnEditAvailable = btnEditAvailable.toString()
      ).paramsToMap()
    )
  }

  override fun pushServicePresettedInit() {
    // Event 34 is shared by the five service-selection methods. selectedService tells them apart,
    // and a preset service reports "filledAdvance".
    MTSPayMetric.pushEvent(
      eventNumber = 34,
      params = MetricParams.ServiceRootSelect(selectedService = "filledAdvance").paramsToMap()
    )
  }

  override fun pushServiceSelectMaster() {
    MTSPayMetric.pushEvent(
      eventNumber = 34,
      params = MetricParams.ServiceRootSelect(selectedService = "master").paramsToMap()
    )
  }

  override fun pushServiceSelectSlave() {
    MTSPayMetric.pushEvent(
      eventNumber = 34,
      params = MetricParams.ServiceRootSelect(selectedService = "slave").paramsToMap()
    )
  }

  override fun pushServiceSelectPhone() {
    MTSPayMetric.pushEvent(
      eventNumber = 34,
      params = MetricParams.ServiceRootSelect(selectedService = "phone").paramsToMap()
    )
  }

  override fun pushServiceSelectBill() {
    MTSPayMetric.pushEvent(
      eventNumber = 34,
      params = MetricParams.ServiceRootSelect(selectedService = "bill").paramsToMap()
    )
  }

  override fun pushServiceInput(isValid: Boolean) {
    // Event 35 carries only whether the service input is valid, not the input itself.
    MTSPayMetric.pushEvent(
      eventNumber = 35,
      params = MetricParams.ServiceInput(isValid = isValid).paramsToMap()
    )
  }

  override fun pushServiceSelectItem(serviceId: String) {
    // Event 36 sends the service id unchanged.
    MTSPayMetric.pushEvent(
      eventNumber = 36,
      params = MetricParams.ServiceSelectItem(serviceId = serviceId).paramsToMap()
    )
  }

  override fun pushRefillOnSetAmount(type: AmountType) {
    MTSPayMetric.pushEvent(
      eventNumber = 37,
      params = MetricParams.RefillOnSetAmount(
        setType = when (type) {
          AmountType.RECOMMENDATION -> "recommendation"
          AmountType.INIT -> "init"
          AmountType.DEFAULT -> "default"
        }
      ).paramsToMap()
    )
  }

  override fun pushRefillOnPreparedAmountTap(isOutOfDebs: Boolean) {
    // Event 52: true reports "tapOutOfDebts", and false reports "tapRecStat".
    MTSPayMetric.pushEvent(
      eventNumber = 52,
      params = MetricParams.RefillOnPreparedAmountTap(
        preparedType = if (isOutOfDebs) {
          "tapOutOfDebts"
        } else {
          "tapRecStat"
        }
      ).paramsToMap()
    )
  }

  override fun pushRefillOnEditAmount() {
    MTSPayMetric.pushEvent(
      eventNumber = 53,
      params = MetricParams.RefillOnEditAmount().paramsToMap()
    )
  }

  override fun pushAutoPaymentConnectBefore() {
    // Before and after share event 38 and differ only in value. The success of the connection has
    // its own event 39.
    MTSPayMetric.pushEvent(
      eventNumber = 38,
      params = MetricParams.AutoPaymentConnect(value = "before").paramsToMap()
    )
  }

  override fun pushAutoPaymentConnectAfter() {
    MTSPayMetric.pushEvent(
      eventNumber = 38,
      params = MetricParams.AutoPaymentConnect(value = "after").paramsToMap()
    )
  }

  override fun pushAutoPaymentConnectSuccess() {
    MTSPayMetric.pushEvent(
      eventNumber = 39,
      params = MetricParams.AutoPaymentConnectSuccess().paramsToMap()
    )
  }

  override fun pushUserCloseInitScreen() {
    // Every user-close method uses event 9 and differs only in the screen string. Some strings do
    // not match the method names: the Lewis payment screen reports "refillCard", and the fiscal
    // screen reports "cheque".
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "init").paramsToMap()
    )
  }

  override fun pushUserCloseRequisiteSelectionScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "requisiteSelection").paramsToMap()
    )
  }

  override fun pushUserCloseServiceSelectionScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "serviceSelection").paramsToMap()
    )
  }

  override fun pushUserClosePaymentScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "payment").paramsToMap()
    )
  }

  override fun pushUserCloseLewisPaymentScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "refillCard").paramsToMap()
    )
  }

  override fun pushUserClosePaymentToolsScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "paymentTools").paramsToMap()
    )
  }

  override fun pushUserCloseFiscalScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "cheque").paramsToMap()
    )
  }

  override fun pushUserCloseSbpScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "sbp").paramsToMap()
    )
  }

  override fun pushUserCloseOtpScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "otp").paramsToMap()
    )
  }

  override fun pushUserClose3dsScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "3ds").paramsToMap()
    )
  }

  override fun pushStartLoad3DSUrl(message: Map<String, String?>) {
    // Start and finish of the 3DS URL load share event 64, and the fingerprint pair below shares
    // 65. In all four the screen is fixed to "3ds", and the map is sent as a Gson JSON string.
    MTSPayMetric.pushEvent(
      eventNumber = 64,
      params = MetricParams.StartLoad3DSUrl(message = gson.toJson(message), screen = "3ds").paramsToMap()
    )
  }

  override fun pushFinishLoad3DSUrl(message: Map<String, String?>) {
    MTSPayMetric.pushEvent(
      eventNumber = 64,
      params = MetricParams.FinishLoad3DSUrl(message = gson.toJson(message), screen = "3ds").paramsToMap()
    )
  }

  override fun pushStart3DSFingerPrint(message: Map<String, String?>) {
    MTSPayMetric.pushEvent(
      eventNumber = 65,
      params = MetricParams.Start3DSFingerPrint(message = gson.toJson(message), screen = "3ds").paramsToMap()
    )
  }

  override fun pushFinish3DSFingerPrint(message: Map<String, String?>) {
    MTSPayMetric.pushEvent(
      eventNumber = 65,
      params = MetricParams.Finish3DSFingerPrint(message = gson.toJson(message), screen = "3ds").paramsToMap()
    )
  }

  override fun pushUserCloseAutPaymentScreen() {
    // The auto-payment screens and the mobile-commerce, success, error and failure screens are
    // reported under the same event 9, each with its own screen string.
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "autoPayment").paramsToMap()
    )
  }

  override fun pushUserCloseAutoPaymentOtpScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "autoPaymentOtp").paramsToMap()
    )
  }

  override fun pushUserCloseMobileCommerceScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "extMobCommerce").paramsToMap()
    )
  }

  override fun pushUserCloseSuccessScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "success").paramsToMap()
    )
  }

  override fun pushUserCloseErrorScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "error").paramsToMap()
    )
  }

  override fun pushUserCloseFailureScreen() {
    MTSPayMetric.pushEvent(
      eventNumber = 9,
      params = MetricParams.UserCloseSdk(screen = "failure").paramsToMap()
    )
  }

  override fun pushShowPromo(
    offerData: PromoOfferOfferData,
    screen: SDKScreens,
    phone: String,
    serviceName: String
  ) {
    // The event number depends on the screen. Show uses 60 on PAYMENT and 55 on RESULT, click uses
    // 61 and 56, and hide uses 62 and 63.
    val event = when (screen) {
      SDKScreens.PAYMENT -> 60
      SDKScreens.RESULT -> 55
    }
    // Besides the offer fields, each promo event carries the fixed OS text "Android", the device
    // brand from MTSPayMetricDeviceData and the app version read from MTSPaySdk.instance at the
    // time of the call.
    MTSPayMetric.pushEvent(
      eventNumber = event,
      params = MetricParams.ShowPromo(
        offerId = offerData.offerId,
        patternNumber = offerData.patternNumber,
        channel = offerData.deliveryChannel,
        phone = phone,
        screen = getPromoScreen(screen),
        serviceName = serviceName,
        deviceOs = "Android",
        deviceType = MTSPayMetricDeviceData.DEVICE_BRAND,
        version = MTSPaySdk.instance.getAppVersion(),
        type = getPromoType(offerData)
      ).paramsToMap()
    )
  }

  override fun pushClickPromo(
    offerData: PromoOfferOfferData,
    screen: SDKScreens,
    phone: String,
    serviceName: String
  ) {
    // Same layout as pushShowPromo, but with the ClickPromo params and the click numbers 61 and
    // 56.
    val event = when (screen) {
      SDKScreens.PAYMENT -> 61
      SDKScreens.RESULT -> 56
    }
    MTSPayMetric.pushEvent(
      eventNumber = event,
      params = MetricParams.ClickPromo(
        offerId = offerData.offerId,
        patternNumber = offerData.patternNumber,
        channel = offerData.deliveryChannel,
        phone = phone,
        screen = getPromoScreen(screen),
        serviceName = serviceName,
        deviceOs = "Android",
        deviceType = MTSPayMetricDeviceData.DEVICE_BRAND,
        version = MTSPaySdk.instance.getAppVersion(),
        type = getPromoType(offerData)
      ).paramsToMap()
    )
  }

  override fun pushHidePromo(
    offerData: PromoOfferOfferData,
    screen: SDKScreens,
    phone: String,
    serviceName: String
  ) {
    // Same layout again, with the HidePromo params and the numbers 62 and 63. Note that the RESULT
    // number here is higher than the PAYMENT one.
    val event = when (screen) {
      SDKScreens.PAYMENT -> 62
      SDKScreens.RESULT -> 63
    }
    MTSPayMetric.pushEvent(
      eventNumber = event,
      params = MetricParams.HidePromo(
        offerId = offerData.offerId,
        patternNumber = offerData.patternNumber,
        channel = offerData.deliveryChannel,
        phone = phone,
        screen = getPromoScreen(screen),
        serviceName = serviceName,
        deviceOs = "Android",
        deviceType = MTSPayMetricDeviceData.DEVICE_BRAND,
        version = MTSPaySdk.instance.getAppVersion(),
        type = getPromoType(offerData)
      ).paramsToMap()
    )
  }

  override fun pushShowSBPScreen() {
    // Event 33 marks only that the SBP screen was shown. The bank taps below use event 50.
    MTSPayMetric.pushEvent(
      eventNumber = 33,
      params = MetricParams.ShowSBPScreen().paramsToMap()
    )
  }

  override fun pushOnTapBank(bankName: String?) {
    // The raw bank name, null included, goes through getBankName before it is sent.
    MTSPayMetric.pushEvent(
      eventNumber = 50,
      params = MetricParams.OnTapBank(
        bankName = getBankName(bankName)
      ).paramsToMap()
    )
  }

  override fun pushOnTapShowAllBanks() {
    // Shares event 50 with pushOnTapBank and differs only in the params class.
    MTSPayMetric.pushEvent(
      eventNumber = 50,
      params = MetricParams.OnTapShowAllBanks().paramsToMap()
    )
  }

  override fun pushOnClickCarouselItem(paymentTool: PaymentMethodTool?) {
    // Event 68 reports the label of the tapped carousel tool.
    MTSPayMetric.pushEvent(
      eventNumber = 68,
      params = MetricParams.OnClickCarouselItem(
        paymentToolLabel = paymentTool.getPaymentToolName()
      ).paramsToMap()
    )
  }

  /**
   * Reads the stored identifier, with "" as the default for a missing key. A null or blank value
   * is replaced by a random UUID, which is stored with apply, so the in-memory value updates at
   * once and the disk write happens asynchronously. Later calls, and later launches, then reuse
   * the same identifier, which is always handed to MTSPayMetric.setUuid.
   */
  private fun loadUuid(applicationContext: Context) {
    val sharedPreferences = applicationContext.getSharedPreferences(UUID_PREFERENCES_NAME, Context.MODE_PRIVATE)

    var uuID = sharedPreferences.getString(UUID_KEY, "")
    if (uuID.isNullOrBlank()) {
      uuID = UUID.randomUUID().toString()
      sharedPreferences.edit().putString(UUID_KEY, uuID).apply()
    }

    MTSPayMetric.setUuid(uuID)
  }

  /**
   * Offers for which isSticker is true are reported as "ghostCard", and all others as "banner".
   */
  private fun getPromoType(
    info: PromoOfferOfferData
  ) = if (info.isSticker()) {
    "ghostCard"
  } else {
    "banner"
  }

  /**
   * Maps the screen enum to the names reported in promo events. The when is exhaustive, so a new
   * SDKScreens value must be added here and in the three event-number switches.
   */
  private fun getPromoScreen(promoType: SDKScreens) = when (promoType) {
    SDKScreens.PAYMENT -> "payment_screen"
    SDKScreens.RESULT -> "result_screen"
  }

  /**
   * The preferences file name and key used by loadUuid. Changing either one makes the stored
   * identifier unreachable, so a new UUID would be generated on the next init.
   */
  private companion object {

    @Deprecated("Анализ метрик не нужен")
    const val UUID_PREFERENCES_NAME = "paySdkUuidPreferences"

    @Deprecated("Анализ метрик не нужен")
    const val UUID_KEY = "uuid"

  }

}
