package ru.telvolin.push.unc.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.SdkCallback
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.UncState

/**
 * The notification centre's states: skeleton, then the page for the user's tokens (or the login page), and
 * links opened from it. The centre and its unread counter are pages and calls of the push server (a host at
 * [PushSdk.serverUrl]).
 */
class UncViewModel(private val uncClient: UncClient) : ViewModel() {

    private val state = MutableLiveData<UncState>()
    val uncState: LiveData<UncState> get() = state

    /** Errors of the centre's page since the screen was set up. */
    var serviceErrors = 0
        private set
    var networkErrors = 0
        private set

    fun onCreate() {
        serviceErrors = 0
        networkErrors = 0
    }

    fun onSetup() = state.postValue(UncState.LoadSkeleton)

    fun onSkeletonLoaded() = state.postValue(UncState.ShowSkeleton)

    /** Asks the app for the user's tokens and builds the centre's page for [msisdn]; no tokens, no page. */
    fun fetchProfile(msisdn: String, theme: AppTheme) {
        uncClient.provideAccessToken(onSuccess = { accessToken ->
            uncClient.provideIdToken(onSuccess = { idToken ->
                val url = Uri.parse(PushSdk.serverUrl + START_PATH).buildUpon()
                    .appendQueryParameter("app", uncClient.appName)
                    .appendQueryParameter("msisdn", msisdn)
                    .appendQueryParameter("theme", theme.name.lowercase())
                    .build().toString()
                state.postValue(UncState.Profile(UncProfile(url, accessToken, idToken, theme)))
            }, onError = ::onNoTokens)
        }, onError = ::onNoTokens)
    }

    private fun onNoTokens(error: String) {
        PushSdk.err("UncViewModel: no tokens: $error")
        state.postValue(UncState.NoTokens)
    }

    fun onPageLoaded() = state.postValue(UncState.ShowPage)

    fun onLoginPageLoaded() = state.postValue(UncState.ShowLoginPage)

    /** Retry from the error page: the skeleton again, then the page. */
    fun onRefresh() = state.postValue(UncState.LoadSkeleton)

    /** The page leads elsewhere: the link opens in the link view. */
    fun onRedirected(url: String) = state.postValue(UncState.LoadLink(url))

    fun onLinkStarted() = state.postValue(UncState.ShowLink)

    fun onLinkBound() = state.postValue(UncState.ShowLinkProgress)

    fun onLinkLoaded() = state.postValue(UncState.HideLinkProgress)

    fun saveServiceError() {
        serviceErrors++
    }

    fun saveNetworkError() {
        networkErrors++
    }

    /** After a logout the next setup starts from the skeleton again. */
    fun onLogout() = state.postValue(UncState.LoadSkeleton)

    @Deprecated("Deprecated in SDK", ReplaceWith("fetchUnreadCount(slaveId, callback)"))
    fun fetchUnreadCount(callback: SdkCallback<Int>) = fetchUnreadCount(null, callback)

    /** Asks the server how many entries of the user (or of the user's [slaveId]) are unread. */
    fun fetchUnreadCount(slaveId: String?, callback: SdkCallback<Int>) {
        uncClient.provideAccessToken(onSuccess = { accessToken ->
            viewModelScope.launch {
                val count = withContext(Dispatchers.IO) { requestUnreadCount(accessToken, slaveId) }
                if (count != null) callback.onSuccess(count) else callback.onError("Unread count is not available")
            }
        }, onError = callback::onError)
    }

    private fun requestUnreadCount(accessToken: String, slaveId: String?): Int? = try {
        val uri = Uri.parse(PushSdk.serverUrl + UNREAD_PATH).buildUpon()
            .apply { slaveId?.let { appendQueryParameter("slaveId", it) } }.build().toString()
        val connection = URL(uri).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.setRequestProperty("Authorization", "Bearer $accessToken")
        val count = if (connection.responseCode in 200..299) {
            JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).getInt("count")
        } else null
        connection.disconnect()
        count
    } catch (e: IOException) {
        PushSdk.err("UncViewModel.unreadCount: ${e.message}")
        null
    } catch (e: JSONException) {
        PushSdk.err("UncViewModel.unreadCount: ${e.message}")
        null
    }

    private companion object {
        const val START_PATH = "unc/v4/"
        const val UNREAD_PATH = "unc/v1/unread"
        const val TIMEOUT_MS = 10_000
    }
}
