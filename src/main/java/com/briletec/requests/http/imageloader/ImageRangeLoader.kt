/*
 * Loads images for a window of list positions. A requested index range is widened by an offscreen
 * margin, and each position's image options become IndexedSettings; only settings not seen in the
 * previous call are requested. Synchronous requests are answered at once, and the rest become
 * async jobs in keysToDeferred keyed by URL, so positions sharing a URL share one request. One
 * loading job awaits these jobs and passes each result to onImageLoadFinished, while ranges
 * requested meanwhile run in queuedJob and add keys that the same loop picks up. Positions that
 * got a bitmap go into infoToReset and are handed to onImageOutOfRange once a later range no
 * longer covers them.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.DownloadableImageController
import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.ImageRequestData
import com.briletec.requests.http.imageloader.model.ImageSource
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.IndexedSettings
import com.briletec.requests.http.imageloader.model.ModelInfo
import com.briletec.utils.launchUI
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

/**
 * @rangeLoaderId - используется для понимания в [onImageOutOfRange] или [onImageLoadFinished]
 * какой именно лоадер завершил загрузку и отдал изображения.
 * @scope - контекст сопрутин, в котором необходимо сделать запуск обработки рендж функций
 * @offscreenOffset (default value is [OFFSCREEN_OFFSET]) - сколько элементов будет дополнительно
 *  загружено с каждой из сторон
 * @size - количество элементов
 * @imageOptions - возвращает список данных для загрузки изображения для конкретной вью
 * @onImageOutOfRange - интерфейс для сообщения об обнулении вьюшки
 * @onImageLoadFinished - интерфейс для сообщения о загруженном изображени.
 *
 * Загрузчик изображений по списку привязанных к нему элементов.
 * Рассчитывает отображаемую зону и загружает изображения.
 */
class ImageRangeLoader(
    var rangeLoaderId: Any = Any(),
    private val scope: CoroutineScope,
    offscreenOffset: Int = OFFSCREEN_OFFSET,
    private val size: () -> Int,
    private val imageOptions: (index: Int) -> Set<ImageOptions>?,
    private val onImageOutOfRange: (modelInfo: ModelInfo, listenerId: Any) -> Unit,
    private val onImageLoadFinished: (modelInfo: ModelInfo, imageHolder: DownloadableImage, listenerId: Any) -> Unit
) {

    companion object {
        // Сколько элементов по умолчанию дополнительно загружается с каждой стороны диапазона
        const val OFFSCREEN_OFFSET = 2
    }

    private val actualOffscreenOffset = offscreenOffset

    // Данные по которым уже загружаются изображения
    private val keysToDeferred = HashMap<String, ImageRequestData>()

    // Запущенные загрузки изображений
    private var loadingJob: Job? = null

    // Последний диапазон, поставленный в очередь при запущенной загрузке
    private var queuedJob: Job? = null

    // Элементы, изображения которых будут обнулены при выходе за диапазон
    private val infoToReset = LinkedList<ModelInfo>()

    // Последние данные по которым была вызвана загрузка
    private var oldSettings = listOf<IndexedSettings>()

    // Последний запрошенный диапазон
    private var srcRange = 0 until 0

    /**
     * Returns a snapshot made by toMap, so callers can read pending requests without touching the
     * map the loading loop iterates.
     */
    val keysToDeferredCopy: Map<String, ImageRequestData>
        get() = keysToDeferred.toMap()

    // Диспатчер загрузки изображений
    var dispatcher: CoroutineDispatcher? = null

    /**
     * Passes the same controller list as both providers and consumers to the constructor below.
     */
    constructor(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        offscreenOffset: Int = OFFSCREEN_OFFSET,
        imageControllers: () -> List<DownloadableImageController>,
        emptyImage: Drawable? = null,
        errorImage: Drawable? = null,
        consumeInterceptor: (image: DownloadableImage) -> DownloadableImage = { it },
        onImageOutOfRange: ((modelInfo: ModelInfo, listenerId: Any) -> Unit)? = null,
        onImageLoadFinished: ((modelInfo: ModelInfo, imageHolder: DownloadableImage, listenerId: Any) -> Unit)? = null
    ) : this(
        rangeLoaderId = rangeLoaderId,
        scope = scope,
        offscreenOffset = offscreenOffset,
        imageProviders = imageControllers,
        imageConsumers = imageControllers,
        emptyImage = emptyImage,
        errorImage = errorImage,
        consumeInterceptor = consumeInterceptor,
        onImageOutOfRange = onImageOutOfRange,
        onImageLoadFinished = onImageLoadFinished
    )

    /**
     * Size is the provider count, and options come from the provider at the index. getOrNull skips
     * positions with no consumer. A null drawable on finish is replaced by errorImage, or by
     * emptyImage when errorImage is null. The outer callbacks always receive rangeLoaderId, not
     * the listenerId argument.
     */
    constructor(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        offscreenOffset: Int = OFFSCREEN_OFFSET,
        imageProviders: () -> List<DownloadableImageProvider>,
        imageConsumers: () -> List<DownloadableImageConsumer>,
        emptyImage: Drawable? = null,
        errorImage: Drawable? = null,
        consumeInterceptor: (image: DownloadableImage) -> DownloadableImage = { it },
        onImageOutOfRange: ((modelInfo: ModelInfo, listenerId: Any) -> Unit)? = null,
        onImageLoadFinished: ((modelInfo: ModelInfo, imageHolder: DownloadableImage, listenerId: Any) -> Unit)? = null
    ) : this(
        rangeLoaderId = rangeLoaderId,
        scope = scope,
        offscreenOffset = offscreenOffset,
        size = { imageProviders().size },
        imageOptions = {
            imageProviders()[it].provideImage()
        },
        onImageOutOfRange = { modelInfo, _ ->
            imageConsumers().getOrNull(modelInfo.index)
            ?.consumeImage(consumeInterceptor(DownloadableImage(drawable = emptyImage)))
            onImageOutOfRange?.invoke(modelInfo, rangeLoaderId)
        },
        onImageLoadFinished = { modelInfo, imageHolder, _ ->
            if (imageHolder.drawable == null) imageHolder.drawable = errorImage ?: emptyImage
            imageConsumers().getOrNull(modelInfo.index)?.consumeImage(consumeInterceptor(imageHolder))
            onImageLoadFinished?.
            invoke(modelInfo, imageHolder, rangeLoaderId)
        }
    )

    /**
     * Positions are the controllers' own index values and may have gaps. With indices 0, 3 and 7,
     * size is 8, and positions 1, 2 and 4 to 6 give null options, which loadRange drops. An empty
     * list gives size 1.
     */
    constructor(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        indexedImageControllers: () -> List<IndexedDownloadableImageController>,
        emptyImage: Drawable? = null,
        errorImage: Drawable? = null,
        consumeInterceptor: (image: DownloadableImage) -> DownloadableImage = { it },
        onImageOutOfRange: ((modelInfo: ModelInfo, listenerId: Any) -> Unit)? = null,
        onImageLoadFinished: ((modelInfo: ModelInfo, imageHolder: DownloadableImage, listenerId: Any) -> Unit)? = null,
        offscreenOffset: Int = OFFSCREEN_OFFSET
    ) : this(
        rangeLoaderId = rangeLoaderId,
        scope = scope,
        offscreenOffset = offscreenOffset,
        size = { (indexedImageControllers().maxOfOrNull { it.index } ?: 0) + 1 },
        imageOptions = { modelInfoIndex ->
            indexedImageControllers().firstOrNull { it.index == modelInfoIndex }
                ?.downloadableImageController?.provideImage()
        },
        onImageOutOfRange = { modelInfo, _ ->
            indexedImageControllers().firstOrNull { it.index == modelInfo.index }?.downloadableImageController?.
                consumeImage(consumeInterceptor(DownloadableImage(drawable = emptyImage)))
            onImageOutOfRange?.invoke(modelInfo, rangeLoaderId)
        },
        onImageLoadFinished = { modelInfo, imageHolder, _ ->
            if (imageHolder.drawable == null) imageHolder.drawable = errorImage ?: emptyImage
            indexedImageControllers().firstOrNull { it.index == modelInfo.index }?.downloadableImageController?.
                consumeImage(consumeInterceptor(imageHolder))
            onImageLoadFinished?.
            invoke(modelInfo, imageHolder, rangeLoaderId)
        }
    )

    fun release() {
        // Cancelling loadingJob also cancels the async requests started in its scope, since they
        // are its children. The loop below also cancels requests registered from a queued range.
        loadingJob?.cancel()
        keysToDeferred.forEach {
            it.value.bitmapDeferred.cancel()
        }
        keysToDeferred.clear()
        // Clearing oldSettings lets the next loadRange with unchanged settings pass the equality
        // check instead of returning early.
        oldSettings = listOf()
    }

    fun loadAll() {
        // With size 0, the range 0 until 0 is widened to 0..-1 and dropped by the empty-range
        // check.
        loadRange(0 until size())
    }

    // Повторно загрузить последний запрошенный диапазон
    fun reloadLastRange() {
        loadRange(srcRange)
    }

    // Загрузить изображения диапазона, расширенного на оффсет с каждой стороны
    fun loadRange(range: IntRange) {
        // Stored before any early return, so reloadLastRange and the loadedInRange flag use the
        // range as requested, without the margin.
        srcRange = range

        // Example: range 5..10 with offset 2 and size 12 gives 3..11, because 12 is clamped to the
        // last index 11.
        val firstVisible = max(0, range.first - actualOffscreenOffset)
        val lastVisible = min(range.last + actualOffscreenOffset, size() - 1)

        if (firstVisible > lastVisible) return
        val actualRange = firstVisible..lastVisible

        // Формируем список данных для загрузки
        val newSettings = actualRange.mapNotNull { index ->
            imageOptions(index)
                ?.map { IndexedSettings(index, it) }
        }
            .flatten()

        // The whole ordered list is compared with the previous call's, so an unchanged window
        // starts no work.
        if (oldSettings == newSettings) return

        // While the loop runs, a new range only registers its requests, and the loop reads
        // keysToDeferred on every turn, so it awaits these keys too. Each call replaces queuedJob
        // without cancelling the earlier one.
        if (loadingJob != null && loadingJob!!.isActive) {
            // Ставим новый диапазон на обработку
            queuedJob = scope.launchUI { loadRangeInternal(this, actualRange, newSettings) }
            return
        }

        // Запускаем обработку диапазона
         loadingJob = scope.launchUI childLaunch@ {
             // Declared outside the inner try so that the outer catch can drop the key being
             // awaited.
             var currentRequest: String? = null

             try {
                 // Ищем изображения по списку ссылок
                 loadRangeInternal(this, actualRange, newSettings)

                 // Ожидаем результатов всех запросов
                 if (keysToDeferred.isEmpty()) return@childLaunch

                 // Each turn awaits the first key left in the map. Keys are removed once handled,
                 // so the loop ends when the map is empty and no queued range is pending, or the
                 // job is cancelled.
                 while (isActive) {
                     // Keys come in HashMap iteration order, not the order the requests were sent.
                     currentRequest = keysToDeferred.keys.firstOrNull()
                     if (currentRequest == null) {
                         // With no keys left, the loop waits for a queued range that is still
                         // registering requests and then checks again. Otherwise it would end
                         // before those requests were awaited.
                         val pending = queuedJob
                         if (pending == null || !pending.isActive) return@childLaunch
                         pending.join()
                         continue
                     }

                     val deferred = keysToDeferred[currentRequest] ?: continue

                     try {
                         // A request that was cancelled, for example by release, throws
                         // CancellationException here.
                         val responseInfo = deferred.bitmapDeferred.await()
                         val bitmap = responseInfo.data

                         // Each position sharing this URL gets its own callback. A null bitmap
                         // from the network is still reported, so the constructors can substitute
                         // errorImage. A null bitmap from the cache is not reported.
                         deferred.modelInfo.forEach { modelInfo ->
                             if (bitmap != null) {
                                 // Загруженное изображение будет обнулено при выходе за границы обработки
                                 infoToReset.add(modelInfo)
                             }

                             // Если изображение не загрузилось, а ответ пришел из кеша, изображение не отдаем
                             if (bitmap == null && responseInfo.isFromCache) return@forEach

                             val index = modelInfo.index

                             // True only for a fresh network bitmap at a position inside the
                             // requested range itself. Positions in the margin get false.
                             val loadedInRange = index in srcRange && !responseInfo.isFromCache && bitmap != null

                             val source = if (responseInfo.isFromCache) ImageSource.CACHE else ImageSource.REQUEST
                             onImageLoadFinished(
                                 modelInfo,
                                 DownloadableImage(deferred.imageId,
                                     bitmap, currentRequest, source, loadedInRange), rangeLoaderId)
                         }

                         // Removing the handled key makes firstOrNull return the next pending
                         // request on the following turn.
                         keysToDeferred.remove(currentRequest)
                     } catch (e: CancellationException) {
                         // The key is dropped and the loop moves on. If this job itself was
                         // cancelled, isActive is now false and the loop ends.
                         e.printStackTrace()
                         currentRequest?.apply { keysToDeferred.remove(this) }
                     }
                 }
             } catch (throwable: Throwable) {
                 // Without this removal, a failed entry would stay in the map, and later ranges
                 // would attach positions to it instead of requesting the URL again.
                 currentRequest?.apply { keysToDeferred.remove(this) }
                 throw throwable
             }
        }
    }

    /**
     * Ищем изображения по списку ссылок.
     * Синхронные запросы выполняются сразу, остальные запускаются в [scope].
     */
    private suspend fun loadRangeInternal(scope: CoroutineScope, range: IntRange, newSettings: List<IndexedSettings>) {
        // Uses the widened range, so positions in the margin keep their images.
        resetBitmapsOutOfRange(range, rangeLoaderId)

        // Оставляем только новые данные
        val allowed = oldSettings.filter { it.index in range }
        val toCompare = if (allowed.isEmpty()) newSettings.toMutableList()
        else newSettings.filter { !oldSettings.contains(it) }.toMutableList()

        // Updated before the requests are sent, so the next call compares against this window even
        // while requests are still running.
        oldSettings = newSettings

        // Blank URLs are neither requested nor reported.
        toCompare.removeAll { it.setting.url.isBlank() }

        // Отправляем запросы
        toCompare.forEach { indexedSettings ->
            val setting = indexedSettings.setting
            val request = setting.request
            val url = setting.url

            val modelInfo = indexedSettings.modelInfo
            if (!keysToDeferred.containsKey(url)) {
                // The answer is reported as coming from the cache with loadedInRange false. A null
                // result reports nothing and stores no key.
                if (request.canSynchronous) {
                    val responseInfo = request.call<Drawable>(setting.callback)
                    val bitmap = responseInfo.data
                    if (bitmap != null) {
                        this.infoToReset.add(modelInfo)
                        onImageLoadFinished(
                            modelInfo,
                            DownloadableImage(setting.imageId, bitmap, url,
                                ImageSource.CACHE, false), rangeLoaderId)
                    }
                    return@forEach
                }

                val concreteDispatcher = dispatcher ?: Dispatchers.IO

                // Runs as a child of the passed scope's job, either the loading job or the queued
                // one, so cancelling that job cancels the request. The dispatcher falls back to
                // Dispatchers.IO.
                val deferredResponse = scope.async(concreteDispatcher) {
                    request.call<Drawable>(setting.callback)
                }
                keysToDeferred[url] = ImageRequestData(deferredResponse,
                    mutableListOf(modelInfo), imageId = setting.imageId)
            } else {
                val nullableModelInfo = keysToDeferred[url]?.modelInfo
                // Если запрос по ссылке уже в очереди, дописываем к нему элемент
                if (nullableModelInfo != null) {
                    // A position already waiting on this URL, matched by id, is not added twice.
                    if (nullableModelInfo.any { it.id == modelInfo.id }) return@forEach
                    nullableModelInfo.add(modelInfo)
                }
            }
        }
    }

    // Обнуляет изображения элементов, вышедших за пределы диапазона
    private fun resetBitmapsOutOfRange(range: IntRange, listType: Any) {
        if (infoToReset.isEmpty()) return
        // This outer loop only checks whether any entry lies outside the range. If none does,
        // nothing is reset.
        for (anyToReset in infoToReset) {
            if (anyToReset.index in range) continue

            // A single pass removes every entry outside the range, calling onImageOutOfRange for
            // each one. Positions are added once per successful load, so the same position may
            // appear several times and receive several calls.
            val iterator = infoToReset.iterator()
            while (iterator.hasNext()) {
                val anyToResetNext = iterator.next()
                if (anyToResetNext.index in range) continue

                onImageOutOfRange(anyToResetNext, listType)
                iterator.remove()
            }
            // Returning here keeps the outer for loop from advancing its iterator after removals,
            // which LinkedList would reject with ConcurrentModificationException.
            return
        }
    }

}
