package ru.dortavo.smarthome.core.database.device

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "unused")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class DeviceCategoryDao_Impl(
    __db: RoomDatabase,
) : DeviceCategoryDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfDeviceCategoryLocal: EntityInsertAdapter<DeviceCategoryLocal>
    init {
        this.__db = __db
        this.__insertAdapterOfDeviceCategoryLocal = object : EntityInsertAdapter<DeviceCategoryLocal>() {
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `device_categories` (`order`,`isTop`,`deviceType`,`icon`,`name`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DeviceCategoryLocal) {
                statement.bindLong(1, entity.order.toLong())
                val _tmp: Int = if (entity.isTop) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                statement.bindLong(3, entity.deviceType.toLong())
                statement.bindText(4, entity.icon)
                statement.bindText(5, entity.name)
            }
        }
    }

    public override suspend fun insertDeviceCategories(categories: List<DeviceCategoryLocal>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDeviceCategoryLocal.insert(_connection, categories)
    }

    public override suspend fun clearAndUpdateCategories(categories: List<DeviceCategoryLocal>): Unit = performInTransactionSuspending(__db) {
        super@DeviceCategoryDao_Impl.clearAndUpdateCategories(categories)
    }

    public override fun trackDeviceCategories(): Flow<List<DeviceCategoryLocal>> {
        val _sql: String = "SELECT * from device_categories"
        return createFlow(__db, false, arrayOf("device_categories")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfIsTop: Int = getColumnIndexOrThrow(_stmt, "isTop")
                val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
                val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: MutableList<DeviceCategoryLocal> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DeviceCategoryLocal
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpIsTop: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsTop).toInt()
                    _tmpIsTop = _tmp != 0
                    val _tmpDeviceType: Int
                    _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
                    val _tmpIcon: String
                    _tmpIcon = _stmt.getText(_columnIndexOfIcon)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _item = DeviceCategoryLocal(_tmpOrder,_tmpIsTop,_tmpDeviceType,_tmpIcon,_tmpName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getDeviceCategory(deviceType: Int): DeviceCategoryLocal {
        val _sql: String = "SELECT * FROM device_categories WHERE deviceType == ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, deviceType.toLong())
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfIsTop: Int = getColumnIndexOrThrow(_stmt, "isTop")
                val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
                val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: DeviceCategoryLocal
                if (_stmt.step()) {
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpIsTop: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsTop).toInt()
                    _tmpIsTop = _tmp != 0
                    val _tmpDeviceType: Int
                    _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
                    val _tmpIcon: String
                    _tmpIcon = _stmt.getText(_columnIndexOfIcon)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _result = DeviceCategoryLocal(_tmpOrder,_tmpIsTop,_tmpDeviceType,_tmpIcon,_tmpName)
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <ru.dortavo.smarthome.core.database.device.DeviceCategoryLocal>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteDeviceCategories(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE from device_categories"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
