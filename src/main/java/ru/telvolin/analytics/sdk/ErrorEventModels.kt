package ru.telvolin.analytics.sdk

/** One tracked error with the device and session details known when it happened (any may be missing). */
internal data class ErrorBaseEvent(
    val projectId: String? = null,
    val environment: String? = null,
    val maCrFn: String? = null,
    val maMfid: String? = null,
    val maSdpiYx: String? = null,
    val clientPackageName: String? = null,
    val deviceIndustrialName: String? = null,
    val deviceProductName: String? = null,
    val simulator: Boolean? = null,
    val isDebug: Boolean? = null,
    val category: String? = null,
    val subtype: String? = null,
    val eventId: String? = null,
    val requestSizeBytes: Int? = null,
    val sessionId: Long? = null,
    val screen: String? = null,
    val screenOrientation: String? = null,
    val deviceId: String? = null,
    val lang: String? = null,
    val networkStatus: String? = null,
    val osInfo: String? = null,
    val timeZone: String? = null,
    val appInfo: String? = null,
    val osVersion: String? = null,
    val maAppVerMc: String? = null,
    val appInstallId: String? = null,
    val networkOperator: String? = null,
)

/** An event as sent to the collector: a header saying whose and where from, and a body with its data. */
internal data class EventEnvelope(val header: EventHeader, val body: EventBody)

internal data class EventHeader(
    val projectId: String,
    val source: String,
    val objectId: String,
    val environment: String?,
    val attributes: HashMap<String, Any?>,
)

internal data class EventBody(
    val category: String,
    val timestamp: Long,
    val subtype: String,
    val eventInfo: EventInfo,
    val sessionInfo: SessionInfo,
    val context: DeviceContext,
)

internal data class EventInfo(val event_id: String, val request_size_bytes: Int)

internal data class SessionInfo(val session_id: Long)

internal data class DeviceContext(
    val screen: String,
    val screen_orientation: String,
    val device_id: String,
    val lang: String,
    val network_status: String,
    val os_info: String,
    val time_zone: String,
    val app_info: String,
    val os_version: String,
    val ma_app_ver_mc: String,
    val app_install_id: String,
    val network_operator: String,
)

/** Wall-clock time in milliseconds for event timestamps. */
internal object TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
