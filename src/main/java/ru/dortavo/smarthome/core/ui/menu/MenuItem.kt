/*
 * Describes one menu entry as an icon resource, a label, a negative flag and an Action. The
 * secondary constructors and withAction accept a plain or a suspending lambda and wrap it in
 * BlockingAction or SuspendableAction before storing it.
 */
package ru.dortavo.smarthome.core.ui.menu

import ru.dortavo.smarthome.core.utils.lang.Action
import ru.dortavo.smarthome.core.utils.lang.BlockingAction
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

data class MenuItem(
    val icon: Int,
    val text: String,
    val isNegative: Boolean = false,
    val action: Action
) {
    constructor(
        icon: Int,
        text: String,
        isNegative: Boolean = false,
        blockingAction: () -> Unit
    ) : this(icon, text, isNegative, BlockingAction(blockingAction))

    constructor(
        icon: Int,
        text: String,
        isNegative: Boolean = false,
        suspendableAction: suspend () -> Unit
    ) : this(icon, text, isNegative, SuspendableAction(suspendableAction))


    fun withAction(action: () -> Unit) = withAction(BlockingAction(action))

    fun withAction(action: suspend () -> Unit) = withAction(SuspendableAction(action))

    /**
     * Returns a copy, so the original item keeps its old action and only the action field differs.
     */
    private fun withAction(action: Action) = copy(action = action)
}
