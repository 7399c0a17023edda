package ru.landedex.sossdk.viewmodels

/**
 * Интерфейс для возможности обновления модели
 */
interface Changeable<T> {

    /**
     * Метод для обновления модели
     */
    fun changeTo(model: Any) {
        // Unchecked due to erasure: a wrong model type fails inside onChangeTo.
        @Suppress("UNCHECKED_CAST")
        onChangeTo(model as T)
    }

    /**
     * Типизированный метод для обновления модели
     */
    fun onChangeTo(model: T)
}
