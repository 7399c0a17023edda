package ru.telvolin.paysdkcore.domain.model.nspk

import java.io.Serializable

/** A bank that takes SBP payments: its name, logo and the URL scheme of its app. */
class SBPBankInfo(
    val bankName: String?,
    val logoURL: String?,
    val schema: String?,
    val packageName: String? = null,
) : Serializable
