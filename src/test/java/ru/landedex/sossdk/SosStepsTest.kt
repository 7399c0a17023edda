/*
 * Runs the SDK's step presenters and view helpers on Robolectric without their activities. Each
 * presenter gets a minimal view whose init captures the view model, and every other view method
 * does nothing. The test then sets the model's observable fields and reads the presenter's derived
 * state, such as nextEnabled and nextText. The @Before hook registers the SDK's context provider
 * before every test, since presenters and bindings read strings and resources through it. The
 * cases cover contacts validation, the photo tile binding, list invalidation tied to window
 * attachment, skipping the how-to-come step, creating an auth person, and the SMS resend timer and
 * its countdown text.
 */
package ru.landedex.sossdk

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.briletec.databinding.observable.observableMutableListOf
import com.briletec.databinding.observable.value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ru.landedex.sossdk.activites.AuthPersonIn
import ru.landedex.sossdk.activites.AuthPersonMode
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.landedex.sossdk.databinding.SosSdkItemPhotoBindingImpl
import ru.landedex.sossdk.fragments.ActionIn
import ru.landedex.sossdk.fragments.ContactsIn
import ru.landedex.sossdk.fragments.HowToComeIn
import ru.landedex.sossdk.fragments.SmsVerificationIn
import ru.landedex.sossdk.fragments.SmsVerificationTheme
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.models.authpersons.AuthPersons
import ru.landedex.sossdk.models.authpersons.CreateNewAuthPerson
import ru.landedex.sossdk.models.authpersons.EditAuthPerson
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.operativecard.OperativeCardMainData
import ru.landedex.sossdk.models.smscode.Timer
import ru.landedex.sossdk.models.service.ActivateMainData
import ru.landedex.sossdk.presenters.AuthPersonPresenter
import ru.landedex.sossdk.presenters.ContactsPresenter
import ru.landedex.sossdk.presenters.HowToComePresenter
import ru.landedex.sossdk.presenters.SmsVerificationPresenter
import ru.landedex.sossdk.receivers.ContextProvider
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.utils.invalidateItemDecorationsWhenItemsChanged
import ru.landedex.sossdk.viewmodels.AuthPersonPhoneViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonsInfoViewModel
import ru.landedex.sossdk.viewmodels.BaseViewModel
import ru.landedex.sossdk.viewmodels.ContactsViewModel
import ru.landedex.sossdk.viewmodels.HowToComeViewModel
import ru.landedex.sossdk.viewmodels.PhotoViewModel
import ru.landedex.sossdk.viewmodels.SmsVerificationViewModel
import ru.landedex.sossdk.views.AuthPersonView
import ru.landedex.sossdk.views.ContactsView
import ru.landedex.sossdk.views.HowToComeView
import ru.landedex.sossdk.views.SmsVerificationView

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SosStepsTest {

    @Before
    fun startSdk() {
        // What the host does at start: the SDK's provider hands it the application context.
        Robolectric.setupContentProvider(ContextProvider::class.java)
    }

    @Test
    fun contactsStepOpensNextOnlyForAFullPhoneAValidEmailAndACyrillicSecretWord() {
        // The contacts step starts from activation data and a prefilled phone, which seeds
        // m.phone.
        val presenter = ContactsPresenter(
            ContactsIn(ActivateMainData("token", "request", 0), null, SosServiceActivatorIn.ContactsIn("+7 (999) 123-45-67", null))
        )
        // attachView calls init with the view model, and this view stores it in modelHolder, a
        // class field, so it can be read after the call.
        presenter.attachView(object : ContactsView {
            override fun init(model: ContactsViewModel) { modelHolder = model }
            override fun changeState(toId: Int, duration: Int) {}
            override fun jumpToState(id: Int) {}
            override fun clearFocus() {}
            override fun hideIme() {}
        })
        val m = modelHolder!!
        assertEquals("+7 (999) 123-45-67", m.phone.value)
        // A full phone alone is not enough: the empty secret word keeps Next off.
        assertFalse(presenter.nextEnabled.value)
        // A four-letter Cyrillic word turns Next on and is copied into the presenter's contacts as
        // keyword.
        m.secret.value = "ЗИМА"
        assertTrue(presenter.nextEnabled.value)
        assertEquals("ЗИМА", presenter.contacts.keyword)
        // The email may stay empty, but a non-empty invalid one turns Next off.
        m.email.value = "not-an-email"
        assertFalse(presenter.nextEnabled.value)
        m.email.value = "guard@home.example"
        assertTrue(presenter.nextEnabled.value)
        // A truncated phone turns Next off even with a valid email and word.
        m.phone.value = "+7 999"
        assertFalse(presenter.nextEnabled.value)
        // Both fields change before the check, and for this pair of values Next must be off.
        m.phone.value = "89991234567"
        m.secret.value = "ЗИ"
        assertFalse(presenter.nextEnabled.value)
    }

    @Test
    fun photoTileShowsTheModelsPictureAndReportsDeleteTaps() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Inflates the raw layout and wraps it in the generated binding directly, with a null
        // binding component.
        val root = LayoutInflater.from(context).inflate(R.layout.sos_sdk_item_photo, null, false)
        val binding = SosSdkItemPhotoBindingImpl(null, root)
        // The drawable is compared by identity, so the image view must end up holding this very
        // object.
        val photo = ColorDrawable(0xFF336699.toInt())
        var deleted = 0
        val model = PhotoViewModel("doc-1").apply {
            // toImage puts the drawable into the model, and onDeleteClick holds the handler the
            // delete button runs, here counting calls.
            toImage(photo)
            onDeleteClick.value = { deleted++ }
        }
        binding.setModel(model)
        // Bindings are otherwise applied later; executePendingBindings applies them now so the
        // view can be read at once.
        binding.executePendingBindings()
        assertSame(photo, binding.icPhoto.drawable)
        // A loaded picture is center-cropped.
        assertEquals(ImageView.ScaleType.CENTER_CROP, binding.icPhoto.scaleType)
        // Taps closer than 500 ms to the last one are dropped; the emulated clock starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // One second after start is past the 500 ms guard, so exactly one delete is reported.
        binding.btnDelete.performClick()
        assertEquals(1, deleted)
    }

    /** The rows' list outlives its screen's view: a list view out of its window is no longer invalidated by it. */
    @Test
    fun aListViewOutOfItsWindowIsNoLongerInvalidatedByTheRows() {
        // A real activity with a window, so the list can be attached to it and detached from it.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var invalidated = 0
        // Counts invalidateItemDecorations calls instead of performing them.
        val list = object : RecyclerView(activity) { override fun invalidateItemDecorations() { invalidated++ } }
        val items = observableMutableListOf<BaseViewModel<*>>()
        // Links the list to the observable rows: a change while the list is attached invalidates
        // its decorations.
        list.invalidateItemDecorationsWhenItemsChanged(items)
        activity.setContentView(list)
        // While the list is attached, one add gives one invalidation.
        items.add(AuthPersonsInfoViewModel("info"))
        assertEquals(1, invalidated)
        // Replacing the content detaches the list, so clearing the rows now must not touch it.
        activity.setContentView(View(activity))
        items.clear()
        assertEquals(1, invalidated)
        // Once the list is reattached the link is live again, and the next add counts.
        activity.setContentView(list)
        items.add(AuthPersonsInfoViewModel("info"))
        assertEquals(2, invalidated)
    }

    @Test
    fun howToComeStepCanBeSkippedOnceTheCommentIsCleared() {
        // The model starts with a comment and no photos, so Next is on from the start.
        val presenter = HowToComePresenter(
            HowToComeIn("token", "card", HowToComeModel("Gate code 12", listOf()), HowToComeEventCategory.Onboarding),
            null
        )
        var model: HowToComeViewModel? = null
        presenter.attachView(object : HowToComeView {
            // The parameter is named model0 so the lambda can assign the outer model.
            override fun init(model0: HowToComeViewModel) { model = model0 }
            override fun changeState(toId: Int, duration: Int) {}
            override fun jumpToState(id: Int) {}
            override fun clearFocus() {}
            override fun hideIme() {}
            override fun showImageSourceSelection(title: String, subtitle: String, actions: List<ActionIn>) {}
            override fun pickImage(isMultiple: Boolean) {}
            override fun takePhoto(uri: android.net.Uri) {}
            override fun showToast(message: String) {}
            override fun showImage(main: OperativeCardMainData, index: Int, preview: android.graphics.drawable.Drawable?, image: DocSrcModel) {}
            override fun sendAnalyticsEventAddPhoto(eventCategory: HowToComeEventCategory) {}
        })
        assertTrue(presenter.nextEnabled.value)
        // Clearing the comment leaves nothing to send: no comment and no photo.
        model!!.comment.value = ""
        // With no comment and no photo the button reads Skip, and it must stay tappable.
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.sos_sdk_skip), presenter.nextText.value)
        assertTrue(presenter.nextEnabled.value)
    }

    @Test
    fun newAuthPersonIsCreatedWithTheFilledPhoneWhenTheFirstRowHoldsOnlyThePrefix() {
        val created = mutableListOf<CreateNewAuthPerson>()
        // An in-memory repository. Only create records its argument, answering with id person-1;
        // getList fails, and every other call succeeds with an empty value.
        val repository = object : AuthPersonsRepository {
            override suspend fun getKeyword(objId: String) = Result.success("")
            override suspend fun putKeyword(objId: String, newKeyword: String) = Result.success(Unit)
            override suspend fun getList(objId: String): Result<AuthPersons> = Result.failure(IllegalStateException())
            override suspend fun changePositions(objId: String, positions: Map<String, Int>) = Result.success(Unit)
            override suspend fun delete(objId: String, authPersonId: String) = Result.success(Unit)
            override suspend fun create(objId: String, newAuthPerson: CreateNewAuthPerson): Result<String> {
                created += newAuthPerson
                return Result.success("person-1")
            }
            override suspend fun edit(objId: String, authPersonId: String, edit: EditAuthPerson) = Result.success(Unit)
        }
        // CreateNew mode starts with exactly one phone row, one add-phone row and one name row, as
        // the single() lookups below require.
        val presenter = AuthPersonPresenter(AuthPersonIn("token", "object", AuthPersonMode.CreateNew), repository)
        var model: AuthPersonViewModel? = null
        presenter.attachView(object : AuthPersonView {
            override fun init(viewModel: AuthPersonViewModel) { model = viewModel }
            override fun showMessage(title: String, message: String) {}
            override fun showError() {}
            override fun pickContactFor(id: String) {}
            override fun showSuccessMessage(message: String) {}
            override fun showErrorMessage(message: String) {}
            override fun showRemoveDialog(input: ru.landedex.sossdk.fragments.RemoveAuthPersonIn) {}
            override fun showRemovePhoneDialog(input: ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneIn) {}
            override fun updateResultAsEdited(edited: ru.landedex.sossdk.activites.AuthPersonResult.Edited) {}
            override fun exitWithRemoveItem(remove: ru.landedex.sossdk.activites.AuthPersonResult.Removed) {}
            override fun exitWithCreatedItem(created: ru.landedex.sossdk.activites.AuthPersonResult.Created) {}
            override fun exitWithEditedItem(edited: ru.landedex.sossdk.activites.AuthPersonResult.Edited) {}
            override fun exitWithNothing(nothing: ru.landedex.sossdk.activites.AuthPersonResult.Nothing) {}
            override fun exit() {}
        })
        val m = model!!
        // The first row gets only the +7 prefix.
        m.items.filterIsInstance<AuthPersonPhoneViewModel>().single().number.value = "+7"
        // Runs the add row's click handler, which appends a second phone row.
        m.items.filterIsInstance<ru.landedex.sossdk.viewmodels.AddPhoneViewModel>().single().onAddClick.value!!.invoke()
        // The second row gets a full number.
        m.items.filterIsInstance<AuthPersonPhoneViewModel>()[1].number.value = "+7 (999) 123-45-67"
        m.items.filterIsInstance<ru.landedex.sossdk.viewmodels.AuthPersonNameViewModel>().single().name.value = "Иван"
        // The save handler is expected to call create exactly once. The prefix-only row must not
        // appear in the last two arguments, which stay null.
        m.onSaveClick.value!!.invoke()
        // The row left with the bare prefix counts as empty, so the filled one becomes phone1.
        assertEquals(listOf(CreateNewAuthPerson("Иван", "+7 (999) 123-45-67", null, null)), created)
    }

    @Test
    fun smsResendTimerCountsRealTimeAndEndsWhenTicksTakeTime() = runBlocking {
        // Each tick takes 5 ms of a 50 ms step, so 250 ms are five ticks, as the wall clock says.
        var ticks = 0
        var upCalls = 0
        // withTimeout bounds each run, so a countdown that never ended would fail the test instead
        // of hanging it.
        withTimeout(5_000) {
            // A 250 ms total in 50 ms steps, with each step's callback sleeping 5 ms; initTimer
            // suspends until the time is up.
            Timer(250, 50, onTimeIsUp = { upCalls++ }, onStepChanged = { ticks++; Thread.sleep(5) }).initTimer()
        }
        // Exactly five ticks: the time a tick takes is counted within its step, not added after
        // it.
        assertEquals(5, ticks)
        // onTimeIsUp runs once, at the end.
        assertEquals(1, upCalls)
        // A tick slower than the step must not stretch the countdown forever.
        withTimeout(5_000) {
            // Each tick sleeps 30 ms against a 20 ms step, and the 100 ms total must still end
            // within the 5 s bound.
            Timer(100, 20, onTimeIsUp = { upCalls++ }, onStepChanged = { Thread.sleep(30) }).initTimer()
        }
        // The second timer also reports time up exactly once.
        assertEquals(2, upCalls)
    }

    @Test
    fun smsCodeStepCountsDownMinutesAndSecondsInAHalfHourZone() {
        // The default time zone is global JVM state, so it is saved here and restored in finally.
        val zone = java.util.TimeZone.getDefault()
        // In a +05:30 zone, a 55 s span formatted as a local clock time would read 30:55, so 00:55
        // shows it is formatted as a duration.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+05:30"))
        try {
            var model: SmsVerificationViewModel? = null
            SmsVerificationPresenter(
                SmsVerificationIn(ActivateMainData("token", "request", 0), null, "79991234567"), SmsVerificationTheme(0, 0)
            ).attachView(object : SmsVerificationView {
                override fun init(viewModel: SmsVerificationViewModel) { model = viewModel }
                override fun showNext() {}
                override fun setResultFocusOnPhone() {}
                override fun sendAnalyticsEventChangeNumber() {}
            })
            // Idles the main looper, so the countdown's first update reaches currentTime.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // No code was asked for before, so the full 55 s of the resend countdown show.
            assertEquals("00:55", model!!.currentTime.value)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /**
     * Holds the model the contacts view's init receives. JUnit makes a new instance for each test,
     * so it starts null in every test.
     */
    private var modelHolder: ContactsViewModel? = null
}
