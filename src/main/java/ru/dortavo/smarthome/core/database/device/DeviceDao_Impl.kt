/*
 * Stores and reads device rows in the SQLite table devices through a Room database, turning each
 * row into a DeviceLocal and back. Writes go through three statement adapters built once in the
 * constructor: one replaces a colliding row, one skips it, and one updates by id. All three bind
 * the same seventeen columns in one fixed order, and the update binds the id once more for its
 * WHERE clause. Reads prepare a query on a connection borrowed from the database, look up each
 * column by name, step through the rows and close the statement in a finally block. Queries
 * returning a Flow re-run whenever the devices table is written, while suspend functions read
 * once, and both encode lists through one shared Converters instance.
 */
package ru.dortavo.smarthome.core.database.device

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.database.Converters

/**
 * Silences unchecked-cast warnings and warnings about the underscore-prefixed local names used
 * throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DeviceDao_Impl(
  __db: RoomDatabase,
) : DeviceDao {
  /**
   * Database that every operation borrows connections from; the methods below pass it to
   * performSuspending, createFlow or performInTransactionSuspending rather than opening
   * connections directly.
   */
  private val __db: RoomDatabase

  /**
   * Single Converters instance shared by the three adapters and every query, so categories and
   * properties are encoded and decoded by the same object; a change to its string format also
   * changes how rows already stored are read back.
   */
  private val __converters: Converters = Converters()

  /**
   * Adapter behind insert(List): INSERT OR REPLACE, so a device that collides with an existing row
   * on a uniqueness constraint of the table overwrites that row instead of failing.
   */
  private val __insertAdapterOfDeviceLocal: EntityInsertAdapter<DeviceLocal>

  /**
   * Adapter behind insertIgnoreOnConflict: same column list and binding as the REPLACE adapter but
   * INSERT OR IGNORE, so a colliding row is skipped and the stored one stays as it was.
   */
  private val __insertAdapterOfDeviceLocal_1: EntityInsertAdapter<DeviceLocal>

  /**
   * Adapter behind update: rewrites every column of the row whose id equals the entity's id; a
   * device with no matching row changes nothing.
   */
  private val __updateAdapterOfDeviceLocal: EntityDeleteOrUpdateAdapter<DeviceLocal>
  /**
   * Builds all three adapters once per DAO instance; each returns its SQL from createQuery and
   * fills the placeholders in bind, and the same adapter objects are reused for every call.
   */
  init {
    // Stored before the adapters are built; the adapters do not hold the database themselves and
    // are handed a connection on each call.
    this.__db = __db
    this.__insertAdapterOfDeviceLocal = object : EntityInsertAdapter<DeviceLocal>() {
      // Placeholders are positional: the nth ? takes the value bound at index n in bind below, so
      // this column list and those indexes must change together; reordering columns here without
      // reordering the bind calls would write each value into the wrong column.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `devices` (`id`,`externalId`,`type`,`groupType`,`categories`,`name`,`serialNumber`,`isOnline`,`isFavorite`,`properties`,`gatewayId`,`roomId`,`roomName`,`iconId`,`locationId`,`parentId`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one DeviceLocal onto the prepared statement; nullable properties become SQL NULL
      // through the bindNull branches, because bindText and bindLong take only non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceLocal) {
        // id is bound with no null check since it is non-nullable here, and it is the value the
        // update adapter, getDevice and delete all match on.
        statement.bindText(1, entity.id)
        // Each nullable field is copied to a local first so the null check and the bind see the
        // same value and the else branch can use it as non-null.
        val _tmpExternalId: String? = entity.externalId
        if (_tmpExternalId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpExternalId)
        }
        // type is an Int widened to Long because SQLite integers are bound as 64-bit; reads narrow
        // it back with toInt, so a value that started as an Int returns unchanged.
        statement.bindLong(3, entity.type.toLong())
        val _tmpGroupType: String? = entity.groupType
        if (_tmpGroupType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGroupType)
        }
        // Categories are stored as one text value produced by the converter; when fromStrings
        // yields null the column gets NULL, and the read path hands that NULL back to toStrings.
        val _tmp: String? = this@DeviceDao_Impl.__converters.fromStrings(entity.categories)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpName)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSerialNumber)
        }
        // isOnline is not nullable, so it is always stored as 1 for true or 0 for false.
        val _tmp_1: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpIsFavorite: Boolean? = entity.isFavorite
        // isFavorite has three states: null stays NULL in the column, true becomes 1 and false
        // becomes 0, so reads can tell a flag that was never set apart from false.
        val _tmp_2: Int? = if (_tmpIsFavorite == null) null else (if (_tmpIsFavorite) 1 else 0)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        // properties goes straight to bindText, so fromPropertyLocals must return a non-null
        // string; every read path likewise fetches this column with getText and no null check.
        statement.bindText(10, this@DeviceDao_Impl.__converters.fromPropertyLocals(entity.properties))
        val _tmpGatewayId: String? = entity.gatewayId
        if (_tmpGatewayId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGatewayId)
        }
        val _tmpRoomId: String? = entity.roomId
        if (_tmpRoomId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRoomId)
        }
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpRoomName)
        }
        val _tmpIconId: String? = entity.iconId
        if (_tmpIconId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIconId)
        }
        val _tmpLocationId: String? = entity.locationId
        if (_tmpLocationId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLocationId)
        }
        val _tmpParentId: String? = entity.parentId
        if (_tmpParentId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpParentId)
        }
        // order is bound as a plain integer in the last slot; the column name is backquoted in the
        // SQL because ORDER is an SQL keyword.
        statement.bindLong(17, entity.order.toLong())
      }
    }
    // IGNORE variant; its bind body repeats the REPLACE adapter's index for index, so a change to
    // one must be copied to the other and to the update adapter.
    this.__insertAdapterOfDeviceLocal_1 = object : EntityInsertAdapter<DeviceLocal>() {
      // With OR IGNORE a conflicting row is dropped without an error, which lets
      // insertIgnoreOnConflict learn about the collision from the returned row id instead of
      // catching an exception.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `devices` (`id`,`externalId`,`type`,`groupType`,`categories`,`name`,`serialNumber`,`isOnline`,`isFavorite`,`properties`,`gatewayId`,`roomId`,`roomName`,`iconId`,`locationId`,`parentId`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DeviceLocal) {
        statement.bindText(1, entity.id)
        val _tmpExternalId: String? = entity.externalId
        if (_tmpExternalId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpExternalId)
        }
        statement.bindLong(3, entity.type.toLong())
        val _tmpGroupType: String? = entity.groupType
        if (_tmpGroupType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGroupType)
        }
        val _tmp: String? = this@DeviceDao_Impl.__converters.fromStrings(entity.categories)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpName)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSerialNumber)
        }
        val _tmp_1: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpIsFavorite: Boolean? = entity.isFavorite
        val _tmp_2: Int? = if (_tmpIsFavorite == null) null else (if (_tmpIsFavorite) 1 else 0)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        statement.bindText(10, this@DeviceDao_Impl.__converters.fromPropertyLocals(entity.properties))
        val _tmpGatewayId: String? = entity.gatewayId
        if (_tmpGatewayId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGatewayId)
        }
        val _tmpRoomId: String? = entity.roomId
        if (_tmpRoomId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRoomId)
        }
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpRoomName)
        }
        val _tmpIconId: String? = entity.iconId
        if (_tmpIconId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIconId)
        }
        val _tmpLocationId: String? = entity.locationId
        if (_tmpLocationId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLocationId)
        }
        val _tmpParentId: String? = entity.parentId
        if (_tmpParentId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpParentId)
        }
        statement.bindLong(17, entity.order.toLong())
      }
    }
    // Update adapter; its handle call runs the statement for the entity and reports how many rows
    // changed.
    this.__updateAdapterOfDeviceLocal = object : EntityDeleteOrUpdateAdapter<DeviceLocal>() {
      // SET lists all seventeen columns, so unchanged fields are written back with the entity's
      // current values; OR ABORT makes a constraint violation raise an error and undo this
      // statement's changes instead of replacing or skipping.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `devices` SET `id` = ?,`externalId` = ?,`type` = ?,`groupType` = ?,`categories` = ?,`name` = ?,`serialNumber` = ?,`isOnline` = ?,`isFavorite` = ?,`properties` = ?,`gatewayId` = ?,`roomId` = ?,`roomName` = ?,`iconId` = ?,`locationId` = ?,`parentId` = ?,`order` = ? WHERE `id` = ?"

      // Binds indexes 1 to 17 exactly as the insert adapters do, then the id again at 18 for the
      // WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceLocal) {
        statement.bindText(1, entity.id)
        val _tmpExternalId: String? = entity.externalId
        if (_tmpExternalId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpExternalId)
        }
        statement.bindLong(3, entity.type.toLong())
        val _tmpGroupType: String? = entity.groupType
        if (_tmpGroupType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGroupType)
        }
        val _tmp: String? = this@DeviceDao_Impl.__converters.fromStrings(entity.categories)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpName)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSerialNumber)
        }
        val _tmp_1: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpIsFavorite: Boolean? = entity.isFavorite
        val _tmp_2: Int? = if (_tmpIsFavorite == null) null else (if (_tmpIsFavorite) 1 else 0)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        statement.bindText(10, this@DeviceDao_Impl.__converters.fromPropertyLocals(entity.properties))
        val _tmpGatewayId: String? = entity.gatewayId
        if (_tmpGatewayId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGatewayId)
        }
        val _tmpRoomId: String? = entity.roomId
        if (_tmpRoomId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRoomId)
        }
        val _tmpRoomName: String? = entity.roomName
        if (_tmpRoomName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpRoomName)
        }
        val _tmpIconId: String? = entity.iconId
        if (_tmpIconId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIconId)
        }
        val _tmpLocationId: String? = entity.locationId
        if (_tmpLocationId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLocationId)
        }
        val _tmpParentId: String? = entity.parentId
        if (_tmpParentId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpParentId)
        }
        statement.bindLong(17, entity.order.toLong())
        // Index 18 feeds WHERE `id` = ?; since index 1 sets id to the same value, the row keeps
        // its key. Example: an entity with id a1 runs SET `id` = 'a1', … WHERE `id` = 'a1'.
        statement.bindText(18, entity.id)
      }
    }
  }

  /**
   * Writes each device in the list with the REPLACE adapter on a writable connection inside one
   * transaction, so if one row fails the rows written earlier in the same call are rolled back; an
   * empty list writes nothing.
   */
  public override suspend fun insert(devices: List<DeviceLocal>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDeviceLocal.insert(_connection, devices)
  }

  /**
   * Returns the row id of the inserted device; when the IGNORE clause skips a conflicting row
   * nothing changes and Room reports -1, which lets callers tell a fresh insert from a device that
   * already existed.
   */
  public override suspend fun insertIgnoreOnConflict(device: DeviceLocal): Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfDeviceLocal_1.insertAndReturnId(_connection, device)
      _result
  }

  /**
   * Runs the update adapter in a write transaction; the changed-row count from handle is not
   * passed on, so a device whose id is absent returns normally with nothing changed.
   */
  public override suspend fun update(device: DeviceLocal): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDeviceLocal.handle(_connection, device)
  }

  /**
   * Looks up one device by id and returns null when no row matches.
   */
  public override suspend fun getDevice(id: String): DeviceLocal? {
    val _sql: String = "SELECT * FROM devices WHERE id = ?"
    // true, false: the read runs on a read-only connection and opens no transaction, which is
    // enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block below closes the statement on every path, including when a column lookup
      // or a converter throws, so the statement is not left open on the connection.
      try {
        var _argIndex: Int = 1
        // Placeholder indexes start at 1, so the single ? in the query takes the id.
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name rather than assumed, because SELECT * returns
        // columns in table order; a column missing from the result makes getColumnIndexOrThrow
        // throw instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        // Only the first row is read, since step is called once; a false step means no match and
        // the result is null.
        val _result: DeviceLocal?
        if (_stmt.step()) {
          val _tmpId: String
          // id is read with no isNull check, matching the write side where it is never bound as
          // NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          // Narrows the stored 64-bit integer back to Int; values written through this class came
          // from an Int and so fit.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          // The raw categories text, or null, is decoded by the same converter instance that
          // encoded it.
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          // Any nonzero stored value reads as true, not only 1. Example: a row holding 2 in
          // isOnline yields true, while 0 yields false.
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          // NULL stays null through the let, so a favourite flag that was never written reads back
          // as null rather than false; 0 gives false and 1 gives true.
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          // properties is read as non-null text and passed to toPropertyLocals, which rebuilds the
          // list from the string fromPropertyLocals stored.
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          // Constructor arguments are positional and follow the table's column order, so any
          // reordering of DeviceLocal's parameters must be mirrored in every mapping block of this
          // class.
          _result = DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
        } else {
          _result = null
        }
        // The labelled return hands the result out of the lambda so performSuspending can return
        // it; the finally still runs first and closes the statement.
        return@performSuspending _result
      } finally {
        // Closing here also runs when step or a converter throws, after which the exception still
        // reaches the caller.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the device with this id, or null when none exists, and emits again after each write to
   * the devices table; if the row is deleted the next emission is null.
   */
  public override fun trackDevice(id: String): Flow<DeviceLocal?> {
    val _sql: String = "SELECT * FROM devices WHERE id = ?"
    // createFlow re-runs this block with a fresh statement each time Room's invalidation tracker
    // reports a change to the listed table devices; a query reading another table would need that
    // table listed too. The false argument means the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("devices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is captured from the call, so every re-run of the flow queries the same device.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        // As in getDevice, only the first matching row is mapped, and an empty result becomes
        // null.
        val _result: DeviceLocal?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _result = DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
        } else {
          _result = null
        }
        // Returning from the createFlow lambda publishes this value as the flow's next emission.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Collects every device whose parentId equals the argument, in no fixed order since the query
   * has no ORDER BY; an empty list means no children. Rows with a NULL parentId never match,
   * because = against NULL is never true.
   */
  public override suspend fun getChildren(parentId: String): List<DeviceLocal> {
    val _sql: String = "SELECT * FROM devices WHERE parentId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        // Filled with one DeviceLocal per row; it stays empty when the first step returns false.
        val _result: MutableList<DeviceLocal> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: DeviceLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
          // Items are appended in the order SQLite yields the rows.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's default insertOrUpdate body inside one transaction through
   * performInTransactionSuspending, so all database work it does commits together or is rolled
   * back together if it throws.
   */
  public override suspend fun insertOrUpdate(device: DeviceLocal): Unit = performInTransactionSuspending(__db) {
    // super refers to DeviceDao's own implementation; this override only adds the transaction
    // around it.
    super@DeviceDao_Impl.insertOrUpdate(device)
  }

  /**
   * Flow of the devices in one location, re-queried after any write to the devices table.
   */
  public override fun trackDevices(locationId: String): Flow<List<DeviceLocal>> {
    // Sorted by roomName, then id, both ascending, and SQLite sorts NULL first in ascending order.
    // Example: room names Kitchen, NULL and Bath come out as NULL, Bath, Kitchen, and two devices
    // in the same room are ordered by id.
    val _sql: String = "SELECT * FROM devices WHERE locationId = ? ORDER BY roomName ASC, id ASC"
    // The locationId bound below stays fixed for the lifetime of the flow; a different location
    // needs a new call.
    return createFlow(__db, false, arrayOf("devices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<DeviceLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
          _result.add(_item)
        }
        // Each emission is a new list built from the current rows; a location with no devices
        // emits an empty list.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of devices that have no location at all, in no fixed order.
   */
  public override fun trackNoLocationDevices(): Flow<List<DeviceLocal>> {
    // IS NULL is used because locationId = NULL would match no row; these rows are likewise absent
    // from trackDevices and getDevices, which compare with =.
    val _sql: String = "SELECT * FROM devices WHERE locationId IS NULL"
    return createFlow(__db, false, arrayOf("devices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No argument is bound since the query has no placeholder, so column lookup starts right
        // after prepare.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<DeviceLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of trackDevices: the same query and ordering, read once on a read-only
   * connection.
   */
  public override suspend fun getDevices(locationId: String): List<DeviceLocal> {
    val _sql: String = "SELECT * FROM devices WHERE locationId = ? ORDER BY roomName ASC, id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        // The row mapping matches trackDevices, so code reading this list sees the same fields and
        // order as a collector of that flow.
        val _result: MutableList<DeviceLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of every stored device, unordered, re-queried after each write to the devices table; each
   * emission maps the whole table.
   */
  public override fun trackAllDevices(): Flow<List<DeviceLocal>> {
    val _sql: String = "SELECT * FROM devices"
    return createFlow(__db, false, arrayOf("devices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<DeviceLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of every device; an empty table gives an empty list, not null.
   */
  public override suspend fun getAllDevices(): List<DeviceLocal> {
    val _sql: String = "SELECT * FROM devices"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<DeviceLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a device by serial number; if several rows share it, only the first row SQLite yields is
   * returned, and without ORDER BY which row comes first is not fixed. A device whose serial
   * number is NULL cannot be found this way.
   */
  public override suspend fun getDeviceBySerialNumber(serialNumber: String): DeviceLocal? {
    val _sql: String = "SELECT * FROM devices WHERE serialNumber = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serialNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "externalId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfProperties: Int = getColumnIndexOrThrow(_stmt, "properties")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfRoomName: Int = getColumnIndexOrThrow(_stmt, "roomName")
        val _columnIndexOfIconId: Int = getColumnIndexOrThrow(_stmt, "iconId")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        // Null when no row has this serial number.
        val _result: DeviceLocal?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExternalId: String?
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpGroupType: String?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmp: List<String>? = this@DeviceDao_Impl.__converters.toStrings(_tmpCategories)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpProperties: String
          _tmpProperties = _stmt.getText(_columnIndexOfProperties)
          val _tmp_3: List<PropertyLocal> = this@DeviceDao_Impl.__converters.toPropertyLocals(_tmpProperties)
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRoomId: String?
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          }
          val _tmpRoomName: String?
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName)
          }
          val _tmpIconId: String?
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId)
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _result = DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmp,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmp_3,_tmpGatewayId,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row with this id; an id with no row deletes nothing and raises no error.
   */
  public override suspend fun delete(id: String) {
    val _sql: String = "DELETE FROM devices WHERE id = ?"
    // false, true: a writable connection inside a transaction, so a failing statement leaves the
    // table as it was.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // The DELETE runs in a single step; it yields no result rows, so the value step returns is
        // not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces only the properties column of one device and leaves every other field as stored,
   * unlike update, which rewrites the whole row.
   */
  public override suspend fun updateProperties(id: String, properties: List<PropertyLocal>) {
    val _sql: String = "UPDATE devices SET properties = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Encodes the list with the same converter the insert adapters use, so the stored string
        // reads back through toPropertyLocals like any other row.
        _stmt.bindText(_argIndex, this@DeviceDao_Impl.__converters.fromPropertyLocals(properties))
        // The second placeholder, in the WHERE clause, takes the id.
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Renames every device whose externalId matches, which is more than one row if several share it;
   * rows with a NULL externalId never match.
   */
  public override suspend fun updateNameByExternalId(externalId: String, name: String) {
    val _sql: String = "UPDATE devices SET name = ? WHERE externalId = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding order follows the SQL, not the method signature: name fills the SET placeholder
        // at 1 and externalId the WHERE placeholder at 2.
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, externalId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the devices table within a write transaction; open flows from this DAO then re-run and
   * emit empty lists or null.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM devices"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // With no WHERE clause, this single step removes every row.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the devices of one location; devices with a NULL locationId are kept, since = never
   * matches NULL.
   */
  public override suspend fun deleteInLocation(locationId: String) {
    val _sql: String = "DELETE FROM devices WHERE locationId = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion object that Room asks for the converter classes this DAO needs supplied from
   * outside.
   */
  public companion object {
    /**
     * Empty because Converters is created directly in the field above rather than handed to the
     * database, so there is nothing to register.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
