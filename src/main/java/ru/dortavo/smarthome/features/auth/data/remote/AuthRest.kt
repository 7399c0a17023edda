/*
 * Retrofit endpoints of the security service that fetch the auth config, obtain and manage tokens,
 * and act on the user account. Calls that act on a session take the Authorization and Access-Token
 * headers as explicit arguments.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.dortavo.smarthome.core.data.remote.model.UserAgreementRequest

/**
 * These paths already contain a v1 segment, so AddVersionPathInterceptor passes them through
 * unchanged.
 */
private const val SECURITY = "security/api/v1"

private const val TOKEN = "$SECURITY/token"

interface AuthRest {

    @GET("$SECURITY/config/auth")
    suspend fun getConfig(): AuthConfigRemote

    @POST(TOKEN)
    suspend fun getToken(@Body authRequestRemote: AuthRequestRemote): TokensWithSectionRemote

    @POST("$SECURITY/token/refresh")
    suspend fun refresh(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") sessionToken: String,
    ): RefreshTokenRemote

    @POST("$SECURITY/token/revoke")
    suspend fun revokeAccess(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") sessionToken: String,
    )

    /**
     * Returns Response<Void>, so Retrofit does not throw on a non-2xx status; the caller must
     * check isSuccessful.
     */
    @DELETE("$SECURITY/users")
    suspend fun deleteUser(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") sessionToken: String,
    ): Response<Void>

    @POST("$SECURITY/userAgreement")
    suspend fun postUserAgreement(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") sessionToken: String,
        @Body body: UserAgreementRequest,
    )
}
