/*
 * Sets up and starts the support SDK from a SupportChatFlow argument. obtainArguments builds a
 * setup from the user's guid, an ID token provider, the chat URL and the app version. It then
 * calls the launch method that matches the flow, adds the help phone and a log source, and calls
 * init. Failures are logged and shown as an error, and onCleared clears the SDK's dependencies.
 */
package ru.dortavo.smarthome.features.help.screen.support

import android.content.Context
import android.os.Build
import android.os.Bundle

import java.io.File

import javax.inject.Inject

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.support_chat.publicapi.AppVersion
import ru.telvolin.support_chat.publicapi.PhoneNumber
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.UserLog
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import ru.telvolin.support_chat.publicapi.string.StringDescriptor
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.help.impl.R

import timber.log.Timber

class SupportChatViewModel @Inject constructor(
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val idTokenValidator: IdTokenValidator,
    resourcesProvider: ResourcesProvider,
    private val appConfig: AppConfig,
    private val applicationContext: Context,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    override fun obtainArguments(arguments: Bundle?) {
        // If there are no arguments, requireNotNull throws here, and a missing "data" entry fails
        // at !!. Both happen outside runCatching, so neither becomes an error message.
        val data = requireNotNull(arguments)
            .let {
                // API 33 and later use the class-typed getParcelable, while older releases use the
                // untyped overload with a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", SupportChatFlow::class.java)
                } else {
                    it.getParcelable<SupportChatFlow>("data") as SupportChatFlow?
                }
            }!!

        // Any exception from here on is caught and passed to onFailure. This covers a null guid,
        // an unknown environment in getChatUrl, and SDK errors.
        runCatching {
            val setup = SupportSdk.Setup(
                context,
                UserId(authenticationRepository.guid!!),
                ChatIdTokenProvider(idTokenValidator::getIdToken),
                PRODUCT_ID
            )
                .chatUrl(getChatUrl(appConfig))
                .appVersion(AppVersion(appConfig.appVersionName))
                .faqUrlProvider(object : FaqUrlProvider {
                    override fun url(productId: String): String = "https://support.example/faq"
                })

            // Root has no launch call, so it only gets the common setup, while every other flow
            // calls its own launch method before init.
            when (data) {
                is SupportChatFlow.Calls -> setup.launchCalls(
                    data.phones.map {
                        PhoneNumberItem(PhoneNumber(it), StringDescriptor { "" })
                    }
                )
                is SupportChatFlow.Appeals -> setup.launchAppeals()
                is SupportChatFlow.Faq -> setup.launchFaq()
                is SupportChatFlow.Chat -> setup.launchChat()
                SupportChatFlow.Root -> Unit
            }

            // The help phone from string resources is added for every flow.
            setup.supportPhoneNumbers(
                listOf(
                    PhoneNumberItem(PhoneNumber(getString(R.string.help_phone)), StringDescriptor { "" })
                )
            )
                .userLogDatasource(object : UserLogDataSource {
                    // Called whenever the SDK asks for a log. The message is rebuilt each time,
                    // and createNewFile creates the cache file only if it does not already exist.
                    override fun get(): UserLog {
                        val message = createLogMessage()
                        val fileName = File(applicationContext.cacheDir, LOG_FILE_NAME)

                        fileName.createNewFile()

                        return UserLog(message, fileName)
                    }
                })
                .init()
        }
            .onFailure {
                Timber.e(it)
                showError(this)
            }
    }

    override fun onCleared() {
        super.onCleared()
        SupportSdk.clearDependencies()
    }

    private fun getChatUrl(appConfig: AppConfig): ChatUrl {
        // Maps each configured environment to its chat URL, and any other value throws, which
        // obtainArguments catches.
        return when (appConfig.mtsSdkSupportConfig) {
            MtsSdkSupportConfig.mock -> ChatUrl.MOCK
            MtsSdkSupportConfig.dev -> ChatUrl.DEV
            MtsSdkSupportConfig.demo -> ChatUrl.DEMO
            MtsSdkSupportConfig.stage -> ChatUrl.STAGE
            MtsSdkSupportConfig.prod -> ChatUrl.PROD
            else -> throw IllegalArgumentException("Unknown support SDK environment")
        }
    }

    private fun createLogMessage(): String {
        // For example, MANUFACTURER "A", MODEL "B1", RELEASE "13" and SDK_INT 33 give "A B1" and
        // "13 (API 33)", which are then filled into the template together with the app version.
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        val androidVersion = Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
        val appVersion = appConfig.appVersionName

        return getString(
            R.string.support_message_template,
            deviceName,
            androidVersion,
            appVersion
        )
    }

    private companion object {
        const val LOG_FILE_NAME = "tmp.zip"
        const val PRODUCT_ID = "YOUR_PRODUCT_ID"
    }
}
