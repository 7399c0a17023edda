package ru.telvolin.paysdk.presentation.sbp.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

/** An SBP payment link and the bank app chosen to open it, if any. */
data class BankStartAction(val url: String, val bankInfo: SBPBankInfo? = null) : Serializable

/** What the SBP waiting screen shows. */
data class SBPPayStatusScreenConfig(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonTextResId: Int,
)
