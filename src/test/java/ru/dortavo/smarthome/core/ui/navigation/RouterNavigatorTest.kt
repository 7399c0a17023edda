/*
 * Drives the app's Router through a Navigator installed with Cicerone onto a real FragmentActivity
 * under Robolectric. Its three screens have fragments that are empty FrameLayouts, so only their
 * classes matter. top() runs the main looper and any pending fragment transactions before it reads
 * the fragment in the container, so each check sees the command just issued. The tests cover
 * newRootScreen, navigateTo, backTo, navigateIfNotTop and back on the back stack, and the
 * request-code channel for results.
 */
package ru.dortavo.smarthome.core.ui.navigation

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Navigator
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.terrakok.cicerone.Cicerone

/**
 * A bare FrameLayout gives each fragment a view without any layout resource.
 */
open class ViewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
class FirstFragment : ViewFragment()
class SecondFragment : ViewFragment()
class ThirdFragment : ViewFragment()

class FirstScreen : AppScreen() { override fun getFragment(): Fragment = FirstFragment() }
class SecondScreen : AppScreen() { override fun getFragment(): Fragment = SecondFragment() }
class ThirdScreen : AppScreen() { override fun getFragment(): Fragment = ThirdFragment() }

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterNavigatorTest {

    private val containerId = 0x7f0a0fff
    private lateinit var activity: FragmentActivity
    private lateinit var router: Router

    @Before
    fun setUp() {
        // setup() brings the activity to the resumed state, so fragment transactions can run on
        // it.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container's id must match the one given to the Navigator, since findFragmentById
        // reads it.
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        router = Router()
        // The Navigator is set on the Cicerone built around this router, so the router's commands
        // reach this activity.
        Cicerone.create(router).navigatorHolder.setNavigator(Navigator(activity, containerId))
    }

    private fun top(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentById(containerId)
    }

    @Test
    fun forwardBackToAndRootCommandsMoveThroughTheStack() {
        router.newRootScreen(FirstScreen())
        router.navigateTo(SecondScreen())
        router.navigateTo(ThirdScreen())
        // The root is First, with Second and then Third pushed on top of it.
        assertEquals(ThirdFragment::class, top()!!::class)

        // backTo pops entries until the SecondScreen one is on top.
        router.backTo(SecondScreen::class)
        assertEquals(SecondFragment::class, top()!!::class)

        router.navigateIfNotTop(SecondScreen())
        // Second is already on top, so nothing is added: one entry (Second) stays above the root.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        router.back()
        assertEquals(FirstFragment::class, top()!!::class)
        // The root is not a back-stack entry, so going back from Second leaves zero entries.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun resultReachesItsListenerOnceThroughTheRequestCodeInTheArguments() {
        router.newRootScreen(FirstScreen())
        val results = mutableListOf<Pair<Int, Bundle?>>()
        // The router puts the listener's request code into the opened fragment's arguments, and
        // getRequestCode reads it back out.
        router.startForResult(SecondScreen()) { code, data -> results += code to data }

        val opened = top()!!
        val requestCode = router.getRequestCode(opened.arguments)!!
        val data = Bundle().apply { putString("k", "v") }
        // Only this first result is expected: a repeat on the same code and a code with no
        // listener must not reach the list.
        router.setResult(requestCode, 7, data)
        router.setResult(requestCode, 8, null)
        router.setResult(requestCode + 1, 9, null)

        assertEquals(listOf(7 to data), results)
        // Arguments without a request code give null.
        assertNull(router.getRequestCode(Bundle()))
    }
}
