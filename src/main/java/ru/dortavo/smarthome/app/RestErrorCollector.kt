/*
 * Watches request errors and, when the update API turns one into update details, replaces the
 * navigation root with the update screen.
 */
package ru.dortavo.smarthome.app

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.update.UpdateAppApi

class RestErrorCollector(
    private val model: AppViewModel,
) : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        val updateApp = (model.updateAppApi.get() as UpdateAppApi)
            .updateErrorChecker(value)
        // Errors that the checker maps to null are ignored.
        if (updateApp != null) {
            model.router.newRootScreen(
                (model.updateAppApi.get() as UpdateAppApi).updateAppScreen(updateApp.message, updateApp.link)
            )
        }
    }
}
