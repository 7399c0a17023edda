package ru.telvolin.paysdk.presentation.sbp.model

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

/** An SBP payment link and the bank app chosen to open it, if any. */
data class BankStartAction(val url: String, val bankInfo: SBPBankInfo? = null) : Serializable

/** What the SBP waiting screen shows. */
sealed class SBPPayStatusScreenConfig {
    /** The bank's app is not installed. */
    object AppNotFound : SBPPayStatusScreenConfig()

    /** A payment by the saved SBP account of this bank is being made. */
    data class PaymentWaiting(val bankName: String) : SBPPayStatusScreenConfig()

    /** The SBP account is being bound. */
    object TokenCreate : SBPPayStatusScreenConfig()

    /** A payment in the bank's app; [isTopUp] when it tops up the virtual card first. */
    data class Payment(val isTopUp: Boolean) : SBPPayStatusScreenConfig()
}
