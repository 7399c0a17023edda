/*
 * Wraps a still-encoded string so the type system keeps it apart from decoded text.
 */
package ru.dortavo.smarthome.core.infra.info

@JvmInline
value class EncodedInfo(val value: String)
