package ru.telvolin.sso.data.api

import okhttp3.OkHttpClient
import ru.telvolin.sso.network.http.OkHttpExecutor

/** Checks an id token with the server (idt/validate). */
interface ValidateIdtTokenApi

/** The sign-in server's REST service. */
interface ApiService

/** HTTP access for the id-token calls; [httpClient] is the client they are made with. */
class IdtApiClient(okClient: OkHttpClient) : ValidateIdtTokenApi, ApiService, ApiResponse {
    val httpClient: OkHttpClient = okClient
}

/** Downloads the list of trusted app signatures from [baseUrl]. */
class SignApiClient(val httpClient: OkHttpExecutor, val baseUrl: String) : ApiContract

/** JSON requests to the sign-in server. */
class ApiClient(val httpClient: OkHttpExecutor)

/** Device UUID requests ([url]) over a given client. */
class UuidAuthApi(val client: OkHttpClient, val url: String)

/** Login requests over a given client. */
class LoginApi(val client: OkHttpClient)

/** The SDK's remote configuration (configure.json). */
interface RemoteConfigApi

class RemoteConfigApiImpl(val client: OkHttpClient, val gson: com.google.gson.Gson) : RemoteConfigApi

/** The HHE token endpoint, reached over the cellular network. */
interface HheTokenApi

class HheTokenApiImpl(val client: OkHttpClient, val url: String) : HheTokenApi

/** The operator's IP check (IpToms). */
interface UserApi

interface IpTomsApi : UserApi

class IpTomsApiImpl(val client: OkHttpClient) : IpTomsApi
