/*
 * Sealed unchecked base for SOS service errors; subclasses stay in this package.
 */
package ru.landedex.sossdk.models.sos

sealed class SosServiceException : RuntimeException()
