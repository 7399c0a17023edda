/*
 * Serves two banners, a web one and a modal one, syncs the carousel's content holder and shows its
 * content in a RecyclerView added to the activity's content view. A coroutine on the main
 * dispatcher copies each emitted content into a GroupieAdapter until it is cancelled at the end.
 * The test closes banner A and checks that only B is left. It then taps B and looks for the banner
 * dialog among all fragments, nested ones included.
 */
package ru.dortavo.smarthome.features.bannerscarousel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

// The banners, at the carousel's own entry (its content holder, as Home gets it, shown in the app's window): closing a banner
// takes it out of the carousel, tapping one opens its action.
@RunWith(AppStartTest.DeviceStartRunner::class)
class BannersJobTest {

    @Test
    fun closeOneBanner_tapAnotherOpensItsModal() {
        // Builds one banner's JSON; only the id, action type and action params vary, and
        // activeUntil lies far ahead so neither banner has expired.
        fun banner(id: String, action: String, params: String) = """{"bannerId":"$id","activeUntil":"2099-01-01T00:00:00Z",
            "hidingTimeout":3,"analyticsName":"$id","bannerTitle":"Promo $id","backgroundUrl":"","badgeType":"button",
            "badgeParams":{"buttonTitle":"Go","buttonType":"Primary"},"actionType":"$action","actionParams":$params}"""
        AppJob.server { r ->
            when {
                // Both banners come in one array: A opens a web address, B a modal page.
                r.path!!.endsWith("/mobile/banners") -> AppJob.json("[" + banner("A", "web", """{"url":"https://promo.example/a"}""") + "," +
                    banner("B", "modal", """{"page":{"imageUrl":"","title":"Offer B","description":"About B","promocode":null,
                        "buttonTitle":"Take","buttonType":"web","buttonTarget":"https://promo.example/b"}}""") + "]")
                else -> null
            }
        }
        AppJob.signIn()
        val activity = AppJob.launch()
        val holder = BannersCarouselComponentHolder.get().bannersCarouselContentHolder
        holder.sync()
        // Polls for about 2 s, idling the main looper between sleeps, so the sync's background
        // work and its posts to main can finish.
        repeat(20) { AppJob.idle(); Thread.sleep(100) }
        val carousel = GroupieAdapter()
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity); adapter = carousel
        })
        // listOfNotNull turns the holder's one item, or null, into the adapter's list, so a null
        // content shows nothing.
        val shows = CoroutineScope(Dispatchers.Main).launch { holder.content.collect { carousel.update(listOfNotNull(it)) } }
        repeat(20) { AppJob.idle(); Thread.sleep(100) }

        page(activity, "Promo A").findViewById<View>(R.id.ib_carousel_banner_close)!!.performClick()
        repeat(20) { AppJob.idle(); Thread.sleep(100) }
        val left = page(activity, "Promo B")
        // The pager's inner RecyclerView holds one item once A is closed.
        assertEquals(1, (left.parent as RecyclerView).adapter!!.itemCount) // A is gone, B alone (no edge copies)

        // B's action type is modal, so tapping it should open the banner dialog.
        left.performClick(); AppJob.idle()
        assertTrue(fragments(activity.supportFragmentManager).any { it is CarouselBannerDialogFragment })
        shows.cancel()
    }

    /**
     * Returns the page view whose title matches, paging through the carousel first so that page is
     * attached.
     */
    private fun page(activity: AppActivity, title: String): View {
        val pager = activity.findViewById<ViewPager2>(R.id.vp_item_banners_carousel)!!
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        // The carousel scrolls by itself: bring the banner's page up first.
        (0 until pages.adapter!!.itemCount).firstOrNull { at ->
            pager.setCurrentItem(at, false); AppJob.idle()
            (0 until pages.childCount).any { pages.getChildAt(it).findViewById<TextView>(R.id.tv_carousel_banner_title)!!.text == title }
        }
        // Picks the attached child with that title; first throws if none shows it.
        return (0 until pages.childCount).map { pages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_carousel_banner_title)!!.text == title }
    }

    /**
     * Walks the fragment tree depth first, so a dialog held by a child fragment manager is found
     * too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
