package ru.telvolin.sso.logger.collectors

/**
 * Mutable extra-data bag used during collection.
 * All fields are nullable until filled by the respective [DataCollector].
 */
public data class ExtraData(
    var vpn: Boolean? = null,
    var networkType: String? = null,
    var os: String? = null,
    var model: String? = null,
    var brand: String? = null,
    var sessionId: String? = null,
    var installId: String? = null,
)
