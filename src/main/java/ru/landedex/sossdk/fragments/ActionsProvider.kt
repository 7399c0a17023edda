/*
 * Exposes a channel of StepAction values to whoever holds this provider.
 */
package ru.landedex.sossdk.fragments

import kotlinx.coroutines.channels.Channel

interface ActionsProvider {
    val actionsChannel: Channel<StepAction>
}
