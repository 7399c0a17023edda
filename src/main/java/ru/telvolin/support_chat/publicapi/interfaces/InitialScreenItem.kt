/*
 * Lists the possible initial screen items as a closed sealed set, so a when over them needs no
 * else branch; of the four, only Calls carries data, a list of phone numbers.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.PhoneNumberItem

sealed interface InitialScreenItem {

    data object Chat : InitialScreenItem
    data class Calls(val phones: List<PhoneNumberItem>) : InitialScreenItem
    data object Appeals : InitialScreenItem
    data object Faq : InitialScreenItem
}
