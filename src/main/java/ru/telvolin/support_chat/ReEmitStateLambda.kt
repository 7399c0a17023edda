/*
 * After waiting 300 ms, sets faqUrlFlow to an empty string and then back to its previous URL,
 * yielding in between so observers can see a change.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class ReEmitStateLambda(private val viewModel: FaqViewModel) {

    suspend operator fun invoke() {
        delay(DELAY_BEFORE_UPDATE_FAQ_URL)
        val url = viewModel.faqUrlFlow.value
        viewModel.faqUrlFlow.value = ""
        yield()
        viewModel.faqUrlFlow.value = url
    }

    private companion object {
        private const val DELAY_BEFORE_UPDATE_FAQ_URL = 300L
    }
}
