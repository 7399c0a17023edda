/*
 * Checks design components under Robolectric. The modal card is shown through a fragment manager,
 * found, clicked, dismissed, and recreated with its activity. Because fragment transactions are
 * committed later, each step idles the main looper before asserting. Other tests cover the button
 * loader, the modal page's child content after recreation, hashing a tree menu item, the switch
 * cell's listener, the phone input mask, the telemetry due check and the slider's shortened scale.
 */
package ru.telvolin.design

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.telvolin.design.cells.MTSCellSwitch
import ru.telvolin.design.model.TreeMenuItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DesignComponentsTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light,
    )

    @Test
    fun buttonLoaderTakesNoClicksUntilDisabled() {
        val button = Button(context)
        // While the loader is on, the button is not clickable. Turning the loader off makes it
        // clickable again.
        button.enableLoader()
        assertEquals(ButtonLoaderState.ENABLED, button.loaderState)
        assertFalse(button.isClickable)
        button.disableLoader()
        assertEquals(ButtonLoaderState.DISABLED, button.loaderState)
        assertTrue(button.isClickable)
    }

    @Test
    fun modalCardRunsItsButtonAndIsFoundAndDismissed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var clicks = 0
        val card = MTSModalCard.Builder()
            .title("Title")
            .primaryButtonText("OK")
            .primaryButtonClickListener { clicks++ }
            .build()
        card.show(activity.supportFragmentManager, MTSModalCard.TAG)
        // show only queues a fragment transaction. Idling the main looper commits it and creates
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(card, activity.findMTSModalCard())
        assertNull("no cancel text, no cancel button", card.cancelButton)
        card.primaryButton!!.performClick()
        assertEquals(1, clicks)
        // The live data holds the same button view that was clicked.
        assertSame(card.primaryButton, card.primaryButtonLiveData.value)

        // Dismissal is also a queued transaction, so the looper is idled before the lookup must
        // return null.
        activity.dismissMTSModalCard()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findMTSModalCard())
    }

    @Test
    fun recreatedModalCardShowsItsTexts() {
        val card = recreatedCard(MTSModalCard.Builder().title("Title").primaryButtonText("OK"))
        assertEquals("Title", card.title?.text.toString())
        assertEquals("OK", card.primaryButton?.text.toString())
    }

    @Test
    fun recreatedModalCardRunsTheCancelActionSetForIt() {
        val card = recreatedCard(MTSModalCard.Builder().title("Title"))
        var cancels = 0
        // The cancel action goes to the recreated instance through its live data. Cancelling the
        // dialog runs it exactly once after idling.
        card.cancelActionLiveData.value = { cancels++ }
        card.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cancels)
    }

    /**
     * Shows the built card, recreates the activity, and returns the card the fragment manager
     * restored. That is a new instance, not the one built here.
     */
    private fun recreatedCard(builder: MTSModalCard.Builder): BaseMTSModalCard {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        builder.build().show(controller.get().supportFragmentManager, MTSModalCard.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().findMTSModalCard()!!
    }

    @Test
    fun modalPageWithContentSurvivesRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // A ListFragment serves as the page's child content.
        MTSModalPageFragment(title = "Page", fragment = ListFragment()).show(controller.get().supportFragmentManager, "page")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val page = controller.get().supportFragmentManager.findFragmentByTag("page") as MTSModalPageFragment
        // single() fails unless exactly one child fragment exists. A non-null parent shows its
        // view was attached into the page again after recreation.
        assertNotNull("content is placed in the page", page.childFragmentManager.fragments.single().requireView().parent)
    }

    @Test
    fun treeMenuItemWithChildrenCanBeHashed() {
        val menu = TreeMenuItem(title = "Menu").setChilds(listOf(TreeMenuItem(title = "Edit")), isNeedBack = true)
        // Set membership calls hashCode and equals on an item that has a child list, and both must
        // return.
        assertTrue(menu in hashSetOf(menu))
    }

    @Test
    fun switchCellTellsOnlyUserChanges() {
        val cell = MTSCellSwitch(context)
        val changes = mutableListOf<Boolean>()
        cell.setOnCheckedChangeListener { changes += it }
        // Setting the state from code updates the switch but does not call the listener.
        cell.setSwitchChecked(true)
        assertTrue(cell.isSwitchChecked)
        assertTrue(changes.isEmpty())
        cell.performClick()
        // A click toggles true to false and reports the new value.
        assertEquals(listOf(false), changes)
    }

    @Test
    fun phoneInputKeepsPrefixAndMask() {
        val input = Input(context)
        input.textType = InputTextType.PHONE_NUMBER
        // Choosing PHONE_NUMBER fills in the default country code at once.
        assertEquals(Input.PHONE_DEFAULT_CODE, input.text)
        input.editText.append("9123456789")
        assertEquals("+7 912 345-67-89", input.text)
        // An eleventh digit leaves the masked text unchanged.
        input.editText.append("0")
        assertEquals("extra digits are dropped", "+7 912 345-67-89", input.text)
    }

    @Test
    fun designTelemetryIsSentAtMostEveryTwoWeeks() {
        // 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms.
        val twoWeeks = 14L * 24 * 60 * 60 * 1000
        // A last-sent value of -1 counts as never sent, so the check is due at once.
        assertTrue(GranatAnalytics.isDue(-1L, 1_000L))
        // 1 ms short of two weeks is not due. Exactly two weeks is due.
        assertFalse(GranatAnalytics.isDue(1_000L, 1_000L + twoWeeks - 1))
        assertTrue(GranatAnalytics.isDue(1_000L, 1_000L + twoWeeks))
    }

    @Test
    fun shortenedScaleFromZeroShowsThousands() {
        val slider = Slider(context)
        slider.valueTo = 2000f
        slider.pointCount = 3
        // The slider is measured at a width of 600 before the scale is switched, so the labels
        // have room.
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        slider.scaleShorted = true
        val scale = slider.findViewById<FrameLayout>(R.id.scale)
        // With a maximum of 2000 and 3 points, the values 0, 1000 and 2000 show as "0", "1" and
        // "2".
        assertEquals(listOf("0", "1", "2"), (0 until scale.childCount).map { (scale.getChildAt(it) as TextView).text.toString() })
    }
}
