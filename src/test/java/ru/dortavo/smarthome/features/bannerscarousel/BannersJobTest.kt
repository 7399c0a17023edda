package ru.dortavo.smarthome.features.bannerscarousel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogFragment
import ru.dortavo.smarthome.features.location.LocationApiHolder

// Job 13: Home shows the backend's promo banners; closing one takes it out of the carousel, tapping one opens its action.
@RunWith(AppStartTest.DeviceStartRunner::class)
class BannersJobTest {

    @Test
    fun closeOneBanner_tapAnotherOpensItsModal() {
        fun banner(id: String, action: String, params: String) = """{"bannerId":"$id","activeUntil":"2099-01-01T00:00:00Z",
            "hidingTimeout":3,"analyticsName":"$id","bannerTitle":"Promo $id","backgroundUrl":"","badgeType":"button",
            "badgeParams":{"buttonTitle":"Go","buttonType":"Primary"},"actionType":"$action","actionParams":$params}"""
        AppJob.server { r ->
            when {
                r.path!!.contains("locations") -> AppJob.json("""{"locations":[{"location_id":"L1","location_name":"Home","rooms":[],"role":"OWNER","devices":[],"scripts":[]}],"memberships":[]}""")
                r.path!!.endsWith("/mobile/banners") -> AppJob.json("[" + banner("A", "web", """{"url":"https://promo.example/a"}""") + "," +
                    banner("B", "modal", """{"page":{"imageUrl":"","title":"Offer B","description":"About B","promocode":null,
                        "buttonTitle":"Take","buttonType":"web","buttonTarget":"https://promo.example/b"}}""") + "]")
                else -> null
            }
        }
        AppJob.signIn()
        runBlocking { LocationApiHolder.get().syncCurrentLocationUseCase() }
        val activity = AppJob.launch()
        Thread.sleep(1000); AppJob.idle()

        assertEquals("Promo A", shownBanner(activity).findViewById<TextView>(R.id.tv_carousel_banner_title)!!.text)
        shownBanner(activity).findViewById<View>(R.id.ib_carousel_banner_close)!!.performClick()
        Thread.sleep(500); AppJob.idle()
        val left = shownBanner(activity)
        assertEquals("Promo B", left.findViewById<TextView>(R.id.tv_carousel_banner_title)!!.text)
        assertEquals(1, (left.parent as RecyclerView).adapter!!.itemCount)

        left.performClick(); AppJob.idle()
        assertTrue(fragments(activity.supportFragmentManager).any { it is CarouselBannerDialogFragment })
    }

    private fun shownBanner(activity: AppActivity): View {
        val pager = activity.findViewById<ViewPager2>(R.id.vp_item_banners_carousel)!!
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
