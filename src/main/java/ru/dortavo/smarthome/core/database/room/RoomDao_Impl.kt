/*
 * Implements RoomDao on a RoomDatabase by preparing one SQLite statement per call, binding its
 * arguments by position, stepping it and closing it in a finally block. Reads map each result row
 * to a RoomLocal using column indexes looked up by name. Writes go through a shared insert adapter
 * or through a single UPDATE or DELETE statement. Suspend methods run through performSuspending,
 * clearRooms blocks through performBlocking, and the live query uses createFlow. The two
 * transactional methods wrap the interface's default bodies, so their delete/insert or
 * multi-update steps commit together.
 */
package ru.dortavo.smarthome.core.database.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"))
public class RoomDao_Impl(
  __db: RoomDatabase,
) : RoomDao {
  /**
   * Database handle that every method runs its statements through; it is set once from the
   * constructor argument.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }


  /**
   * Both insert overloads share this adapter. The backticks quote order because it is an SQL
   * keyword.
   */
  private val __insertAdapterOfRoomLocal: EntityInsertAdapter<RoomLocal> = object :
      EntityInsertAdapter<RoomLocal>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `rooms` (`id`,`name`,`order`,`locationId`) VALUES (?,?,?,?)"

    // Binds by 1-based position to match the column list: 1 is id, 2 is name, 3 is order and 4 is
    // locationId.
    protected override fun bind(statement: SQLiteStatement, entity: RoomLocal) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      val _tmpOrder: Int? = entity.order
      // A null order is bound as SQL NULL. Otherwise the Int is widened to a Long, so 3 binds as
      // 3L.
      if (_tmpOrder == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpOrder.toLong())
      }
      val _tmpLocationId: String? = entity.locationId
      // A room without a location is stored with NULL here. Such a row never matches the
      // locationId = ? filters used by the queries below.
      if (_tmpLocationId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLocationId)
      }
    }
  }

  /**
   * The flags mark this call as a write (not read-only) that runs inside a transaction, so a
   * multi-row insert that fails partway keeps none of its rows.
   */
  public override suspend fun insert(rooms: List<RoomLocal>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRoomLocal.insert(_connection, rooms)
  }

  public override suspend fun insert(room: RoomLocal): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfRoomLocal.insert(_connection, room)
  }

  /**
   * Runs the interface's default body (deleteAll, then insert) inside one transaction that both
   * inner calls join. If the insert fails, the delete is rolled back too.
   */
  public override suspend fun update(rooms: List<RoomLocal>): Unit = performInTransactionSuspending(__db) {
    super@RoomDao_Impl.update(rooms)
  }

  /**
   * Every per-room UPDATE joins this one transaction, so either all the new orders commit or none
   * do.
   */
  public override suspend fun updateRoomsOrder(locationId: String, listOrders: List<Pair<RoomLocal, Int>>): Unit = performInTransactionSuspending(__db) {
    super@RoomDao_Impl.updateRoomsOrder(locationId, listOrders)
  }

  public override suspend fun getRoom(id: String): RoomLocal? {
    val _sql: String = "SELECT * FROM rooms WHERE id = ?"
    // Runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Indexes are found by name because the query selects *. A missing column throws instead
        // of silently reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _result: RoomLocal?
        if (_stmt.step()) {
          // id and name are read directly as non-null text. order and locationId are checked for
          // NULL first.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            // SQLite returns integers as Long, and toInt narrows the value to the entity's Int
            // field.
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          _result = RoomLocal(
            id = _tmpId,
            name = _tmpName,
            order = _tmpOrder,
            locationId = _tmpLocationId,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getRoomsByLocationId(locationId: String): List<RoomLocal> {
    // In ascending order SQLite sorts NULL before any number, so stored orders 2, null, 1 come
    // back as null, 1, 2.
    val _sql: String = "SELECT * FROM rooms WHERE locationId = ? ORDER BY [order]"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        // An unknown location yields an empty list, never null.
        val _result: MutableList<RoomLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoomLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          _item = RoomLocal(
            id = _tmpId,
            name = _tmpName,
            order = _tmpOrder,
            locationId = _tmpLocationId,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override
      fun trackRoomsByLocationId(locationId: String): Flow<MutableList<RoomLocal>> {
    val _sql: String = "SELECT * FROM rooms WHERE locationId = ? ORDER BY [order]"
    // createFlow reruns this block and emits a new list whenever the rooms table changes,
    // including writes to other locations. The false flag means the read is not wrapped in a
    // transaction.
    return createFlow(__db, false, arrayOf("rooms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _result: MutableList<RoomLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoomLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          _item = RoomLocal(
            id = _tmpId,
            name = _tmpName,
            order = _tmpOrder,
            locationId = _tmpLocationId,
          )
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun update(
    id: String,
    locationId: String,
    name: String,
    order: Int?,
  ) {
    val _sql: String = "UPDATE rooms SET name = ?, [order] = ? WHERE id = ? AND locationId = ?"
    // Both UPDATE overloads match on id and locationId together. A room whose stored locationId
    // differs or is NULL is left as it is, and no error is raised.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        // Arguments are bound in the same order as the placeholders in _sql: name, order, id,
        // locationId.
        _argIndex = 2
        if (order == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, order.toLong())
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _argIndex = 4
        _stmt.bindText(_argIndex, locationId)
        // An UPDATE returns no rows, so a single step() runs it to completion and its result is
        // not inspected.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun update(
    id: String,
    locationId: String,
    order: Int?,
  ) {
    // Works like the overload above but leaves name untouched; a null order stores NULL.
    val _sql: String = "UPDATE rooms SET [order] = ? WHERE id = ? AND locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (order == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, order.toLong())
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, locationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearRooms() {
    val _sql: String = "DELETE FROM rooms"
    // Unlike deleteAll, this is not a suspend function. performBlocking runs the delete on the
    // calling thread and waits for it to finish.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM rooms"
    // Removes the rows of every location, which update(rooms) relies on before it re-inserts.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteInLocation(locationId: String): Unit {
    // Rows whose locationId is NULL never match this filter and remain.
    val _sql: String = "DELETE FROM rooms WHERE locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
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

  public override suspend fun delete(id: String, locationId: String): Unit {
    val _sql: String = "DELETE FROM rooms WHERE id = ? AND locationId = ?"
    // Deleting an id that is not stored in that location changes nothing and does not throw.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, locationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This class uses no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
