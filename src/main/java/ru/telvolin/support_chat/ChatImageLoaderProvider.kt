/*
 * Looks up the ChatImageLoader in the shared ConstantsHolder container each time it is invoked.
 */
package ru.telvolin.support_chat

object ChatImageLoaderProvider : () -> ChatImageLoader {

    override fun invoke(): ChatImageLoader = ConstantsHolder.INSTANCE.resolve()
}
