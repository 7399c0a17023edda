/*
 * Implements the subscription DAO on Room's connection helpers, turning each SosSubscriptionLocal
 * into one row of the sos_subscription table and back. Writes go through one insert adapter built
 * in the constructor, whose INSERT OR REPLACE statement binds eleven fields in a fixed column
 * order, and update wraps deleteAll and the list insert in one transaction. Reads run the same
 * SELECT of every row either once, blocking the caller, or as a Flow that reruns when the table is
 * invalidated. Both read paths pass columns to the constructor by position, so the column list,
 * the bind order and the constructor order must stay in step.
 */
package ru.dortavo.smarthome.core.database.sos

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

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_DEFINITION_OF_HASHCODE_IN_EXTENSION_FUNCTION")
public class SosSubscriptionDao_Impl(
    __db: RoomDatabase,
) : SosSubscriptionDao {
    /**
     * Database that every operation runs against; set once in init from the constructor argument
     * and never replaced.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and shared by both insert overloads, so the SQL text and the bind logic
     * live in one place.
     */
    private val __insertAdapterOfSosSubscriptionLocal: EntityInsertAdapter<SosSubscriptionLocal>
    init {
        this.__db = __db
        this.__insertAdapterOfSosSubscriptionLocal = object : EntityInsertAdapter<SosSubscriptionLocal>() {
            // Placeholder n takes the nth column in this list, so bind below must use the same
            // 1-based order; a row that conflicts with an existing one on a key or unique
            // constraint replaces it instead of failing.
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `sos_subscription` (`id`,`scopeId`,`isCancelled`,`availableCallouts`,`calloutsLimit`,`status`,`paymentStatus`,`lastChargeStatus`,`nextChargeDate`,`sosStatus`,`applicationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SQLiteStatement, entity: SosSubscriptionLocal) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.scopeId)
                // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1
                // and false becomes 0.
                val _tmp: Int = if (entity.isCancelled) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmpAvailableCallouts: Int? = entity.availableCallouts
                // Nullable fields bind SQL NULL rather than a default value, so an absent count
                // reads back as null and not as 0.
                if (_tmpAvailableCallouts == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpAvailableCallouts.toLong())
                }
                val _tmpCalloutsLimit: Int? = entity.calloutsLimit
                if (_tmpCalloutsLimit == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpCalloutsLimit.toLong())
                }
                // Non-null strings bind directly; status, paymentStatus and sosStatus never take
                // NULL on this path.
                statement.bindText(6, entity.status)
                statement.bindText(7, entity.paymentStatus)
                val _tmpLastChargeStatus: String? = entity.lastChargeStatus
                if (_tmpLastChargeStatus == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpLastChargeStatus)
                }
                val _tmpNextChargeDate: String? = entity.nextChargeDate
                if (_tmpNextChargeDate == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpNextChargeDate)
                }
                statement.bindText(10, entity.sosStatus)
                val _tmpApplicationId: String? = entity.applicationId
                if (_tmpApplicationId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpApplicationId)
                }
            }
        }
    }

    /**
     * Runs on a writable connection inside a transaction, so the whole list is written through the
     * shared adapter as one unit.
     */
    public override suspend fun insert(sosSubscriptions: List<SosSubscriptionLocal>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSosSubscriptionLocal.insert(_connection, sosSubscriptions)
    }

    /**
     * Single-row form of the same write; a row with a conflicting key replaces the stored one.
     */
    public override suspend fun insert(sosSubscription: SosSubscriptionLocal): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSosSubscriptionLocal.insert(_connection, sosSubscription)
    }

    /**
     * Replaces the table's contents with the given list: deleteAll runs first, then the insert,
     * inside one transaction. A failing insert therefore rolls back the delete, and other
     * connections never see the table empty in between. An empty list leaves the table empty.
     * Running the insert first would let the delete wipe the rows just written.
     */
    public override suspend fun update(sosSubscriptions: List<SosSubscriptionLocal>): Unit = performInTransactionSuspending(__db) {
        deleteAll()
        insert(sosSubscriptions)
    }

    /**
     * Returns a Flow that runs the SELECT when collected and again each time the sos_subscription
     * table is reported as changed, emitting a fresh list each time; the table-name array is what
     * ties invalidation to this query.
     */
    public override fun trackSosSubscriptions(): Flow<List<SosSubscriptionLocal>> {
        val _sql: String = "SELECT * FROM sos_subscription"
        return createFlow(__db, false, arrayOf("sos_subscription")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // try/finally closes the prepared statement even if a column lookup or a row read
            // throws.
            try {
                // Column positions are resolved by name once per run, before stepping; a missing
                // column throws here instead of yielding misplaced values.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfScopeId: Int = getColumnIndexOrThrow(_stmt, "scopeId")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "isCancelled")
                val _columnIndexOfAvailableCallouts: Int = getColumnIndexOrThrow(_stmt, "availableCallouts")
                val _columnIndexOfCalloutsLimit: Int = getColumnIndexOrThrow(_stmt, "calloutsLimit")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "paymentStatus")
                val _columnIndexOfLastChargeStatus: Int = getColumnIndexOrThrow(_stmt, "lastChargeStatus")
                val _columnIndexOfNextChargeDate: Int = getColumnIndexOrThrow(_stmt, "nextChargeDate")
                val _columnIndexOfSosStatus: Int = getColumnIndexOrThrow(_stmt, "sosStatus")
                val _columnIndexOfApplicationId: Int = getColumnIndexOrThrow(_stmt, "applicationId")
                val _result: MutableList<SosSubscriptionLocal> = mutableListOf()
                // step returns false after the last row, so an empty table yields an empty list.
                while (_stmt.step()) {
                    val _item: SosSubscriptionLocal
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpScopeId: String
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId)
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int
                    // Any non-zero value counts as true, so a stored 2 reads as true just like 1;
                    // toInt keeps only the low 32 bits of the stored long.
                    _tmp = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    // NULL is tested first because getLong would return 0 for it, which could not
                    // be told apart from a real count of zero.
                    val _tmpAvailableCallouts: Int?
                    if (_stmt.isNull(_columnIndexOfAvailableCallouts)) {
                        _tmpAvailableCallouts = null
                    } else {
                        _tmpAvailableCallouts = _stmt.getLong(_columnIndexOfAvailableCallouts).toInt()
                    }
                    val _tmpCalloutsLimit: Int?
                    if (_stmt.isNull(_columnIndexOfCalloutsLimit)) {
                        _tmpCalloutsLimit = null
                    } else {
                        _tmpCalloutsLimit = _stmt.getLong(_columnIndexOfCalloutsLimit).toInt()
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpPaymentStatus: String
                    _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
                    val _tmpLastChargeStatus: String?
                    if (_stmt.isNull(_columnIndexOfLastChargeStatus)) {
                        _tmpLastChargeStatus = null
                    } else {
                        _tmpLastChargeStatus = _stmt.getText(_columnIndexOfLastChargeStatus)
                    }
                    val _tmpNextChargeDate: String?
                    if (_stmt.isNull(_columnIndexOfNextChargeDate)) {
                        _tmpNextChargeDate = null
                    } else {
                        _tmpNextChargeDate = _stmt.getText(_columnIndexOfNextChargeDate)
                    }
                    val _tmpSosStatus: String
                    _tmpSosStatus = _stmt.getText(_columnIndexOfSosStatus)
                    val _tmpApplicationId: String?
                    if (_stmt.isNull(_columnIndexOfApplicationId)) {
                        _tmpApplicationId = null
                    } else {
                        _tmpApplicationId = _stmt.getText(_columnIndexOfApplicationId)
                    }
                    // Arguments are positional and must match the constructor's parameter order;
                    // swapping two String fields here would still compile but would mix up their
                    // values.
                    _item = SosSubscriptionLocal(_tmpId,_tmpScopeId,_tmpIsCancelled,_tmpAvailableCallouts,_tmpCalloutsLimit,_tmpStatus,_tmpPaymentStatus,_tmpLastChargeStatus,_tmpNextChargeDate,_tmpSosStatus,_tmpApplicationId)
                    _result.add(_item)
                }
                // The block's last expression is the list the Flow emits for this run.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads every row once on a read-only connection outside a transaction and blocks the calling
     * thread until done; the row mapping is the same as in trackSosSubscriptions, so both must
     * change together when a column is added or renamed.
     */
    public override fun getSosSubscriptions(): List<SosSubscriptionLocal> {
        val _sql: String = "SELECT * FROM sos_subscription"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfScopeId: Int = getColumnIndexOrThrow(_stmt, "scopeId")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "isCancelled")
                val _columnIndexOfAvailableCallouts: Int = getColumnIndexOrThrow(_stmt, "availableCallouts")
                val _columnIndexOfCalloutsLimit: Int = getColumnIndexOrThrow(_stmt, "calloutsLimit")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "paymentStatus")
                val _columnIndexOfLastChargeStatus: Int = getColumnIndexOrThrow(_stmt, "lastChargeStatus")
                val _columnIndexOfNextChargeDate: Int = getColumnIndexOrThrow(_stmt, "nextChargeDate")
                val _columnIndexOfSosStatus: Int = getColumnIndexOrThrow(_stmt, "sosStatus")
                val _columnIndexOfApplicationId: Int = getColumnIndexOrThrow(_stmt, "applicationId")
                val _result: MutableList<SosSubscriptionLocal> = mutableListOf()
                // The query has no ORDER BY, so rows come back in whatever order SQLite returns
                // them.
                while (_stmt.step()) {
                    val _item: SosSubscriptionLocal
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpScopeId: String
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId)
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int
                    // Same integer-to-boolean rule as the Flow path: 0 is false, anything else is
                    // true.
                    _tmp = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpAvailableCallouts: Int?
                    if (_stmt.isNull(_columnIndexOfAvailableCallouts)) {
                        _tmpAvailableCallouts = null
                    } else {
                        _tmpAvailableCallouts = _stmt.getLong(_columnIndexOfAvailableCallouts).toInt()
                    }
                    val _tmpCalloutsLimit: Int?
                    if (_stmt.isNull(_columnIndexOfCalloutsLimit)) {
                        _tmpCalloutsLimit = null
                    } else {
                        _tmpCalloutsLimit = _stmt.getLong(_columnIndexOfCalloutsLimit).toInt()
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpPaymentStatus: String
                    _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
                    val _tmpLastChargeStatus: String?
                    if (_stmt.isNull(_columnIndexOfLastChargeStatus)) {
                        _tmpLastChargeStatus = null
                    } else {
                        _tmpLastChargeStatus = _stmt.getText(_columnIndexOfLastChargeStatus)
                    }
                    val _tmpNextChargeDate: String?
                    if (_stmt.isNull(_columnIndexOfNextChargeDate)) {
                        _tmpNextChargeDate = null
                    } else {
                        _tmpNextChargeDate = _stmt.getText(_columnIndexOfNextChargeDate)
                    }
                    val _tmpSosStatus: String
                    _tmpSosStatus = _stmt.getText(_columnIndexOfSosStatus)
                    val _tmpApplicationId: String?
                    if (_stmt.isNull(_columnIndexOfApplicationId)) {
                        _tmpApplicationId = null
                    } else {
                        _tmpApplicationId = _stmt.getText(_columnIndexOfApplicationId)
                    }
                    // Same positional construction as the Flow path.
                    _item = SosSubscriptionLocal(_tmpId,_tmpScopeId,_tmpIsCancelled,_tmpAvailableCallouts,_tmpCalloutsLimit,_tmpStatus,_tmpPaymentStatus,_tmpLastChargeStatus,_tmpNextChargeDate,_tmpSosStatus,_tmpApplicationId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row with one statement on a writable connection; step runs it once, and its
     * result is not used because DELETE returns no rows.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM sos_subscription"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Reports that this DAO needs no type converters, since every field maps straight to an
         * integer or text column.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
