/*
 * Keeps the banner carousel's API as a Dagger component built from the dependencies the host
 * supplies. The screen component comes from that same component.
 */
package ru.dortavo.smarthome.features.bannerscarousel

import javax.inject.Provider

import ru.dortavo.smarthome.features.bannerscarousel.di.BannersCarouselComponent
import ru.dortavo.smarthome.features.bannerscarousel.di.BannersCarouselScreenComponent
import ru.dortavo.smarthome.features.bannerscarousel.di.DaggerBannersCarouselComponent
import ru.dortavo.smarthome.features.contract.ApiHolder

object BannersCarouselComponentHolder :
  ApiHolder<BannersCarouselApi, BannersCarouselDependencies>() {

  /**
   * This is lateinit, so the host must assign it before anything reads it; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  override lateinit var dependencies: Provider<BannersCarouselDependencies>

  override fun create(dependencies: BannersCarouselDependencies): BannersCarouselApi =
    DaggerBannersCarouselComponent.builder()
      .bannersCarouselDependencies(dependencies)
      .build()

  /**
   * Casts the API held by ApiHolder back to BannersCarouselComponent. The cast holds because
   * create returns the generated Dagger component. The getter reads screenComponent again on every
   * access.
   */
  internal val screenComponent: BannersCarouselScreenComponent get() =
    (get() as BannersCarouselComponent).screenComponent
}
