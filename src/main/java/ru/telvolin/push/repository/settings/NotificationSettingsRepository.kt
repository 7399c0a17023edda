package ru.telvolin.push.repository.settings

/** Sends the user's notification settings to the push server, at once or through a worker that retries. */
interface NotificationSettingsRepository {
    fun uploadSettings()
    fun uploadSettingsWithRemoteWorker()
}
