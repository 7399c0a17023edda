/*
 * Marker exception with no message or fields; its type identifies the error.
 */
package ru.landedex.sossdk.models.errors

class AuthorizedPersonNotFound: Exception()
