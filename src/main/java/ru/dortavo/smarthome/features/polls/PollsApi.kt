/*
 * Public face of the polls feature, giving callers its repository and the msisdn-clearing use
 * case.
 */
package ru.dortavo.smarthome.features.polls

import ru.dortavo.smarthome.features.polls.domain.ClearCurrentMsisdnUseCase
import ru.dortavo.smarthome.features.polls.domain.PollsRepository

interface PollsApi {

    val pollsRepository: PollsRepository

    val clearCurrentMsisdn: ClearCurrentMsisdnUseCase
}
