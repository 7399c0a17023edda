package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider

class FaqViewModel(
    private val productId: String,
    private val faqUrlProvider: FaqUrlProvider?,
    private val faqUrl: String,
    internal val supportAppMetrica: MetricaEventSender
) : ViewModel() {

    /**
     * Holds an empty string until emitFaqUrl runs.
     */
    private val _faqUrl = MutableStateFlow("")
    val faqUrlFlow = _faqUrl

    private val _visible = MutableStateFlow(true)
    val visible = _visible

    private var isAppealsLoaded = false

    /**
     * A non-null provider URL is used as is. Otherwise, for productId "ABC", the URL ends in
     * utm_source=abc&theme=<theme>. Locale.ROOT keeps the lowercasing independent of the device
     * locale.
     */
    internal suspend fun emitFaqUrl(theme: String) = _faqUrl.emit(
        faqUrlProvider?.url(productId)
            ?: (faqUrl + "?utm_medium=app2&utm_source=" + productId.lowercase(Locale.ROOT) + "&theme=" + theme)
    )

    /** Set by a page load error until the next page finish, so that finish keeps the error shown. */
    internal var pendingError = false

    /** Whether the FAQ page shows its load error. */
    internal val showError = MutableStateFlow(false)

    /** Reload requests after a load error. */
    internal val retryLoading = kotlinx.coroutines.flow.MutableSharedFlow<Unit>()

    /** Back to the state before the first load: no url, progress shown (FaqFragment calls it when the screen closes). */
    internal suspend fun resetState() {
        _faqUrl.emit("")
        _visible.emit(true)
    }
}
