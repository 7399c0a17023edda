/*
 * Adds a code validity time to the inherited request status.
 */
package ru.landedex.sossdk.models.service

import java.util.Calendar

class PhoneValidationModel(
    status: SosRequestStatus? = null,
    val codeValidTill: Calendar? = null
) : SosServiceStatusModel(status)
