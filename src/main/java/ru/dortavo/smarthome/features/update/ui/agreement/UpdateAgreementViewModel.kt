/*
 * Drives acceptance of the user agreement. accept marks the state as in progress and runs the use
 * case in a coroutine; on success it clears the state and returns to the home screen, and on
 * failure it stores the error. read opens an external page for a result and accepts only if that
 * page returns RESULT_OK. The autotest flag read from the arguments is passed to the use case.
 */
package ru.dortavo.smarthome.features.update.ui.agreement

import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase
import ru.dortavo.smarthome.features.update.UpdateAppDependencies

class UpdateAgreementViewModel @Inject constructor(
    private val externalScreens: UpdateAppDependencies.ExternalScreens,
    private val userAgreementUseCase: UserAgreementUseCase,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private var isAutotestLaunch: Boolean = false
    private val _state = MutableStateFlow<ContentState<Unit>>(ContentState())
    val state: Flow<ContentState<Unit>> get() = _state

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A missing bundle keeps the default false, and getBoolean also yields false when the key
        // is absent.
        arguments?.let { isAutotestLaunch = it.getBoolean("data") }
    }

    // Opens the agreement page; a positive result there accepts the agreement.
    fun read() {
        router.startForCode(externalScreens.solutionsFragment("https://static.example/images/user_agreement_sh.html", true)) { resultCode ->
            if (resultCode == Activity.RESULT_OK) accept()
        }
    }

    fun accept() {
        updateState(isInProgress = true)
        launchSuspendCatching(
            onSuccess = {
                updateState()
                router.backTo(externalScreens.home())
            },
            onFailure = { updateState(error = it) },
            action = { userAgreementUseCase(isAutotestLaunch).getOrThrow() },
        )
    }

    /**
     * Both fields are overwritten on each call, so calling with no arguments clears the loading
     * flag and any previous error together.
     */
    private fun updateState(isInProgress: Boolean = false, error: Throwable? = null) {
        _state.value = _state.value.copy(
            isInProgress = isInProgress,
            error = error,
        )
    }
}
