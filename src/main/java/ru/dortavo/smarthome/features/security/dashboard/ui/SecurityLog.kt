/*
 * Declares a log source whose records flow emits content states of Int and script-state pairs,
 * with more() asking for further entries.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.model.SecurityScriptState

interface SecurityLog {

    fun more()

    val records: Flow<ContentState<List<Pair<Int, SecurityScriptState>>>>

    object PageRetrievalError : Throwable()
}
