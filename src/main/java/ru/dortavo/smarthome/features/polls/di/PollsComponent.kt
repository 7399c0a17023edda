/*
 * Dagger component that builds the polls feature from PollsModule and PollsDependencies, exposes
 * the feature-scoped repository as PollsApi, and gives access to the screen subcomponent.
 */
package ru.dortavo.smarthome.features.polls.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.polls.PollsApi
import ru.dortavo.smarthome.features.polls.PollsDependencies
import ru.dortavo.smarthome.features.polls.domain.PollsRepository

/**
 * Dagger компонент фичи, реализующий [PollsApi].
 * */
@PerFeature
@Component(
    modules = [PollsModule::class],
    dependencies = [PollsDependencies::class]
)
abstract class PollsComponent : PollsApi {
    abstract override val pollsRepository: PollsRepository
    /**
     * PollsFragment is injected through this subcomponent, reached via PollsApiHolder.
     */
    abstract val screenComponent: PollsScreenComponent
}
