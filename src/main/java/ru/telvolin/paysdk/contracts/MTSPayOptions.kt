package ru.telvolin.paysdk.contracts

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

/**
 * What the host asks the SDK to do. Exactly one of the option blocks is normally set: pay an
 * existing session, refill a service, top up the virtual card, or register a card.
 *
 * @property idToken the host's id token of the user
 * @property ssoTokenId SSO token used when no [ru.telvolin.paysdkcommons.AsyncAuthProvider] gives one
 */
data class MTSPayInitOptions(
    val idToken: String? = null,
    val ssoTokenId: String? = null,
    val isWebDebug: Boolean = false,
    val isDebug: Boolean = false,
    val sessionOptions: MTSPaySessionOptions? = null,
    val refillOptions: MTSPayRefillOptions? = null,
    val lewisOptions: MTSPayLewisOptions? = null,
    val cardRegisterOptions: MTSPayCardRegisterOptions? = null,
    val selectedPaymentTool: MTSPaySelectedPaymentTool? = null,
    val screenMode: MTSPayScreenMode? = MTSPayScreenMode.DYNAMIC,
    val isSupportAvailable: Boolean = false,
) : Serializable

/** Pay a session the host created with the gateway. */
data class MTSPaySessionOptions(val sessionId: String) : Serializable

/** Refill a service (a phone number or a bill) with the host's service token. */
data class MTSPayRefillOptions(
    val serviceToken: String,
    var service: MTSPayRefillServiceOptions? = null,
    val amount: java.math.BigDecimal? = null,
    val canOpenCashback: Boolean? = null,
    val canOpenPromisedPayment: Boolean = false,
) : Serializable

/** The refilled service: a phone number or a bill number; a bill wins when both are set. */
data class MTSPayRefillServiceOptions(
    val phone: String? = null,
    val bill: String? = null,
) : Serializable

/** Top up the virtual card, then optionally go on to a refill. */
data class MTSPayLewisOptions(
    val serviceToken: String,
    val phone: String? = null,
    val maskedPan: String? = null,
    val amount: java.math.BigDecimal? = null,
    val refillOptions: MTSPayRefillOptions? = null,
) : Serializable

/** Register (save) a new card without paying. */
class MTSPayCardRegisterOptions : Serializable

/** The payment tool to preselect. */
data class MTSPaySelectedPaymentTool(
    val selectedPaymentToolType: PaymentToolComplexType? = null,
    val selectedPaymentToolId: String? = null,
) : Serializable

/** The result the SDK hands back to the host. */
data class MTSPayResultMessage(
    val resultType: MTSPayResultType,
    val actionMessage: MTSPayActionMessage? = null,
) : Serializable

enum class RefillServiceType { PHONE, BILL }

/** A refill the host should start itself: the service type and its number. */
data class MTSPayRefillMessage(val value: String, val type: RefillServiceType) : Serializable

/** A card saved during the SDK run, by its masked number. */
data class MTSPayCardRegisterMessage(val maskedPan: String) : Serializable

/** How the mini widget hands over: closing itself, or through a pay button. */
enum class MTSPayWidgetType { MINI_WIDGET, BUTTON }

/** Options of the mini widget that the host embeds. */
data class MTSPayMiniWidgetInitOptions(
    val sessionId: String? = null,
    val ssoTokenId: String? = null,
    val widgetType: MTSPayWidgetType = MTSPayWidgetType.MINI_WIDGET,
    val screenMode: MTSPayScreenMode? = MTSPayScreenMode.DYNAMIC,
) : Serializable
