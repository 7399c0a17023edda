/*
 * A ResultWrapper failure holding a ChatSdkException; getResult always yields null.
 */
package ru.telvolin.support_chat

data class ErrorResult(@JvmField val exception: ChatSdkException) : ResultWrapper() {

    override fun getResult(): Any? = null

    override fun toString(): String = "Error(exception=$exception)"
}
