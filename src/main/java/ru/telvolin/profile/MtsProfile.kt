/*
 * Provides a static entry point to the profile SDK: init fills ProfileDependencies and the base
 * URLs in ApiConfig and can hook up a cashback SDK, and the later profile, cache, theme, listener
 * and analytics calls read that shared state. Profile reads and edits go straight to the userinfo
 * endpoint under ApiConfig.apiBaseUrl through the repository's ProfileApiImpl HTTP client, with
 * bodies handled by Gson. Any exception from a request becomes an ApiFailure in errorResultFrom
 * and then a Kotlin Result failure. getUser stores each successful profile as JSON under a fixed
 * cache key and reads it back only when the network checker reports no connection.
 */
package ru.telvolin.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.example.cashback_interface.CashbackSdkInterface
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic
import ru.telvolin.profile.core.http.error.ErrorMapper
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.http.exception.HttpErrorException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.http.request.JsonPatchBody
import ru.telvolin.profile.core.http.request.JsonPatchOperation
import ru.telvolin.profile.core.http.request.PatchOperation
import ru.telvolin.profile.core.metrica.AnalyticsGroup
import ru.telvolin.profile.core.metrica.EventAction
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventSource
import ru.telvolin.profile.core.metrica.MetricaEvent
import ru.telvolin.profile.core.metrica.ProfileAnalyticEventListener
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.ApiConfig
import ru.telvolin.profile.data.IdTokenProvider
import ru.telvolin.profile.data.api.ApiFailure
import ru.telvolin.profile.data.api.ApiSuccess
import ru.telvolin.profile.data.api.ProfileApiImpl
import ru.telvolin.profile.data.api.Result as ApiResult
import ru.telvolin.profile.data.api.model.ErrorDetails
import ru.telvolin.profile.data.api.model.userinfo.AvatarResponse
import ru.telvolin.profile.data.api.model.userinfo.UserInfoResponse
import ru.telvolin.profile.data.model.OrganizationType
import ru.telvolin.profile.data.model.ProfileUser
import ru.telvolin.profile.data.model.UserAddress
import ru.telvolin.profile.ui.allApps.ProfileAllServicesFragment
import ru.telvolin.profile.utils.getBuildConfigField
import ru.telvolin.profile.utils.DefaultLogger
import ru.telvolin.profile.utils.ILogger
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.profile.view.BottomSheetContainer

object MtsProfile {

    /**
     * Initializes the SDK components and reads base urls from build config values.
     *
     * @param context Android context
     * @param config configuration of the SDK
     */
    @JvmStatic
    fun init(context: Context, config: Config, cashbackSdkInterface: CashbackSdkInterface?) {
        // The application context is preferred so that the stored dependencies are not tied to a
        // short-lived Activity; the given context is used only when applicationContext is null.
        ProfileDependencies.initialize(context.applicationContext ?: context, config)
        // Each build config field is looked up by name; when it is absent the API host falls back
        // to the default SSO address and the profile host to an empty string.
        ApiConfig.apiBaseUrl = context.getBuildConfigField("webSSOServer") ?: "https://login.sso.example"
        ApiConfig.profileBaseUrl = context.getBuildConfigField("mtsProfileBaseUrl") ?: ""

        // The cashback hookup runs after the base URLs are set, and it also gets the application
        // context.
        initSdk(context.applicationContext ?: context, config, cashbackSdkInterface)
    }

    fun initSdk(context: Context, config: Config, cashbackSdk: CashbackSdkInterface?) {

        // With a null cashback SDK nothing is registered, and ProfileDependencies.cashbackSdk is
        // left as it was.
        cashbackSdk?.let {

            ProfileDependencies.cashbackSdk = cashbackSdk
            cashbackSdk.initializeApp(context)
            // Only a callback is registered here, so the token is read from
            // config.accessTokenSource each time the cashback SDK asks for it, not once at init.
            cashbackSdk.provideAccessToken() { provideAccessTokenSdk(config, cashbackSdk) }
        }
    }

    /**
     * Set api base url
     * @param url new api host
     */
    @JvmStatic
    fun setApiBaseUrl(url: String?) {
        // A null url resets the host to the default SSO address rather than leaving the previous
        // value.
        ApiConfig.apiBaseUrl = (url ?: "https://login.sso.example").trimEnd(*charArrayOf())
    }

    fun setProfileBaseUrl(url: String?) {
        // A null url becomes an empty string, just as a missing build config field does in init.
        ApiConfig.profileBaseUrl = (url ?: "").trimEnd(*charArrayOf())
    }

    /**
     * Set metric events listener
     * @param listener listener instance
     */
    @JvmStatic
    fun setMetricEventListener(listener: ProfileAnalyticEventListener?) {
        ProfileDependencies.metricaService.listener = listener
    }

    /**
     * Clear cached data
     */
    @JvmStatic
    fun clearCache() {
        ProfileDependencies.cacheStore.clear()
    }

    fun setTheme(theme: Int?) {
        // A null theme is stored as is.
        ProfileDependencies.themeHolder.value.value = theme
    }

    /**
     * Present all services bottom sheet screen to user
     * @param fm fragment manager
     */
    fun showAllServices(fm: FragmentManager, context: Context) {
        // The click is tracked before the sheet is built, so the event is sent even if showing the
        // sheet later fails.
        ProfileDependencies.getMetricaSettings().track(
            MetricaEvent(
                eventType = EventGroup.WIDGET,
                eventCategory = EventCategory.WIDGET,
                eventAction = EventAction.ELEMENT_CLICK,
                eventLabel = "vse_servisy",
                screenName = EventSource.MAIN,
                actionGroup = AnalyticsGroup.INTERACTIONS,
            )
        )
        val view = ProfileAllServicesFragment()
        val title = context.getString(R.string.mts_profile_all_services)
        val container = BottomSheetContainer()
        val bundle = Bundle()
        // The localized title goes into the container's arguments under "arg_title", and the
        // services fragment is set on the container before it is shown with the tag
        // "BottomSheetContainer".
        bundle.putString("arg_title", title)
        container.arguments = bundle
        container.setFragment(view)
        container.show(fm, "BottomSheetContainer")
    }

    /**
     * Set current user profile listener
     * @param listener callback of type MtsProfileUpdateListener
     */
    @JvmStatic
    fun setProfileUpdateListener(listener: MtsProfileUpdateListener) {
        ProfileDependencies.updateListener = listener
    }

    /**
     * The method allows us to manually set the desired level of logs.
     * @param isDebug - the debug mode
     */
    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        // The flag is global to SdkLogger, so it also governs the error logs written by getUser
        // and errorResultFrom here.
        SdkLogger.debugEnabled = isDebug
    }

    /**
     * Fetches user profile from the server, or from cache when there is no network
     * @return result with [ProfileUser]
     */
    @Suppress("unused")
    @JvmStatic
    fun getUser(): Result<ProfileUser> {
        // The request runs on the calling thread; the callback overload below moves the same work
        // onto networkExecutor.
        val repository = ProfileDependencies.profileRepository
        var result: ApiResult<*>
        // When the checker reports a connection, a failed request is returned as a failure and the
        // cache is not consulted; the cache is read only when there is no connection.
        if (repository.networkChecker.isConnected()) {
            // The cast throws ClassCastException if the repository's api is some other
            // implementation.
            val api = repository.api as ProfileApiImpl
            val url: String? = "${ApiConfig.apiBaseUrl}/amserver/oauth2/userinfo"
            val headers = mutableMapOf("Content-Type" to "application/json")
            val query = LinkedHashMap<String, String>()
            result = try {
                checkNotNull(url) { "You must set url before" }
                val builder = Uri.parse(url).buildUpon()
                for ((key, value) in query) {
                    builder.appendQueryParameter(key, value)
                }
                val response = api.httpClient.execute(
                    HttpRequest(HttpMethod.GET, builder.build().toString(), headers, null)
                )
                val type = object : TypeToken<UserInfoResponse>() {}.type
                // A null ProfileApiImpl.gson falls back to a new Gson; any exception from execute
                // or from parsing, HttpErrorException included, ends in errorResultFrom.
                ApiSuccess((ProfileApiImpl.gson ?: Gson()).fromJson<UserInfoResponse>(response.body, type))
            } catch (e: Exception) {
                errorResultFrom(e)
            }
            result = when (result) {
                is ApiSuccess -> {
                    val source = result.value as UserInfoResponse
                    // A missing address list becomes an empty ArrayList, so ProfileUser always
                    // gets a non-null list.
                    val addresses = source.userAddress?.map { address ->
                        UserAddress(
                            address.id,
                            address.countryName,
                            address.postalCode,
                            address.description,
                            address.region,
                            address.city,
                            address.street,
                            address.home,
                            address.apartment,
                            address.addressType,
                        )
                    }?.toMutableList() ?: ArrayList()
                    // A null personalData becomes an empty list and null entries are dropped.
                    val personalData = source.personalData?.filterNotNull() ?: emptyList()
                    // Missing description, sub, picture, snils and inn become empty strings, and
                    // premium becomes "0"; isPrivate is true only for exactly "1", so "0", "true"
                    // or null all give false.
                    ApiSuccess(
                        ProfileUser(
                            source.givenName,
                            source.lastName,
                            source.middleName,
                            source.description ?: "",
                            source.sub ?: "",
                            source.picture ?: "",
                            addresses,
                            source.snils ?: "",
                            source.inn ?: "",
                            source.email,
                            personalData,
                            source.organizationName,
                            OrganizationType.findByName(source.isOrganization),
                            source.isDescriptionConfirmed,
                            source.isPrivate == "1",
                            source.services,
                            source.premium ?: "0",
                        )
                    )
                }

                is ApiFailure -> result
            }
            if (result is ApiSuccess) {
                // The mapped ProfileUser, not the raw response, is cached with a plain Gson under
                // the same key that the offline branch below reads.
                repository.cache.put("mtsprofile:ProfileRepositoryImpl:getProfileUser", Gson().toJson(result.value))
            }
        } else {
            // No network: fall back to the cached profile
            val json = repository.cache.get("mtsprofile:ProfileRepositoryImpl:getProfileUser")
            // A null or empty cached string counts as no cached user without trying to parse it.
            val cached: ProfileUser? = if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<ProfileUser>() {}.type
                try {
                    Gson().fromJson<ProfileUser>(json, type)
                } catch (e: JsonSyntaxException) {
                    SdkLogger.e("CacheExt", "json: $json", e)
                    null
                }
            } else {
                null
            }
            result = if (cached != null) {
                ApiSuccess(cached)
            } else {
                // With no usable cache the caller gets ErrorType.Network with no details, even
                // though no request was made.
                ApiFailure(ErrorType.Network, null)
            }
        }

        // The failure message is result.toString(), unlike the other methods below, which use
        // details.toString().
        return if (result is ApiSuccess) {
            Result.success(result.value as ProfileUser)
        } else {
            Result.failure(Exception(result.toString()))
        }
    }

    /**
     * Get user profile with callback
     * @param onResult callback with result of [ProfileUser]
     */
    @Suppress("unused")
    @JvmStatic
    fun getUser(onResult: (Result<ProfileUser>) -> Unit) {
        // onResult is called on the executor's thread, not the caller's, so UI code must switch
        // threads itself.
        ProfileDependencies.networkExecutor.execute {
            requestUser(onResult)
        }
    }

    private fun requestUser(onResult: (Result<ProfileUser>) -> Unit) {
        onResult(getUser())
    }

    /**
     * Wraps given redirect url in SSO scheme
     * @param accessToken valid token for SSO
     * @param redirectUrl url to the resource
     */
    @JvmStatic
    fun wrapUrl(accessToken: String, redirectUrl: String): String {
        return Uri.parse("${ApiConfig.apiBaseUrl}/amserver/oauth2/sso").buildUpon()
            .appendQueryParameter("", accessToken)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .build()
            .toString()
    }

    /**
     * Update given name of current user
     */
    @Suppress("unused")
    @JvmStatic
    fun updateGivenName(input: String): Result<Boolean> {
        val repository = ProfileDependencies.profileRepository
        val api = repository.api as ProfileApiImpl
        val operations = ArrayList<JsonPatchOperation>()
        // An empty input removes /description and any other input replaces it, so a blank string
        // like " " is still sent as a REPLACE.
        if (input.isNotEmpty()) {
            operations.add(JsonPatchOperation(PatchOperation.REPLACE, "/description", input))
        } else {
            operations.add(JsonPatchOperation(PatchOperation.REMOVE, "/description", null))
        }
        val url: String? = "${ApiConfig.apiBaseUrl}/amserver/oauth2/userinfo"
        val headers = mutableMapOf("Content-Type" to "application/json")
        val query = LinkedHashMap<String, String>()
        val body = JsonPatchBody(operations)
        checkNotNull(url) { "You must set url before" }
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in query) {
            builder.appendQueryParameter(key, value)
        }
        val request = HttpRequest(HttpMethod.PATCH, builder.build().toString(), headers, body)
        val result: ApiResult<*> = try {
            // The response body is ignored: any call that does not throw counts as success.
            api.httpClient.execute(request)
            ApiSuccess(true)
        } catch (e: Exception) {
            errorResultFrom(e)
        }
        if (result is ApiSuccess) {
            // The listener gets the key "alias" and the raw input, which is an empty string when
            // the field was removed.
            repository.listenerProvider()?.onUpdate("alias", input)
        }
        return response(result)
    }

    /**
     * Upload avatar to the server
     */
    @Suppress("unused")
    @JvmStatic
    fun uploadAvatar(input: String): Result<String> {
        val repository = ProfileDependencies.profileRepository
        val api = repository.api as ProfileApiImpl
        val operations = ArrayList<JsonPatchOperation>()
        // The input string is sent as is as the REPLACE value for /picture.
        operations.add(JsonPatchOperation(PatchOperation.REPLACE, "/picture", input))
        val body = JsonPatchBody(operations)
        val url: String? = "${ApiConfig.apiBaseUrl}/amserver/oauth2/userinfo"
        val headers = mutableMapOf("Content-Type" to "application/json")
        val query = LinkedHashMap<String, String>()
        checkNotNull(url) { "You must set url before" }
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in query) {
            builder.appendQueryParameter(key, value)
        }
        val request = HttpRequest(HttpMethod.PATCH, builder.build().toString(), headers, body)
        var result: ApiResult<*> = try {
            val json = api.httpClient.execute(request).body
            val type = object : TypeToken<AvatarResponse>() {}.type
            // The server's reply is parsed as AvatarResponse with a new Gson rather than
            // ProfileApiImpl.gson.
            ApiSuccess(Gson().fromJson<AvatarResponse>(json, type))
        } catch (e: Exception) {
            errorResultFrom(e)
        }
        if (result is ApiSuccess) {
            val avatar = result.value as AvatarResponse
            // The listener and the caller both get the picture value from the server's reply, not
            // the input that was uploaded.
            repository.listenerProvider()?.onUpdate("avatar", avatar.picture)
            result = ApiSuccess(avatar.picture)
        }
        return when (result) {
            is ApiSuccess -> Result.success(result.value as String)
            is ApiFailure -> Result.failure(Exception(result.details.toString()))
        }
    }

    /**
     * Turns the internal result into a Boolean Result: every success is true, and a failure
     * carries details.toString() as its message, which is "null" when no details were parsed.
     */
    private fun response(result: ApiResult<*>): Result<Boolean> = when (result) {
        is ApiFailure -> {
            Result.failure(Exception(result.details.toString()))
        }

        is ApiSuccess -> {
            Result.success(true)
        }
    }

    /**
     * For HttpErrorException a non-empty body is parsed as ErrorDetails, and a parse error is
     * logged with details left null; any other exception is logged with an empty message. In both
     * cases ErrorMapper.map picks the ErrorType from the exception itself, so the type never
     * depends on whether the body parsed.
     */
    private fun errorResultFrom(error: Exception): ApiResult<*> {
        var details: ErrorDetails? = null
        if (error is HttpErrorException) {
            try {
                if (error.body.isNotEmpty()) {
                    details = Gson().fromJson(error.body, ErrorDetails::class.java)
                }
            } catch (parseError: Exception) {
                SdkLogger.e("MtsProfileResult", "createErrorResultFrom error", parseError)
            }
        } else {
            SdkLogger.e("MtsProfileResult", "", error)
        }
        return ApiFailure(ErrorMapper.map(error), details)
    }

    private fun provideAccessTokenSdk(config: Config, csi: CashbackSdkInterface) {
        // When the token source returns null, the cashback SDK is not called at all for that
        // request.
        config.accessTokenSource.getToken()?.let { tokenSdkClient ->
            csi.callProvideAccessTokenSdk(tokenSdkClient)
        }
    }

    /**
     * Holds the SDK settings given to init and ProfileDependencies: only accessTokenSource is
     * required, and the rest default to no ID token provider, an empty certificate list,
     * DefaultLogger and WebView cookie clearing turned on.
     */
    class Config(
        val accessTokenSource: AccessTokenSource,
        val idTokenProvider: IdTokenProvider? = null,
        val x509Certificates: List<Int> = emptyList(),
        val logger: ILogger = DefaultLogger,
        val isClearCookiesInWebView: Boolean = true,
    )
}
