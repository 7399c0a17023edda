package ru.telvolin.support_chat

import android.content.Context

/**
 * Keeps the given Context for as long as this holder lives.
 */
class ContextHolder {
    val context: Context
    constructor(context: Context) {
        this.context = context
    }
}
