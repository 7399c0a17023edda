/*
 * Binds Dispatchers.Default, IO and Main as CoroutineDispatcher under three qualifiers; an
 * unqualified CoroutineDispatcher has no binding here, and as an object module its unscoped
 * providers need no module instance.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import ru.dortavo.smarthome.core.utils.di.DefaultDispatcher
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.core.utils.di.MainDispatcher

@Module
object DispatchersModule {

	@DefaultDispatcher
	@Provides
	fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

	@IoDispatcher
	@Provides
	fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

	@MainDispatcher
	@Provides
	fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
