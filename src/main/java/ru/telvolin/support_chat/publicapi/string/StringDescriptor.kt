package ru.telvolin.support_chat.publicapi.string

import android.content.Context

/** A text resolved against a Context when shown. */
fun interface StringDescriptor {
    fun getString(context: Context): String
}
