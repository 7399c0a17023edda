/*
 * Joins path segments with slashes, so ["a", "b"] gives "a/b".
 */
package ru.landedex.sossdk.server.requests

abstract class Resource(private val pathSegments: List<String>) {
    val path: String get() = pathSegments.joinToString("/")
}
