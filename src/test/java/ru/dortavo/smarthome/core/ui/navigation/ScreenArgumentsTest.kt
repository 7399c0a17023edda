/*
 * Checks that wrapScreen, given a request code and its key, keeps the screen's screenKey and the
 * fragment's earlier arguments (an id and an int) and adds the code under that key.
 */
package ru.dortavo.smarthome.core.ui.navigation

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

class IdScreen : AppScreen() {
    /**
     * Both calls write into the fragment's arguments; the wrapped fragment must hold both values.
     */
    override fun getFragment(): Fragment = FirstFragment().withId("cam-1").withArguments { it.putInt("n", 2) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenArgumentsTest {

    @Test
    fun wrappedScreenKeepsItsKeyAndEarlierArgumentsAndAddsTheRequestCode() {
        val screen = IdScreen()
        val wrapped = screen.wrapScreen(requestCode = 7, requestCodeKey = "rc")

        assertEquals(screen.screenKey, wrapped.screenKey)
        val args = wrapped.fragment!!.requireArguments()
        assertEquals("cam-1", args.getString(Extras.ID_KEY))
        assertEquals(2, args.getInt("n"))
        assertEquals(7, args.getInt("rc"))
    }
}
