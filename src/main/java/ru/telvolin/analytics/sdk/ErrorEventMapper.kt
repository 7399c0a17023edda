/*
 * Turns error records into outgoing event envelopes, one per record, in list order. The header
 * gets a fixed source and object id plus the raw identifying fields, with nullable fields kept as
 * null. Body fields get empty-string or zero defaults and a timestamp taken at mapping time.
 */
package ru.telvolin.analytics.sdk

private const val OBJECT_ID = "error"
private const val SOURCE = "error_tracking"

internal fun List<ErrorBaseEvent>.toErrorEvents(): ArrayList<EventEnvelope> {
    return mapTo(arrayListOf()) { errorBaseEvent ->
        val projectId = errorBaseEvent.projectId ?: IdGenerator.nextId().toString()
        val environment = errorBaseEvent.environment
        EventEnvelope(
            header = EventHeader(
                projectId = projectId,
                source = SOURCE,
                objectId = OBJECT_ID,
                environment = environment,
                attributes = HashMap<String, Any?>().apply {
                    put("ma_cr_fn", errorBaseEvent.maCrFn)
                    put("ma_mfid", errorBaseEvent.maMfid)
                    put("ma_sdpi_yx", errorBaseEvent.maSdpiYx)
                    put("ma_client_package_name", errorBaseEvent.clientPackageName)
                    put("ma_device_industrial_name", errorBaseEvent.deviceIndustrialName)
                    put("ma_device_product_name", errorBaseEvent.deviceProductName)
                    put(
                        "environment_params",
                        HashMap<String, Any?>().apply {
                            put("simulator", errorBaseEvent.simulator)
                            put("is_debug", errorBaseEvent.isDebug)
                        },
                    )
                },
            ),
            body = EventBody(
                category = errorBaseEvent.category ?: "",
                timestamp = TimeProvider.now(),
                subtype = errorBaseEvent.subtype ?: "",
                eventInfo = EventInfo(
                    event_id = errorBaseEvent.eventId ?: "",
                    request_size_bytes = errorBaseEvent.requestSizeBytes ?: 0,
                ),
                sessionInfo = SessionInfo(
                    session_id = errorBaseEvent.sessionId ?: 0L,
                ),
                context = DeviceContext(
                    screen = errorBaseEvent.screen ?: "",
                    screen_orientation = errorBaseEvent.screenOrientation ?: "",
                    device_id = errorBaseEvent.deviceId ?: "",
                    lang = errorBaseEvent.lang ?: "",
                    network_status = errorBaseEvent.networkStatus ?: "",
                    os_info = errorBaseEvent.osInfo ?: "",
                    time_zone = errorBaseEvent.timeZone ?: "",
                    app_info = errorBaseEvent.appInfo ?: "",
                    os_version = errorBaseEvent.osVersion ?: "",
                    ma_app_ver_mc = errorBaseEvent.maAppVerMc ?: "",
                    app_install_id = errorBaseEvent.appInstallId ?: "",
                    network_operator = errorBaseEvent.networkOperator ?: "",
                )
            ),
        )
    }
}
