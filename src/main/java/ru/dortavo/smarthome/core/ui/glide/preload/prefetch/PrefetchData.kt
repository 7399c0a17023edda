package ru.dortavo.smarthome.core.ui.glide.preload.prefetch

import android.util.Size
import java.util.concurrent.Future

/**
 * Immutable. A state change is made by storing a copy under the same key.
 */
internal data class PrefetchData<R>(
    /**
     * Разрешение загружаемого ресурса.
     */
    val size: Size,
    val data: Future<R>,
    /**
     * Загрузка ресурса начата (см. notifyFetchStarted).
     */
    val isActive: Boolean,
)
