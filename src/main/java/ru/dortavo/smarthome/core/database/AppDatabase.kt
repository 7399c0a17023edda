/*
 * Room database with twelve entity tables, stored encrypted through SQLCipher. getInstance builds
 * one shared instance on first use and returns it after that. To build it, the passphrase is read
 * from CorePreferencesStore, or a random 256-bit AES key is generated and saved there. A plain
 * database file left from before is encrypted in place, and then Room opens the file through
 * SupportOpenHelperFactory. delete empties the tables through that same instance, so it may build
 * the database first.
 */
package ru.dortavo.smarthome.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyGenerator
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import ru.dortavo.smarthome.core.database.banner.BannerLocal
import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.database.camera.AgreementDao
import ru.dortavo.smarthome.core.database.camera.AgreementLocal
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao
import ru.dortavo.smarthome.core.database.device.DeviceCategoryLocal
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao
import ru.dortavo.smarthome.core.database.firmware.FirmwareLocal
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao
import ru.dortavo.smarthome.core.database.location.LocationDao
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.core.database.location.FavouriteScriptLocal
import ru.dortavo.smarthome.core.database.partner.EnabledPartnerLocal
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.database.room.RoomLocal
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionLocal
import ru.dortavo.smarthome.core.database.subscription.SubscriptionLocal
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore

/**
 * With version 1, no migrations and fallbackToDestructiveMigration in the builder, Room recreates
 * the tables when the version changes, and stored rows are lost.
 */
@Database(
  entities = [
    LocationLocal::class,
    DeviceLocal::class,
    DeviceCategoryLocal::class,
    FavouriteScriptLocal::class,
    CameraLocal::class,
    FirmwareLocal::class,
    RoomLocal::class,
    EnabledPartnerLocal::class,
    BannerLocal::class,
    SosSubscriptionLocal::class,
    AgreementLocal::class,
    SubscriptionLocal::class,
  ],
  version = 1,
  autoMigrations = [],
  exportSchema = false,
)
/**
 * Converters maps the list, set and Instant fields of the entities to single column values.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

  abstract fun locationDao(): LocationDao
  abstract fun deviceDao(): DeviceDao
  abstract fun deviceCategoryDao(): DeviceCategoryDao
  abstract fun scriptDao(): FavouriteScriptDao
  abstract fun cameraDao(): CameraDao
  abstract fun firmwaresDao(): FirmwareDao
  abstract fun roomDao(): RoomDao
  abstract fun enabledPartnersDao(): EnabledPartnersDao
  abstract fun bannersDao(): BannersDao
  abstract fun sosSubscriptionDao(): SosSubscriptionDao
  abstract fun agreementDao(): AgreementDao
  abstract fun subscriptionsDao(): SubscriptionsDao

  companion object {

    private const val DATABASE_NAME = "APP_DATABASE"
    private const val ALGORITHM_AES = "AES"
    private const val KEY_SIZE = 256

    /**
     * Volatile makes sure a thread that takes the unlocked fast path in getInstance sees the
     * instance only after it is fully assigned.
     */
    @Volatile
    private var instance: AppDatabase? = null

    /**
     * Uses double-checked locking. The second null check inside synchronized stops two threads
     * that both saw null from building two databases. After the first build, the context and store
     * passed to later calls are ignored.
     */
    fun getInstance(
      context: Context,
      corePreferencesStore: CorePreferencesStore,
    ): AppDatabase =
      instance ?: synchronized(this) {
        instance ?: buildDatabase(context, corePreferencesStore).also { instance = it }
      }

    /**
     * Only the rows are cleared: the file stays in place and the stored key is kept. Room's
     * clearAllTables refuses to run on the main thread.
     */
    fun delete(
      context: Context,
      preferences: CorePreferencesStore,
    ) {
      getInstance(context, preferences).clearAllTables()
    }

    private fun buildDatabase(
      context: Context,
      corePreferencesStore: CorePreferencesStore,
    ): AppDatabase {

      // The state has to be read before Room opens the file. ISO-8859-1 maps each byte from 0 to
      // 255 to one character and back, so the key bytes survive being stored as a string.
      val databaseState = SqlCipherUtils.getDatabaseState(context, DATABASE_NAME)
      // Reuse the stored key, or create and store a new one on first start
      val passphrase = corePreferencesStore.getDbKey()
        ?.toByteArray(Charsets.ISO_8859_1)
        ?: generatePassphrase()
          .also { key ->
            corePreferencesStore.setDbKey(String(key, Charsets.ISO_8859_1))
          }

      // An existing plain database is encrypted in place before opening it with SQLCipher
      if (databaseState == SqlCipherUtils.State.UNENCRYPTED) {
        // This must run before the builder below, because SupportOpenHelperFactory opens the file
        // with the passphrase and expects it to be encrypted already.
        SqlCipherUtils.encrypt(context, DATABASE_NAME, passphrase)
      }

      // The same DATABASE_NAME is used here, so Room opens the file that was just checked and
      // maybe encrypted.
      return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
        .openHelperFactory(SupportOpenHelperFactory(passphrase))
        .fallbackToDestructiveMigration()
        .build()
    }

    /**
     * Throws if no AES provider is present. A 256-bit key gives 32 raw bytes, and these serve
     * directly as the SQLCipher passphrase.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun generatePassphrase(): ByteArray {
      val keyGenerator = KeyGenerator.getInstance(ALGORITHM_AES)
      keyGenerator.init(KEY_SIZE)
      return keyGenerator.generateKey().encoded
    }

    /**
     * const val strings can be used as annotation arguments, so table declarations and queries can
     * share these names.
     */
    object TableName {
      const val LOCATIONS = "locations"
      const val CAMERAS = "cameras"
      const val DEVICES = "devices"
      const val DEVICE_CATEGORIES = "device_categories"
      const val SCRIPTS = "scripts"
      const val FIRMWARES = "firmwares"
      const val ROOMS = "rooms"
      const val PARTNERS = "partners"
      const val BANNERS = "banners"
      const val SOS_SUBSCRIPTION = "sos_subscription"
      const val AGREEMENTS = "agreements"
      const val SUBSCRIPTION = "subscription"
    }
  }
}
