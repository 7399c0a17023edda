/*
 * Checks which start screen GetStartScreenUseCase picks. java.lang.reflect.Proxy stubs stand in
 * for AuthRepository and ExternalScreens. Each proxy answers only the methods the use case should
 * call and fails through error() on any other, so a call to any other method fails the test.
 */
package ru.dortavo.smarthome.features.auth

import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase
import ru.dortavo.smarthome.features.auth.screens.AuthScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

// Waits in parked/ until features/auth compiles (it needs the sign-in SDK and core BaseFragment).
class GetStartScreenUseCaseTest {

    /**
     * A single instance lets assertSame prove the use case returns exactly what
     * ExternalScreens.main gave.
     */
    private val main = AppScreen()

    private fun startScreen(authorized: Boolean, onboarded: Boolean): SupportAppScreen {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "isAuthorized" -> authorized
                "isOnboardingPassed" -> onboarded
                else -> error(method.name)
            }
        } as AuthRepository
        val screens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthDependencies.ExternalScreens::class.java)) { _, method, _ ->
            if (method.name == "main") main else error(method.name)
        } as AuthDependencies.ExternalScreens
        // The use case is invoked like a function.
        return GetStartScreenUseCase(repository, screens)()
    }

    @Test
    fun startScreenFollowsAuthorizationThenOnboarding() {
        // Authorized and onboarded gives main; authorized but not onboarded gives Onboarding; not
        // authorized gives Welcome even when onboarded.
        assertSame(main, startScreen(authorized = true, onboarded = true))
        assertTrue(startScreen(authorized = true, onboarded = false) is AuthScreens.Onboarding)
        assertTrue(startScreen(authorized = false, onboarded = true) is AuthScreens.Welcome)
    }
}
