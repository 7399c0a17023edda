package ru.telvolin.analytics.sdk

/** A value that the SDK sends as one string (e.g. a sorted package list). */
internal abstract class ValueHolder<T> {
    abstract fun asString(): String
}
