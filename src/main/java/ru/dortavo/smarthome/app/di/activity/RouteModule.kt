/*
 * Provides one Cicerone pair: the Router that issues navigation commands and the NavigatorHolder
 * that a navigator attaches to.
 */
package ru.dortavo.smarthome.app.di.activity

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

@Module
class RouteModule {

    private val appRouter: Router = Router()
    /**
     * Cicerone is created around appRouter, so provideAppRouter returns the same router whose
     * commands reach this holder.
     */
    private val appCicerone: Cicerone<Router> = Cicerone.create(appRouter)

    @Provides
    @Singleton
    fun provideAppNavHolder(): NavigatorHolder = appCicerone.getNavigatorHolder()

    @Provides
    @Singleton
    fun provideAppRouter(): Router = appRouter
}
