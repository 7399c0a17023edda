/*
 * Sends a token and the device id as a JSON POST to endpoint/challengeId and turns the HTTP
 * outcome into a Result. The use case expects challengeApi to be an HttpAuthClient and
 * deviceIdUseCase to be a DeviceIdProvider. Both casts come before the try, so a mismatch throws
 * instead of returning a failure.
 */
package ru.telvolin.sso.webfromapp.usecases

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.telvolin.sso.data.SSOHttpException
import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.sso.usecases.UseCaseMarker
import ru.telvolin.sso.webfromapp.data.ChallengeApi
import ru.telvolin.sso.webfromapp.data.HttpAuthClient

class ValidateTokenUseCase(
    private val challengeApi: ChallengeApi,
    private val deviceIdUseCase: UseCaseMarker
) {

    fun validateToken(challengeId: String, token: String): Result<Boolean> {
        val deviceId = (deviceIdUseCase as DeviceIdProvider).getDeviceId()
        val client = challengeApi as HttpAuthClient

        // The body has the keys token and device_id, for example token "abc" with device_id "d1".
        val json = JSONObject()
        json.put("token", token)
        json.put("device_id", deviceId)

        val requestBuilder = Request.Builder()
            .url("${client.endpoint}/$challengeId")
            .post(json.toString().toRequestBody(HttpAuthClient.JSON_MEDIA_TYPE))
            .build()

        return try {
            client.client.newCall(requestBuilder).execute().use { response ->
                if (response.isSuccessful) {
                    Result.success(true)
                } else {
                    Result.failure(SSOHttpException(response.code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
