/*
 * Wraps the camera network SDK so callers can fetch preview images as suspend calls, and rebuilds
 * the SDK whenever initialization data and an access token arrive together. init starts a data
 * sync and collects the combined data and token flows. Each emission builds a new SDK instance and
 * then runs any queued retry actions. A preview request that fails with a token-type error queues
 * its own second attempt through handleResult and reinitialize. Its continuation stays suspended
 * until that attempt resumes it. Request callbacks and the collector share the retry list, which
 * is locked while it is added to or drained.
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix

import android.content.Context
import android.os.Build

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.HttpLogLevel
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.combine

import okhttp3.ResponseBody

import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.resumeIfActive
import ru.dortavo.smarthome.core.utils.lang.resumeWithExceptionIfActive
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializationData
import ru.dortavo.smarthome.features.contract.inject.PerFeature

import timber.log.Timber

@PerFeature
class ZentarixDataSource @Inject constructor(
  private val applicationContext: Context,
  val logger: ZentarixTimberLogger,
  private val initializationHolder: ZentarixInitializationHolder
) {
  /**
   * Null until the first combined emission reaches initZentarix, and null if construction there
   * throws. Each later emission replaces it with a new instance.
   */
  private var networkSdk: ZentarixNetworkSdk? = null
  // Calls postponed until the SDK has a valid access token again
  private val retryActions = arrayListOf<(() -> Any?)>()
  /**
   * SupervisorJob keeps one failed sync or collector from cancelling the others launched in this
   * scope.
   */
  private val dataScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  fun init() {
    // Returns early only while the current SDK holds an unexpired token. Otherwise every call
    // launches a sync and a new collector.
    if (networkSdk?.hasAccessToken() == true && networkSdk?.isAccessTokenExpired() == false) return
    dataScope.launchSuspendCatching {
      initializationHolder.syncInitializationData()
    }
    dataScope.launchSuspendCatching {
      combine(
        initializationHolder.initializationDataFlow,
        initializationHolder.accessTokenFlow
      ) { initData, accessToken -> initData to accessToken }
        .collect { (initData, accessToken) ->
          initZentarix(accessToken, initData)

          // Queued actions run only once the rebuilt SDK reports an unexpired token. Otherwise
          // they stay queued for a later emission.
          if (retryActions.isNotEmpty()
            && networkSdk?.hasAccessToken() == true
            && networkSdk?.isAccessTokenExpired() == false
          ) {
            // Copying and clearing under the lock means actions queued while these run wait for a
            // later emission and are not run twice.
            val actions = synchronized(retryActions) {
              retryActions.toList().also { retryActions.clear() }
            }
            actions.forEach { it() }
          }
        }
    }
  }

  /**
   * With no SDK yet, this queues the retry, starts a sync and returns null. The caller's request
   * is then not sent now, and the queued action resends it later.
   */
  fun getSdk(retryAction: (() -> Any?)?): ZentarixNetworkSdk? {
    if (networkSdk == null) {
      reinitialize(retryAction)
    }
    return networkSdk
  }

  suspend fun getPreview(url: String): ResponseBody = suspendCancellableCoroutine { continuation ->
    getPreview(url, continuation)
  }

  private fun getPreview(
    url: String,
    continuation: CancellableContinuation<ResponseBody>,
    needRetry: Boolean = true,
  ) {
    // The retry passes needRetry = false, so a second token error or a still-missing SDK ends in
    // an exception instead of being queued again.
    fun retryAction() = getPreview(url, continuation, needRetry = false)
    getSdk(::retryAction)?.getApi5Service()?.getSimplePreview(url)
      ?.enqueue(object : CallStatusListener<ResponseBody> {
        override fun onChanged(
          call: NetworkCall<ResponseBody>,
          status: CallStatusListener.CallStatus,
          value: ResponseBody?,
          error: NetworkError?
        ) {
          handleResult(
            status = status,
            value = value,
            error = error,
            retryAction = if (needRetry) ::retryAction else null
          )?.let {
            // On the first attempt a token-type error resumes nothing here: the continuation stays
            // suspended until the queued retry resumes it.
            continuation.resumeIfActive(it)
          }
          // On the first attempt, token errors are left to the queued retry. Any other error, or
          // any error on the retry, fails the coroutine.
          if (error != null && (!error.isTokenExpired || !needRetry)) {
            continuation.resumeWithExceptionIfActive(error)
          }
        }
      })
    // On the retry, a missing SDK means getSdk sent nothing, so this is the only path that resumes
    // the continuation.
    if (!needRetry && networkSdk == null) {
      continuation.resumeWithExceptionIfActive(IllegalStateException())
    }
  }

  suspend fun getLivePreview(cameraId: String): ResponseBody =
    suspendCancellableCoroutine { continuation ->
      getLivePreview(cameraId, continuation)
    }

  private fun getLivePreview(
    cameraId: String,
    continuation: CancellableContinuation<ResponseBody>,
    needRetry: Boolean = true,
  ) {
    // Uses the same retry scheme as getPreview, requesting a medium-quality image.
    fun retryAction() = getLivePreview(cameraId, continuation, needRetry = false)
    getSdk(::retryAction)?.getApi5Service()
      ?.getLivePreview(cameraId, ImageQuality.MEDIUM, true)
      ?.enqueue(object : CallStatusListener<ResponseBody> {
        override fun onChanged(
          call: NetworkCall<ResponseBody>,
          status: CallStatusListener.CallStatus,
          value: ResponseBody?,
          error: NetworkError?
        ) {
          Timber.d("tokenTest result status=$status error=$error")
          handleResult(
            status = status,
            value = value,
            error = error,
            retryAction = if (needRetry) ::retryAction else null
          )?.let {
            continuation.resumeIfActive(it)
          }
          if (error != null && (!error.isTokenExpired || !needRetry)) {
            continuation.resumeWithExceptionIfActive(error)
          }
        }
      })
    if (!needRetry && networkSdk == null) {
      continuation.resumeWithExceptionIfActive(IllegalStateException())
    }
  }

  private fun initZentarix(
    accessToken: AccessToken,
    initData: ZentarixInitializationData
  ) {
    try {
      // Each host from the init data gets an https scheme, and a null host falls back to a fixed
      // default.
      val apiHost = initData.apiHost?.let { "https://$it" }
        ?: "https://openapi-alpha-eu01.zentarix.com"
      val api4Host = initData.api4Host?.let { "https://$it" }
        ?: "https://openapi-alpha-eu01.zentarix.com"
      val api5Host = initData.api5Host?.let { "https://$it" }
        ?: "https://openapi-alpha-eu01.zentarix.com"
      // A null versionName is sent as an empty string.
      val appVersion = applicationContext.packageManager
        .getPackageInfo(applicationContext.packageName, 0).versionName
        ?: ""

      networkSdk = ZentarixNetworkSdk(
        accessToken,
        apiHost,
        api4Host,
        "https://openapi-alpha-eu01.zentarix.com",
        api5Host,
        "android-client",
        "smarthome",
        appVersion,
        ClientInfo(
          HardwareIdUtil.deviceId(applicationContext),
          Build.MANUFACTURER + " " + Build.MODEL,
          "Android " + Build.VERSION.RELEASE
        ),
        300000,
        true,
        true,
        3,
        false,
        logger,
        null,
        false,
        File(applicationContext.applicationInfo.dataDir),
        HttpLogLevel.NONE,
      )
    } catch (error: Exception) {
      // A failed build is only logged, and networkSdk keeps its previous value, which may be null.
      logger.error(error)
    }
  }

  /**
   * Returns the value only when status is SUCCEEDED and the body is non-null. SUCCEEDED with a
   * null body returns null without touching the error path. On success, the SDK's current token is
   * stored through the holder if it is not expired.
   */
  fun <T> handleResult(
    status: CallStatusListener.CallStatus,
    value: T?,
    error: NetworkError?,
    retryAction: (() -> Any?)? = null
  ): T? {
    if (status == CallStatusListener.CallStatus.SUCCEEDED && value != null) {
      networkSdk?.getAccessToken()?.let { accessToken ->
        if (networkSdk?.isAccessTokenExpired() == false) {
          initializationHolder.saveAccessToken(accessToken)
        }
      }
      return value
    } else if (error != null) {
      // A token-type error queues retryAction, if one is given, and starts a sync of the
      // initialization data.
      if (error.isTokenExpired) reinitialize(retryAction)
      logger.error(error)
    }
    return null
  }

  /**
   * Adds under the same lock that the collector uses to drain. A null action only starts the sync.
   */
  fun reinitialize(retryAction: (() -> Any?)?) {
    retryAction?.let { synchronized(retryActions) { retryActions.add(it) } }
    dataScope.launchSuspendCatching {
      initializationHolder.syncInitializationData()
    }
  }

  /**
   * Error code names that isTokenExpired treats as token failures.
   */
  companion object {
    const val TOKEN_EXPIRED = "TOKEN_EXPIRED"
    const val TOKEN_NOT_FOUND = "TOKEN_NOT_FOUND"
    const val TOKEN_RELOGIN = "TOKEN_RELOGIN"
    const val TOKEN_REVOKED = "TOKEN_REVOKED"
  }
}
