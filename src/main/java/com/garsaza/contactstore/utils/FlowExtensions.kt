package com.garsaza.contactstore.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Emits once as soon as collection starts, without waiting
 * for the upstream flow to emit.
 */
internal fun Flow<Unit>.startImmediately(): Flow<Unit> = onStart {
    // Emitted before upstream is collected, so downstream acts once even if upstream never emits.
    emit(Unit)
}
