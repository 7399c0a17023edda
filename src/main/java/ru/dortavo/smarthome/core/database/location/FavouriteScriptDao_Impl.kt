/*
 * Implements FavouriteScriptDao over a RoomDatabase. An insert adapter set up in init maps each
 * FavouriteScriptLocal onto an INSERT OR REPLACE into the scripts table, and insert passes it the
 * whole list. deleteInLocation prepares and runs a single DELETE. Both writes go through
 * performSuspending inside a transaction.
 */
package ru.dortavo.smarthome.core.database.location

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FavouriteScriptDao_Impl(
  __db: RoomDatabase,
) : FavouriteScriptDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFavouriteScriptLocal: EntityInsertAdapter<FavouriteScriptLocal>
  init {
    this.__db = __db
    this.__insertAdapterOfFavouriteScriptLocal = object :
        EntityInsertAdapter<FavouriteScriptLocal>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `scripts` (`id`,`name`,`iconId`,`locationId`) VALUES (?,?,?,?)"

      // When iconId or locationId is absent, it is bound as SQL NULL. bindText takes a non-null
      // String, so this branch is needed.
      protected override fun bind(statement: SQLiteStatement, entity: FavouriteScriptLocal) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpIconId: String? = entity.iconId
        if (_tmpIconId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIconId)
        }
        val _tmpLocationId: String? = entity.locationId
        if (_tmpLocationId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLocationId)
        }
      }
    }
  }

  /**
   * Every list element goes through the same adapter within one transaction. An empty list writes
   * nothing, and a later item that repeats an earlier id replaces that row.
   */
  public override suspend fun insert(scriptsList: List<FavouriteScriptLocal>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavouriteScriptLocal.insert(_connection, scriptsList)
  }

  public override suspend fun deleteInLocation(locationId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM scripts WHERE locationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Rows whose locationId is NULL never match this equality, so no call ever deletes them.
      _stmt.bindText(_argIndex, locationId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
