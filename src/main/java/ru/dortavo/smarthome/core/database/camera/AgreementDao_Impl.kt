/*
 * Implements AgreementDao on a RoomDatabase by running SQL over its connections. Writes go through
 * performSuspending as a write inside a transaction, and reads go through it as read-only calls.
 * reInit wraps the interface's own delete-then-insert body in one outer transaction. Rows are
 * mapped by hand to AgreementLocal: the nullable Boolean column is stored as 1, 0 or NULL, and
 * integer columns are read as Long and narrowed to Int. The insert adapter built in init is the
 * only shared state and serves every insert call.
 */
package ru.dortavo.smarthome.core.database.camera

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "DEPRECATION",
    "REMOVAL")
public class AgreementDao_Impl(
  __db: RoomDatabase,
) : AgreementDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR ABORT statement and the binding of one entity, and is reused for each
   * element of a list passed to insert.
   */
  private val __insertAdapterOfAgreementLocal: EntityInsertAdapter<AgreementLocal>

  init {
    this.__db = __db
    this.__insertAdapterOfAgreementLocal = object : EntityInsertAdapter<AgreementLocal>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `agreements` (`id`,`publicId`,`panelId`,`billingIsDoneByPartner`,`billingPartner`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in the query text, so reordering
      // either one alone would put values into the wrong columns; billingIsDoneByPartner true
      // binds 1, false binds 0 and null binds NULL.
      protected override fun bind(statement: SQLiteStatement, entity: AgreementLocal) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.publicId)
        statement.bindLong(3, entity.panelId.toLong())
        val _tmpBillingIsDoneByPartner: Boolean? = entity.billingIsDoneByPartner
        val _tmp: Int? = _tmpBillingIsDoneByPartner?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
        val _tmpBillingPartner: String? = entity.billingPartner
        if (_tmpBillingPartner == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBillingPartner)
        }
      }
    }
  }

  /**
   * Runs as a write in a transaction and returns one rowid per element, in list order. A duplicate
   * id makes the insert throw, and the rows already inserted from the same list are rolled back
   * with it.
   */
  public override suspend fun insert(agreements: List<AgreementLocal>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    return@performSuspending __insertAdapterOfAgreementLocal.insertAndReturnIdsList(_connection,
        agreements)
  }

  /**
   * Calls the interface's default body inside an outer transaction, so the deleteAll and insert
   * calls it makes join that transaction instead of committing separately.
   */
  public override suspend fun reInit(items: List<AgreementLocal>): Unit =
      performInTransactionSuspending(__db) {
    super@AgreementDao_Impl.reInit(items)
  }

  /**
   * Read-only. Because id is the primary key, at most one row matches; no row gives null.
   */
  public override suspend fun getAgreementById(id: Int): AgreementLocal? = performSuspending(
      __db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM agreements WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // Indexes are looked up by name, so a schema that lacks one of these columns throws here
      // before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
      val _columnIndexOfPanelId: Int = getColumnIndexOrThrow(_stmt, "panelId")
      val _columnIndexOfBillingIsDoneByPartner: Int = getColumnIndexOrThrow(_stmt,
          "billingIsDoneByPartner")
      val _columnIndexOfBillingPartner: Int = getColumnIndexOrThrow(_stmt, "billingPartner")
      val _result: AgreementLocal?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPublicId: String
        _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
        val _tmpPanelId: Int
        _tmpPanelId = _stmt.getLong(_columnIndexOfPanelId).toInt()
        val _tmpBillingIsDoneByPartner: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfBillingIsDoneByPartner)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfBillingIsDoneByPartner).toInt()
        }
        // Decodes any nonzero value as true, so a stored 2 also reads as true, while NULL stays
        // null.
        _tmpBillingIsDoneByPartner = _tmp?.let { it != 0 }
        val _tmpBillingPartner: String?
        if (_stmt.isNull(_columnIndexOfBillingPartner)) {
          _tmpBillingPartner = null
        } else {
          _tmpBillingPartner = _stmt.getText(_columnIndexOfBillingPartner)
        }
        _result = AgreementLocal(_tmpId,_tmpPublicId,_tmpPanelId,_tmpBillingIsDoneByPartner,_tmpBillingPartner)
      } else {
        _result = null
      }
      return@performSuspending _result
    }
  }

  /**
   * An empty table gives an empty list, never null.
   */
  public override suspend fun getAgreements(): List<AgreementLocal> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM agreements ORDER by id"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
      val _columnIndexOfPanelId: Int = getColumnIndexOrThrow(_stmt, "panelId")
      val _columnIndexOfBillingIsDoneByPartner: Int = getColumnIndexOrThrow(_stmt,
          "billingIsDoneByPartner")
      val _columnIndexOfBillingPartner: Int = getColumnIndexOrThrow(_stmt, "billingPartner")
      val _result: MutableList<AgreementLocal> = mutableListOf()
      while (_stmt.step()) {
        val _item: AgreementLocal
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPublicId: String
        _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
        val _tmpPanelId: Int
        _tmpPanelId = _stmt.getLong(_columnIndexOfPanelId).toInt()
        val _tmpBillingIsDoneByPartner: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfBillingIsDoneByPartner)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfBillingIsDoneByPartner).toInt()
        }
        _tmpBillingIsDoneByPartner = _tmp?.let { it != 0 }
        val _tmpBillingPartner: String?
        if (_stmt.isNull(_columnIndexOfBillingPartner)) {
          _tmpBillingPartner = null
        } else {
          _tmpBillingPartner = _stmt.getText(_columnIndexOfBillingPartner)
        }
        _item =
            AgreementLocal(_tmpId,_tmpPublicId,_tmpPanelId,_tmpBillingIsDoneByPartner,_tmpBillingPartner)
        _result.add(_item)
      }
      return@performSuspending _result
    }
  }

  public override suspend fun deleteAll() {
    // A single step executes the delete. No rows are read back, and the number of deleted rows is
    // not returned.
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM agreements"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to Int, String or a nullable
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
