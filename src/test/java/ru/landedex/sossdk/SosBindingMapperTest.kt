/*
 * Inflates one SDK layout through DataBindingUtil in a bare Robolectric application and asserts
 * that the SDK's generated binding class comes back. This only works if the SDK's mapper is
 * reachable from the app's.
 */
package ru.landedex.sossdk

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.landedex.sossdk.databinding.SosSdkItemAddBinding
import ru.landedex.sossdk.databinding.SosSdkItemAddBindingImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SosBindingMapperTest {

    /** The app's mapper hands the SDK's data-binding layouts to the SDK's own mapper. */
    @Test
    fun anSdkLayoutInflatesIntoItsBindingThroughTheAppsMapper() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        // With no parent and no attaching, only the class of the returned binding matters.
        val binding = DataBindingUtil.inflate<SosSdkItemAddBinding>(inflater, R.layout.sos_sdk_item_add, null, false)
        assertTrue(binding is SosSdkItemAddBindingImpl)
    }
}
