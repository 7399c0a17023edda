/*
 * A suspendable action that clears the current msisdn, implemented in PollsModule.
 */
package ru.dortavo.smarthome.features.polls.domain

import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

fun interface ClearCurrentMsisdnUseCase : SuspendableAction
