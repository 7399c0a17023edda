/*
 * Makes preference clearing usable as a suspendable action, where invoking it simply runs the
 * non-suspending clearSensitive.
 */
package ru.dortavo.smarthome.core.preferences.cleaner

import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

interface PrefCleaner : SuspendableAction {

    fun clearSensitive()

    override suspend fun invoke() =
        clearSensitive()
}
