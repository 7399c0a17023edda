/*
 * Implements FirmwareDao over a RoomDatabase by binding SQL statements directly. The insert
 * adapter built in init turns a FirmwareLocal into an INSERT OR REPLACE on the firmwares table.
 * getFirmware prepares its own SELECT, binds the device type and maps at most one row back into a
 * FirmwareLocal. Both methods run through performSuspending on the shared database.
 */
package ru.dortavo.smarthome.core.database.firmware

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FirmwareDao_Impl(
  __db: RoomDatabase,
) : FirmwareDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFirmwareLocal: EntityInsertAdapter<FirmwareLocal>
  init {
    this.__db = __db
    // Placeholders are bound in column order: deviceType as a long, lastFirmwareVersion as text
    // and updatedAt as a long. OR REPLACE removes any row with the same primary key first, so a
    // second insert for device type 3 overwrites the first one.
    this.__insertAdapterOfFirmwareLocal = object : EntityInsertAdapter<FirmwareLocal>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `firmwares` (`deviceType`,`lastFirmwareVersion`,`updatedAt`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FirmwareLocal) {
        statement.bindLong(1, entity.deviceType.toLong())
        statement.bindText(2, entity.lastFirmwareVersion)
        statement.bindLong(3, entity.updatedAt)
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction.
   */
  public override suspend fun insert(firmware: FirmwareLocal): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFirmwareLocal.insert(_connection, firmware)
  }

  public override suspend fun getFirmware(deviceType: Int): FirmwareLocal? {
    val _sql: String = "SELECT * FROM firmwares WHERE deviceType = ?"
    // Runs read-only and outside a transaction. The statement is closed in finally even if binding
    // or a column lookup throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceType.toLong())
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfLastFirmwareVersion: Int = getColumnIndexOrThrow(_stmt,
            "lastFirmwareVersion")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: FirmwareLocal?
        if (_stmt.step()) {
          val _tmpDeviceType: Int
          _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
          val _tmpLastFirmwareVersion: String
          _tmpLastFirmwareVersion = _stmt.getText(_columnIndexOfLastFirmwareVersion)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = FirmwareLocal(_tmpDeviceType,_tmpLastFirmwareVersion,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
