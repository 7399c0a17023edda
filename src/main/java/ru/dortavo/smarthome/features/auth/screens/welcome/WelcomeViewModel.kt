/*
 * Starts sign-in from the welcome screen. onBeginClick loads the auth config, builds SSOSettings
 * from it, and opens either the authorization form (no stored accounts) or an accounts screen.
 * That screen's listener reacts to the user's choice, and a successful choice runs the login use
 * case and resets navigation to the start screen. Other handlers open the agreement page and, if
 * the app config allows, the developer screen.
 */
package ru.dortavo.smarthome.features.auth.screens.welcome

import android.graphics.drawable.Drawable

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.FormTheme
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.TokenValidationError
import ru.telvolin.sso.view.bottomdialog.BaseAccountDialogListener
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase
import ru.dortavo.smarthome.features.auth.domain.LoginUseCase
import ru.dortavo.smarthome.features.auth.screens.AuthScreens

import timber.log.Timber

/**
 * Модель представления для экрана приветствия.
 */
class WelcomeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val login: LoginUseCase,
    private val resources: ResourcesProvider,
    private val identityTokenRepository: IdentityTokenRepository,
    private val getStartScreen: GetStartScreenUseCase,
    private val externalScreens: AuthDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val appConfig: AppConfig,
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Backing state for the begin button's loader; only onBeginClick writes it.
     */
    private val _isBeginInProgress = MutableStateFlow(false)

    /**
     * Флаг, указывающий на текущее состояние выполнения процесса начала авторизации.
     */
    val isBeginInProgress: StateFlow<Boolean>
        get() = _isBeginInProgress

    /**
     * Вызывается при нажатии кнопки начала аутентификации.
     */
    fun onBeginClick(isDarkMode: Boolean, deviceId: String) {
        // Set before the coroutine starts so the loader shows at once; both the success and the
        // failure branch reset it to false.
        _isBeginInProgress.update { true }
        launch {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being shown as an
            // error.
            runCatching { authRepository.getAuthConfig() }
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess { authConfig ->
                    val ssoSettings = SSOSettings(
                        clientId = authConfig.clientId,
                        redirectUrl = authConfig.redirectUrl,
                        scopes = authConfig.scopes.toTypedArray(),
                        state = authConfig.state,
                        theme = if (isDarkMode) FormTheme.DARK else FormTheme.LIGHT,
                    )
                    _isBeginInProgress.update { false }
                    // With no stored accounts the user goes straight to the authorization form
                    // with msisdn null and the tap is logged; otherwise the user picks a stored
                    // account.
                    if (identityTokenRepository.getAccounts().isEmpty()) {
                        goToAuthScreen(ssoSettings = ssoSettings, msisdn = null)
                        analyticsEventTracker.trackEvent(
                            eventCategory = "avtorizaciya",
                            eventLabel = "voiti",
                            eventAction = "button_tap",
                            buttonLocation = "screen | popup",
                            eventName = "avtorizaciya-tap-voiti",
                            screenName = "/welcome"
                        )
                    } else {
                        navigateTo(
                            AuthScreens.Accounts(
                                settings = ssoSettings,
                                listener = createAccountDialogListener(ssoSettings = ssoSettings, deviceId = deviceId),
                            ),
                        )
                    }
                }
                .onFailure {
                    // Reached for any failure other than cancellation: the loader is cleared and
                    // an error is shown.
                    _isBeginInProgress.update { false }
                    this@WelcomeViewModel.showError(resources)
                }
        }
    }

    /**
     * Обработчик нажатия на ссылку с пользовательским соглашением
     */
    fun onConditionsClick() {
        navigateTo(
            externalScreens.solutionsFragment(
                url = "https://static.example/images/user_agreement_sh.html",
                isNeedZoom = true
            )
        )
    }

    /**
     * Checks the config flag again, so the developer screen stays closed even if this is called
     * while it is disabled.
     */
    fun onLogoClick() {
        if (canOpenDeveloperOptionsScreen()) {
            navigateTo(externalScreens.forDevelopers())
        }
    }

    fun canOpenDeveloperOptionsScreen(): Boolean {
        return appConfig.isDevelopmentScreenEnabled
    }

    /**
     * onAddAccount and onAuthSuccess close the accounts screen with router.exit() before moving
     * on; onError leaves it open.
     */
    private fun createAccountDialogListener(ssoSettings: SSOSettings, deviceId: String): BaseAccountDialogListener =
        object : BaseAccountDialogListener(identityTokenRepository) {
            override fun onAddAccount(msisdn: String?) {
                router.exit()
                goToAuthScreen(ssoSettings, msisdn)
            }

            override fun onAuthSuccess(authResult: AuthResult) {
                router.exit()
                login(authResult, deviceId)
            }

            // Only a TokenValidationError is handled, by reopening the authorization form with
            // that error's msisdn; any other error is ignored.
            override fun onError(t: Throwable) {
                when (t) {
                    is TokenValidationError -> goToAuthScreen(ssoSettings, t.msisdn)
                    else -> Unit
                }
            }
        }

    private fun login(authResult: AuthResult, deviceId: String): Job {
        return launch {
            val result = runCatching {
                // The named arguments resolve this to the LoginUseCase call, not to this private
                // function; it sends the auth code and the account guid with the device id.
                login(
                    accessCode = authResult.code,
                    guid = authResult.account.guid,
                    deviceId = deviceId,
                )
            }.onFailure { if (it is CancellationException) throw it }
            // On success the navigation stack is replaced by the screen GetStartScreenUseCase
            // returns, so back does not lead into the welcome flow.
            if (result.isSuccess) {
                router.newRootScreen(getStartScreen())
            }
            result.onFailure {
                showError(resources)
                Timber.e(it)
            }
        }
    }

    /**
     * msisdn is null for a fresh sign-in and a number when coming from an added account or a token
     * validation error.
     */
    private fun goToAuthScreen(ssoSettings: SSOSettings, msisdn: String?) {
        navigateTo(AuthScreens.AuthorizationScreen(AuthScreens.AuthorizationScreen.Args(ssoSettings, msisdn)))
    }

}
