package ru.telvolin.support_chat

/**
 * Launches the permission request of [host], ignoring the passed value.
 */
private class LauncherLambda(private val host: ShowImageFragment) : (Int) -> Unit {
    /**
     * permissionType is ignored; every call launches the same permission request.
     */
    override fun invoke(permissionType: Int) {
        host.permissionLauncher.launch(Unit)
    }
}
