package ru.telvolin.paysdk.presentation.model.internal.screens

import java.io.Serializable
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * The payment tools of the run, the chosen one and its place in the list (-1: none), with a card
 * just scanned and what the gateway said of the typed card.
 */
data class PaymentToolsFlowData(
    val paymentMethods: SimplePaymentMethods,
    var currentPaymentTool: PaymentMethodTool?,
    var lastSelectedPositionPaymentTool: Int,
    val emvCardData: ScanCardData? = null,
    val cardInfo: CardInfo? = null,
    val bankStartAction: BankStartAction? = null,
) : Serializable
