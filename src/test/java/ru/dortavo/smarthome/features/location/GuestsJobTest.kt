package ru.dortavo.smarthome.features.location

import android.Manifest
import android.view.View
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.location.screens.guests.GuestsEditDialogFragment
import ru.dortavo.smarthome.features.location.screens.guests.GuestsFragment
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.GuestsContactListFragment
import ru.telvolin.design.EmptyScreen
import ru.telvolin.design.Input
import ru.telvolin.design.NavBar
import ru.telvolin.design.cells.MTSCellRightIcon

// The guests screen (its entry: the guests toggle is off in this build, so the screen is opened through the app's own router):
// a refused first load shows the error screen's words (under the app's card for a server error), whose retry loads
// the list; the home's guests are listed; an accepted guest's more icon opens the rename/delete menu, whose delete
// removes them; the contact list's invite is off until a number is typed, and the number is invited once confirmed.
@RunWith(AppStartTest.DeviceStartRunner::class)
class GuestsJobTest {
    @Test
    fun guestsListedAndANumberInvited() {
        var refused = false
        val server = HomeJobs.home(more = { r ->
            when {
                r.path == "/api/v1/locations/L1/guests" && !refused -> MockResponse().setResponseCode(500).also { refused = true }
                r.path == "/api/v1/locations/L1/guests" -> AppJob.json(
                    """[{"membership_id":"G1","guest_name":"Мама","invitation":"ACCEPTED","guest_msisdn":"79160000000","locations":["L1"]}]""")
                r.method == "POST" && r.path == "/api/v1/guests" -> AppJob.json("""{"membership_id":"G2"}""")
                r.method == "DELETE" -> AppJob.json("{}")
                else -> null
            }
        })
        val (activity, _) = HomeJobs.start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        LocationApiHolder.dependencies.get().router.navigateTo(LocationApiHolder.get().guests("L1")); AppJob.idle()
        val guests = HomeJobs.await<GuestsFragment>(activity).requireView()
        val error = guests.findViewById<EmptyScreen>(R.id.error_view)!!
        val words = listOf(R.string.something_went_wrong_title, R.string.something_went_wrong_description, R.string.something_went_wrong_reload)
            .map(activity::getString)
        HomeJobs.waitFor({ "error words in ${HomeJobs.texts(error)}" }) { error.isShown && HomeJobs.texts(error).containsAll(words) }
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.close)) // the app's card for any server error
        HomeJobs.touch(error, error.primaryButton)
        HomeJobs.waitFor("guest") { HomeJobs.texts(guests).contains("Мама") }
        val cell = guests.findViewById<MTSCellRightIcon>(R.id.cell_guest)!!
        HomeJobs.touch(cell, cell.binding.rightBlock)
        val menu = HomeJobs.await<GuestsEditDialogFragment>(activity).requireView()
        assertEquals(listOf(R.string.guests_rename_guest, R.string.guests_delete_guest).map(activity::getString), HomeJobs.texts(menu))
        HomeJobs.tap(menu, activity.getString(R.string.guests_delete_guest))
        server.await("DELETE", "/api/v1/guests/G1/L1")
        HomeJobs.waitFor("no guests left") { guests.findViewById<View>(R.id.tv_guests_empty_title)!!.isShown }
        guests.findViewById<View>(R.id.btn_add_guest)!!.performClick(); AppJob.idle()
        val contacts = HomeJobs.await<GuestsContactListFragment>(activity).requireView()
        val invite = ArrayList<View>().also {
            contacts.findViewById<NavBar>(R.id.tlbGuests)!!.findViewsWithText(it, activity.getString(R.string.guests_invite), View.FIND_VIEWS_WITH_TEXT)
        }.single()
        assertFalse(invite.isEnabled)
        contacts.findViewById<Input>(R.id.cetPhoneNumber)!!.editText.setText("9161234567"); AppJob.idle()
        assertTrue(invite.isEnabled)
        HomeJobs.tap(contacts.findViewById<NavBar>(R.id.tlbGuests)!!, activity.getString(R.string.guests_invite))
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.dialog_guest_invite_btn_invite))
        val body = server.await("POST", "/api/v1/guests").body.readUtf8()
        assertEquals("""{"location_id":"L1","guest_msisdn":"79161234567"}""", body)
    }
}
