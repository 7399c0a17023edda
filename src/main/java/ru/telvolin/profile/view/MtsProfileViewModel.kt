/*
 * Loads the profile on a background executor: the user first, then cashback and premium only when
 * their flags are set. Each step builds a new immutable MtsProfileViewState from the last one
 * under a lock and posts it to stateLiveData. User and cashback failures are also posted to
 * errorLiveData. The fetching flag drops overlapping fetches. Cashback runs alongside the user
 * request, and premium starts only after the user succeeds because it needs the phone. The worker
 * then waits for both tasks before clearing the flag.
 */
package ru.telvolin.profile.view

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.core.http.error.ErrorMapper
import ru.telvolin.profile.core.http.exception.NoConnectionException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.data.ApiConfig
import ru.telvolin.profile.data.api.model.cashback.CashbackResponse
import ru.telvolin.profile.data.api.model.premium.PremiumResponse
import ru.telvolin.profile.data.api.model.widget.WidgetUser
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.data.repository.CashbackRepository
import ru.telvolin.profile.data.repository.PremiumRepository
import ru.telvolin.profile.data.repository.PremiumRepositoryImpl
import ru.telvolin.profile.data.repository.WidgetUserRepository
import ru.telvolin.profile.utils.SdkLogger

internal class MtsProfileViewModel(
    private val executor: ExecutorService,
    private val widgetUserRepository: WidgetUserRepository,
    private val cashbackRepository: CashbackRepository,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {

    /**
     * This value is sent as the android_id query parameter of the premium request.
     */
    private val packageId = "ru.telvolin.mymts"

    val stateLiveData = MutableLiveData<MtsProfileViewState>()
    /**
     * Only user and cashback failures are posted here; a premium failure is only logged and clears
     * the premium part of the state.
     */
    val errorLiveData = MutableLiveData<MtsProfileErrorState>()
    /**
     * Only written inside updateState's lock; the with* builders read it as the base for the next
     * state.
     */
    private var state: MtsProfileViewState = emptyState()

    /**
     * Volatile because refreshProfile reads it without the lock and runProfileFetch clears it
     * without the lock.
     */
    @Volatile
    private var fetching = false

    /**
     * Returns at once; a call made while a fetch is running reaches runProfileFetch and returns
     * there, so it is dropped, not queued.
     */
    fun fetchProfile(cashbackEnabled: Boolean, premiumEnabled: Boolean) {
        executor.execute {
            runProfileFetch(cashbackEnabled, premiumEnabled)
        }
    }

    /**
     * Does nothing during a fetch. Otherwise it clears the user cache and the stored premium entry
     * so the next fetch cannot reuse them, posts an empty state, and then fetches.
     */
    fun refreshProfile(cashbackEnabled: Boolean, premiumEnabled: Boolean) {
        if (fetching) return
        widgetUserRepository.cache.clear()
        (premiumRepository as PremiumRepositoryImpl).cache.storage.remove(PREMIUM_CACHE_KEY)
        updateState { emptyState() }
        fetchProfile(cashbackEnabled, premiumEnabled)
    }

    private fun runProfileFetch(cashbackEnabled: Boolean, premiumEnabled: Boolean) {
        // The check and the set share one lock, so of two workers that start together only one
        // proceeds.
        synchronized(this) {
            if (fetching) return
            fetching = true
        }
        updateState { state.withLoadingState() }
        // Cashback runs as a separate executor task at the same time as the user request below.
        val cashbackFuture = executor.submit { fetchCashbackWhen(cashbackEnabled = cashbackEnabled) }
        widgetUserRepository.fetchUser().onSuccess { userData ->
            updateState { userState(userData) }
            // get() blocks until premium is done, so fetching stays set for the whole premium
            // request.
            executor.submit { applyUserPhone(premiumEnabled, userData) }.get()
        }.onFailure { error ->
            errorLiveData.postValue(MtsProfileErrorState(ErrorMapper.map(error), error.localizedMessage))
            SdkLogger.e("MtsProfileViewModel", "fail profile fetch", error)
            updateState { errorState(error) }
        }
        // Waits for cashback even when the user request failed, so the flag is cleared only after
        // all the work has finished.
        cashbackFuture.get()
        fetching = false
    }

    private fun fetchCashbackWhen(cashbackEnabled: Boolean) {
        if (cashbackEnabled) {
            fetchCashback()
        }
    }

    /**
     * A phone shorter than 11 characters gets a leading 7: for example "1234567890" becomes
     * "71234567890". A null phone becomes an empty string.
     */
    private fun applyUserPhone(premiumEnabled: Boolean, userData: WidgetUser) {
        if (premiumEnabled) {
            val phone = userData.phone?.let {
                if (it.length < 11) "7$it" else it
            }.orEmpty()
            fetchPremium(phone)
        }
    }

    /**
     * The lambda runs inside the lock, so it always reads the latest state. postValue lets any
     * worker thread publish, and observers receive the most recent value.
     */
    private fun updateState(updateState: () -> MtsProfileViewState) = synchronized(this) {
        state = updateState()
        stateLiveData.postValue(state)
    }

    /**
     * Sets retry while the request is in flight. When there is no connection it fails with
     * NoConnectionException and sends no request. Any failure posts an error, empties the cashback
     * and returns. A successful but null parse result gives an amount of -1.
     */
    private fun fetchCashback() {
        var amount = 0L
        updateState { state.withRetryState() }
        val result: Result<CashbackResponse?> = if (cashbackRepository.networkChecker.isConnected()) {
            val api = cashbackRepository.api
            val url = ApiConfig.apiBaseUrl + "/amserver/rest/v1/cashback"
            val headers = mutableMapOf("Content-Type" to "application/json")
            // The URL is parsed and rebuilt without adding any query parameters.
            val request = HttpRequest(HttpMethod.GET, Uri.parse(url).buildUpon().build().toString(), headers, null)
            runCatching {
                val body = api.httpClient.execute(request).body
                Gson().fromJson<CashbackResponse?>(body, object : TypeToken<CashbackResponse>() {}.type)
            }
        } else {
            Result.failure(NoConnectionException())
        }
        result.exceptionOrNull()?.let {
            SdkLogger.e("MtsProfileViewModel", "fail cashback fetch", it)
            errorLiveData.postValue(MtsProfileErrorState(ErrorMapper.map(it), it.localizedMessage))
            updateState { state.withCashbackEmpty() }
            return
        }
        if (result.isSuccess) {
            amount = result.getOrNull()?.cashBackValue ?: -1L
        }
        updateState { state.withCashbackValue(amount) }
    }

    /**
     * Sets completed while the request runs. A parsed response becomes a PremiumInfo with any
     * missing text set to empty. A null response becomes PremiumInfo.DEFAULT. Either result is
     * stored as JSON under PREMIUM_CACHE_KEY.
     */
    private fun fetchPremium(msisdn: String) {
        updateState { state.withCompletedState() }
        val repository = premiumRepository as PremiumRepositoryImpl
        // Falls back to the cached premium info when offline or when the request fails
        val result: Result<PremiumInfo> = run {
            if (repository.networkChecker.isConnected()) {
                val headers = mutableMapOf("Content-Type" to "application/json")
                val query = LinkedHashMap<String, String>()
                query["msisdn"] = msisdn
                query["android_id"] = packageId
                headers["x-token"] = "YOUR_X_TOKEN"
                headers["Content-Type"] = "application/json"
                val builder = Uri.parse("https://api.example/api/banner/v1/banner").buildUpon()
                for ((key, value) in query) {
                    builder.appendQueryParameter(key, value)
                }
                val request = HttpRequest(HttpMethod.GET, builder.build().toString(), headers, null)
                val response = runCatching {
                    val body = repository.api.httpClient.execute(request).body
                    Gson().fromJson<PremiumResponse?>(body, object : TypeToken<PremiumResponse>() {}.type)
                }
                if (response.isSuccess) {
                    val info = response.getOrNull()?.let { premium ->
                        PremiumInfo(
                            premium.name.orEmpty(),
                            premium.icon.orEmpty(),
                            premium.description.orEmpty(),
                            PremiumInfo.Status.of(premium.status),
                            PremiumInfo.SubscriptionStatus.of(premium.subscriptionStatus),
                        )
                    } ?: PremiumInfo.DEFAULT
                    repository.cache.storage.put(PREMIUM_CACHE_KEY, Gson().toJson(info))
                    return@run Result.success(info)
                }
            }
            val cached = repository.cache.get(PREMIUM_CACHE_KEY)
            var info: PremiumInfo? = null
            // An empty or absent cache entry gives a failure. Malformed JSON is logged and also
            // leads to failure.
            if (!cached.isNullOrEmpty()) {
                try {
                    info = Gson().fromJson<PremiumInfo?>(cached, object : TypeToken<PremiumInfo>() {}.type)
                } catch (e: JsonSyntaxException) {
                    SdkLogger.e("CacheExt", "json: $cached", e)
                }
            }
            if (info != null) Result.success(info) else Result.failure(NoConnectionException())
        }
        // Success sets the premium info, and failure empties it; both branches clear completed.
        result
            .onSuccess { updateState { state.withPremiumInfo(it) } }
            .onFailure {
                SdkLogger.e("MtsProfileViewModel", "fail premium fetch", it)
                updateState { state.withPremiumCleared() }
            }
    }

    /**
     * Email is always blank here. The error and loading flags are cleared, and the cashback and
     * premium fields carry over from the current state.
     */
    private fun userState(userData: WidgetUser) = state.copy(
        user = MtsProfileUser(
            phone = userData.phoneNumber,
            email = "",
            name = userData.description.orEmpty(),
            premium = userData.isPremium,
            avatar = userData.avatar,
        ),
        error = null,
        loading = false,
    )

    /**
     * Resets the user and the premium part but keeps cashback, because a cashback task that is
     * still running may update it afterwards.
     */
    private fun errorState(error: Throwable) = state.copy(
        user = MtsProfileUser.EMPTY,
        premium = MtsProfileCashback.EMPTY,
        error = error,
        loading = false,
        retry = false,
        completed = false,
    )

    private fun emptyState(): MtsProfileViewState = MtsProfileViewState()

    /**
     * Each builder copies only the fields it names. retry marks cashback in flight and completed
     * marks premium in flight, and each is cleared by the matching result builder.
     */
    fun MtsProfileViewState.withLoadingState(): MtsProfileViewState = copy(
        loading = true,
    )

    fun MtsProfileViewState.withRetryState(): MtsProfileViewState = copy(
        retry = true,
    )

    fun MtsProfileViewState.withCompletedState(): MtsProfileViewState = copy(
        completed = true,
    )

    fun MtsProfileViewState.withPremiumInfo(premium: PremiumInfo): MtsProfileViewState = copy(
        premium = MtsProfileCashback(premium),
        completed = false,
    )

    fun MtsProfileViewState.withPremiumCleared(): MtsProfileViewState = copy(
        premium = MtsProfileCashback.EMPTY,
        completed = false,
    )

    fun MtsProfileViewState.withCashbackValue(amount: Long): MtsProfileViewState = copy(
        cashback = CashbackInfo(amount),
        retry = false,
    )

    fun MtsProfileViewState.withCashbackEmpty(): MtsProfileViewState = copy(
        cashback = CashbackInfo.EMPTY,
        retry = false,
    )

    companion object {
        // The same key is used for the premium cache removal in refreshProfile and for the put and
        // the get in fetchPremium.
        private const val PREMIUM_CACHE_KEY = "PremiumRepositoryImpl::response"
    }
}
