/*
 * Open base that carries a request status, which is null when none is known.
 */
package ru.landedex.sossdk.models.service

open class SosServiceStatusModel(val status: SosRequestStatus? = null)
