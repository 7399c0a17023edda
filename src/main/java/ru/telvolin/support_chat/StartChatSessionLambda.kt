package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto

// Creates a new IO coroutine scope for the repository, starts collecting the
// flow returned for the given settings in that scope and then calls createDialog.
class StartChatSessionLambda(
    private val repository: ChatRepositoryImpl,
    private val settings: AuthMessageSettings
) {
    suspend operator fun invoke() {
        // With a supervisor job, one failing child does not cancel the other coroutines in the
        // scope.
        val supervisorJob = SupervisorJob()

        // Each call replaces repository.scope, and later launches on it use this new job.
        repository.scope = CoroutineScope(
            supervisorJob + Dispatchers.IO + ChatExceptionHandler
        )

        val authMessageSettingsDto = AuthMessageSettingsDto(
            shouldBotIgnoreGreeting = settings.shouldBotIgnoreGreeting,
            isUserPushNotificationDisabled = settings.isUserPushNotificationDisabled,
            isUserVpnEnabled = settings.isUserVpnEnabled,
        )

        // Collect the returned flow in the new scope.
        @Suppress("UNCHECKED_CAST")
        val flow = repository.chatNetworkSource.observeAuthSettings(authMessageSettingsDto) as Flow<ChatMarker>
        // The collection is launched, not awaited, so createDialog runs while it continues in the
        // background.
        repository.scope.launch {
            FlowCollectLambda(flow, repository).invoke(this)
        }

        repository.createDialog()
    }
}
