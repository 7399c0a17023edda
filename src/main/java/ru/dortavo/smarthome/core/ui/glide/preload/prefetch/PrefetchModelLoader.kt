/*
 * Glide model loader that turns String models into InputStreams, either through Glide's default
 * Uri chain or through a stream the prefetcher is already producing. On each request it asks the
 * prefetcher whether a fetch for the model is in progress. If none is, the request is delegated to
 * a StringLoader over the registry's Uri loader, and the prefetcher is told about the model and
 * requested size. Otherwise the prefetcher's Deferred stream is wrapped in Fetcher, which awaits
 * it on an IO coroutine and later closes it in cleanup.
 */
package ru.dortavo.smarthome.core.ui.glide.preload.prefetch

import android.net.Uri
import android.util.Size
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ModelLoader используется для предзагрузки изображений
 *
 * @param prefetcher Класс предзагрузчика изображений
 * @param backupLoader Основной загрузчик Glide, позволяет выполнять загрузку стандартным способом, без цепочки предзагрузки,
 * если предзагрузка для модели не запущена
 */
internal class PrefetchModelLoader(
    private val prefetcher: ImagePrefetcher<String, InputStream>,
    private val backupLoader: ModelLoader<String, InputStream>
) : ModelLoader<String, InputStream> {

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        // The backup load data is built before notifyFetchStarted is called, so this request is
        // still served by the default chain.
        if (!prefetcher.isFetchInProgress(model)) {
            val data = backupLoader.buildLoadData(model, width, height, options)

            prefetcher.notifyFetchStarted(model, Size(width, height))

            return data
        } else {
            // A null from getData makes this method return null, which Glide reads as "no data
            // from this loader" for the model.
            val data = prefetcher.getData(model, Size(width, height))

            // The cache key holds only the model string, so a 100x100 and a 200x200 request for
            // the same string share one key.
            return data?.let { ModelLoader.LoadData(ObjectKey(model), Fetcher(data)) }
        }
    }

    /**
     * Every String model is accepted, so no String request skips this loader.
     */
    override fun handles(model: String): Boolean = true

    class Factory(
        private val preloader: ImagePrefetcher<String, InputStream>
    ) : ModelLoaderFactory<String, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            // StringLoader parses the string into a Uri and delegates to this loader from the
            // registry.
            val uriLoader = multiFactory.build(Uri::class.java, InputStream::class.java)

            return PrefetchModelLoader(
                prefetcher = preloader,
                backupLoader = StringLoader(uriLoader)
            )
        }

        override fun teardown() = Unit
    }

    internal inner class Fetcher(
        val deferred: Deferred<InputStream>
    ) : DataFetcher<InputStream> {

        /**
         * Each Fetcher owns its own IO scope, and its job is stopped only through cleanup.
         */
        private val scope = CoroutineScope(Dispatchers.IO)
        private var loadDataJob: Job? = null

        /**
         * Written on the IO coroutine and read in cleanup, which may run on another thread.
         */
        @Volatile
        private var dataStream: InputStream? = null

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            // Any earlier await is cancelled, so repeated loadData calls never deliver twice from
            // overlapping jobs.
            loadDataJob?.cancel()
            loadDataJob = scope.launch {
                runCatching {
                    deferred.await()
                }.fold(
                    onSuccess = { stream ->
                        dataStream = stream
                        callback.onDataReady(stream)
                    },
                    onFailure = { error ->
                        callback.onLoadFailed(
                            GlideException(
                                /* message = */ error.message.orEmpty(),
                                /* cause = */ error
                            )
                        )
                    }
                )
            }
        }

        override fun cleanup() {
            loadDataJob?.cancel()
            // Errors from close are ignored, so cleanup cannot throw.
            runCatching { dataStream?.close() }
            dataStream = null
        }

        override fun cancel() = Unit

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * Glide picks its disk cache behaviour partly from this value.
         */
        override fun getDataSource(): DataSource = DataSource.REMOTE

    }
}
