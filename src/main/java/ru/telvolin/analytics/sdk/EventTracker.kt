/*
 * Every track overload funnels into enqueue, which adds location and a timestamp and stores the
 * event on the scope. Storing then either flushes at once or arms one delayed flush through
 * schedule. flush runs under sendLock: it loads up to batchSize events, marks them sending, and
 * posts them through the EventSender. On success it deletes them; on refusal it clears the flag,
 * raises the attempt count and re-arms schedule.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.logger.Tags
import ru.telvolin.analytics.sdk.publicapi.MtsDimensions
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/** Posts one batch of events as JSON to the collector; true when the collector took it. */
fun interface EventSender {
    suspend fun send(batch: JSONObject): Boolean
}

/** Sends batches with OkHttp to [collectorUrl] + "events". */
class HttpEventSender(
    private val collectorUrl: String,
    private val client: OkHttpClient = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build(),
) : EventSender {
    override suspend fun send(batch: JSONObject): Boolean = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // trimEnd('/') drops a trailing slash, so a URL with or without one gets exactly one slash
        // before events.
        val request = Request.Builder()
            .url(collectorUrl.trimEnd('/') + "/events")
            .post(batch.toString().toRequestBody("application/json".toMediaType()))
            .build()
        try {
            // use closes the response; isSuccessful is true only for a 2xx code, so any other
            // status counts as refused.
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            // Only IOException is turned into false here; other exceptions reach the catch around
            // sender.send in flush.
            Logger.e(Tags.NETWORK, "Send failed: ${e.message}")
            false
        }
    }
}

/**
 * The tracker: every event is stored in the database first, then sent in batches of [batchSize]
 * (at once when a batch is full, else [dispatchDelayMs] after the first unsent event). A sent
 * batch is deleted; a refused one stays with its attempt count raised and is sent again later.
 * Stored events beyond the config's eventStorageLimit are dropped, oldest first.
 */
class EventTracker(
    private val store: AnalyticsStore,
    private val sender: EventSender,
    private val config: StateHolder,
    private val location: LocationStore,
    private val launchId: String,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.IO),
    private val batchSize: Int = BATCH_SIZE,
    private val dispatchDelayMs: Long = DISPATCH_DELAY_MS,
) : AnalyticsApi {

    /**
     * Only one flush runs at a time; a second caller waits and then sees only what is still
     * stored.
     */
    private val sendLock = Mutex()
    /**
     * The pending delayed flush, written from coroutines on the IO dispatcher; null or inactive
     * means none is armed.
     */
    @Volatile private var scheduled: Job? = null

    override fun start() {
        scope.launch {
            // Runs before the first flush of this launch.
            store.resetSending()
            flush()
        }
    }

    @Deprecated("Please use: track(Event2)")
    override fun track(event: Event) = track(event.eventName, event.params)

    /**
     * Every other track overload ends here; only the event's params are stored.
     */
    override fun track(event2: Event2) = enqueue(event2.params)

    override fun track(eventName: String) = track(eventName, emptyMap<String, Any?>())

    override fun track(eventName: String, map: Map<String, Any?>) = track(Event2.CustomEvent2(eventName, map))

    override fun track(eventName: String, key: String, value: Any?) = track(eventName, mapOf(key to value))

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) = track(eventName, pair.toMap())

    /**
     * The link pair is added last, so it replaces any "link" key already in map.
     */
    override fun track(uri: Uri, map: Map<String, Any?>?) =
        track(LINK_EVENT, (map ?: emptyMap()) + (LINK_PARAM to uri.toString()))

    override fun handleEvent(trackerHandler: TrackerHandler) {
        trackerHandler.receiver = this
    }

    /** A link is tracked as opened and given back as its own target: no resolver host is known. */
    override fun resolveLink(uri: Uri, handler: (DeepLinkResult) -> Unit) {
        // The suspend overload below runs on the tracker's scope, and its result goes to handler.
        scope.launch { handler(resolveLink(uri)) }
    }

    override suspend fun resolveLink(uri: Uri): DeepLinkResult {
        // A URI without a scheme gets an Error and nothing is tracked.
        if (uri.scheme.isNullOrEmpty()) return DeepLinkResult.Error("Not a link: $uri")
        track(uri, null)
        return DeepLinkResult.Success(uri)
    }

    override fun reportError(th: Throwable) {
        Logger.e(Tags.CRASHES, "SDK error", th)
        // The error is always logged but tracked as an event only while crashReportingEnabled is
        // on.
        if (config.currentState.crashReportingEnabled) {
            track(ERROR_EVENT, mapOf("error" to th.javaClass.name, "message" to th.message))
        }
    }

    override fun sendAuthenticationEvent(ssoState: String, providerCode: String?) =
        track(AUTH_EVENT, mapOf("ssoState" to ssoState, "providerCode" to providerCode))

    private fun enqueue(params: Map<String, String>) {
        val json = JSONObject(params)
        // Latitude and Longitude are added only when known and overwrite params of the same name.
        location.locationState.let { loc ->
            loc.latitude?.let { json.put("Latitude", it) }
            loc.longitude?.let { json.put("Longitude", it) }
        }
        // A caller-supplied timestamp is kept; otherwise the current time in ms is stored as a
        // string.
        if (!json.has(MtsDimensions.TIME_STAMP)) json.put(MtsDimensions.TIME_STAMP, System.currentTimeMillis().toString())
        scope.launch {
            try {
                store.insertEvents(listOf(EventItem(json.toString().toByteArray())))
                // The limit is read from the current config on each insert, so a lowered limit
                // applies from the next event.
                store.trimTo(config.currentState.eventStorageLimit)
                // With batchSize 50, the store reaching 50 events sends at once; 49 stored only
                // arms the delayed flush.
                if (store.countEvents() >= batchSize) flush() else schedule()
            } catch (e: Exception) {
                // Any failure while storing or sending here is only logged, and that event is not
                // retried.
                Logger.e(Tags.EVENTS_CACHE, "Event not stored", e)
            }
        }
    }

    private fun schedule() {
        // An armed, still-active delay is not restarted, so events arriving in a row share one
        // send time.
        if (scheduled?.isActive == true) return
        scheduled = scope.launch {
            delay(dispatchDelayMs)
            // Cleared before flushing so that a refusal inside this flush can arm a fresh retry
            // instead of seeing itself active.
            scheduled = null
            flush()
        }
    }

    /**
     * Sends stored events batch by batch until none is left or the collector refuses one.
     * Does nothing while network traffic is off. Returns how many events were sent.
     */
    suspend fun flush(): Int = sendLock.withLock {
        // While traffic is off nothing is marked or sent, and events stay stored for a later
        // flush.
        if (!config.currentState.networkTrafficEnabled) return@withLock 0
        var sent = 0
        while (true) {
            val batch = store.loadEvents(batchSize)
            if (batch.isEmpty()) break
            // The attempt number stays the same while the batch is in flight.
            batch.forEach { store.updateEvent(it.copy(isSending = true), it.attemptNumber) }
            // The payload is {flowId, launchId, events}, each stored byte payload parsed back into
            // a JSON object.
            val body = JSONObject()
                .put("flowId", config.currentState.flowId)
                .put("launchId", launchId)
                .put("events", JSONArray(batch.map { JSONObject(String(it.event)) }))
            val ok = try {
                sender.send(body)
            } catch (e: Exception) {
                Logger.e(Tags.EMITTER, "Send failed", e)
                false
            }
            if (ok) {
                store.deleteEvents(batch)
                sent += batch.size
            } else {
                // A refused batch is freed for resending with its count raised, e.g. attempt 0
                // becomes 1.
                batch.forEach { store.updateEvent(it.copy(isSending = false), it.attemptNumber + 1) }
                schedule()
                // Stops at the first refusal rather than retrying at once; the retry waits
                // dispatchDelayMs.
                break
            }
        }
        // E.g. 120 stored events all accepted give batches of 50, 50 and 20, and 120 is returned.
        sent
    }

    companion object {
        const val BATCH_SIZE = 50
        const val DISPATCH_DELAY_MS = 10_000L
        const val LINK_EVENT = "deeplink"
        const val LINK_PARAM = "link"
        const val ERROR_EVENT = "sdk_error"
        const val AUTH_EVENT = "authentication"
    }
}
