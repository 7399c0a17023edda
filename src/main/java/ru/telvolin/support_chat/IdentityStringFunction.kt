/*
 * Returns the given string unchanged, as a one-argument function object.
 */
package ru.telvolin.support_chat

class IdentityStringFunction() : Function1<String, String> {
    override fun invoke(transliteratedSymbol: String): String {
        return transliteratedSymbol
    }
}
