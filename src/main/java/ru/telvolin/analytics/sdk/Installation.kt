/*
 * Immutable record of a store type and string fields; only hmsGrsCountryCode may be omitted,
 * defaulting to empty.
 */
package ru.telvolin.analytics.sdk

data class Installation(
    val store: StoreType,
    val installReferrer: String,
    val refClickTsSec: String,
    val refClickTsServerSec: String,
    val installBeginTsSec: String,
    val installBeginTsServerSec: String,
    val installVersion: String,
    val googlePlayInstant: String,
    val hmsGrsCountryCode: String = "",
)
