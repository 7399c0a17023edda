/*
 * Defines the parameter sets for analytics events as one sealed class. Each nested subclass stands
 * for one event and fills only the optional string fields that event uses. paramsToMap then
 * flattens an instance into key/value pairs: it starts from the map returned by MetricParamsMap
 * and adds every non-null field under its tag key. Payment-tool labels are passed through
 * cyr2LatCased before they are stored in complexType.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2LatCased

/**
 * Every field is a nullable String that defaults to null. A null field is left out of the map
 * entirely, so a subclass only needs to name the fields its event reports.
 */
internal sealed class MetricParams(
    val message: String? = null,
    val stackTrace: String? = null,
    val valid: String? = null,
    val serviceToken: String? = null,
    val host: String? = null,
    val isAuthUser: String? = null,
    val errorCode: String? = null,
    val isFatal: String? = null,
    val value: String? = null,
    val complexType: String? = null,
    val screen: String? = null,
    val btnEditAvailable: String? = null,
    val type: String? = null,
    val content: String? = null,
    val offerId: String? = null,
    val patternNumber: String? = null,
    val channel: String? = null,
    val phone: String? = null,
    val serviceName: String? = null,
    val deviceOs: String? = null,
    val deviceType: String? = null,
    val version: String? = null,
) : MetricParamsMap() {

    /**
     * These strings are the map keys consumers see, so renaming a constant's value changes the key
     * name in every event that sets that field.
     */
    private companion object {
        internal const val TAG_FIELD_MESSAGE = "message"
        internal const val TAG_FIELD_STACKTRACE = "stackTrace"
        internal const val TAG_FIELD_VALID = "valid"
        internal const val TAG_FIELD_SERVICE_TOKEN = "serviceToken"
        internal const val TAG_FIELD_HOST = "host"
        internal const val TAG_FIELD_IS_AUTH_USER = "isAuthUser"
        internal const val TAG_FIELD_ERROR_CODE = "errorCode"
        internal const val TAG_FIELD_IS_FATAL = "isFatal"
        internal const val TAG_FIELD_VALUE = "value"
        internal const val TAG_FIELD_COMPLEX_TYPE = "complexType"
        internal const val TAG_FIELD_SCREEN = "screen"
        internal const val TAG_FIELD_BTN_EDIT_AVAILABLE = "btnEditAvailable"
        internal const val TAG_FIELD_TYPE = "type"
        internal const val TAG_FIELD_CONTENT = "content"
        internal const val TAG_FIELD_OFFER_ID = "offerId"
        internal const val TAG_FIELD_PATTERN_NUMBER = "patternNumber"
        internal const val TAG_FIELD_CHANNEL = "channel"
        internal const val TAG_FIELD_PHONE = "phone"
        internal const val TAG_FIELD_SERVICE_NAME = "serviceName"
        internal const val TAG_FIELD_DEVICE_OS = "deviceOs"
        internal const val TAG_FIELD_DEVICE_TYPE = "deviceType"
        internal const val TAG_FIELD_VERSION = "version"
    }

    /**
     * Takes the map from super.paramsToMap() first and then puts this class's non-null fields into
     * it, so a key set here replaces a same-named key from the base map. For example,
     * SdkInit("tok", null) adds serviceToken=tok and value=init, and adds no host key.
     */
    override fun paramsToMap(): HashMap<String, String> {
        val hashMap = super.paramsToMap()
        // Keys are all distinct, so each field lands under its own key; values stay nullable here
        // and are filtered below.
        val paramsMap = mapOf(
            TAG_FIELD_MESSAGE to message,
            TAG_FIELD_STACKTRACE to stackTrace,
            TAG_FIELD_VALID to valid,
            TAG_FIELD_SERVICE_TOKEN to serviceToken,
            TAG_FIELD_HOST to host,
            TAG_FIELD_IS_AUTH_USER to isAuthUser,
            TAG_FIELD_ERROR_CODE to errorCode,
            TAG_FIELD_IS_FATAL to isFatal,
            TAG_FIELD_VALUE to value,
            TAG_FIELD_COMPLEX_TYPE to complexType,
            TAG_FIELD_SCREEN to screen,
            TAG_FIELD_BTN_EDIT_AVAILABLE to btnEditAvailable,
            TAG_FIELD_TYPE to type,
            TAG_FIELD_CONTENT to content,
            TAG_FIELD_OFFER_ID to offerId,
            TAG_FIELD_PATTERN_NUMBER to patternNumber,
            TAG_FIELD_CHANNEL to channel,
            TAG_FIELD_PHONE to phone,
            TAG_FIELD_SERVICE_NAME to serviceName,
            TAG_FIELD_DEVICE_OS to deviceOs,
            TAG_FIELD_DEVICE_TYPE to deviceType,
            TAG_FIELD_VERSION to version,
        )
        // mapNotNull drops pairs whose value is null, so unset fields never appear as keys and
        // never overwrite an entry already in the base map.
        hashMap.putAll(paramsMap.mapNotNull { (key, value) ->
            if (value != null) key to value else null
        }.toMap())
        return hashMap
    }

    /**
     * value is fixed to "init"; serviceToken and host are included only when non-null.
     */
    class SdkInit(serviceToken: String?, host: String?) : MetricParams(
        serviceToken = serviceToken, host = host,
        value = "init"
    )

    /**
     * Carries only value "destroy".
     */
    class SdkDestroy : MetricParams(value = "destroy")

    /**
     * Both extras are optional. A null paymentTool leaves complexType out. A Boolean
     * btnEditAvailable becomes "true" or "false", and a null one leaves the key out.
     */
    class SdkShow(
        isAuthUser: String?,
        paymentTool: String? = null, btnEditAvailable: Boolean? = null
    ) :
        MetricParams(
            isAuthUser = isAuthUser,
            complexType = paymentTool?.cyr2LatCased(),
            btnEditAvailable = btnEditAvailable?.let { it.toString() },
        )

    class UserCloseSdk(screen: String) : MetricParams(screen = screen)

    /**
     * Both fields are required strings, so this event always reports errorCode and isFatal.
     */
    class ExternalError(errorCode: String, isFatal: String) : MetricParams(
        errorCode = errorCode,
        isFatal = isFatal
    )

    class SuccessPay : MetricParams()

    /**
     * Uses the same value literal as OnTapButtonPayWithLewisTopUp, so the two events share that
     * value.
     */
    class SuccessPayWithTopUpLewis : MetricParams(value = "LewisRefillOutOfBalance")

    class AutoPaymentConnect(value: String) : MetricParams(value = value)

    class AutoPaymentConnectSuccess : MetricParams()

    class RefillOnEditAmount : MetricParams()

    class RefillOnPreparedAmountTap(
        preparedType: String
    ) : MetricParams(value = preparedType)

    class RefillOnSetAmount(
        setType: String
    ) : MetricParams(value = setType)

    /**
     * Unlike SdkShow, paymentTool is required here and btnEditAvailable arrives already as a
     * String, which is copied unchanged.
     */
    class RefillPaymentToolsShow(
        isAuthUser: String?,
        paymentTool: String,
        btnEditAvailable: String
    ) :
        MetricParams(
            isAuthUser = isAuthUser,
            complexType = paymentTool.cyr2LatCased(),
            btnEditAvailable = btnEditAvailable,
        )

    class PaymentToolsOnTapBackButton : MetricParams()

    /**
     * The label is stored in complexType only after cyr2LatCased; OnClickCarouselItem and
     * OnTapButtonPay map their label the same way.
     */
    class PaymentToolsSelectTool(paymentToolLabel: String) :
        MetricParams(complexType = paymentToolLabel.cyr2LatCased())

    class OnClickCarouselItem(paymentToolLabel: String) : MetricParams(complexType = paymentToolLabel.cyr2LatCased())

    class OnTapPaymentTools : MetricParams()

    class OnTapButtonPay(paymentToolLabel: String) :
        MetricParams(complexType = paymentToolLabel.cyr2LatCased())

    /**
     * Sets both value and complexType, so its map carries one more key than OnTapButtonPay.
     */
    class OnTapButtonPayWithLewisTopUp(paymentToolLabel: String) :
        MetricParams(value = "LewisRefillOutOfBalance", complexType = paymentToolLabel.cyr2LatCased())

    /**
     * Service events report their choice through the shared value key, not a dedicated field.
     */
    class ServiceRootSelect(
        selectedService: String
    ) :
        MetricParams(value = selectedService)

    class ServiceSelectItem(
        serviceId: String
    ) :

        MetricParams(value = serviceId)

    /**
     * The Boolean becomes the literal "true" or "false" under valid; the three card-input events
     * below use the identical mapping.
     */
    class ServiceInput(
        isValid: Boolean
    ) :

        MetricParams(valid = if (isValid) "true" else "false")

    class NewCardInputCardNumber(
        isValid: Boolean
    ) :

        MetricParams(valid = if (isValid) "true" else "false")

    class NewCardInputCardDate(
        isValid: Boolean
    ) :

        MetricParams(valid = if (isValid) "true" else "false")

    class NewCardInputCardCVC(
        isValid: Boolean
    ) :

        MetricParams(valid = if (isValid) "true" else "false")

    class OnTapBank(
        bankName: String
    ) :
        MetricParams(value = bankName)

    /**
     * value is a fixed literal rather than a caller-supplied bank name, unlike OnTapBank.
     */
    class OnTapShowAllBanks : MetricParams(value = "posmotret_vse")

    class OnTapFiscal : MetricParams()

    /**
     * The four 3DS events have the same shape, each with message and screen both required, and
     * differ only in the event class.
     */
    class Finish3DSFingerPrint(message: String, screen: String) :
        MetricParams(message = message, screen = screen)

    class Start3DSFingerPrint(message: String, screen: String) :
        MetricParams(message = message, screen = screen)

    class StartLoad3DSUrl(message: String, screen: String) :
        MetricParams(message = message, screen = screen)

    class FinishLoad3DSUrl(message: String, screen: String) :
        MetricParams(message = message, screen = screen)

    /**
     * Reports no fields of its own, so its map is whatever the base paramsToMap returns.
     */
    class FiscalOnTapBackButton() : MetricParams()

    /**
     * The Fiscal events with an argument store it in value, so their map keys look the same and
     * only the event class distinguishes them.
     */
    class FiscalOnTapSaveButton(value: String) : MetricParams(value = value)

    class FiscalVisible(destination: String) : MetricParams(value = destination)

    class FiscalOnInputEvent(inputType: String) : MetricParams(value = inputType)

    class OtpShow : MetricParams()

    class OtpOnTapResendCodeButton : MetricParams()

    /**
     * All ten fields are required, so a promo event always fills every one of these keys.
     * HidePromo and ShowPromo use the same argument-to-field mapping, so a change here needs to be
     * made in all three.
     */
    class ClickPromo(
        offerId: String,
        patternNumber: String,
        channel: String,
        phone: String,
        screen: String,
        serviceName: String,
        deviceOs: String,
        deviceType: String,
        version: String,
        type: String,
    ) : MetricParams(
        screen = screen,
        type = type,
        offerId = offerId,
        patternNumber = patternNumber,
        channel = channel,
        phone = phone,
        serviceName = serviceName,
        deviceOs = deviceOs,
        deviceType = deviceType,
        version = version,
    )

    class HidePromo(
        offerId: String,
        patternNumber: String,
        channel: String,
        phone: String,
        screen: String,
        serviceName: String,
        deviceOs: String,
        deviceType: String,
        version: String,
        type: String,
    ) : MetricParams(
        screen = screen,
        type = type,
        offerId = offerId,
        patternNumber = patternNumber,
        channel = channel,
        phone = phone,
        serviceName = serviceName,
        deviceOs = deviceOs,
        deviceType = deviceType,
        version = version,
    )

    class ShowPromo(
        offerId: String,
        patternNumber: String,
        channel: String,
        phone: String,
        screen: String,
        serviceName: String,
        deviceOs: String,
        deviceType: String,
        version: String,
        type: String,
    ) : MetricParams(
        screen = screen,
        type = type,
        offerId = offerId,
        patternNumber = patternNumber,
        channel = channel,
        phone = phone,
        serviceName = serviceName,
        deviceOs = deviceOs,
        deviceType = deviceType,
        version = version,
    )

    class CashbackShow : MetricParams()

    /**
     * The Boolean becomes "on" or "off" under value.
     */
    class CashbackSwitched(
        isOn: Boolean
    ) : MetricParams(value = if (isOn) "on" else "off")

    class ShowSBPScreen : MetricParams()

    class DirectToBankPage : MetricParams()

    /**
     * Both message and stackTrace are required and are copied unchanged into the map.
     */
    class InternalSdkError(message: String, stackTrace: String) :
        MetricParams(message = message, stackTrace = stackTrace)
}
