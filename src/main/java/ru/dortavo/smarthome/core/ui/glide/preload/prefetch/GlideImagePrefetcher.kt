/*
 * Prefetches image files through Glide and tracks each pending load per model URL in a state flow,
 * so callers can reuse, inspect, cancel or wait for loads. enqueue starts a low-priority Glide
 * file download and stores its future together with the requested size. getData and enqueue return
 * that future as a lazily started Deferred that opens a new FileInputStream. Glide's listener
 * drops the entry when the load succeeds or fails, and completedLoads covers a load that ends
 * before enqueue has stored its entry. startAfterAllFetches runs its action once the map is empty.
 */
package ru.dortavo.smarthome.core.ui.glide.preload.prefetch

import android.content.Context
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class GlideImagePrefetcher @Inject constructor(
    private val context: Context,
    private val scope: CoroutineScope,
) : ImagePrefetcher<String, InputStream> {

    /**
     * Maps each model to its latest load; an entry exists only while that load is pending, so an
     * empty map means nothing is left to fetch.
     */
    private val fetchings = MutableStateFlow<Map<String, PrefetchData<File>>>(emptyMap())

    /**
     * Models whose Glide load finished, so an entry stored after that can be removed by enqueue.
     */
    private val completedLoads = ConcurrentHashMap.newKeySet<String>()

    override fun isFetchIsPlanning(model: String): Boolean = fetchings.value[model] != null

    override fun isFetchInProgress(model: String): Boolean {
        val fetching = fetchings.value[model]
        // True only after notifyFetchStarted has marked the entry active and while the Glide
        // future is not yet done.
        return fetching != null && !fetching.data.isDone && fetching.isActive
    }

    override fun notifyFetchStarted(model: String, size: Size) {
        fetchings.value[model]
            ?.copy(isActive = true)
            ?.let {
                // A notification for another size is ignored; for example, an entry enqueued at
                // 200x200 stays inactive when told that 100x100 started.
                if (size == it.size) {
                    fetchings.put(model, it)
                }
            }
    }

    override fun startAfterAllFetches(scope: CoroutineScope, action: () -> Unit) {
        var job: Job? = null
        // Collects until the map is first seen empty, then runs action and cancels its own
        // collection.
        job = scope.launch {
            fetchings.collectLatest {
                if (it.isEmpty()) {
                    action()
                    job?.cancel()
                }
            }
        }
    }

    override fun cancelAllFetches() {
        // Running loads are interrupted, and clearing the map lets startAfterAllFetches callers
        // run their action.
        fetchings.value.forEach { (_, fetching) -> fetching.data.cancel(true) }
        fetchings.value = emptyMap()
    }

    override fun enqueue(model: String, size: Size): Deferred<InputStream> {
        // An existing entry is reused only if it covers the request in both dimensions: 200x200
        // serves 100x150, but 300x100 starts a new load.
        fetchings.value[model]
            ?.let { fetching ->
                if (fetching.size.width < size.width || fetching.size.height < size.height) {
                    null
                } else {
                    fetching
                }
            }
            ?.let { fetching ->
                return fetching.data
                    .map { FileInputStream(it) }
                    .toDeferred(scope)
            }

        // Clears an old completion mark so that only this load's listener can set it.
        completedLoads.remove(model)
        val future = enqueueByGlide(model, size)

        fetchings.remove(model)?.data?.cancel(false)
        fetchings.put(model, PrefetchData(size = size, data = future, isActive = false))
        // A load that finished before the entry was stored leaves nothing pending.
        if (completedLoads.remove(model)) {
            fetchings.remove(model)
        }

        // Each get on the result opens a new stream on the downloaded file.
        return future.map { FileInputStream(it) }.toDeferred(scope)
    }

    override fun getData(model: String, size: Size): Deferred<InputStream>? =
        fetchings.value[model]
            ?.let { fetching ->
                if (fetching.size.width < size.width || fetching.size.height < size.height) {
                    null
                } else {
                    fetching
                }
            }
            ?.let { fetching ->
                fetching.data
                    .map { FileInputStream(it) }
                    .toDeferred(scope)
            }

    private fun enqueueByGlide(url: String, size: Size): Future<File> =
        Glide.with(context)
            .asFile()
            .load(url)
            .apply(RequestOptions().priority(Priority.LOW))
            .addListener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean,
                ): Boolean {
                    Timber.e(e?.stackTraceToString())

                    completedLoads.add(url)
                    fetchings.remove(url)
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Success and failure both mark completion and drop the entry, and returning
                    // false lets Glide still complete the future.
                    completedLoads.add(url)
                    fetchings.remove(url)
                    return false
                }
            }).submit(size.width, size.height)

    private fun <From, To> Future<From>.map(mapper: (From) -> To): Future<To> =
        MappingFuture(
            this,
            mapper,
        )

    private fun <K, V> MutableStateFlow<Map<K, V>>.remove(key: K): V? {
        var r: V? = null
        // update may rerun the lambda under contention, so r keeps the value removed by the
        // attempt that was stored.
        update { current ->
            val old = current.toMutableMap()
            r = old.remove(key)
            old
        }
        return r
    }

    private fun <K, V> MutableStateFlow<Map<K, V>>.put(key: K, newValue: V) {
        update { current ->
            val old = current.toMutableMap()
            old[key] = newValue
            old
        }
    }
}

/**
 * With a lazy start, the blocking get runs only once the Deferred is awaited or started.
 */
fun <T> Future<T>.toDeferred(scope: CoroutineScope): Deferred<T> =
    scope.async(start = CoroutineStart.LAZY) { this@toDeferred.get() }
