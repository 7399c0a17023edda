/*
 * Loads a page in the authenticated WebView after first trying to fetch an id token on the
 * background executor, and adds the token to the address when one arrives. loadUrl hands the work
 * to the executor, requestIdToken times and performs the fetch, handleIdToken picks a plain or
 * token-bearing load, and logTokenEvent reports the outcome with its latency. A missing or failed
 * token never stops the page from loading; the page then loads at the address as given.
 */
package ru.telvolin.profile.ui.profile

import android.content.Context
import android.net.Uri
import androidx.annotation.WorkerThread
import ru.telvolin.profile.ProfileDependencies
import ru.telvolin.profile.core.logger.Logger
import ru.telvolin.profile.core.metrica.EventAction
import ru.telvolin.profile.core.metrica.MetricaEvent
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.IdTokenProvider
import ru.telvolin.profile.ui.common.BaseAuthViewModel
import ru.telvolin.profile.utils.SdkHeaders
import java.util.concurrent.ExecutorService

internal class AuthViewModel(
    private val executor: ExecutorService,
    private val idTokenProvider: IdTokenProvider?,
    accessTokenSource: AccessTokenSource,
    context: Context
) : BaseAuthViewModel(
    executor = executor,
    accessTokenSource = accessTokenSource,
    context = context,
) {

    /**
     * Lazy, so the metrica settings are only requested when the first token event is logged.
     */
    private val metricaHolder = lazy { AuthMetricaHolder(ProfileDependencies.getMetricaSettings()) }

    private fun fetchIdToken(callback: (idToken: String?) -> Unit) {
        executor.execute {
            requestIdToken(callback)
        }
    }

    /**
     * Overrides the base entry point, but the real load happens later on the executor thread,
     * where the callback runs.
     */
    override fun loadUrl(url: String) {
        fetchIdToken { idToken ->
            handleIdToken(redirectUrl = url, idToken = idToken)
        }
    }

    @WorkerThread
    private fun requestIdToken(callback: (idToken: String?) -> Unit) {

        val idTokenProvider = this.idTokenProvider

        // With no provider, the page loads without a token, and nothing is timed or logged.
        if (idTokenProvider == null) {
            callback(null)
            return
        }

        val idToken: String?

        try {

            // Запоминаем время начала запроса для расчёта задержки
            Logger.startTimer("ProfileAuthViewModel::getIdToken")

            idToken = idTokenProvider.provide()

        } catch (throwable: Throwable) {

            // ошибка получения id token не
            // является фатальной ошибкой
            callback(null)

            logTokenEvent(action = EventAction.REJECTED, errorMessage = "$throwable")

            return
        }

        // The page load is started before the outcome is logged, so logging cannot hold it back.
        callback(idToken)

        // ошибка получения id token не
        // является фатальной ошибкой

        if (idToken == null) {
            logTokenEvent(action = EventAction.REJECTED, errorMessage = "id_token is null")
        } else {
            logTokenEvent(action = EventAction.CONFIRMED)
        }
    }

    private fun logTokenEvent(action: EventAction, errorMessage: String? = null) {

        val isAnonymous = false
        // Uses the same tag as startTimer in requestIdToken, so the latency covers the provide
        // call.
        val latency = Logger.finishTimer(tag = "ProfileAuthViewModel::getIdToken", reset = true)

        val event = MetricaEvent(
            AuthMetricaHolder.group,
            AuthMetricaHolder.category,
            action,
            "get_id_token_latency",
            AuthMetricaHolder.source,
        )
        event.isAnonymous = isAnonymous
        event.latency = latency
        if (errorMessage != null) {
            event.errorMessage = errorMessage
        }

        metricaHolder.value.emitter.track(event)
    }

    private fun handleIdToken(redirectUrl: String, idToken: String?) {
        if (idToken == null) {
            // Calls the base version directly, because this class's own loadUrl would start
            // another token fetch.
            super.loadUrl(redirectUrl)
        } else {
            val url = Uri.parse(redirectUrl)
                .buildUpon()
                .appendQueryParameter("id_token", idToken)
                .build()
                .toString()
            // Goes to the two-argument overload with SDK headers. For example, a redirect URL
            // gains an id_token query parameter whose value the Uri builder percent-encodes.
            loadUrl(url, SdkHeaders.headers())
        }
    }

}
