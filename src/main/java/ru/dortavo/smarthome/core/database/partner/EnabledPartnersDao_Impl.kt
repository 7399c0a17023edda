/*
 * Runs the partner queries against a RoomDatabase. Each query method hands a block to
 * performSuspending or performInTransactionSuspending, which supplies a connection and runs the
 * block on it. Writes go through one insert adapter built in init, which binds an entity's ten
 * fields into an INSERT OR ABORT statement. Reads step through a SELECT and rebuild each entity
 * column by column. The two list fields pass through the shared Converters instance in both
 * directions, so the read path must be able to parse back whatever bind writes.
 */
package ru.dortavo.smarthome.core.database.partner

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.dortavo.smarthome.core.database.Converters

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:ternary-wrapping")
public class EnabledPartnersDao_Impl(
    __db: RoomDatabase,
) : EnabledPartnersDao {
    /**
     * The database whose connections every query borrows; it is assigned only in init.
     */
    private val __db: RoomDatabase

    /**
     * A single converter instance, shared by bind and by the read path for the list columns.
     */
    private val __converters: Converters = Converters()

    /**
     * Built once in init and reused by insertEnabledPartners for every list it inserts.
     */
    private val __insertAdapterOfEnabledPartnerLocal: EntityInsertAdapter<EnabledPartnerLocal>

    init {
        this.__db = __db
        this.__insertAdapterOfEnabledPartnerLocal =
            object : EntityInsertAdapter<EnabledPartnerLocal>() {
                // OR ABORT means a row whose partnerName already exists fails the statement with a
                // constraint error instead of replacing the existing row.
                protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `partners` (`partnerName`,`order`,`appName`,`icon`,`searchSynonyms`,`instruction`,`appDeepLink`,`eshopLink`,`link`,`supportedDeviceType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    `entity`: EnabledPartnerLocal,
                ) {
                    // Placeholders are 1-based and follow the column order in the INSERT text, so
                    // index 1 is partnerName and index 10 is supportedDeviceType.
                    statement.bindText(1, entity.partnerName)
                    statement.bindLong(2, entity.order.toLong())
                    statement.bindText(3, entity.appName)
                    statement.bindText(4, entity.icon)
                    // A null from the converter is bound as SQL NULL rather than as text.
                    val _tmp: String? = __converters.fromStrings(entity.searchSynonyms)
                    if (_tmp == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmp)
                    }
                    statement.bindText(6, entity.instruction)
                    val _tmpAppDeepLink: String? = entity.appDeepLink
                    if (_tmpAppDeepLink == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpAppDeepLink)
                    }
                    val _tmpEshopLink: String? = entity.eshopLink
                    if (_tmpEshopLink == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpEshopLink)
                    }
                    statement.bindText(9, entity.link)
                    // This converter returns a non-null String, so column 10 is always bound as
                    // text.
                    val _tmp_1: String =
                        __converters.fromSupportedPartnerDevices(entity.supportedDeviceType)
                    statement.bindText(10, _tmp_1)
                }
            }
    }

    public override suspend fun insertEnabledPartners(partners: List<EnabledPartnerLocal>) {
        // The arguments mark the block as a write (not read-only) that runs inside a transaction,
        // so one row failing under ABORT rolls back every row of this call.
        return performSuspending(__db, false, true, { _connection ->
            __insertAdapterOfEnabledPartnerLocal.insert(_connection, partners)
        })
    }

    public override suspend fun clearAndUpdateEnabledPartners(
        partners: List<EnabledPartnerLocal>,
    ) {
        // Runs the interface's default body (delete, then insert) in one transaction. If the
        // insert aborts, the delete is rolled back too and the old partners remain.
        return performInTransactionSuspending(
            __db,
            {
                // super@ reaches the interface default; calling the method unqualified would
                // re-enter this override forever.
                super@EnabledPartnersDao_Impl.clearAndUpdateEnabledPartners(partners)
            },
        )
    }

    public override suspend fun getEnabledPartners(): List<EnabledPartnerLocal> {
        val _sql: String = "SELECT * from partners"
        // Opens a read-only connection without a transaction.
        return performSuspending(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally closes the statement even if a column lookup or a converter throws.
            try {
                // Indices are looked up by name once, before the loop. A missing column throws
                // here instead of causing data to be misread.
                val _columnIndexOfPartnerName: Int =
                    getColumnIndexOrThrow(_stmt, "partnerName")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
                val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
                val _columnIndexOfSearchSynonyms: Int =
                    getColumnIndexOrThrow(_stmt, "searchSynonyms")
                val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
                val _columnIndexOfAppDeepLink: Int = getColumnIndexOrThrow(_stmt, "appDeepLink")
                val _columnIndexOfEshopLink: Int = getColumnIndexOrThrow(_stmt, "eshopLink")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfSupportedDeviceType: Int =
                    getColumnIndexOrThrow(_stmt, "supportedDeviceType")
                val _result: MutableList<EnabledPartnerLocal> =
                    mutableListOf<EnabledPartnerLocal>()
                // step() advances to the next row and returns false after the last one, so an
                // empty table yields an empty list. Row order is whatever SQLite returns, since
                // the query has no ORDER BY.
                while (_stmt.step()) {
                    val _item: EnabledPartnerLocal
                    val _tmpPartnerName: String
                    _tmpPartnerName = _stmt.getText(_columnIndexOfPartnerName)
                    val _tmpOrder: Int
                    // order is stored as a 64-bit integer and narrowed back to Int; values that
                    // bind wrote from an Int round-trip unchanged.
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpAppName: String
                    _tmpAppName = _stmt.getText(_columnIndexOfAppName)
                    val _tmpIcon: String
                    _tmpIcon = _stmt.getText(_columnIndexOfIcon)
                    val _tmpSearchSynonyms: List<String>
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfSearchSynonyms)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfSearchSynonyms)
                    }
                    val _tmp_1: List<String>? = __converters.toStrings(_tmp)
                    // The entity field is non-null, so a null from the converter aborts the whole
                    // read with IllegalStateException.
                    if (_tmp_1 == null) {
                        error(
                            "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.",
                        )
                    } else {
                        _tmpSearchSynonyms = _tmp_1
                    }
                    val _tmpInstruction: String
                    _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
                    val _tmpAppDeepLink: String?
                    if (_stmt.isNull(_columnIndexOfAppDeepLink)) {
                        _tmpAppDeepLink = null
                    } else {
                        _tmpAppDeepLink = _stmt.getText(_columnIndexOfAppDeepLink)
                    }
                    val _tmpEshopLink: String?
                    if (_stmt.isNull(_columnIndexOfEshopLink)) {
                        _tmpEshopLink = null
                    } else {
                        _tmpEshopLink = _stmt.getText(_columnIndexOfEshopLink)
                    }
                    val _tmpLink: String
                    _tmpLink = _stmt.getText(_columnIndexOfLink)
                    val _tmpSupportedDeviceType: List<EnabledPartnerLocal.SupportedDeviceType>
                    val _tmp_2: String
                    // Read as text without a NULL check, which matches bind, since bind never
                    // writes NULL to this column.
                    _tmp_2 = _stmt.getText(_columnIndexOfSupportedDeviceType)
                    _tmpSupportedDeviceType = __converters.toSupportedPartnerDevices(_tmp_2)
                    _item =
                        EnabledPartnerLocal(
                            _tmpPartnerName,
                            _tmpOrder,
                            _tmpAppName,
                            _tmpIcon,
                            _tmpSearchSynonyms,
                            _tmpInstruction,
                            _tmpAppDeepLink,
                            _tmpEshopLink,
                            _tmpLink,
                            _tmpSupportedDeviceType,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    public override suspend fun deleteEnabledPartners() {
        val _sql: String = "DELETE from partners"
        // A write inside a transaction. A single step runs the DELETE, which removes every row
        // because it has no WHERE clause.
        return performSuspending(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }

    public companion object {
        /**
         * Returns an empty list; this class creates its own Converters instance in its field.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
