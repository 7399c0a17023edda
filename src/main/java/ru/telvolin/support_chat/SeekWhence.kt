package ru.telvolin.support_chat

import android.system.OsConstants

/** Origin of a seek in a stream. */
enum class SeekWhence(val value: Int) {
    START(OsConstants.SEEK_SET), CURRENT(OsConstants.SEEK_CUR), END(OsConstants.SEEK_END)
}
