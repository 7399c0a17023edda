package ru.telvolin.profile.data

/** The app's access token for SDK requests, and its refresh (null: none). */
interface AccessTokenSource {
    fun getToken(): String?
    fun refreshToken(): String?
}

/** Gives the id token that web pages of the SDK sign in with (null: none). */
fun interface IdTokenProvider {
    fun provide(): String?
}

/** Base URLs of the SDK's servers. */
object ApiConfig {
    @Volatile var apiBaseUrl: String = "https://login.sso.example"
    @Volatile var profileBaseUrl: String = ""
}
