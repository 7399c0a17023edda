package ru.landedex.sossdk.models.sos

import kotlinx.coroutines.flow.FlowCollector
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

/**
 * Check for the accept-terms step: it always passes.
 */
internal val acceptTermsCheck: suspend (String, SosServiceRequestInfo, FlowCollector<ActEvent>) -> Boolean =
    { _, _, _ -> true }
