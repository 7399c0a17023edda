/*
 * Pairs a document id, empty by default, with an optional MIME type.
 */
package ru.landedex.sossdk.models.documents

data class DocModel(var id: String = "", var mimeType: String? = null)
