package ru.dortavo.smarthome.core.utils.android.arguments

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @Description: Делегат, предоставляющий вызов функции для получения значения из бандла при первом вызове
 * @param initializer - функция, которая будет вызвана при первом вызове
 */
class BundleExtractorDelegate<in R, T>(private val initializer: (R) -> T) :
    ReadWriteProperty<R, T> {

    /**
     * Sentinel distinct from null, so a null result from the initializer is cached and not
     * computed again.
     */
    private object EMPTY

    private var value: Any? = EMPTY

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // A value set before the first read means the initializer never runs.
        if (value == EMPTY) {
            value = initializer(thisRef)
        }
        return value as T
    }
}
