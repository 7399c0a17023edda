/*
 * Builds the feature's Dagger graph on top of SolutionsDependencies and implements SolutionsApi.
 * Callers get a SolutionsScreen whose Args hold the url and three display flags exactly as passed,
 * in the same order.
 */
package ru.dortavo.smarthome.features.solutions.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies
import ru.dortavo.smarthome.features.solutions.ui.SolutionsScreens

@Component(dependencies = [SolutionsDependencies::class])
@PerFeature
abstract class SolutionsComponent : SolutionsApi {

    /**
     * Dagger generates this accessor for the screen-scoped child graph, which can also use the
     * PerFeature bindings.
     */
    abstract val screenComponent: SolutionsScreenComponent

    override fun solutions(
        url: String?,
        isNeedShowCloseButton: Boolean,
        isNeedZoom: Boolean,
        isNeedAcceptButton: Boolean,
    ): SolutionsScreens.SolutionsScreen =
        SolutionsScreens.SolutionsScreen(
            SolutionsScreens.SolutionsScreen.Args(
                url,
                isNeedShowCloseButton,
                isNeedZoom,
                isNeedAcceptButton
            )
        )
}
