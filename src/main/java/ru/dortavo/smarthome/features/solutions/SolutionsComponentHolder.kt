/*
 * Builds the solutions feature's Dagger component from the supplied dependencies. It reaches the
 * screen subcomponent by casting the API returned by the inherited get().
 */
package ru.dortavo.smarthome.features.solutions

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.solutions.di.DaggerSolutionsComponent
import ru.dortavo.smarthome.features.solutions.di.SolutionsComponent
import ru.dortavo.smarthome.features.solutions.di.SolutionsScreenComponent

internal object SolutionsComponentHolder : ApiHolder<SolutionsApi, SolutionsDependencies>() {

    /**
     * This must be assigned before it is read; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<SolutionsDependencies>

    override fun create(dependencies: SolutionsDependencies): SolutionsApi =
        DaggerSolutionsComponent.builder()
            .solutionsDependencies(dependencies)
            .build()

    /**
     * The cast succeeds only if get() returns a SolutionsComponent; otherwise it throws
     * ClassCastException.
     */
    internal val screenComponent: SolutionsScreenComponent
        get() = (get() as SolutionsComponent).screenComponent
}
