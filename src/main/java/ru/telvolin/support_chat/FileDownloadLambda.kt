/*
 * Suspending callable that passes its URL to the FAQ view model's emitFaqUrl.
 */
package ru.telvolin.support_chat

class FileDownloadLambda(private val viewModel: FaqViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.emitFaqUrl(url)
    }
}
