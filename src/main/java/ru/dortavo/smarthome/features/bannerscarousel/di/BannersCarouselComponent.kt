/*
 * Dagger component for the banner carousel feature, built from BannersCarouselModule plus outside
 * BannersCarouselDependencies, and exposed to callers as BannersCarouselApi.
 */
package ru.dortavo.smarthome.features.bannerscarousel.di

import dagger.Component
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselApi
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
@Component(modules = [BannersCarouselModule::class], dependencies = [BannersCarouselDependencies::class])
abstract class BannersCarouselComponent : BannersCarouselApi {

    /**
     * Dagger creates a new screen subcomponent on each read, which inherits this component's
     * feature-scoped bindings.
     */
    abstract val screenComponent: BannersCarouselScreenComponent
}
