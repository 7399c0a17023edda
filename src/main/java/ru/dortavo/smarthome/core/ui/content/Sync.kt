/*
 * Contract for loading content as a flow of content states.
 */
package ru.dortavo.smarthome.core.ui.content

import kotlinx.coroutines.flow.Flow

interface Sync<T> {
    fun sync(
        force: Boolean = true
    ): Flow<ContentState<T>>
}
