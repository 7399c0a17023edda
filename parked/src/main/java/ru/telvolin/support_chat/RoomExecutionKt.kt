/*
 * Three extensions on ChatMarkerInterface2, each running two receiver calls in a set order;
 * replaceEntry, for instance, deletes dialogs before orphan messages for the same key pair.
 */
package ru.telvolin.support_chat

suspend fun ChatMarkerInterface2.replaceEntry(userKey: String, slaveId: String) {
    deleteDialogs(userKey, slaveId)
    deleteOrphanMessages(userKey, slaveId)
}

suspend fun ChatMarkerInterface2.updateRecord(
    row: ClientImageMessageEntity,
    entity: CommonMessageEntity,
) {
    deleteDialogs(entity)
    markRetrying(row)
}

suspend fun ChatMarkerInterface2.insertRecord(
    entity: ClientImageMessageEntity,
    row: CommonMessageEntity,
) {
    insertDialogs(row)
    updateLocalId(entity)
}
