/*
 * Loads the support configuration from the config service and turns it into the app's
 * SupportConfig. provideResult builds a GET request and runs it synchronously on the api's OkHttp
 * client. The api's errorFromResponse or parseResponse then turns the response into a
 * ResultWrapper. A success is mapped service by service, from network enums to app enums, and a
 * missing name or feature list stays null or becomes UNKNOWN_FEATURE.
 */
package ru.telvolin.support_chat

import okhttp3.HttpUrl
import okhttp3.Request
import ru.telvolin.support_chat.data.network.dto.FeatureNameDto
import ru.telvolin.support_chat.data.network.dto.ServiceNameDto
import ru.telvolin.support_chat.data.network.dto.SupportConfigDto

class SupportConfigRepository(
    private val supportConfigApi: SupportConfigApi,
    private val mapper: SupportConfigMapper
) : ChatResultProvider {

    override fun provideResult(): ResultWrapper {
        val api = supportConfigApi
        api.chatLogger?.d(message = "Config API: load config", tag = "SupportConfigNetworkApi")
        // The path becomes config-service/api/config under the provider's host over https;
        // productName comes from the api, while the platform and version parameters are fixed in
        // code.
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(api.hostProvider.getHost())
            .addPathSegment("config-service")
            .addPathSegment("api")
            .addPathSegment("config")
            .addQueryParameter("productName", api.productName)
            .addQueryParameter("platformName", "ANDROID")
            .addQueryParameter("version", "3.11.0")
            .build()
        val request = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .get()
            .build()
        // Any exception from execute, errorFromResponse or parseResponse ends up here as an
        // ErrorResult, so nothing escapes this method.
        val result: ResultWrapper = try {
            api.chatLogger?.d(message = request.describe(), tag = "SupportConfigNetworkApi")
            // execute blocks the calling thread, and use closes the response once the branch
            // returns, so both handlers must finish reading the response inside it.
            api.okHttpClient.newCall(request).execute().use { response ->
                api.chatLogger?.d(message = response.toString(), tag = "SupportConfigNetworkApi")
                // isSuccessful covers codes 200 to 299, so a 404 or 500 goes to errorFromResponse
                // instead of parseResponse.
                if (!response.isSuccessful) {
                    api.errorFromResponse(response)
                } else {
                    api.parseResponse(response)
                }
            }
        } catch (e: Exception) {
            api.chatLogger?.d(
                message = "Loading config error: " + e.stackTraceToString(),
                tag = "SupportConfigNetworkApi"
            )
            ErrorResult(WrappedException(e))
        }
        // ErrorResult and any other non-success result pass through unchanged; only SuccessResult
        // is remapped.
        return when (result) {
            is SuccessResult -> {
                val config = result.data as SupportConfigDto
                SuccessResult(
                    SupportConfig(
                        config.services.map { serviceDto ->
                            val service = serviceDto.name?.let { serviceName ->
                                when (serviceName) {
                                    // The when has no else branch, so a new ServiceNameDto
                                    // constant fails compilation until it is mapped here; a null
                                    // name leaves service null.
                                    ServiceNameDto.APPEALS -> SupportServiceType.APPEALS
                                    ServiceNameDto.CALLS -> SupportServiceType.CALLS
                                    ServiceNameDto.CHAT -> SupportServiceType.CHAT
                                    ServiceNameDto.SUPPORT -> SupportServiceType.SUPPORT
                                }
                            }
                            // A null feature list gives null features, while an empty list gives
                            // an empty FeatureGroup.
                            val features = serviceDto.groupWithFeatures.features?.let { featureDtos ->
                                FeatureGroup(
                                    featureDtos.map { featureDto ->
                                        val feature = featureDto.name?.let { featureName ->
                                            when (featureName) {
                                                FeatureNameDto.SEND_FILE -> ChatFeature.SEND_FILE
                                                FeatureNameDto.SEND_LOGS -> ChatFeature.SEND_LOGS
                                                FeatureNameDto.SEND_MESSAGE -> ChatFeature.SEND_MESSAGE
                                                FeatureNameDto.SHOULD_CLEAR_HISTORY_DB -> ChatFeature.SHOULD_CLEAR_HISTORY_DB
                                                FeatureNameDto.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR -> ChatFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR
                                                FeatureNameDto.CAN_SEND_STATUS_ONLINE -> ChatFeature.CAN_SEND_STATUS_ONLINE
                                                FeatureNameDto.CAN_SEND_STATUS_TYPING -> ChatFeature.CAN_SEND_STATUS_TYPING
                                            }
                                        } ?: ChatFeature.UNKNOWN_FEATURE
                                        // A feature with no name becomes UNKNOWN_FEATURE but keeps
                                        // its isEnabled value, so its entry is not dropped.
                                        FeatureFlag(feature, featureDto.isEnabled)
                                    }
                                )
                            }
                            ServiceConfig(service, features)
                        }
                    )
                )
            }
            else -> result
        }
    }
}
