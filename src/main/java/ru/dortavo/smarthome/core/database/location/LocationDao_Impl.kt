/*
 * Maps rows of the locations table to LocationLocal objects and back, and assembles locations
 * together with their devices, favourite scripts and rooms. Writes bind each LocationLocal field
 * to a fixed placeholder position, sending nullable fields as SQL NULL and sending lastSyncTime
 * and partners through the shared Converters instance. Reads prepare a statement, look up column
 * indexes by name, step through the rows and close the statement in a finally block. Relation
 * reads pass over the same statement twice. The first pass collects location ids as keys of empty
 * lists, a private fetch helper fills those lists with one IN query per child table, and the
 * second pass builds the result objects around the filled lists.
 */
package ru.dortavo.smarthome.core.database.location

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.database.Converters
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.database.device.PropertyLocal
import ru.dortavo.smarthome.core.database.room.RoomLocal

/**
 * Implements LocationDao against one RoomDatabase. Each method runs its SQL through
 * performSuspending, performBlocking, performInTransactionSuspending or createFlow, and those
 * helpers supply the SQLiteConnection that the block uses.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LocationDao_Impl(
  __db: RoomDatabase,
) : LocationDao {
  /**
   * The database every method runs against; it is assigned once in init from the constructor
   * argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Built in init. Its statement text and its bind order must stay in step with the eight columns
   * of locations, in the order id, name, gatewaySerialNumber, gatewayId, role, membershipId,
   * lastSyncTime, partners.
   */
  private val __insertAdapterOfLocationLocal: EntityInsertAdapter<LocationLocal>

  /**
   * Built in init. It binds nine values: the eight columns, then the id a second time for the
   * WHERE clause.
   */
  private val __updateAdapterOfLocationLocal: EntityDeleteOrUpdateAdapter<LocationLocal>

  /**
   * One instance is shared by both adapters and by every reader. A value written through
   * fromInstant or fromPartner is read back through toInstant or toPartner of this same object.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    this.__insertAdapterOfLocationLocal = object : EntityInsertAdapter<LocationLocal>() {
      // With OR IGNORE, a row that would violate a table constraint is skipped silently instead of
      // failing the call. Placeholders 1 to 8 follow the column list in order.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `locations` (`id`,`name`,`gatewaySerialNumber`,`gatewayId`,`role`,`membershipId`,`lastSyncTime`,`partners`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions 3, 4, 6 and 7 hold nullable fields and get bindNull when the value is null.
      // Positions 1, 2, 5 and 8 are always bound as text, so those values are never written as
      // NULL by this adapter.
      protected override fun bind(statement: SQLiteStatement, entity: LocationLocal) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpGatewaySerialNumber: String? = entity.gatewaySerialNumber
        if (_tmpGatewaySerialNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGatewaySerialNumber)
        }
        val _tmpGatewayId: String? = entity.gatewayId
        if (_tmpGatewayId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGatewayId)
        }
        statement.bindText(5, entity.role)
        val _tmpMembershipId: String? = entity.membershipId
        if (_tmpMembershipId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMembershipId)
        }
        val _tmpLastSyncTime: Instant? = entity.lastSyncTime
        // The column stores whatever Long fromInstant returns. A null Instant, or a null returned
        // by the converter, leaves column 7 NULL.
        val _tmp: Long? = __converters.fromInstant(_tmpLastSyncTime)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        // partners is always written as the text that fromPartner produces. The readers call
        // getText on this column with no isNull check, so a non-null value here is what they rely
        // on.
        statement.bindText(8, __converters.fromPartner(entity.partners))
      }
    }
    this.__updateAdapterOfLocationLocal = object : EntityDeleteOrUpdateAdapter<LocationLocal>() {
      // The row is found by the id in the WHERE clause. OR ABORT makes a constraint violation fail
      // this statement and undo its change.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `locations` SET `id` = ?,`name` = ?,`gatewaySerialNumber` = ?,`gatewayId` = ?,`role` = ?,`membershipId` = ?,`lastSyncTime` = ?,`partners` = ? WHERE `id` = ?"

      // Positions 1 to 8 are bound exactly as in the insert adapter, so a change to one bind
      // method has to be copied to the other.
      protected override fun bind(statement: SQLiteStatement, entity: LocationLocal) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpGatewaySerialNumber: String? = entity.gatewaySerialNumber
        if (_tmpGatewaySerialNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGatewaySerialNumber)
        }
        val _tmpGatewayId: String? = entity.gatewayId
        if (_tmpGatewayId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGatewayId)
        }
        statement.bindText(5, entity.role)
        val _tmpMembershipId: String? = entity.membershipId
        if (_tmpMembershipId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMembershipId)
        }
        val _tmpLastSyncTime: Instant? = entity.lastSyncTime
        val _tmp: Long? = __converters.fromInstant(_tmpLastSyncTime)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        statement.bindText(8, __converters.fromPartner(entity.partners))
        // Position 9 feeds WHERE `id` = ?. Because position 1 carries the same id, the id column
        // is rewritten with its own value, so this update never moves a row to a different id.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Runs as a write inside a transaction. insertAndReturnId returns the new row id, and Room
   * reports -1 when OR IGNORE skipped the row, so callers can tell an insert from a skipped
   * duplicate.
   */
  public override suspend fun insertIgnoreOnConflict(location: LocationLocal): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocationLocal.insertAndReturnId(_connection, location)
  }

  /**
   * Returns one id per input element, in input order, with -1 for each skipped row. All of the
   * inserts share one transaction.
   */
  public override suspend fun insertIgnoreOnConflict(locations: List<LocationLocal>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocationLocal.insertAndReturnIdsList(_connection, locations)
  }

  /**
   * handle counts the changed rows, but that count is dropped here. Updating an id that has no row
   * therefore does nothing and reports no error.
   */
  public override suspend fun update(location: LocationLocal): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLocationLocal.handle(_connection, location)
  }

  /**
   * handleMultiple binds and runs the update once per element inside one transaction. Elements
   * whose id has no row change nothing.
   */
  public override suspend fun update(locations: List<LocationLocal>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLocationLocal.handleMultiple(_connection, locations)
  }

  /**
   * Runs the LocationDao default body of insertOrUpdate inside one transaction. Its steps commit
   * together, or roll back together if the body throws.
   */
  public override suspend fun insertOrUpdate(location: LocationLocal): Unit = performInTransactionSuspending(__db) {
    super@LocationDao_Impl.insertOrUpdate(location)
  }

  /**
   * Same as the single-item overload. The whole list is handled in one transaction, so a failure
   * partway leaves none of the list applied.
   */
  public override suspend fun insertOrUpdate(locations: List<LocationLocal>): Unit = performInTransactionSuspending(__db) {
    super@LocationDao_Impl.insertOrUpdate(locations)
  }

  /**
   * Emits the whole table as a list, and emits again whenever Room sees the locations table
   * change. An empty table yields an empty list, not null.
   */
  public override fun trackLocations(): Flow<List<LocationLocal>> {
    val _sql: String = "SELECT * FROM locations"
    // false runs the block outside a transaction. Only locations is observed, because this query
    // reads nothing else.
    return createFlow(__db, false, arrayOf("locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow throws when a column is missing. A renamed column makes the query
        // fail on its first run instead of reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfGatewaySerialNumber: Int = getColumnIndexOrThrow(_stmt, "gatewaySerialNumber")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
        val _result: MutableList<LocationLocal> = mutableListOf()
        // step returns true while a row is available and false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: LocationLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGatewaySerialNumber: String?
          if (_stmt.isNull(_columnIndexOfGatewaySerialNumber)) {
            _tmpGatewaySerialNumber = null
          } else {
            _tmpGatewaySerialNumber = _stmt.getText(_columnIndexOfGatewaySerialNumber)
          }
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpMembershipId: String?
          if (_stmt.isNull(_columnIndexOfMembershipId)) {
            _tmpMembershipId = null
          } else {
            _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          }
          val _tmpLastSyncTime: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastSyncTime)
          }
          // A NULL lastSyncTime becomes a null Instant without calling the converter. Any stored
          // Long goes through toInstant.
          _tmpLastSyncTime = if (_tmp == null) null else __converters.toInstant(_tmp)
          val _tmpPartners: List<PartnerLocal>
          val _tmp_1: String
          _tmp_1 =_stmt.getText(_columnIndexOfPartners)
          // Read with getText and no isNull check, so every row is expected to hold text here. The
          // insert and update adapters always write it.
          _tmpPartners = __converters.toPartner(_tmp_1)
          // The arguments are positional and must follow the order of the LocationLocal
          // constructor's parameters.
          _item = LocationLocal(_tmpId,_tmpName,_tmpGatewaySerialNumber,_tmpGatewayId,_tmpRole,_tmpMembershipId,_tmpLastSyncTime,_tmpPartners)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the location with this id together with its devices, or null when no row matches. It
   * watches both devices and locations, so editing a device re-emits even when the location row is
   * unchanged.
   */
  public override fun trackLocationWithDevices(id: String): Flow<LocationWithDevicesLocal?> {
    val _sql: String = "SELECT * FROM locations WHERE id = ?"
    // true runs the location query and the device fetch in one transaction. The devices read
    // therefore belong to the same database state as the location rows.
    return createFlow(__db, true, arrayOf("devices","locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfGatewaySerialNumber: Int = getColumnIndexOrThrow(_stmt, "gatewaySerialNumber")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
        // Keyed by location id. Every key first gets an empty list, so a location with no devices
        // ends up with an empty list rather than a missing key.
        val _collectionDevices: ArrayMap<String, MutableList<DeviceLocal>> = ArrayMap()
        // First pass: it reads only the ids to build the key set. The other location columns are
        // read in the second pass.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionDevices.containsKey(_tmpKey)) {
            _collectionDevices.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the statement and keeps its bound id, so the second pass reads the same
        // rows again from the first one.
        _stmt.reset()
        // Must run between the two passes. It fills the lists in _collectionDevices, and the
        // second pass hands those same lists to the result.
        __fetchRelationshipdevicesAsruStreamSmarthomeCoreDatabaseDeviceDeviceLocal(_connection, _collectionDevices)
        val _result: LocationWithDevicesLocal?
        if (_stmt.step()) {
          val _tmpLocation: LocationLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGatewaySerialNumber: String?
          if (_stmt.isNull(_columnIndexOfGatewaySerialNumber)) {
            _tmpGatewaySerialNumber = null
          } else {
            _tmpGatewaySerialNumber = _stmt.getText(_columnIndexOfGatewaySerialNumber)
          }
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpMembershipId: String?
          if (_stmt.isNull(_columnIndexOfMembershipId)) {
            _tmpMembershipId = null
          } else {
            _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          }
          val _tmpLastSyncTime: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastSyncTime)
          }
          _tmpLastSyncTime = if (_tmp == null) null else __converters.toInstant(_tmp)
          val _tmpPartners: List<PartnerLocal>
          val _tmp_1: String
          _tmp_1 =_stmt.getText(_columnIndexOfPartners)
          _tmpPartners = __converters.toPartner(_tmp_1)
          _tmpLocation = LocationLocal(_tmpId,_tmpName,_tmpGatewaySerialNumber,_tmpGatewayId,_tmpRole,_tmpMembershipId,_tmpLastSyncTime,_tmpPartners)
          val _tmpDevicesCollection: MutableList<DeviceLocal>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss, because this key was put into the map during the first pass over
          // the same rows.
          _tmpDevicesCollection = _collectionDevices.getValue(_tmpKey_1)
          _result = LocationWithDevicesLocal(_tmpLocation,_tmpDevicesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The same single-row read without devices, so only locations is observed and no transaction is
   * needed.
   */
  public override fun trackLocation(id: String): Flow<LocationLocal?> {
    val _sql: String = "SELECT * FROM locations WHERE id = ?"
    return createFlow(__db, false, arrayOf("locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfGatewaySerialNumber: Int = getColumnIndexOrThrow(_stmt, "gatewaySerialNumber")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
        val _result: LocationLocal?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGatewaySerialNumber: String?
          if (_stmt.isNull(_columnIndexOfGatewaySerialNumber)) {
            _tmpGatewaySerialNumber = null
          } else {
            _tmpGatewaySerialNumber = _stmt.getText(_columnIndexOfGatewaySerialNumber)
          }
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpMembershipId: String?
          if (_stmt.isNull(_columnIndexOfMembershipId)) {
            _tmpMembershipId = null
          } else {
            _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          }
          val _tmpLastSyncTime: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastSyncTime)
          }
          _tmpLastSyncTime = if (_tmp == null) null else __converters.toInstant(_tmp)
          val _tmpPartners: List<PartnerLocal>
          val _tmp_1: String
          _tmp_1 =_stmt.getText(_columnIndexOfPartners)
          _tmpPartners = __converters.toPartner(_tmp_1)
          _result = LocationLocal(_tmpId,_tmpName,_tmpGatewaySerialNumber,_tmpGatewayId,_tmpRole,_tmpMembershipId,_tmpLastSyncTime,_tmpPartners)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every location with its devices: the same two passes as trackLocationWithDevices, except that
   * the second pass keeps every row. Example: locations a and b, and devices whose locationId is
   * a, a and NULL. Location a gets two devices, b gets an empty list, and the NULL device is left
   * out of every list.
   */
  public override fun trackLocationsWithDevices(): Flow<List<LocationWithDevicesLocal>> {
    val _sql: String = "SELECT * FROM locations"
    return createFlow(__db, true, arrayOf("devices","locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfGatewaySerialNumber: Int = getColumnIndexOrThrow(_stmt, "gatewaySerialNumber")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
        val _collectionDevices: ArrayMap<String, MutableList<DeviceLocal>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionDevices.containsKey(_tmpKey)) {
            _collectionDevices.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds to the first row. The device fetch that follows uses other statements on the
        // same connection while this one waits.
        _stmt.reset()
        __fetchRelationshipdevicesAsruStreamSmarthomeCoreDatabaseDeviceDeviceLocal(_connection, _collectionDevices)
        val _result: MutableList<LocationWithDevicesLocal> = mutableListOf()
        // Second pass: one LocationWithDevicesLocal per location row, in the order the query
        // returns them.
        while (_stmt.step()) {
          val _item: LocationWithDevicesLocal
          val _tmpLocation: LocationLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGatewaySerialNumber: String?
          if (_stmt.isNull(_columnIndexOfGatewaySerialNumber)) {
            _tmpGatewaySerialNumber = null
          } else {
            _tmpGatewaySerialNumber = _stmt.getText(_columnIndexOfGatewaySerialNumber)
          }
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpMembershipId: String?
          if (_stmt.isNull(_columnIndexOfMembershipId)) {
            _tmpMembershipId = null
          } else {
            _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          }
          val _tmpLastSyncTime: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastSyncTime)
          }
          _tmpLastSyncTime = if (_tmp == null) null else __converters.toInstant(_tmp)
          val _tmpPartners: List<PartnerLocal>
          val _tmp_1: String
          _tmp_1 =_stmt.getText(_columnIndexOfPartners)
          _tmpPartners = __converters.toPartner(_tmp_1)
          _tmpLocation = LocationLocal(_tmpId,_tmpName,_tmpGatewaySerialNumber,_tmpGatewayId,_tmpRole,_tmpMembershipId,_tmpLastSyncTime,_tmpPartners)
          val _tmpDevicesCollection: MutableList<DeviceLocal>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpDevicesCollection = _collectionDevices.getValue(_tmpKey_1)
          _item = LocationWithDevicesLocal(_tmpLocation,_tmpDevicesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the whole table on the calling thread and blocks it until done. It is read-only and runs
   * without a transaction.
   */
  public override fun getLocations(): List<LocationLocal> {
    val _sql: String = "SELECT * FROM locations"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfGatewaySerialNumber: Int = getColumnIndexOrThrow(_stmt, "gatewaySerialNumber")
        val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
        val _result: MutableList<LocationLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocationLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGatewaySerialNumber: String?
          if (_stmt.isNull(_columnIndexOfGatewaySerialNumber)) {
            _tmpGatewaySerialNumber = null
          } else {
            _tmpGatewaySerialNumber = _stmt.getText(_columnIndexOfGatewaySerialNumber)
          }
          val _tmpGatewayId: String?
          if (_stmt.isNull(_columnIndexOfGatewayId)) {
            _tmpGatewayId = null
          } else {
            _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
          }
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpMembershipId: String?
          if (_stmt.isNull(_columnIndexOfMembershipId)) {
            _tmpMembershipId = null
          } else {
            _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          }
          val _tmpLastSyncTime: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastSyncTime)
          }
          _tmpLastSyncTime = if (_tmp == null) null else __converters.toInstant(_tmp)
          val _tmpPartners: List<PartnerLocal>
          val _tmp_1: String
          _tmp_1 =_stmt.getText(_columnIndexOfPartners)
          _tmpPartners = __converters.toPartner(_tmp_1)
          _item = LocationLocal(_tmpId,_tmpName,_tmpGatewaySerialNumber,_tmpGatewayId,_tmpRole,_tmpMembershipId,_tmpLastSyncTime,_tmpPartners)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one location with its favourite scripts, rooms and devices. Unlike the flow readers, it
   * runs read-only without a transaction, and it throws through error() when no row has this id.
   */
  public override suspend fun getLocation(id: String): LocationWithRelationsLocal = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM locations WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfGatewaySerialNumber: Int = getColumnIndexOrThrow(_stmt, "gatewaySerialNumber")
      val _columnIndexOfGatewayId: Int = getColumnIndexOrThrow(_stmt, "gatewayId")
      val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
      val _columnIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
      // One map per relation, all keyed by location id. The first pass gives each map the same
      // keys with empty lists.
      val _collectionScripts: ArrayMap<String, MutableList<FavouriteScriptLocal>> = ArrayMap()
      val _collectionRooms: ArrayMap<String, MutableList<RoomLocal>> = ArrayMap()
      val _collectionDevices: ArrayMap<String, MutableList<DeviceLocal>> = ArrayMap()
      // Each row adds its id to all three maps. The containsKey checks keep an id that appears
      // twice from replacing a list.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionScripts.containsKey(_tmpKey)) {
          _collectionScripts.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRooms.containsKey(_tmpKey_1)) {
          _collectionRooms.put(_tmpKey_1, mutableListOf())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevices.containsKey(_tmpKey_2)) {
          _collectionDevices.put(_tmpKey_2, mutableListOf())
        }
      }
      // Rewinds so that the second pass reads the matched row again after the three fetches.
      _stmt.reset()
      // Each helper runs its own IN query on its own table and fills only its own map. All three
      // must finish before the second pass reads the lists.
      __fetchRelationshipscriptsAsruStreamSmarthomeCoreDatabaseLocationFavouriteScriptLocal(_connection, _collectionScripts)
      __fetchRelationshiproomsAsruStreamSmarthomeCoreDatabaseRoomRoomLocal(_connection, _collectionRooms)
      __fetchRelationshipdevicesAsruStreamSmarthomeCoreDatabaseDeviceDeviceLocal(_connection, _collectionDevices)
      val _result: LocationWithRelationsLocal
      // Only the first matching row is used to build the result.
      if (_stmt.step()) {
        val _tmpLocation: LocationLocal
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpGatewaySerialNumber: String?
        if (_stmt.isNull(_columnIndexOfGatewaySerialNumber)) {
          _tmpGatewaySerialNumber = null
        } else {
          _tmpGatewaySerialNumber = _stmt.getText(_columnIndexOfGatewaySerialNumber)
        }
        val _tmpGatewayId: String?
        if (_stmt.isNull(_columnIndexOfGatewayId)) {
          _tmpGatewayId = null
        } else {
          _tmpGatewayId = _stmt.getText(_columnIndexOfGatewayId)
        }
        val _tmpRole: String
        _tmpRole = _stmt.getText(_columnIndexOfRole)
        val _tmpMembershipId: String?
        if (_stmt.isNull(_columnIndexOfMembershipId)) {
          _tmpMembershipId = null
        } else {
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
        }
        val _tmpLastSyncTime: Instant?
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfLastSyncTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfLastSyncTime)
        }
        _tmpLastSyncTime = if (_tmp == null) null else __converters.toInstant(_tmp)
        val _tmpPartners: List<PartnerLocal>
        val _tmp_1: String
        _tmp_1 =_stmt.getText(_columnIndexOfPartners)
        _tmpPartners = __converters.toPartner(_tmp_1)
        _tmpLocation = LocationLocal(_tmpId,_tmpName,_tmpGatewaySerialNumber,_tmpGatewayId,_tmpRole,_tmpMembershipId,_tmpLastSyncTime,_tmpPartners)
        val _tmpScriptsCollection: MutableList<FavouriteScriptLocal>
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_columnIndexOfId)
        // The three getValue calls cannot miss, because the first pass put this id into every map.
        _tmpScriptsCollection = _collectionScripts.getValue(_tmpKey_3)
        val _tmpRoomsCollection: MutableList<RoomLocal>
        val _tmpKey_4: String
        _tmpKey_4 = _stmt.getText(_columnIndexOfId)
        _tmpRoomsCollection = _collectionRooms.getValue(_tmpKey_4)
        val _tmpDevicesCollection: MutableList<DeviceLocal>
        val _tmpKey_5: String
        _tmpKey_5 = _stmt.getText(_columnIndexOfId)
        _tmpDevicesCollection = _collectionDevices.getValue(_tmpKey_5)
        _result = LocationWithRelationsLocal(_tmpLocation,_tmpScriptsCollection,_tmpRoomsCollection,_tmpDevicesCollection)
      } else {
        // error throws IllegalStateException, so callers that may pass an unknown id have to catch
        // it or check first.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <ru.dortavo.smarthome.core.database.location.LocationWithRelationsLocal>.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Renames one location by id. An unknown id changes no row and raises no error. It runs blocking
   * on the calling thread as a write transaction.
   */
  public override fun changeLocationName(
    locationId: String,
    newName: String,
  ) {
    val _sql: String = "UPDATE locations SET name = ? WHERE id = ?"
    // false marks the block as a write, and true wraps it in a transaction. The change to
    // locations wakes the flows that observe that table.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newName)
        _argIndex = 2
        _stmt.bindText(_argIndex, locationId)
        // step executes the UPDATE. It returns no row, and the result is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties locations in one statement. Flows on locations then re-run and emit an empty list or
   * null.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM locations"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every location whose id is not in ids, keeping only the listed ones. Example: rows a,
   * b and c with ids [a, c] give NOT IN (?,?) and remove b. With an empty list the parentheses
   * stay empty, and SQLite treats NOT IN () as true for every row, so all locations are deleted.
   */
  public override fun deleteIfNotIn(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM locations WHERE id NOT IN (")
    val _inputSize: Int = ids.size
    // Appends one placeholder per element of ids. A repeated id just adds another placeholder
    // bound to the same value.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL text is built before the connection is taken. Only binding and stepping happen
    // inside the write transaction.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in list order at positions 1 to n, matching the n placeholders appended above.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with this id. An unknown id is a no-op.
   */
  public override suspend fun delete(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM locations WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets only lastSyncTime on one row and leaves the other columns as they are. An unknown id
   * changes nothing.
   */
  public override suspend fun updateLastSyncTime(id: String, time: Instant): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE locations SET lastSyncTime = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // fromInstant returns Long? even for a non-null Instant, so a null result is still written
      // as NULL.
      val _tmpTime: Long? = __converters.fromInstant(time)
      if (_tmpTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpTime)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map with the devices whose locationId equals its key. Keys with no devices
   * keep their empty list. It uses the caller's connection, so it runs inside whatever transaction
   * the caller opened.
   */
  private fun __fetchRelationshipdevicesAsruStreamSmarthomeCoreDatabaseDeviceDeviceLocal(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DeviceLocal>>) {
    val _mapKeySet: Set<String> = _map.keys
    // With no keys, no query is run. This also avoids building an IN () with nothing inside.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchArrayMap splits the map into smaller maps of at most 999 keys
    // and calls this method on each. No single statement binds more than 999 parameters; for
    // example, 1500 keys become two queries.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipdevicesAsruStreamSmarthomeCoreDatabaseDeviceDeviceLocal(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of this column list fixes indexes 0 to 16 below. Adding, removing or reordering a
    // column here must be matched there.
    _stringBuilder.append("SELECT `id`,`externalId`,`type`,`groupType`,`categories`,`name`,`serialNumber`,`isOnline`,`isFavorite`,`properties`,`gatewayId`,`roomId`,`roomName`,`iconId`,`locationId`,`parentId`,`order` FROM `devices` WHERE `locationId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order at positions 1 to n, one for each
    // placeholder.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Position of locationId in the result. At -1, no row could be matched to a key, so the
      // method returns with every list still empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Columns are read by fixed position instead of by name lookup, relying on the SELECT order
      // above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfExternalId: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfGroupType: Int = 3
      val _columnIndexOfCategories: Int = 4
      val _columnIndexOfName: Int = 5
      val _columnIndexOfSerialNumber: Int = 6
      val _columnIndexOfIsOnline: Int = 7
      val _columnIndexOfIsFavorite: Int = 8
      val _columnIndexOfProperties: Int = 9
      val _columnIndexOfGatewayId: Int = 10
      val _columnIndexOfRoomId: Int = 11
      val _columnIndexOfRoomName: Int = 12
      val _columnIndexOfIconId: Int = 13
      val _columnIndexOfLocationId: Int = 14
      val _columnIndexOfParentId: Int = 15
      val _columnIndexOfOrder: Int = 16
      // Each device row is added to the list of its locationId. This is the only step that puts
      // devices into the caller's lists.
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // Rows with a NULL locationId belong to no key and are skipped.
        if (_tmpKey != null) {
          // A locationId outside this batch's keys gives null and the row is skipped. This matters
          // when the map was split into batches.
          val _tmpRelation: MutableList<DeviceLocal>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: DeviceLocal
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpExternalId: String?
            if (_stmt.isNull(_columnIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
            }
            val _tmpType: Int
            // type is read as a 64-bit value and cut to Int with toInt.
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            val _tmpGroupType: String?
            if (_stmt.isNull(_columnIndexOfGroupType)) {
              _tmpGroupType = null
            } else {
              _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
            }
            val _tmpCategories: List<String>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfCategories)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfCategories)
            }
            // categories may be NULL, and the null is passed on to toStrings, which decides the
            // result.
            _tmpCategories = __converters.toStrings(_tmp)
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
            // isOnline is never null: 0 reads as false and any other value, such as 1, reads as
            // true.
            _tmpIsOnline = _tmp_1 != 0
            val _tmpIsFavorite: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfIsFavorite)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
            }
            // isFavorite keeps NULL as null. Otherwise 0 gives false and any other value gives
            // true.
            _tmpIsFavorite = _tmp_2?.let { it != 0 }
            val _tmpProperties: List<PropertyLocal>
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfProperties)
            // Read with getText and no isNull check, so every device row is expected to hold text
            // in properties.
            _tmpProperties = __converters.toPropertyLocals(_tmp_3)
            val _tmpGatewayId_1: String?
            if (_stmt.isNull(_columnIndexOfGatewayId)) {
              _tmpGatewayId_1 = null
            } else {
              _tmpGatewayId_1 = _stmt.getText(_columnIndexOfGatewayId)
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
            // order is read as 64-bit and cut to Int.
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
            _item_1 = DeviceLocal(_tmpId,_tmpExternalId,_tmpType,_tmpGroupType,_tmpCategories,_tmpName,_tmpSerialNumber,_tmpIsOnline,_tmpIsFavorite,_tmpProperties,_tmpGatewayId_1,_tmpRoomId,_tmpRoomName,_tmpIconId,_tmpLocationId,_tmpParentId,_tmpOrder)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same two-step scheme for the scripts table: the empty and over-999 checks, one IN query, then
   * each row appended to the list of its locationId.
   */
  private fun __fetchRelationshipscriptsAsruStreamSmarthomeCoreDatabaseLocationFavouriteScriptLocal(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FavouriteScriptLocal>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipscriptsAsruStreamSmarthomeCoreDatabaseLocationFavouriteScriptLocal(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // This column order fixes indexes 0 to 3 below.
    _stringBuilder.append("SELECT `id`,`name`,`iconId`,`locationId` FROM `scripts` WHERE `locationId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // At -1 no script can be matched, so every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfIconId: Int = 2
      val _columnIndexOfLocationId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // Skips rows whose locationId is NULL or not among this batch's keys.
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<FavouriteScriptLocal>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: FavouriteScriptLocal
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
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
            _item_1 = FavouriteScriptLocal(_tmpId,_tmpName,_tmpIconId,_tmpLocationId)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same two-step scheme for the rooms table, with four columns at fixed indexes 0 to 3.
   */
  private fun __fetchRelationshiproomsAsruStreamSmarthomeCoreDatabaseRoomRoomLocal(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<RoomLocal>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiproomsAsruStreamSmarthomeCoreDatabaseRoomRoomLocal(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // This column order fixes indexes 0 to 3 below.
    _stringBuilder.append("SELECT `id`,`name`,`order`,`locationId` FROM `rooms` WHERE `locationId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // At -1 no room can be matched, so every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfOrder: Int = 2
      val _columnIndexOfLocationId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<RoomLocal>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: RoomLocal
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpOrder: Int?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfOrder)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfOrder).toInt()
            }
            // A NULL order stays null; any other value has already been cut to Int.
            _tmpOrder = _tmp
            val _tmpLocationId: String?
            if (_stmt.isNull(_columnIndexOfLocationId)) {
              _tmpLocationId = null
            } else {
              _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
            }
            _item_1 = RoomLocal(_tmpId,_tmpName,_tmpOrder,_tmpLocationId)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list. No converter class has to be supplied from outside, because Converters
   * is created directly in __converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
