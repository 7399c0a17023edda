/*
 * Drops null values and forwards each non-null value unchanged to the wrapped collector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T?> {

    override suspend fun emit(value: T?) = value?.let { collector.emit(value) } ?: Unit
}
