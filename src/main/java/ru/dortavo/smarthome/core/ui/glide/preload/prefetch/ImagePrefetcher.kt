package ru.dortavo.smarthome.core.ui.glide.preload.prefetch

import android.util.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * T identifies a resource and R is its loaded form. getOrEnqueue returns an existing fetch whose
 * size covers the request, and otherwise starts a new one. At most one fetch per model is tracked.
 */
interface ImagePrefetcher<T, R> {

    /**
     * Возвращает [Boolean] есть ли запросы, которые
     * ждут ресурсов.
     */
    fun isFetchIsPlanning(model: T): Boolean

    /**
     * Возвращает [Boolean] есть ли запросы, которые
     * в полностью активны.
     */
    fun isFetchInProgress(model: T): Boolean

    /**
     * Сообщаем, что нужные ресурсы для обработки получены
     */
    fun notifyFetchStarted(model: T, size: Size)

    /**
     * Запускает [action] после того, как закончатся активные загрузки.
     */
    fun startAfterAllFetches(
        scope: CoroutineScope,
        action: () -> Unit,
    )

    /**
     * Останавливает ожидающие загрузки.
     */
    fun cancelAllFetches()

    /**
     * Загрузка [model].
     */
    fun enqueue(model: T, size: Size): Deferred<R>

    /**
     * Возвращает [Deferred] готового ресурса [R] для [model]
     * или null - ресурс уже загружен или будет загружен не в нашем
     * разрешении [Size]
     */
    fun getData(model: T, size: Size): Deferred<R>?

    /**
     * Возвращает [Deferred] готового ресурса [R] для [model]
     * или загружает [enqueue] и возвращает [Deferred] для
     * дальнейшего использования.
     */
    fun getOrEnqueue(model: T, size: Size): Deferred<R> =
        getData(model, size) ?: enqueue(model, size)
}
