/*
 * Collector that runs a fresh ContentResolver query for each Unit it receives and emits the
 * resulting cursor downstream.
 */
package com.garsaza.contactstore.utils

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

internal class RunQueryFlowCollector constructor(
    private val collector: FlowCollector<Cursor?>,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The blocking query runs on the caller's dispatcher. A null result is passed on as is,
        // and this class never closes the cursor.
        val cursor = resolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
        collector.emit(cursor)
    }
}
