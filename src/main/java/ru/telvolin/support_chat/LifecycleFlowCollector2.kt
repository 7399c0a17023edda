package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Подписчик на поток данных.
 * Подписка происходит в момент запуска экрана с потоком данных.
 *
 * @param fragment Экран, с которым работает подписчик
 * @param flow Поток данных, на который подписывается
 * @param collector функция, которая обрабатывает данные потока
 */
class LifecycleFlowCollector2(
    private val fragment: Fragment,
    private val flow: Flow<Any>,
    private val collector: (Any) -> Unit
) {
    /**
     * Suspends until the view is destroyed. Collection is cancelled on STOP and restarts on every
     * START. Call it only while the view exists, because viewLifecycleOwner throws otherwise.
     */
    suspend fun collectWhenStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                collector(it)
            }
        }
    }
}
