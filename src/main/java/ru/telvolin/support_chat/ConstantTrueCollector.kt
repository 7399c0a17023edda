package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow collector that collects any emitted `Unit` values and always emits `true` instead.
 *
 * This collector is useful when the presence of a value matters but the actual value itself
 * is irrelevant. It wraps another [FlowCollector] of [Boolean] type.
 *
 * @property collectorBoolean The downstream collector that receives the constant `true` value.
 */
class ConstantTrueCollector(private val collectorBoolean: FlowCollector<Boolean>) : FlowCollector<Unit> {
    /**
     * Each upstream Unit becomes exactly one true downstream; false is never emitted.
     */
    override suspend fun emit(value: Unit) {
        collectorBoolean.emit(true)
    }
}
