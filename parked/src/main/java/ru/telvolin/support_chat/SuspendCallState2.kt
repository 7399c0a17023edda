/*
 * Wraps RoomSuspendHelpers.insertKeyValue in a private suspend method, passing nulls.
 */
package ru.telvolin.support_chat

class SuspendCallState2 {

    private suspend fun insert() {
        RoomSuspendHelpers.insertKeyValue(null, null, null)
    }
}
