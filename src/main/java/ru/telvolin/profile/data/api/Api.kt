package ru.telvolin.profile.data.api

import com.google.gson.Gson
import ru.telvolin.profile.core.http.HttpClient
import ru.telvolin.profile.core.http.HttpFactory
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.ProfileDependencies
import ru.telvolin.profile.data.api.model.ErrorDetails

/** Outcome of an SDK request. */
sealed class Result<out T>

class ApiSuccess<out T>(val value: T) : Result<T>()

class ApiFailure(val type: ErrorType, val details: ErrorDetails?) : Result<Nothing>() {
    override fun toString(): String = "ApiFailure(type=$type, details=$details)"
}

/** Runs the SDK's requests. */
interface ApiDataSource {
    val httpClient: HttpClient
}

/** The profile server's API. */
open class ProfileApiImpl(override val httpClient: HttpClient) : ApiDataSource {
    companion object {
        /** The parser for responses; null: a default Gson. */
        @JvmStatic var gson: Gson? = null
    }
}

/** The user info API (profile repository). */
class ProfileApiClient(httpClient: HttpClient) : ProfileApiImpl(httpClient)

/** The user info API of the widget repository. */
class ApiHandler(httpClient: HttpClient) : ProfileApiImpl(httpClient)

/** Plain requests. */
class HttpApi(override val httpClient: HttpClient) : ApiDataSource

/** The cashback API. */
class CashbackApi(override val httpClient: HttpClient) : ApiDataSource

/** The premium subscription API; its client is built on first use. */
class PremiumApi(private val factory: HttpFactory) : ApiDataSource {
    override val httpClient: HttpClient by lazy { HttpClient(ProfileDependencies.getAccessTokenSource(), factory) }
}
