/*
 * Returns an error-only ContentState when an error is given. With a null error, the incoming state
 * passes through unchanged.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import com.xwray.groupie.Group

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

internal fun stateErrorMapper(
    state: ContentState<Map<Room, List<Group>>>,
    e: Throwable?,
): ContentState<Map<Room, List<Group>>> = if (e != null) ContentState(error = e) else state
