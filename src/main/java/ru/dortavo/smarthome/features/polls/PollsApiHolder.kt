/*
 * Holds the polls feature's API instance, which create builds through the generated Dagger
 * component from the supplied dependencies.
 */
package ru.dortavo.smarthome.features.polls

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.polls.di.DaggerPollsComponent
import ru.dortavo.smarthome.features.polls.di.PollsComponent
import ru.dortavo.smarthome.features.polls.di.PollsScreenComponent

internal object PollsApiHolder : ApiHolder<PollsApi, PollsDependencies>() {

    /**
     * lateinit, so it has to be assigned before anything reads it.
     */
    override lateinit var dependencies: Provider<PollsDependencies>

    /**
     * The cast relies on create returning the built DaggerPollsComponent.
     */
    internal val screenComponent: PollsScreenComponent
        get() = (get() as PollsComponent).screenComponent

    override fun create(dependencies: PollsDependencies): PollsApi =
        DaggerPollsComponent.builder()
            .pollsDependencies(dependencies)
            .build()
}
