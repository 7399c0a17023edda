package ru.telvolin.analytics.sdk

/** A stored key/value record (e.g. a pending event's parameter) as kept in the event store. */
data class ClientDocumentAttachmentItem(val id: Long, val name: String, val value: String)

/** The same key/value record as the emitter reads it (converted field by field in ModelConverters). */
data class SystemMessageItem(val id: Long, val name: String, val value: String)
