/*
 * Merges parameters from a Deferred into event maps and awaits configuration, logging and
 * absorbing every Throwable from await. The enrich functions mutate and return the caller's map;
 * saveEvent and saveToStore only forward a payload to a handler or processor.
 */
package ru.telvolin.analytics.sdk

import java.util.HashMap
import kotlinx.coroutines.Deferred
import ru.telvolin.analytics.sdk.logger.Logger

object EventEnricher {
    suspend fun enrichEventParams(
        eventParams: HashMap<String, Any>,
        enricher: Deferred<HashMap<String, Any>>,
    ): HashMap<String, Any> {
        // A failed or cancelled await is logged and becomes null, so the map comes back without
        // extra keys.
        val internalParams = try {
            enricher.await()
        } catch (e: Throwable) {
            Logger.v("MTSA_TRACKER", "Enrich eventParams error:$e")
            null
        }
        // Enricher values win: if both maps hold a key, putAll keeps the enricher's value.
        internalParams?.let { eventParams.putAll(it) }
        return eventParams
    }

    @JvmStatic
    fun putSdpiValue(map: HashMap<String, Any>, sdpi: String?): HashMap<String, Any> {
        // Null sdpi leaves the map as is; otherwise ma_sdpi_yx is set or replaced.
        sdpi?.let {
            map.put("ma_sdpi_yx", sdpi)
        }
        return map
    }

    suspend fun enrichAppStartMetric(
        eventParams: HashMap<String, Any>,
        enricher: Deferred<HashMap<String, Any>>,
    ): HashMap<String, Any> {
        val internalParams = try {
            enricher.await()
        } catch (e: Throwable) {
            Logger.v("MTSA_TRACKER", "Enrich appStartMetric error:$e")
            null
        }
        internalParams?.let { eventParams.putAll(it) }
        return eventParams
    }

    suspend fun enrichMetaData(configDeferred: Deferred<ConfigResult>): ConfigResult {
        return try {
            configDeferred.await()
        } catch (e: Throwable) {
            Logger.v("MTSA_TRACKER", "Enrich meta data error:$e")
            ConfigResult()
        }
    }

    suspend fun saveEvent(event: EventPayload, emitter: EventHandler) {
        Logger.v("MTSA_TRACKER", "Save:$event")
        emitter.handle(event)
    }

    suspend fun saveToStore(event: EventPayload, store: RequestProcessor) {
        store.process(event)
    }
}
