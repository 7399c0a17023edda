/*
 * Runs Room against Robolectric with a plain Application. Each store() call builds a
 * CorePreferencesStore over the same named SharedPreferences, so the database key saved through
 * one store is seen by the next. forgetInstance clears the companion's cached database, both after
 * each test and between a close and a reopen. The tests cover reopening with the stored key,
 * banner replacement rolling back as one transaction, round trips of agreements and preview
 * images, and file-header detection.
 */
package ru.dortavo.smarthome.core.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.database.banner.BannerLocal
import ru.dortavo.smarthome.core.database.camera.AgreementLocal
import ru.dortavo.smarthome.core.database.camera.CameraConverters
import ru.dortavo.smarthome.core.database.camera.ImageLocal
import ru.dortavo.smarthome.core.database.room.RoomLocal
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun store(): CorePreferencesStore {
        val gson = Gson()
        // Every call returns a new store object over the same "core", "keep" and "env" files, so
        // values persist across calls within a test.
        val prefs = context.getSharedPreferences("core", Context.MODE_PRIVATE)
        return CorePreferencesStore(
            gson,
            PreferencesStoreImpl(prefs, gson),
            context.getSharedPreferences("keep", Context.MODE_PRIVATE),
            context.getSharedPreferences("env", Context.MODE_PRIVATE),
        )
    }

    /** The companion keeps one instance per process; a reopen needs it dropped. */
    private fun forgetInstance() {
        // Sets the static "instance" field to null, so getInstance builds a new database. If the
        // field is renamed, this throws NoSuchFieldException.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs after each test, so the next test never gets a database cached by an earlier test.
     */
    @After
    fun tearDown() = forgetInstance()

    @Test
    fun rowSurvivesCloseAndReopenWithTheStoredKey() = runBlocking {
        // No database file exists before the first open.
        assertEquals(SqlCipherUtils.State.DOES_NOT_EXIST, SqlCipherUtils.getDatabaseState(context, "APP_DATABASE"))
        val first = AppDatabase.getInstance(context, store())
        first.roomDao().insert(RoomLocal(id = "r1", name = "Kitchen", order = 2))
        first.close()
        forgetInstance()
        // The first open saved a key in the preferences.
        val key = store().getDbKey()
        assertNotNull(key)
        // The stand-in leaves the file plain, so the reopen goes through SqlCipherUtils.encrypt first.
        assertEquals(SqlCipherUtils.State.UNENCRYPTED, SqlCipherUtils.getDatabaseState(context, "APP_DATABASE"))

        val second = AppDatabase.getInstance(context, store())
        // The row reads back equal after the reopen. The unchanged key below shows that the reopen
        // reused the stored key and made no new one.
        assertEquals(RoomLocal(id = "r1", name = "Kitchen", order = 2), second.roomDao().getRoom("r1"))
        assertEquals(key, store().getDbKey())
        second.close()
    }

    @Test
    fun aFailedBannerReplaceKeepsTheStoredBanners() = runBlocking {
        val dao = AppDatabase.getInstance(context, store()).bannersDao()
        // One stored banner for the failed replace to leave in place.
        dao.saveBanners(listOf(BannerLocal("b1", closedAt = 1_000L, timeout = 2)))
        // A repeated id aborts the insert; the delete before it must roll back with it.
        runCatching { dao.replaceBanners(listOf(BannerLocal("b2", null, 2), BannerLocal("b2", null, 2))) }
        // The earlier row is still the only banner.
        assertEquals(listOf(BannerLocal("b1", closedAt = 1_000L, timeout = 2)), dao.getBanners())
    }

    @Test
    fun cameraAgreementsAndPreviewsReadBackAsStored() = runBlocking {
        val dao = AppDatabase.getInstance(context, store()).agreementDao()
        val first = AgreementLocal(1, "a1", panelId = 10, billingIsDoneByPartner = null, billingPartner = null)
        val second = AgreementLocal(2, "a2", panelId = 20, billingIsDoneByPartner = true, billingPartner = "partner")
        // Inserted in reverse id order, yet getAgreements returns 1 then 2, as asserted. Null and
        // non-null billing fields both round-trip.
        dao.insert(listOf(second, first))
        assertEquals(second, dao.getAgreementById(2))
        assertEquals(listOf(first, second), dao.getAgreements())

        // A preview URL may hold the converters' delimiter.
        val preview = ImageLocal.UrlImage("https://img.example/cam_1/preview_2.jpg", expiresAtMillis = 1_700_000_000_000L)
        // Serializing and then deserializing must give an equal value, expiry millis included.
        assertEquals(preview, CameraConverters().run { deserializeImage(serializeImage(preview)) })
    }

    @Test
    fun fileWithoutTheSqliteHeaderCountsAsEncrypted() {
        // Creates the databases directory when missing, since this test opens no database first.
        val file = context.getDatabasePath("other.db").apply { parentFile?.mkdirs() }
        // The bytes follow 7i+3, so the first byte is 3, not the 'S' that the SQLite header begins
        // with. The file therefore counts as encrypted.
        file.writeBytes(ByteArray(64) { (it * 7 + 3).toByte() })
        assertEquals(SqlCipherUtils.State.ENCRYPTED, SqlCipherUtils.getDatabaseState(context, "other.db"))
    }
}
