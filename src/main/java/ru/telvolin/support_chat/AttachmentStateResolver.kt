package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import java.io.IOException

class AttachmentStateResolver(
    private val state: AttachmentState
) {
    fun resolveState(context: Context, uri: Uri): AttachmentState {
        // Only PENDING is re-checked; any other state is returned unchanged.
        if (state == AttachmentState.PENDING) {
            return try {
                val size = context.contentResolver.getFileSize(uri)

                // An empty file counts as an error, as does an unreadable one.
                if (size > 0) {
                    AttachmentState.SUCCESS
                } else {
                    AttachmentState.ERROR
                }
            } catch (ignored: IOException) {
                AttachmentState.ERROR
            }
        }
        return state
    }

    /** Outcome of a camera shot: still to be checked (PENDING), usable, cancelled or failed. */
    enum class State { PENDING, SUCCESS, CANCEL, ERROR }
}

/** The camera shot's state under the name the resolver's callers use. */
typealias AttachmentState = AttachmentStateResolver.State
