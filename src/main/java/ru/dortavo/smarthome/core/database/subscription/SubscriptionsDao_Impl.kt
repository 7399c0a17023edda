package ru.dortavo.smarthome.core.database.subscription

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

import ru.dortavo.smarthome.core.database.Converters

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SubscriptionsDao_Impl(
  __db: RoomDatabase,
) : SubscriptionsDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __insertAdapterOfSubscriptionLocal: EntityInsertAdapter<SubscriptionLocal>

  init {
    this.__db = __db
    this.__insertAdapterOfSubscriptionLocal = object : EntityInsertAdapter<SubscriptionLocal>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `subscription` (`id`,`name`,`description`,`subscriptionType`,`amount`,`scope`,`slug`,`type`,`deviceTypes`,`trialDays`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SubscriptionLocal) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindText(4, entity.subscriptionType)
        statement.bindDouble(5, entity.amount.toDouble())
        statement.bindText(6, entity.scope)
        statement.bindText(7, entity.slug)
        val _tmpScopeData: ScopeDataLocal? = entity.scopeData
        if (_tmpScopeData != null) {
          statement.bindText(8, _tmpScopeData.type)
          statement.bindText(9, __converters.fromIntegers(_tmpScopeData.deviceTypes))
          statement.bindLong(10, _tmpScopeData.trialDays.toLong())
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
      }
    }
  }

  public override suspend fun insert(subscriptions: List<SubscriptionLocal>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSubscriptionLocal.insertAndReturnIdsList(_connection,
        subscriptions)
    _result
  }

  // Runs the interface's default implementation inside a single transaction
  public override suspend fun clearAndInsert(subscriptions: List<SubscriptionLocal>) {
    performInTransactionSuspending(__db) {
      super@SubscriptionsDao_Impl.clearAndInsert(subscriptions)
    }
  }

  public override suspend fun getSubscriptions(): List<SubscriptionLocal> {
    val _sql: String = "SELECT * FROM subscription"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscriptionType")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDeviceTypes: Int = getColumnIndexOrThrow(_stmt, "deviceTypes")
        val _columnIndexOfTrialDays: Int = getColumnIndexOrThrow(_stmt, "trialDays")
        val _result: MutableList<SubscriptionLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubscriptionLocal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSubscriptionType: String
          _tmpSubscriptionType = _stmt.getText(_columnIndexOfSubscriptionType)
          val _tmpAmount: Float
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
          val _tmpScope: String
          _tmpScope = _stmt.getText(_columnIndexOfScope)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpScopeData: ScopeDataLocal?
          if (_stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfDeviceTypes) &&
              _stmt.isNull(_columnIndexOfTrialDays)) {
            _tmpScopeData = null
          } else {
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpDeviceTypes: List<Int>
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfDeviceTypes)
            _tmpDeviceTypes = __converters.toIntegers(_tmp)
            val _tmpTrialDays: Int
            _tmpTrialDays = _stmt.getLong(_columnIndexOfTrialDays).toInt()
            _tmpScopeData = ScopeDataLocal(type = _tmpType, deviceTypes = _tmpDeviceTypes,
                trialDays = _tmpTrialDays)
          }
          _item = SubscriptionLocal(id = _tmpId, name = _tmpName, description = _tmpDescription,
              subscriptionType = _tmpSubscriptionType, amount = _tmpAmount, scope = _tmpScope,
              slug = _tmpSlug, scopeData = _tmpScopeData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSubscriptionById(id: String): SubscriptionLocal? {
    val _sql: String = "SELECT * FROM subscription WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscriptionType")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDeviceTypes: Int = getColumnIndexOrThrow(_stmt, "deviceTypes")
        val _columnIndexOfTrialDays: Int = getColumnIndexOrThrow(_stmt, "trialDays")
        val _result: SubscriptionLocal?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSubscriptionType: String
          _tmpSubscriptionType = _stmt.getText(_columnIndexOfSubscriptionType)
          val _tmpAmount: Float
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
          val _tmpScope: String
          _tmpScope = _stmt.getText(_columnIndexOfScope)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpScopeData: ScopeDataLocal?
          if (!_stmt.isNull(_columnIndexOfType) || !_stmt.isNull(_columnIndexOfDeviceTypes) ||
              !_stmt.isNull(_columnIndexOfTrialDays)) {
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpDeviceTypes: List<Int>
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfDeviceTypes)
            _tmpDeviceTypes = __converters.toIntegers(_tmp)
            val _tmpTrialDays: Int
            _tmpTrialDays = _stmt.getLong(_columnIndexOfTrialDays).toInt()
            _tmpScopeData = ScopeDataLocal(type = _tmpType, deviceTypes = _tmpDeviceTypes,
                trialDays = _tmpTrialDays)
          } else {
            _tmpScopeData = null
          }
          _result = SubscriptionLocal(id = _tmpId, name = _tmpName, description = _tmpDescription,
              subscriptionType = _tmpSubscriptionType, amount = _tmpAmount, scope = _tmpScope,
              slug = _tmpSlug, scopeData = _tmpScopeData)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM subscription"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
