package ru.dortavo.smarthome.features.polls.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.polls.ui.PollsFragment

/**
 * Subcomponent для экрана фичи. Может состоять из нескольких экранов, с общими зависимостями.
 * */
@PerScreen
@Subcomponent
interface PollsScreenComponent {
    /**
     * Инжектит главный экран фичи.
     * @param screen Главный экран фичи.
     * */
    fun inject(screen: PollsFragment)
}
