/*
 * Builds an AppealInfoFragment whose arguments carry the id under "details".
 */
package ru.telvolin.support_chat

class FileDetailsFactory(private val id: String) : () -> AppealInfoFragment {

    override fun invoke(): AppealInfoFragment = AppealInfoFragment().withArguments(
        "details" to id
    )
}
