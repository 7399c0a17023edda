/*
 * Adds no members to SuspendableAction and only gives that action a distinct type.
 */
package ru.dortavo.smarthome.features.push.data

import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

interface PushTokenCleaner : SuspendableAction
