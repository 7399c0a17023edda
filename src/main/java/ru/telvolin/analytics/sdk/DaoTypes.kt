package ru.telvolin.analytics.sdk

// Entities and DAO types of the analytics database (persistence/AnalyticsDatabase) that the tree lacks.

/** A request the collector asked not to repeat before [blockUntil] (ms); table blocked_requests. */
data class BlockedRequest(@JvmField val requestKey: String?, @JvmField val blockUntil: Long)

/** The single row of table preference. */
data class PreferenceEntity(@JvmField val id: Int, @JvmField val cookieMatchingMaId: String?)

/** Table error_events. */
interface ErrorEventDao

/** Table ecommerce_events. */
interface EcommerceEventDao

/** Table blocked_requests, as the request blocker sees it. */
interface BlockerRequestDao

/** Tables fetched_config, default_config, active_config, internal_meta_data and the variants. */
interface RemoteConfigDao

/** The flow's config values. */
interface ConfigDao
