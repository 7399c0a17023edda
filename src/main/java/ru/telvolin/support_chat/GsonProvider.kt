/*
 * Each invocation returns a new default Gson, so no instance is shared.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson

object GsonProvider :
    Function0<Gson> {
    override fun invoke(): Gson = Gson()
}
