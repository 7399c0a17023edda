/*
 * Extensions over data-binding observables: a list builder, plain get and set calls, and delegate
 * operators so an ObservableField can back a property declared with by.
 */
package com.briletec.databinding.observable

import androidx.databinding.ObservableField
import kotlin.reflect.KProperty

fun <T> observableMutableListOf(vararg items: T) = ObservableMutableList<T>().apply { addAll(items) }

@Suppress("UNCHECKED_CAST")
fun <T> ObservableField<T>.getValue(): T = get() as T

infix fun <T> ObservableField<T>.setValue(value: T?) = set(value)

operator fun <T> ObservableField<T>.getValue(thisRef: Any?, property: KProperty<*>): T? = get()

operator fun <T> ObservableField<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T?) = set(value)
