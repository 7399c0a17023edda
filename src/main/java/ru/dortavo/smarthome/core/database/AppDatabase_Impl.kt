/*
 * Defines the concrete Room database behind AppDatabase: it declares twelve SQLite tables, checks
 * on open that an existing file matches them, and hands out one DAO implementation per table
 * group. Room drives the open delegate built in createOpenDelegate. A new file gets
 * createAllTables and the identity hash row, while an existing file is compared table by table in
 * onValidateSchema. Every open turns on foreign keys and starts the invalidation tracker. The same
 * twelve table names appear in the create, drop, validate, tracker and clear code, so a table
 * change has to be made in all of them together. Each DAO receives this instance and is built
 * lazily on first request.
 */
package ru.dortavo.smarthome.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.database.banner.BannersDao_Impl
import ru.dortavo.smarthome.core.database.camera.AgreementDao
import ru.dortavo.smarthome.core.database.camera.AgreementDao_Impl
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.camera.CameraDao_Impl
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao_Impl
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.device.DeviceDao_Impl
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao_Impl
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao_Impl
import ru.dortavo.smarthome.core.database.location.LocationDao
import ru.dortavo.smarthome.core.database.location.LocationDao_Impl
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao_Impl
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.database.room.RoomDao_Impl
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao_Impl
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao_Impl

/**
 * Implements the abstract DAO accessors and lifecycle hooks of AppDatabase; all schema knowledge
 * sits in the open delegate, and the remaining overrides only list tables, converters and
 * migrations for the base class.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first call to locationDao and reused afterwards; Kotlin's default lazy mode is
     * synchronized, so two threads asking at the same moment still get a single LocationDao_Impl
     * bound to this database.
     */
    private val _locationDao by lazy { LocationDao_Impl(this) }

    /**
     * Receives this database so its queries run on the connections and invalidation tracker owned
     * here, like every other lazy DAO field below.
     */
    private val _roomDao by lazy { RoomDao_Impl(this) }

    /**
     * Backs scriptDao(), not an accessor of the same name; its entity sits in the scripts table,
     * as the scripts validation message shows.
     */
    private val _favouriteScriptDao by lazy { FavouriteScriptDao_Impl(this) }

    private val _deviceDao by lazy { DeviceDao_Impl(this) }

    /**
     * Serves the cameras table; agreements rows are reached through the separate agreement DAO
     * field, even though both DAOs share a package.
     */
    private val _cameraDao by lazy { CameraDao_Impl(this) }

    /**
     * Serves device_categories, whose rows are keyed by their order value rather than an id.
     */
    private val _deviceCategoryDao by lazy { DeviceCategoryDao_Impl(this) }

    private val _subscriptionsDao by lazy { SubscriptionsDao_Impl(this) }

    private val _agreementDao by lazy { AgreementDao_Impl(this) }

    private val _enabledPartnersDao by lazy { EnabledPartnersDao_Impl(this) }

    /**
     * Returned by firmwaresDao(), whose name carries an extra "s" compared with this field.
     */
    private val _firmwareDao by lazy { FirmwareDao_Impl(this) }

    private val _bannersDao by lazy { BannersDao_Impl(this) }

    /**
     * Declared last but constructed only when sosSubscriptionDao() is first called, so declaration
     * order has no effect on when DAOs are built.
     */
    private val _sosSubscriptionDao by lazy { SosSubscriptionDao_Impl(this) }

    /**
     * 33 is the schema version handed to Room. The first hash must equal the value createAllTables
     * writes into room_master_table, because Room compares the stored hash with it when opening an
     * existing file. The second hash is the legacy form Room also accepts. Editing any table
     * definition without updating these strings together makes open fail.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(33, "1286700e050da8c6f2ab4034ee7b450c", "aebea58a30fc6939aadbd800022b7bf9") {
            // Runs for a brand-new file or after the schema is dropped; IF NOT EXISTS lets a
            // statement run over a table that already exists without error. locations is created
            // first, so the table referenced by rooms, scripts and devices exists before them.
            override fun createAllTables(connection: SQLiteConnection) {
                // Text id is the primary key. role and partners are NOT NULL, so an insert lacking
                // either fails, while lastSyncTime is a nullable INTEGER and may be absent.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `locations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `gatewaySerialNumber` TEXT, `gatewayId` TEXT, `role` TEXT NOT NULL, `membershipId` TEXT, `lastSyncTime` INTEGER, `partners` TEXT NOT NULL, PRIMARY KEY(`id`))",
                )
                // This unique index covers the same id column as the primary key. onValidateSchema
                // expects exactly this index name, uniqueness and column, so removing it here
                // alone would fail validation on every later open.
                connection.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_locations_id` ON `locations` (`id`)",
                )
                // Deleting a location deletes its rooms through CASCADE. DEFERRABLE INITIALLY
                // DEFERRED moves the check to commit time, so within one transaction a room may be
                // written before its location, and the commit fails if the location is still
                // missing. A NULL locationId is never checked, so such rooms survive location
                // deletes. `order` is quoted because it is an SQL keyword.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `rooms` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER, `locationId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`locationId`) REFERENCES `locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                // Same rules as rooms: for example, deleting location L removes every script whose
                // locationId is L, and scripts with a NULL locationId are untouched.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `scripts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `iconId` TEXT, `locationId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`locationId`) REFERENCES `locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                // The locationId key has no DEFERRABLE clause, so it is checked per statement: a
                // device whose location is not stored yet fails on insert, unlike rooms and
                // scripts. parentId points back into devices with SET NULL, deferred. Example:
                // deleting location L removes its devices, and a device elsewhere whose parentId
                // named one of them keeps its row with parentId set to NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `devices` (`id` TEXT NOT NULL, `externalId` TEXT, `type` INTEGER NOT NULL, `groupType` TEXT, `categories` TEXT, `name` TEXT, `serialNumber` TEXT, `isOnline` INTEGER NOT NULL, `isFavorite` INTEGER, `properties` TEXT NOT NULL, `gatewayId` TEXT, `roomId` TEXT, `roomName` TEXT, `iconId` TEXT, `locationId` TEXT, `parentId` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`locationId`) REFERENCES `locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parentId`) REFERENCES `devices`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)",
                )
                // Integer id is the primary key. agreementId is a NOT NULL integer with no foreign
                // key, so the database itself does not tie a camera to a row in agreements. The
                // is… and enable… columns are INTEGER, and the nullable ones may hold NULL besides
                // a stored number.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `cameras` (`id` INTEGER NOT NULL, `model` TEXT, `publicId` TEXT NOT NULL, `name` TEXT, `preview` TEXT, `isMotionDetectionOn` INTEGER NOT NULL, `isSoundDetectionOn` INTEGER NOT NULL, `isHumanDetectionOn` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isFirmwareUpdating` INTEGER NOT NULL, `notifyOnEventDetected` INTEGER NOT NULL, `isCharging` INTEGER, `battery` INTEGER, `armState` TEXT NOT NULL, `serialNumber` TEXT, `agreementId` INTEGER NOT NULL, `caption` TEXT, `enableMotionDetectionOnArming` INTEGER NOT NULL, `enableHumanDetectionOnArming` INTEGER NOT NULL, `isSoundOn` INTEGER NOT NULL, `flipPicture` INTEGER NOT NULL, `timeZone` TEXT, `motionDetectionSensitivity` INTEGER, `audioDetectionSensitivity` INTEGER, `motionDetectionRegion` TEXT, `enableSirenOnMotionDetected` INTEGER, `enableSoundDetectionOnArming` INTEGER NOT NULL, `enableLampOnMotionDetected` INTEGER, `powerModeKey` TEXT, PRIMARY KEY(`id`))",
                )
                // order is the primary key, so no two categories can share an order value; writing
                // a second row with an existing order conflicts with the first.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `device_categories` (`order` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`order`))",
                )
                // amount is REAL, an 8-byte floating-point value in SQLite, so decimal prices are
                // stored with binary rounding; for example, 0.1 is not held exactly.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `subscription` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `subscriptionType` TEXT NOT NULL, `amount` REAL NOT NULL, `scope` TEXT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT, `deviceTypes` TEXT, `trialDays` INTEGER, PRIMARY KEY(`id`))",
                )
                // nextChargeDate is TEXT, so sorting or comparing by it in SQL follows string
                // order rather than date order unless the stored format happens to sort the same
                // way.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `sos_subscription` (`id` TEXT NOT NULL, `scopeId` TEXT NOT NULL, `isCancelled` INTEGER NOT NULL, `availableCallouts` INTEGER, `calloutsLimit` INTEGER, `status` TEXT NOT NULL, `paymentStatus` TEXT NOT NULL, `lastChargeStatus` TEXT, `nextChargeDate` TEXT, `sosStatus` TEXT NOT NULL, `applicationId` TEXT, PRIMARY KEY(`id`))",
                )
                // Keyed by an integer id; no table in this schema declares a foreign key to
                // agreements.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `agreements` (`id` INTEGER NOT NULL, `publicId` TEXT NOT NULL, `panelId` INTEGER NOT NULL, `billingIsDoneByPartner` INTEGER, `billingPartner` TEXT, PRIMARY KEY(`id`))",
                )
                // partnerName is the primary key. Every column except appDeepLink and eshopLink is
                // NOT NULL, so a partner row missing any other field is rejected.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `partners` (`partnerName` TEXT NOT NULL, `order` INTEGER NOT NULL, `appName` TEXT NOT NULL, `icon` TEXT NOT NULL, `searchSynonyms` TEXT NOT NULL, `instruction` TEXT NOT NULL, `appDeepLink` TEXT, `eshopLink` TEXT, `link` TEXT NOT NULL, `supportedDeviceType` TEXT NOT NULL, PRIMARY KEY(`partnerName`))",
                )
                // deviceType is the primary key, so at most one firmware row exists per device
                // type.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `firmwares` (`deviceType` INTEGER NOT NULL, `lastFirmwareVersion` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`deviceType`))",
                )
                // closedAt may be NULL while timeout is required on every banner row.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `banners` (`id` TEXT NOT NULL, `closedAt` INTEGER, `timeout` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                // Room's own bookkeeping table. It is absent from dropAllTables, the tracker and
                // clearAllTables, so it outlives all of them.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                )
                // INSERT OR REPLACE keeps a single row at id 42 and overwrites its hash when the
                // statement runs again; the literal has to match the delegate's first hash
                // argument.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1286700e050da8c6f2ab4034ee7b450c')",
                )
            }

            // Drops the twelve entity tables with IF EXISTS, so it succeeds on a file where some
            // are missing. room_master_table stays, and createAllTables later rewrites its hash
            // row.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `locations`")
                connection.execSQL("DROP TABLE IF EXISTS `rooms`")
                connection.execSQL("DROP TABLE IF EXISTS `scripts`")
                connection.execSQL("DROP TABLE IF EXISTS `devices`")
                connection.execSQL("DROP TABLE IF EXISTS `cameras`")
                connection.execSQL("DROP TABLE IF EXISTS `device_categories`")
                connection.execSQL("DROP TABLE IF EXISTS `subscription`")
                connection.execSQL("DROP TABLE IF EXISTS `sos_subscription`")
                connection.execSQL("DROP TABLE IF EXISTS `agreements`")
                connection.execSQL("DROP TABLE IF EXISTS `partners`")
                connection.execSQL("DROP TABLE IF EXISTS `firmwares`")
                connection.execSQL("DROP TABLE IF EXISTS `banners`")
            }

            // No extra work after creation; the schema comes from createAllTables alone.
            override fun onCreate(connection: SQLiteConnection) {
            }

            // Called when Room opens the database, for new and existing files alike.
            override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            // Runs before migrations touch the file.
            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes sync triggers of full-text tables before migrating. This schema declares
                // no FTS tables, and the tracker's shadow-table map is empty, so nothing here
                // depends on such triggers.
                dropFtsSyncTriggers(connection)
            }

            // Nothing runs after migrations; onValidateSchema still checks the result.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks an existing file against the expected schema. Each block builds the expected
            // TableInfo for one table, reads the real one with TableInfo.read and returns failure
            // at the first table that differs, so later tables go unchecked. The success result
            // comes back only after all twelve match.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Columns are keyed by name, so the comparison does not depend on column order in
                // the file.
                val _columnsLocations =
                    mutableMapOf<String, TableInfo.Column>()
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (1 is the first key column, 0 means not a key column), default value (null
                // means none) and where the definition came from.
                _columnsLocations.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("gatewaySerialNumber", TableInfo.Column("gatewaySerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("gatewayId", TableInfo.Column("gatewayId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("membershipId", TableInfo.Column("membershipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("lastSyncTime", TableInfo.Column("lastSyncTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocations.put("partners", TableInfo.Column("partners", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // locations declares no foreign keys. The empty set must still equal what the file
                // reports, so adding a key to the CREATE statement alone would fail validation.
                val _foreignKeysLocations = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesLocations = mutableSetOf<TableInfo.Index>()
                // Index arguments are name, unique flag, columns and one sort order per column;
                // the single ASC pairs with the single id column.
                _indicesLocations.add(TableInfo.Index("index_locations_id", true, listOf("id"), listOf("ASC")))
                val _infoLocations =
                    TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations)
                // Reads the live table description from the connection. A table missing from the
                // file yields an empty description that cannot equal the expected one.
                val _existingLocations =
                    TableInfo.read(connection, "locations")
                // The message names the table and its entity class and shows the expected and
                // found descriptions side by side, which is what appears when an existing file
                // does not match.
                if (!_infoLocations.equals(_existingLocations)) {
                    return ValidationResult(
                        false,
                        "locations(ru.dortavo.smarthome.core.database.location.LocationLocal).\n" +
                                " Expected:\n" + _infoLocations + "\n" +
                                " Found:\n" + _existingLocations,
                    )
                }
                // rooms expects four columns, one foreign key and no indices.
                val _columnsRooms =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsRooms.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRooms.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRooms.put("order", TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRooms.put("locationId", TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRooms = mutableSetOf<TableInfo.ForeignKey>()
                // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action,
                // local columns and referenced columns. There is no deferrable flag, so validation
                // does not notice whether a key is deferred.
                _foreignKeysRooms.add(TableInfo.ForeignKey("locations", "CASCADE", "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesRooms = mutableSetOf<TableInfo.Index>()
                val _infoRooms = TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms)
                val _existingRooms =
                    TableInfo.read(connection, "rooms")
                if (!_infoRooms.equals(_existingRooms)) {
                    return ValidationResult(
                        false,
                        "rooms(ru.dortavo.smarthome.core.database.room.RoomLocal).\n" +
                                " Expected:\n" + _infoRooms + "\n" +
                                " Found:\n" + _existingRooms,
                    )
                }
                // scripts has the same shape as rooms: text id key, nullable locationId and a
                // cascading key to locations.
                val _columnsScripts =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsScripts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScripts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScripts.put("iconId", TableInfo.Column("iconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScripts.put("locationId", TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysScripts = mutableSetOf<TableInfo.ForeignKey>()
                // Must keep CASCADE to match the scripts CREATE TABLE, or validation fails.
                _foreignKeysScripts.add(TableInfo.ForeignKey("locations", "CASCADE", "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesScripts = mutableSetOf<TableInfo.Index>()
                val _infoScripts =
                    TableInfo("scripts", _columnsScripts, _foreignKeysScripts, _indicesScripts)
                val _existingScripts =
                    TableInfo.read(connection, "scripts")
                if (!_infoScripts.equals(_existingScripts)) {
                    return ValidationResult(
                        false,
                        "scripts(ru.dortavo.smarthome.core.database.location.FavouriteScriptLocal).\n" +
                                " Expected:\n" + _infoScripts + "\n" +
                                " Found:\n" + _existingScripts,
                    )
                }
                // devices expects seventeen columns and is the only table with two foreign keys.
                // roomId and roomName are plain columns with no key to rooms, so deleting a room
                // leaves devices' roomId values unchanged.
                val _columnsDevices =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsDevices.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("externalId", TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("groupType", TableInfo.Column("groupType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("isOnline", TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("gatewayId", TableInfo.Column("gatewayId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("roomId", TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("iconId", TableInfo.Column("iconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("locationId", TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDevices.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // order is NOT NULL here but nullable in rooms; each block follows its own CREATE
                // statement exactly, not a shared rule.
                _columnsDevices.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDevices = mutableSetOf<TableInfo.ForeignKey>()
                // Keys sit in a set, so their order here does not matter, but each action must
                // match: CASCADE for the location and SET NULL for the parent.
                _foreignKeysDevices.add(TableInfo.ForeignKey("locations", "CASCADE", "NO ACTION", listOf("locationId"), listOf("id")))
                _foreignKeysDevices.add(TableInfo.ForeignKey("devices", "SET NULL", "NO ACTION", listOf("parentId"), listOf("id")))
                val _indicesDevices = mutableSetOf<TableInfo.Index>()
                val _infoDevices =
                    TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices)
                val _existingDevices =
                    TableInfo.read(connection, "devices")
                if (!_infoDevices.equals(_existingDevices)) {
                    return ValidationResult(
                        false,
                        "devices(ru.dortavo.smarthome.core.database.device.DeviceLocal).\n" +
                                " Expected:\n" + _infoDevices + "\n" +
                                " Found:\n" + _existingDevices,
                    )
                }
                // cameras expects 29 columns and no keys or indices; every entry must match the
                // cameras CREATE TABLE in type and NOT NULL flag.
                val _columnsCameras =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsCameras.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("model", TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("publicId", TableInfo.Column("publicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("preview", TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isMotionDetectionOn", TableInfo.Column("isMotionDetectionOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isSoundDetectionOn", TableInfo.Column("isSoundDetectionOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isHumanDetectionOn", TableInfo.Column("isHumanDetectionOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isOnline", TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isFirmwareUpdating", TableInfo.Column("isFirmwareUpdating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("notifyOnEventDetected", TableInfo.Column("notifyOnEventDetected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isCharging", TableInfo.Column("isCharging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // battery is nullable on both sides. Marking it NOT NULL here alone, for example,
                // would fail validation on every existing file.
                _columnsCameras.put("battery", TableInfo.Column("battery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("armState", TableInfo.Column("armState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // agreementId is NOT NULL but, as the empty key set below shows, not a foreign
                // key.
                _columnsCameras.put("agreementId", TableInfo.Column("agreementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("enableMotionDetectionOnArming", TableInfo.Column("enableMotionDetectionOnArming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("enableHumanDetectionOnArming", TableInfo.Column("enableHumanDetectionOnArming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("isSoundOn", TableInfo.Column("isSoundOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("flipPicture", TableInfo.Column("flipPicture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("timeZone", TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("motionDetectionSensitivity", TableInfo.Column("motionDetectionSensitivity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("audioDetectionSensitivity", TableInfo.Column("audioDetectionSensitivity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("motionDetectionRegion", TableInfo.Column("motionDetectionRegion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("enableSirenOnMotionDetected", TableInfo.Column("enableSirenOnMotionDetected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("enableSoundDetectionOnArming", TableInfo.Column("enableSoundDetectionOnArming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("enableLampOnMotionDetected", TableInfo.Column("enableLampOnMotionDetected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCameras.put("powerModeKey", TableInfo.Column("powerModeKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCameras = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesCameras = mutableSetOf<TableInfo.Index>()
                val _infoCameras =
                    TableInfo("cameras", _columnsCameras, _foreignKeysCameras, _indicesCameras)
                val _existingCameras =
                    TableInfo.read(connection, "cameras")
                if (!_infoCameras.equals(_existingCameras)) {
                    return ValidationResult(
                        false,
                        "cameras(ru.dortavo.smarthome.core.database.camera.CameraLocal).\n" +
                                " Expected:\n" + _infoCameras + "\n" +
                                " Found:\n" + _existingCameras,
                    )
                }
                // device_categories expects five columns, all NOT NULL.
                val _columnsDeviceCategories =
                    mutableMapOf<String, TableInfo.Column>()
                // order is the sole primary-key column (position 1), matching PRIMARY
                // KEY(`order`).
                _columnsDeviceCategories.put("order", TableInfo.Column("order", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDeviceCategories.put("isTop", TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDeviceCategories.put("deviceType", TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDeviceCategories.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDeviceCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDeviceCategories = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDeviceCategories = mutableSetOf<TableInfo.Index>()
                val _infoDeviceCategories =
                    TableInfo("device_categories", _columnsDeviceCategories, _foreignKeysDeviceCategories, _indicesDeviceCategories)
                val _existingDeviceCategories =
                    TableInfo.read(connection, "device_categories")
                if (!_infoDeviceCategories.equals(_existingDeviceCategories)) {
                    return ValidationResult(
                        false,
                        "device_categories(ru.dortavo.smarthome.core.database.device.DeviceCategoryLocal).\n" +
                                " Expected:\n" + _infoDeviceCategories + "\n" +
                                " Found:\n" + _existingDeviceCategories,
                    )
                }
                // subscription expects ten columns, with id as the only key.
                val _columnsSubscription =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsSubscription.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("subscriptionType", TableInfo.Column("subscriptionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The REAL type here must match the amount column as created.
                _columnsSubscription.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("scope", TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("deviceTypes", TableInfo.Column("deviceTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubscription.put("trialDays", TableInfo.Column("trialDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSubscription = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSubscription = mutableSetOf<TableInfo.Index>()
                val _infoSubscription =
                    TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription)
                val _existingSubscription =
                    TableInfo.read(connection, "subscription")
                if (!_infoSubscription.equals(_existingSubscription)) {
                    return ValidationResult(
                        false,
                        "subscription(ru.dortavo.smarthome.core.database.subscription.SubscriptionLocal).\n" +
                                " Expected:\n" + _infoSubscription + "\n" +
                                " Found:\n" + _existingSubscription,
                    )
                }
                // sos_subscription expects eleven columns, with a text id key and no relations.
                val _columnsSosSubscription =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsSosSubscription.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("scopeId", TableInfo.Column("scopeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("isCancelled", TableInfo.Column("isCancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("availableCallouts", TableInfo.Column("availableCallouts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("calloutsLimit", TableInfo.Column("calloutsLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("paymentStatus", TableInfo.Column("paymentStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("lastChargeStatus", TableInfo.Column("lastChargeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("nextChargeDate", TableInfo.Column("nextChargeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("sosStatus", TableInfo.Column("sosStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSosSubscription.put("applicationId", TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSosSubscription = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSosSubscription = mutableSetOf<TableInfo.Index>()
                val _infoSosSubscription =
                    TableInfo("sos_subscription", _columnsSosSubscription, _foreignKeysSosSubscription, _indicesSosSubscription)
                val _existingSosSubscription =
                    TableInfo.read(connection, "sos_subscription")
                if (!_infoSosSubscription.equals(_existingSosSubscription)) {
                    return ValidationResult(
                        false,
                        "sos_subscription(ru.dortavo.smarthome.core.database.sos.SosSubscriptionLocal).\n" +
                                " Expected:\n" + _infoSosSubscription + "\n" +
                                " Found:\n" + _existingSosSubscription,
                    )
                }
                // agreements expects five columns; billingIsDoneByPartner and billingPartner are
                // the two nullable ones.
                val _columnsAgreements =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsAgreements.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAgreements.put("publicId", TableInfo.Column("publicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAgreements.put("panelId", TableInfo.Column("panelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAgreements.put("billingIsDoneByPartner", TableInfo.Column("billingIsDoneByPartner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAgreements.put("billingPartner", TableInfo.Column("billingPartner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAgreements = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesAgreements = mutableSetOf<TableInfo.Index>()
                val _infoAgreements =
                    TableInfo("agreements", _columnsAgreements, _foreignKeysAgreements, _indicesAgreements)
                val _existingAgreements =
                    TableInfo.read(connection, "agreements")
                if (!_infoAgreements.equals(_existingAgreements)) {
                    return ValidationResult(
                        false,
                        "agreements(ru.dortavo.smarthome.core.database.camera.AgreementLocal).\n" +
                                " Expected:\n" + _infoAgreements + "\n" +
                                " Found:\n" + _existingAgreements,
                    )
                }
                // partners expects ten columns, keyed by partnerName rather than an id.
                val _columnsPartners =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsPartners.put("partnerName", TableInfo.Column("partnerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("appName", TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("searchSynonyms", TableInfo.Column("searchSynonyms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("instruction", TableInfo.Column("instruction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("appDeepLink", TableInfo.Column("appDeepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("eshopLink", TableInfo.Column("eshopLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("link", TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartners.put("supportedDeviceType", TableInfo.Column("supportedDeviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPartners = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesPartners = mutableSetOf<TableInfo.Index>()
                val _infoPartners =
                    TableInfo("partners", _columnsPartners, _foreignKeysPartners, _indicesPartners)
                val _existingPartners =
                    TableInfo.read(connection, "partners")
                if (!_infoPartners.equals(_existingPartners)) {
                    return ValidationResult(
                        false,
                        "partners(ru.dortavo.smarthome.core.database.partner.EnabledPartnerLocal).\n" +
                                " Expected:\n" + _infoPartners + "\n" +
                                " Found:\n" + _existingPartners,
                    )
                }
                // firmwares expects three NOT NULL columns keyed by the integer deviceType.
                val _columnsFirmwares =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsFirmwares.put("deviceType", TableInfo.Column("deviceType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFirmwares.put("lastFirmwareVersion", TableInfo.Column("lastFirmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFirmwares.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFirmwares = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesFirmwares = mutableSetOf<TableInfo.Index>()
                val _infoFirmwares =
                    TableInfo("firmwares", _columnsFirmwares, _foreignKeysFirmwares, _indicesFirmwares)
                val _existingFirmwares =
                    TableInfo.read(connection, "firmwares")
                if (!_infoFirmwares.equals(_existingFirmwares)) {
                    return ValidationResult(
                        false,
                        "firmwares(ru.dortavo.smarthome.core.database.firmware.FirmwareLocal).\n" +
                                " Expected:\n" + _infoFirmwares + "\n" +
                                " Found:\n" + _existingFirmwares,
                    )
                }
                // banners is the last table checked, so a mismatch here is reported only after the
                // other eleven have passed.
                val _columnsBanners =
                    mutableMapOf<String, TableInfo.Column>()
                _columnsBanners.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBanners.put("closedAt", TableInfo.Column("closedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBanners.put("timeout", TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBanners = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesBanners = mutableSetOf<TableInfo.Index>()
                val _infoBanners =
                    TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners)
                val _existingBanners =
                    TableInfo.read(connection, "banners")
                if (!_infoBanners.equals(_existingBanners)) {
                    return ValidationResult(
                        false,
                        "banners(ru.dortavo.smarthome.core.database.banner.BannerLocal).\n" +
                                " Expected:\n" + _infoBanners + "\n" +
                                " Found:\n" + _existingBanners,
                    )
                }
                // Reached only when every table matched, so no message is attached.
                return ValidationResult(true, null)
            }
        }

    /**
     * Lists the twelve tables whose writes the tracker watches, so queries observed through the
     * DAOs run again after changes. A new table left out here would change without notifying
     * observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because the schema has no full-text shadow tables.
        val shadowTablesMap = mutableMapOf<String, String>()
        // Empty because the schema declares no views.
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "locations",
            "rooms",
            "scripts",
            "devices",
            "cameras",
            "device_categories",
            "subscription",
            "sos_subscription",
            "agreements",
            "partners",
            "firmwares",
            "banners",
        )
    }

    /**
     * Deletes the rows of all twelve tables but keeps their definitions and room_master_table.
     */
    override fun clearAllTables() {
        // true tells the base class that foreign keys exist, so it arranges their handling around
        // the deletes rather than leaving the parent-child order of the list to decide success.
        super.performClear(true, "locations", "rooms", "scripts", "devices", "cameras", "device_categories", "subscription", "sos_subscription", "agreements", "partners", "firmwares", "banners")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation asks for, letting Room
     * match them against converters supplied when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // There is one entry for each of the twelve DAOs, keyed by interface, not implementation
        // class.
        _typeConvertersMap.put(LocationDao::class, LocationDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RoomDao::class, RoomDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FavouriteScriptDao::class, FavouriteScriptDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DeviceDao::class, DeviceDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CameraDao::class, CameraDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DeviceCategoryDao::class, DeviceCategoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SubscriptionsDao::class, SubscriptionsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AgreementDao::class, AgreementDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EnabledPartnersDao::class, EnabledPartnersDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FirmwareDao::class, FirmwareDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(BannersDao::class, BannersDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SosSubscriptionDao::class, SosSubscriptionDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Empty: this database requires no auto-migration spec classes.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so this class adds no automatic migrations; moving between schema
     * versions has to rely on what the database builder is given.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Each accessor returns its lazy field, so repeated calls give the same DAO object for this
     * database instance.
     */
    override fun locationDao(): LocationDao = _locationDao

    override fun roomDao(): RoomDao = _roomDao

    /**
     * The accessor is named scriptDao but returns the favourite-script DAO.
     */
    override fun scriptDao(): FavouriteScriptDao = _favouriteScriptDao

    override fun deviceDao(): DeviceDao = _deviceDao

    override fun cameraDao(): CameraDao = _cameraDao

    override fun deviceCategoryDao(): DeviceCategoryDao = _deviceCategoryDao

    override fun subscriptionsDao(): SubscriptionsDao = _subscriptionsDao

    override fun agreementDao(): AgreementDao = _agreementDao

    override fun enabledPartnersDao(): EnabledPartnersDao = _enabledPartnersDao

    /**
     * firmwaresDao returns the FirmwareDao field despite the plural name.
     */
    override fun firmwaresDao(): FirmwareDao = _firmwareDao

    override fun bannersDao(): BannersDao = _bannersDao

    /**
     * Like the others, the first call constructs SosSubscriptionDao_Impl and later calls reuse it.
     */
    override fun sosSubscriptionDao(): SosSubscriptionDao = _sosSubscriptionDao
}
