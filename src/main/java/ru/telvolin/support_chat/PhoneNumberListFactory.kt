/*
 * Creates a ChatViewModelFactory4 on each call; the phone list is resolved explicitly, other
 * arguments by inferred type.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.PhoneNumberItem

object PhoneNumberListFactory : () -> ChatViewModelFactory4 {
    override fun invoke(): ChatViewModelFactory4 {
        return ChatViewModelFactory4(
            ConstantsHolder.resolve<List<PhoneNumberItem>>(),
            ConstantsHolder.resolve(),
            ConstantsHolder.resolve(),
            ConstantsHolder.resolve()
        )
    }
}
