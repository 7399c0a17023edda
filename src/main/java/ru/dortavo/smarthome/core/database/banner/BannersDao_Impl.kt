/*
 * Implements BannersDao against a RoomDatabase with explicit SQLite statements. One-off calls run
 * through performSuspending, and replaceBanners wraps the interface's default body in a
 * transaction. trackBanners wraps its query in a Flow that Room re-runs whenever the banners table
 * changes. The insert adapter built in init serves saveBanners and, through it, replaceBanners.
 * Each query prepares its own statement and closes it in finally, so no statement outlives its
 * call.
 */
package ru.dortavo.smarthome.core.database.banner

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class BannersDao_Impl(
  __db: RoomDatabase,
) : BannersDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBannerLocal: EntityInsertAdapter<BannerLocal>
  init {
    this.__db = __db
    // INSERT OR ABORT makes a duplicate id fail the statement with an exception, whether the id is
    // already stored or repeated in the list. Inside replaceBanners, the surrounding transaction
    // then rolls back.
    this.__insertAdapterOfBannerLocal = object : EntityInsertAdapter<BannerLocal>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `banners` (`id`,`closedAt`,`timeout`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BannerLocal) {
        statement.bindText(1, entity.id)
        val _tmpClosedAt: Long? = entity.closedAt
        // A null closedAt is bound as SQL NULL because bindLong only takes a non-null Long.
        if (_tmpClosedAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpClosedAt)
        }
        statement.bindLong(3, entity.timeout.toLong())
      }
    }
  }

  /**
   * The read, delete and insert of the default body run in one transaction, so either all of them
   * apply or none do.
   */
  public override suspend fun replaceBanners(banners: List<BannerLocal>): Unit = performInTransactionSuspending(__db) {
    super@BannersDao_Impl.replaceBanners(banners)
  }

  /**
   * The flags mark this call as a write run in a transaction, so a failing row leaves none of the
   * list inserted.
   */
  public override suspend fun saveBanners(banners: List<BannerLocal>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBannerLocal.insert(_connection, banners)
  }

  public override fun trackBanners(): Flow<List<BannerLocal>> {
    val _sql: String = "SELECT * from banners"
    // The flow re-queries on each change to the banners table; the false flag means the query is
    // not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("banners")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfClosedAt: Int = getColumnIndexOrThrow(_stmt, "closedAt")
        val _columnIndexOfTimeout: Int = getColumnIndexOrThrow(_stmt, "timeout")
        val _result: MutableList<BannerLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: BannerLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpClosedAt: Long?
          if (_stmt.isNull(_columnIndexOfClosedAt)) {
            _tmpClosedAt = null
          } else {
            _tmpClosedAt = _stmt.getLong(_columnIndexOfClosedAt)
          }
          val _tmpTimeout: Int
          // timeout is stored as an integer and narrowed back to Int.
          _tmpTimeout = _stmt.getLong(_columnIndexOfTimeout).toInt()
          _item = BannerLocal(_tmpId,_tmpClosedAt,_tmpTimeout)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBanners(): List<BannerLocal>? {
    val _sql: String = "SELECT * from banners"
    // The call is read-only and runs outside a transaction; an empty table yields an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfClosedAt: Int = getColumnIndexOrThrow(_stmt, "closedAt")
        val _columnIndexOfTimeout: Int = getColumnIndexOrThrow(_stmt, "timeout")
        val _result: MutableList<BannerLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: BannerLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpClosedAt: Long?
          if (_stmt.isNull(_columnIndexOfClosedAt)) {
            _tmpClosedAt = null
          } else {
            _tmpClosedAt = _stmt.getLong(_columnIndexOfClosedAt)
          }
          val _tmpTimeout: Int
          _tmpTimeout = _stmt.getLong(_columnIndexOfTimeout).toInt()
          _item = BannerLocal(_tmpId,_tmpClosedAt,_tmpTimeout)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteBanners(): Unit {
    val _sql: String = "DELETE from banners"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateClosedAt(id: String, closedAt: Long): Unit {
    val _sql: String = "UPDATE banners SET closedAt = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based: closedAt fills the first ? and id the second. An unknown id
        // updates zero rows without error.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, closedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is a String, Long or Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
