package ru.telvolin.sso.usecases

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.AuthCallback
import ru.telvolin.sso.network.AuthCodeFetcher
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.network.AuthCodeSource
import ru.telvolin.sso.utils.SsoUtils

/**
 * This is a class for the [LoginFlow] interface that handles the seamless login functionality. This
 * class contains a urlSource property of the [AuthCodeSource] type and an executor property that
 * is a nullable [ExecutorService]. This class also includes a map of pending requests.
 */
internal class SeamlessLoginManager(val urlSource: AuthCodeSource, var executor: ExecutorService?) :
    LoginFlow {
    /**
     * Keyed by request.createdAt. A second request with the same createdAt replaces the entry, and
     * the earlier future is no longer tracked.
     */
    private val pendingRequests = ConcurrentHashMap<Long?, Future<*>>()

    override fun startWith(request: AuthRequest, callback: AuthCallback) {
        // The executor is created on first use with one thread, so requests run one at a time in
        // submission order.
        val task = FutureTask<Unit>(Runnable { runRequest(this, request, callback) }, Unit)
        pendingRequests[request.createdAt] = task
        (executor ?: Executors.newFixedThreadPool(1).also {
            executor = it
        }).execute(task)
    }

    /**
     * Cancels every pending future with interruption. Entries stay in the map, which is why
     * runRequest checks isCancelled.
     */
    override fun start() {
        for (r in pendingRequests.keys) {
            pendingRequests[r]?.cancel(true)
        }
    }

    /**
     * Clearing the map means in-flight requests find no entry and post no validation. Nulling the
     * executor makes the next startWith build a new pool.
     */
    override fun destroy() {
        (executor ?: Executors.newFixedThreadPool(1).also {
            executor = it
        }).shutdown()
        pendingRequests.clear()
        executor = null
    }

    companion object {
        /**
         * Fetches the redirect location for the request and, if the request is still pending and not
         * cancelled, posts its validation to the main thread. Errors are logged and reported to the
         * callback on the main thread.
         */
        private fun runRequest(
            manager: SeamlessLoginManager,
            request: AuthRequest,
            callback: AuthCallback
        ) {
            try {
                // If urlSource is not an AuthCodeFetcher, the ClassCastException is caught below
                // and reported as an auth error.
                val token = (manager.urlSource as AuthCodeFetcher).fetchRedirectLocation(
                    request.buildUrl(),
                    SsoUtils.commonHeaders(request.clientId)
                )
                val id = request.createdAt
                // Validation is posted only while this request's entry exists and is not
                // cancelled. Tokens fetched after destroy or start are dropped.
                if (manager.pendingRequests.isNotEmpty() && manager.pendingRequests[id] != null) {
                    val future = manager.pendingRequests[id]
                    if (future == null || !future.isCancelled) {
                        SsoUtils.runOnMainThread(TokenValidationTask(token, callback, request))
                    }
                }
            } catch (e: Exception) {
                // Errors are reported whether or not the request is still pending.
                AccountGlobals.logger?.log(SSOLog.Error("loginSeamLess error", SSOLogCategory.SEAMLESS, e))
                SsoUtils.runOnMainThread(AuthErrorTask(callback, e))
            }
        }
    }
}
