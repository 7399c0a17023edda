package ru.landedex.sossdk.models.sos

import kotlinx.coroutines.flow.FlowCollector
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

/**
 * Check for the SMS code step: it always passes.
 */
internal val sendSmsCodeCheck: suspend (String, SosServiceRequestInfo, FlowCollector<ActEvent>) -> Boolean =
    { _, _, _ -> true }
