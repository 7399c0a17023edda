/*
 * Copies id, name and value field for field between the two item types, in both directions.
 */
package ru.telvolin.analytics.sdk

internal fun ClientDocumentAttachmentItem.toSystemMessageItem() = SystemMessageItem(
    id = id,
    name = name,
    value = value,
)

internal fun SystemMessageItem.toClientDocumentAttachmentItem() = ClientDocumentAttachmentItem(
    id = id,
    name = name,
    value = value,
)
