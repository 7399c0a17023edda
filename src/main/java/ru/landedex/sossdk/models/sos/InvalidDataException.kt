/*
 * Bodiless SosServiceException subtype that callers can tell apart by catching its type.
 */
package ru.landedex.sossdk.models.sos

internal class InvalidDataException : SosServiceException()
