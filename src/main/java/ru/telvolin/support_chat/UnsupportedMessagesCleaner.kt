/*
 * Each call builds a new statement, binds it and runs the delete in its own transaction.
 */
package ru.telvolin.support_chat

/** Deletes this user's unsupported-message rows (on the chat's disposal). */
fun ChatUserConfig.clear() {
    val database = (dao as AppealDaoImpl).database
    val statement = DeleteUnsupportedStatement(database)
    val query = statement.acquire()
    query.bindString(1, userGuid)
    query.bindString(2, userLabel)
    database.beginTransaction()
    try {
        query.executeUpdateDelete()
        database.setTransactionSuccessful()
    } finally {
        // Without setTransactionSuccessful the delete rolls back; the statement is released
        // afterwards either way.
        database.endTransaction()
        statement.release(query)
    }
}
