/*
 * Stores, reads and watches camera records in one SQLite table named cameras, using Room's
 * connection helpers. Every insert goes through one shared insert adapter. Its bind step spreads a
 * CameraLocal, its nested CameraSettingsLocal and a converter-serialized preview over 29
 * positional parameters. The read paths do the reverse: they look up column indexes by name and
 * rebuild both objects row by row. Observing methods return flows that re-run their query after
 * the cameras table changes, while the suspending getters query once on a read-only connection.
 * Every write runs in a transaction, and every statement the class prepares itself is closed in a
 * finally block.
 */
package ru.dortavo.smarthome.core.database.camera

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Silences these two warnings for the whole class, so the underscore-prefixed locals and
 * temporaries used in every method do not raise naming warnings.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CameraDao_Impl(
  __db: RoomDatabase,
) : CameraDao {
  /**
   * Database every operation here runs against. It is handed to performSuspending,
   * performInTransactionSuspending and createFlow, which supply the connection to each block, so
   * no method opens or closes a connection itself.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance per DAO, shared by the insert binding and all five read paths. Whatever
   * serializeImage writes into the preview column must therefore be text that deserializeImage can
   * read back, or previews will not round-trip.
   */
  private val __cameraConverters: CameraConverters = CameraConverters()

  /**
   * Holds both the INSERT OR REPLACE text and the binding of a CameraLocal to it. The list and
   * single-item inserts both reuse it, so any change to the column list or the bind order applies
   * to every insert at once.
   */
  private val __insertAdapterOfCameraLocal: EntityInsertAdapter<CameraLocal>
  /**
   * The constructor parameter and the property share the name __db, so the assignment needs this.
   * to target the property. The adapter is built here once and lives as long as the DAO.
   */
  init {
    this.__db = __db
    // The anonymous subclass supplies only the SQL text and the per-entity binding. Statement
    // preparation and execution are left to EntityInsertAdapter's insert methods, which the two
    // insert overloads call with the connection.
    this.__insertAdapterOfCameraLocal = object : EntityInsertAdapter<CameraLocal>() {
      // With OR REPLACE, a new row that collides with an existing row on a uniqueness constraint
      // replaces that row entirely instead of failing. No column of the old row survives, so
      // callers must pass the complete camera. The 29 names and 29 question marks must stay in the
      // same order as the bind indexes below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cameras` (`id`,`model`,`publicId`,`name`,`preview`,`isMotionDetectionOn`,`isSoundDetectionOn`,`isHumanDetectionOn`,`isOnline`,`isFirmwareUpdating`,`notifyOnEventDetected`,`isCharging`,`battery`,`armState`,`serialNumber`,`agreementId`,`caption`,`enableMotionDetectionOnArming`,`enableHumanDetectionOnArming`,`isSoundOn`,`flipPicture`,`timeZone`,`motionDetectionSensitivity`,`audioDetectionSensitivity`,`motionDetectionRegion`,`enableSirenOnMotionDetected`,`enableSoundDetectionOnArming`,`enableLampOnMotionDetected`,`powerModeKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by 1-based position. Indexes 1 to 16 come from CameraLocal's own fields and 17 to 29
      // from its settings object. Each nullable value gets an explicit bindNull branch, because
      // bindText and bindLong take non-null arguments. Non-null values are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: CameraLocal) {
        // The Int id is widened to Long because SQLiteStatement offers integer binding only as
        // bindLong; the read paths narrow it back with toInt().
        statement.bindLong(1, entity.id.toLong())
        val _tmpModel: String? = entity.model
        // A null model is stored as SQL NULL rather than as empty text, so readers can tell an
        // absent model from an empty one.
        if (_tmpModel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpModel)
        }
        // publicId is non-null and is bound with no null check. It is also the column
        // getByPublicId filters on.
        statement.bindText(3, entity.publicId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        // The preview object is converted to text by the shared converter before binding. If the
        // converter returns null, the column gets SQL NULL, and readers then pass null back into
        // deserializeImage.
        val _tmp: String? = __cameraConverters.serializeImage(entity.preview)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // Booleans are stored as integers, true as 1 and false as 0. Readers treat any non-zero
        // value as true, so the pair always round-trips.
        val _tmp_1: Int = if (entity.isMotionDetectionOn) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isSoundDetectionOn) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isHumanDetectionOn) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(9, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isFirmwareUpdating) 1 else 0
        statement.bindLong(10, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.notifyOnEventDetected) 1 else 0
        statement.bindLong(11, _tmp_6.toLong())
        // isCharging is a nullable Boolean and keeps three states: null binds NULL, true binds 1
        // and false binds 0. If null were collapsed to 0 here, an unknown charging state would
        // read back as false.
        val _tmpIsCharging: Boolean? = entity.isCharging
        val _tmp_7: Int? = _tmpIsCharging?.let { if (it) 1 else 0 }
        if (_tmp_7 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_7.toLong())
        }
        // battery is nullable, so a missing reading is stored as NULL rather than 0. A stored 0
        // reads back as 0 and a stored NULL as null, so the two cases stay distinct.
        val _tmpBattery: Int? = entity.battery
        if (_tmpBattery == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpBattery.toLong())
        }
        // armState is written as plain text with no conversion. updateArmState later rewrites only
        // this column for one id and leaves the rest of the row alone.
        statement.bindText(14, entity.armState)
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSerialNumber)
        }
        // agreementId is a non-null Int, widened to Long for binding like the id.
        statement.bindLong(16, entity.agreementId.toLong())
        // The settings object is flattened into columns 17 to 29 of the same row, not into a
        // separate table. On read, these thirteen columns are gathered back into a new
        // CameraSettingsLocal for each row.
        val _tmpSettings: CameraSettingsLocal = entity.settings
        val _tmpCaption: String? = _tmpSettings.caption
        if (_tmpCaption == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCaption)
        }
        // Non-null settings flags use the same 1/0 encoding as the camera's own flags. These
        // include the three OnArming switches, isSoundOn and flipPicture.
        val _tmp_8: Int = if (_tmpSettings.enableMotionDetectionOnArming) 1 else 0
        statement.bindLong(18, _tmp_8.toLong())
        val _tmp_9: Int = if (_tmpSettings.enableHumanDetectionOnArming) 1 else 0
        statement.bindLong(19, _tmp_9.toLong())
        val _tmp_10: Int = if (_tmpSettings.isSoundOn) 1 else 0
        statement.bindLong(20, _tmp_10.toLong())
        val _tmp_11: Int = if (_tmpSettings.flipPicture) 1 else 0
        statement.bindLong(21, _tmp_11.toLong())
        // timeZone is stored as the text given, or NULL when absent. No parsing or validation
        // happens on the way in or out.
        val _tmpTimeZone: String? = _tmpSettings.timeZone
        if (_tmpTimeZone == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpTimeZone)
        }
        // The two sensitivities are nullable Ints. NULL means no value was set, and on read it
        // stays different from a stored 0.
        val _tmpMotionDetectionSensitivity: Int? = _tmpSettings.motionDetectionSensitivity
        if (_tmpMotionDetectionSensitivity == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpMotionDetectionSensitivity.toLong())
        }
        val _tmpAudioDetectionSensitivity: Int? = _tmpSettings.audioDetectionSensitivity
        if (_tmpAudioDetectionSensitivity == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpAudioDetectionSensitivity.toLong())
        }
        // The motion detection region is stored as a raw nullable string. Its format is whatever
        // the caller provides, since this class only copies it.
        val _tmpMotionDetectionRegion: String? = _tmpSettings.motionDetectionRegion
        if (_tmpMotionDetectionRegion == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpMotionDetectionRegion)
        }
        // The siren flag and the lamp flag at index 28 are nullable and use the same null/1/0
        // mapping as isCharging.
        val _tmpEnableSirenOnMotionDetected: Boolean? = _tmpSettings.enableSirenOnMotionDetected
        val _tmp_12: Int? = _tmpEnableSirenOnMotionDetected?.let { if (it) 1 else 0 }
        if (_tmp_12 == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmp_12.toLong())
        }
        // enableSoundDetectionOnArming sits between the two nullable flags but is non-null, so it
        // is always bound as 1 or 0, never NULL.
        val _tmp_13: Int = if (_tmpSettings.enableSoundDetectionOnArming) 1 else 0
        statement.bindLong(27, _tmp_13.toLong())
        val _tmpEnableLampOnMotionDetected: Boolean? = _tmpSettings.enableLampOnMotionDetected
        val _tmp_14: Int? = _tmpEnableLampOnMotionDetected?.let { if (it) 1 else 0 }
        if (_tmp_14 == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmp_14.toLong())
        }
        // powerModeKey fills the last placeholder, 29. Adding a column means extending the column
        // list, the placeholder count, this numbering and every read path together.
        val _tmpPowerModeKey: String? = _tmpSettings.powerModeKey
        if (_tmpPowerModeKey == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpPowerModeKey)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (the false and true arguments). If binding
   * or inserting any element throws, the rows already written by the same call are rolled back
   * with it.
   */
  public override suspend fun insert(items: List<CameraLocal>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCameraLocal.insert(_connection, items)
  }

  /**
   * The single-item variant takes the same transactional path. Because of OR REPLACE, saving a
   * camera whose key already exists overwrites that stored row in full.
   */
  public override suspend fun insert(item: CameraLocal): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCameraLocal.insert(_connection, item)
  }

  /**
   * Runs the reInit body declared on CameraDao inside one transaction, so all the statements it
   * issues through this DAO's connection commit together or are rolled back together.
   */
  public override suspend fun reInit(items: List<CameraLocal>): Unit = performInTransactionSuspending(__db) {
      // super@CameraDao_Impl picks the interface's default implementation. This class adds only
      // the transaction wrapper around it.
      super@CameraDao_Impl.reInit(items)
  }

  /**
   * Watches the whole table. Each emission is a complete list of all cameras rebuilt from the
   * query, so consumers receive new CameraLocal objects even for rows that did not change.
   */
  public override fun trackCameras(): Flow<List<CameraLocal>> {
    // Sorting by id keeps emissions in a stable order. With an empty table the row loop never runs
    // and an empty list is emitted, not null.
    val _sql: String = "SELECT * FROM cameras ORDER by id"
    // createFlow runs this block again after writes that invalidate the cameras table, and every
    // write method in this class touches that table. The false argument means the query is not
    // wrapped in a transaction.
    return createFlow(__db, false, arrayOf("cameras")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per run, before any row is stepped, so they do
        // not depend on the column order SELECT * returns. A column missing from the result makes
        // the lookup throw instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfIsMotionDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isMotionDetectionOn")
        val _columnIndexOfIsSoundDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isSoundDetectionOn")
        val _columnIndexOfIsHumanDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isHumanDetectionOn")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFirmwareUpdating: Int = getColumnIndexOrThrow(_stmt,
            "isFirmwareUpdating")
        val _columnIndexOfNotifyOnEventDetected: Int = getColumnIndexOrThrow(_stmt,
            "notifyOnEventDetected")
        val _columnIndexOfIsCharging: Int = getColumnIndexOrThrow(_stmt, "isCharging")
        val _columnIndexOfBattery: Int = getColumnIndexOrThrow(_stmt, "battery")
        val _columnIndexOfArmState: Int = getColumnIndexOrThrow(_stmt, "armState")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreementId")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfEnableMotionDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableMotionDetectionOnArming")
        val _columnIndexOfEnableHumanDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableHumanDetectionOnArming")
        val _columnIndexOfIsSoundOn: Int = getColumnIndexOrThrow(_stmt, "isSoundOn")
        val _columnIndexOfFlipPicture: Int = getColumnIndexOrThrow(_stmt, "flipPicture")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfMotionDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionSensitivity")
        val _columnIndexOfAudioDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "audioDetectionSensitivity")
        val _columnIndexOfMotionDetectionRegion: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionRegion")
        val _columnIndexOfEnableSirenOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableSirenOnMotionDetected")
        val _columnIndexOfEnableSoundDetectionOnArming: Int = getColumnIndexOrThrow(_stmt,
            "enableSoundDetectionOnArming")
        val _columnIndexOfEnableLampOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableLampOnMotionDetected")
        val _columnIndexOfPowerModeKey: Int = getColumnIndexOrThrow(_stmt, "powerModeKey")
        // A mutable list filled one row at a time and returned as the flow's value; it is created
        // anew on every re-run.
        val _result: MutableList<CameraLocal> = mutableListOf()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        // Each pass builds exactly one CameraLocal.
        while (_stmt.step()) {
          val _item: CameraLocal
          val _tmpId: Int
          // Integers come back from SQLite as Long and are narrowed with toInt() to fit the
          // entity's Int fields; for example, a stored 7L becomes 7.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpPublicId: String
          // publicId is read with getText and no isNull check, as are armState and agreementId
          // further down. This mirrors the non-null binds in the insert adapter.
          _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPreview)
          }
          // The raw preview text, or null when the column is NULL, goes through the shared
          // converter. Whatever deserializeImage returns, including for a null input, becomes the
          // entity's preview.
          val _tmpPreview: ImageLocal?
          _tmpPreview = __cameraConverters.deserializeImage(_tmp)
          val _tmpIsMotionDetectionOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMotionDetectionOn).toInt()
          // Any non-zero value counts as true. A stored 1 gives true and 0 gives false; a 2
          // written by some other path would also give true.
          _tmpIsMotionDetectionOn = _tmp_1 != 0
          val _tmpIsSoundDetectionOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSoundDetectionOn).toInt()
          _tmpIsSoundDetectionOn = _tmp_2 != 0
          val _tmpIsHumanDetectionOn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsHumanDetectionOn).toInt()
          _tmpIsHumanDetectionOn = _tmp_3 != 0
          val _tmpIsOnline: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_4 != 0
          val _tmpIsFirmwareUpdating: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFirmwareUpdating).toInt()
          _tmpIsFirmwareUpdating = _tmp_5 != 0
          val _tmpNotifyOnEventDetected: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfNotifyOnEventDetected).toInt()
          _tmpNotifyOnEventDetected = _tmp_6 != 0
          val _tmpIsCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsCharging).toInt()
          }
          // This is a three-state decode: NULL gives null, 0 gives false and any other number
          // gives true. The nullable flags the adapter writes therefore come back as they went in.
          _tmpIsCharging = _tmp_7?.let { it != 0 }
          val _tmpBattery: Int?
          if (_stmt.isNull(_columnIndexOfBattery)) {
            _tmpBattery = null
          } else {
            _tmpBattery = _stmt.getLong(_columnIndexOfBattery).toInt()
          }
          val _tmpArmState: String
          // Text columns are copied as stored. An armState changed through updateArmState shows up
          // here on the next re-run of the flow.
          _tmpArmState = _stmt.getText(_columnIndexOfArmState)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpAgreementId: Int
          _tmpAgreementId = _stmt.getLong(_columnIndexOfAgreementId).toInt()
          val _tmpCaption: String?
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          }
          val _tmpEnableMotionDetectionOnArming: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEnableMotionDetectionOnArming).toInt()
          _tmpEnableMotionDetectionOnArming = _tmp_8 != 0
          val _tmpEnableHumanDetectionOnArming: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEnableHumanDetectionOnArming).toInt()
          _tmpEnableHumanDetectionOnArming = _tmp_9 != 0
          val _tmpIsSoundOn: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSoundOn).toInt()
          _tmpIsSoundOn = _tmp_10 != 0
          val _tmpFlipPicture: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfFlipPicture).toInt()
          _tmpFlipPicture = _tmp_11 != 0
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMotionDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfMotionDetectionSensitivity)) {
            _tmpMotionDetectionSensitivity = null
          } else {
            _tmpMotionDetectionSensitivity =
                _stmt.getLong(_columnIndexOfMotionDetectionSensitivity).toInt()
          }
          val _tmpAudioDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfAudioDetectionSensitivity)) {
            _tmpAudioDetectionSensitivity = null
          } else {
            _tmpAudioDetectionSensitivity =
                _stmt.getLong(_columnIndexOfAudioDetectionSensitivity).toInt()
          }
          val _tmpMotionDetectionRegion: String?
          if (_stmt.isNull(_columnIndexOfMotionDetectionRegion)) {
            _tmpMotionDetectionRegion = null
          } else {
            _tmpMotionDetectionRegion = _stmt.getText(_columnIndexOfMotionDetectionRegion)
          }
          val _tmpEnableSirenOnMotionDetected: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfEnableSirenOnMotionDetected)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfEnableSirenOnMotionDetected).toInt()
          }
          _tmpEnableSirenOnMotionDetected = _tmp_12?.let { it != 0 }
          val _tmpEnableSoundDetectionOnArming: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfEnableSoundDetectionOnArming).toInt()
          _tmpEnableSoundDetectionOnArming = _tmp_13 != 0
          val _tmpEnableLampOnMotionDetected: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfEnableLampOnMotionDetected)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfEnableLampOnMotionDetected).toInt()
          }
          _tmpEnableLampOnMotionDetected = _tmp_14?.let { it != 0 }
          val _tmpPowerModeKey: String?
          if (_stmt.isNull(_columnIndexOfPowerModeKey)) {
            _tmpPowerModeKey = null
          } else {
            _tmpPowerModeKey = _stmt.getText(_columnIndexOfPowerModeKey)
          }
          // The thirteen settings values are gathered first and passed in the constructor's
          // positional order; the settings object then becomes the last argument of CameraLocal.
          val _tmpSettings: CameraSettingsLocal
          _tmpSettings =
              CameraSettingsLocal(_tmpCaption,_tmpEnableMotionDetectionOnArming,_tmpEnableHumanDetectionOnArming,_tmpIsSoundOn,_tmpFlipPicture,_tmpTimeZone,_tmpMotionDetectionSensitivity,_tmpAudioDetectionSensitivity,_tmpMotionDetectionRegion,_tmpEnableSirenOnMotionDetected,_tmpEnableSoundDetectionOnArming,_tmpEnableLampOnMotionDetected,_tmpPowerModeKey)
          // The arguments are positional. Several neighbours share a type; for example, six
          // Booleans run from isMotionDetectionOn to notifyOnEventDetected. If CameraLocal's
          // parameters were reordered and this call left as it is, it would still compile but
          // assign values to the wrong fields.
          _item =
              CameraLocal(_tmpId,_tmpModel,_tmpPublicId,_tmpName,_tmpPreview,_tmpIsMotionDetectionOn,_tmpIsSoundDetectionOn,_tmpIsHumanDetectionOn,_tmpIsOnline,_tmpIsFirmwareUpdating,_tmpNotifyOnEventDetected,_tmpIsCharging,_tmpBattery,_tmpArmState,_tmpSerialNumber,_tmpAgreementId,_tmpSettings)
          _result.add(_item)
        }
        // The block's last expression is its result, so each completed list becomes one flow
        // emission.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, a converter call or
        // a constructor throws, before the error reaches the flow's collector.
        _stmt.close()
      }
    }
  }

  /**
   * Watches only the cameras whose ids are in the array, sorted by id. Ids with no row are simply
   * absent from the result. Repeating an id in the array does not repeat its row, because IN
   * matches each row at most once.
   */
  public override fun trackCameras(ids: IntArray): Flow<List<CameraLocal>> {
    // The SQL is built outside the flow block, so it is assembled once per call and not on every
    // re-run.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM cameras WHERE id IN (")
    // The input size fixes the number of placeholders. For ids = [4, 9, 2] the text becomes SELECT
    // * FROM cameras WHERE id IN (?,?,?) ORDER BY id.
    val _inputSize: Int = ids.size
    // Appends one question mark per element, separated by commas, between the parentheses opened
    // just above.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY id")
    val _sql: String = _stringBuilder.toString()
    // The placeholder count is fixed when trackCameras is called, but the array's contents are
    // read again each time this block runs. If elements are replaced later, different ids are
    // bound on the next re-run; the count cannot change because arrays have a fixed size.
    return createFlow(__db, false, arrayOf("cameras")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are 1-based. In the [4, 9, 2] example, 4 goes to index 1, 9 to 2 and 2 to 3,
        // matching the placeholders in order.
        var _argIndex: Int = 1
        for (_element: Int in ids) {
          _stmt.bindLong(_argIndex, _element.toLong())
          _argIndex++
        }
        // The column lookup and row mapping from here on match the unfiltered trackCameras. Only
        // the WHERE clause and the binds differ, so a new column must be added to both.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfIsMotionDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isMotionDetectionOn")
        val _columnIndexOfIsSoundDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isSoundDetectionOn")
        val _columnIndexOfIsHumanDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isHumanDetectionOn")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFirmwareUpdating: Int = getColumnIndexOrThrow(_stmt,
            "isFirmwareUpdating")
        val _columnIndexOfNotifyOnEventDetected: Int = getColumnIndexOrThrow(_stmt,
            "notifyOnEventDetected")
        val _columnIndexOfIsCharging: Int = getColumnIndexOrThrow(_stmt, "isCharging")
        val _columnIndexOfBattery: Int = getColumnIndexOrThrow(_stmt, "battery")
        val _columnIndexOfArmState: Int = getColumnIndexOrThrow(_stmt, "armState")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreementId")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfEnableMotionDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableMotionDetectionOnArming")
        val _columnIndexOfEnableHumanDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableHumanDetectionOnArming")
        val _columnIndexOfIsSoundOn: Int = getColumnIndexOrThrow(_stmt, "isSoundOn")
        val _columnIndexOfFlipPicture: Int = getColumnIndexOrThrow(_stmt, "flipPicture")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfMotionDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionSensitivity")
        val _columnIndexOfAudioDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "audioDetectionSensitivity")
        val _columnIndexOfMotionDetectionRegion: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionRegion")
        val _columnIndexOfEnableSirenOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableSirenOnMotionDetected")
        val _columnIndexOfEnableSoundDetectionOnArming: Int = getColumnIndexOrThrow(_stmt,
            "enableSoundDetectionOnArming")
        val _columnIndexOfEnableLampOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableLampOnMotionDetected")
        val _columnIndexOfPowerModeKey: Int = getColumnIndexOrThrow(_stmt, "powerModeKey")
        val _result: MutableList<CameraLocal> = mutableListOf()
        while (_stmt.step()) {
          val _item: CameraLocal
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpPublicId: String
          _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpPreview: ImageLocal?
          _tmpPreview = __cameraConverters.deserializeImage(_tmp)
          val _tmpIsMotionDetectionOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMotionDetectionOn).toInt()
          _tmpIsMotionDetectionOn = _tmp_1 != 0
          val _tmpIsSoundDetectionOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSoundDetectionOn).toInt()
          _tmpIsSoundDetectionOn = _tmp_2 != 0
          val _tmpIsHumanDetectionOn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsHumanDetectionOn).toInt()
          _tmpIsHumanDetectionOn = _tmp_3 != 0
          val _tmpIsOnline: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_4 != 0
          val _tmpIsFirmwareUpdating: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFirmwareUpdating).toInt()
          _tmpIsFirmwareUpdating = _tmp_5 != 0
          val _tmpNotifyOnEventDetected: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfNotifyOnEventDetected).toInt()
          _tmpNotifyOnEventDetected = _tmp_6 != 0
          val _tmpIsCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsCharging).toInt()
          }
          _tmpIsCharging = _tmp_7?.let { it != 0 }
          val _tmpBattery: Int?
          if (_stmt.isNull(_columnIndexOfBattery)) {
            _tmpBattery = null
          } else {
            _tmpBattery = _stmt.getLong(_columnIndexOfBattery).toInt()
          }
          val _tmpArmState: String
          _tmpArmState = _stmt.getText(_columnIndexOfArmState)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpAgreementId: Int
          _tmpAgreementId = _stmt.getLong(_columnIndexOfAgreementId).toInt()
          val _tmpCaption: String?
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          }
          val _tmpEnableMotionDetectionOnArming: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEnableMotionDetectionOnArming).toInt()
          _tmpEnableMotionDetectionOnArming = _tmp_8 != 0
          val _tmpEnableHumanDetectionOnArming: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEnableHumanDetectionOnArming).toInt()
          _tmpEnableHumanDetectionOnArming = _tmp_9 != 0
          val _tmpIsSoundOn: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSoundOn).toInt()
          _tmpIsSoundOn = _tmp_10 != 0
          val _tmpFlipPicture: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfFlipPicture).toInt()
          _tmpFlipPicture = _tmp_11 != 0
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMotionDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfMotionDetectionSensitivity)) {
            _tmpMotionDetectionSensitivity = null
          } else {
            _tmpMotionDetectionSensitivity =
                _stmt.getLong(_columnIndexOfMotionDetectionSensitivity).toInt()
          }
          val _tmpAudioDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfAudioDetectionSensitivity)) {
            _tmpAudioDetectionSensitivity = null
          } else {
            _tmpAudioDetectionSensitivity =
                _stmt.getLong(_columnIndexOfAudioDetectionSensitivity).toInt()
          }
          val _tmpMotionDetectionRegion: String?
          if (_stmt.isNull(_columnIndexOfMotionDetectionRegion)) {
            _tmpMotionDetectionRegion = null
          } else {
            _tmpMotionDetectionRegion = _stmt.getText(_columnIndexOfMotionDetectionRegion)
          }
          val _tmpEnableSirenOnMotionDetected: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfEnableSirenOnMotionDetected)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfEnableSirenOnMotionDetected).toInt()
          }
          _tmpEnableSirenOnMotionDetected = _tmp_12?.let { it != 0 }
          val _tmpEnableSoundDetectionOnArming: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfEnableSoundDetectionOnArming).toInt()
          _tmpEnableSoundDetectionOnArming = _tmp_13 != 0
          val _tmpEnableLampOnMotionDetected: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfEnableLampOnMotionDetected)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfEnableLampOnMotionDetected).toInt()
          }
          _tmpEnableLampOnMotionDetected = _tmp_14?.let { it != 0 }
          val _tmpPowerModeKey: String?
          if (_stmt.isNull(_columnIndexOfPowerModeKey)) {
            _tmpPowerModeKey = null
          } else {
            _tmpPowerModeKey = _stmt.getText(_columnIndexOfPowerModeKey)
          }
          val _tmpSettings: CameraSettingsLocal
          _tmpSettings =
              CameraSettingsLocal(_tmpCaption,_tmpEnableMotionDetectionOnArming,_tmpEnableHumanDetectionOnArming,_tmpIsSoundOn,_tmpFlipPicture,_tmpTimeZone,_tmpMotionDetectionSensitivity,_tmpAudioDetectionSensitivity,_tmpMotionDetectionRegion,_tmpEnableSirenOnMotionDetected,_tmpEnableSoundDetectionOnArming,_tmpEnableLampOnMotionDetected,_tmpPowerModeKey)
          _item =
              CameraLocal(_tmpId,_tmpModel,_tmpPublicId,_tmpName,_tmpPreview,_tmpIsMotionDetectionOn,_tmpIsSoundDetectionOn,_tmpIsHumanDetectionOn,_tmpIsOnline,_tmpIsFirmwareUpdating,_tmpNotifyOnEventDetected,_tmpIsCharging,_tmpBattery,_tmpArmState,_tmpSerialNumber,_tmpAgreementId,_tmpSettings)
          // The result order comes from ORDER BY id, not from the order of the input array; in the
          // example the rows arrive as 2, 4, 9.
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed after each run, and the next re-run prepares a new one from the
        // same SQL text.
        _stmt.close()
      }
    }
  }

  /**
   * Watches one camera by numeric id. Because invalidation is per table, the query re-runs after
   * any write to cameras, including writes to other rows, and emits the current row or null.
   */
  public override fun trackCamera(id: Int): Flow<CameraLocal?> {
    val _sql: String = "SELECT * FROM cameras WHERE id = ?"
    return createFlow(__db, false, arrayOf("cameras")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is a single parameter at index 1; the counter exists only to name that index.
        var _argIndex: Int = 1
        // The id is bound as a 64-bit integer, the same way the insert adapter stores it, so the
        // comparison is integer to integer.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfIsMotionDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isMotionDetectionOn")
        val _columnIndexOfIsSoundDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isSoundDetectionOn")
        val _columnIndexOfIsHumanDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isHumanDetectionOn")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFirmwareUpdating: Int = getColumnIndexOrThrow(_stmt,
            "isFirmwareUpdating")
        val _columnIndexOfNotifyOnEventDetected: Int = getColumnIndexOrThrow(_stmt,
            "notifyOnEventDetected")
        val _columnIndexOfIsCharging: Int = getColumnIndexOrThrow(_stmt, "isCharging")
        val _columnIndexOfBattery: Int = getColumnIndexOrThrow(_stmt, "battery")
        val _columnIndexOfArmState: Int = getColumnIndexOrThrow(_stmt, "armState")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreementId")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfEnableMotionDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableMotionDetectionOnArming")
        val _columnIndexOfEnableHumanDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableHumanDetectionOnArming")
        val _columnIndexOfIsSoundOn: Int = getColumnIndexOrThrow(_stmt, "isSoundOn")
        val _columnIndexOfFlipPicture: Int = getColumnIndexOrThrow(_stmt, "flipPicture")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfMotionDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionSensitivity")
        val _columnIndexOfAudioDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "audioDetectionSensitivity")
        val _columnIndexOfMotionDetectionRegion: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionRegion")
        val _columnIndexOfEnableSirenOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableSirenOnMotionDetected")
        val _columnIndexOfEnableSoundDetectionOnArming: Int = getColumnIndexOrThrow(_stmt,
            "enableSoundDetectionOnArming")
        val _columnIndexOfEnableLampOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableLampOnMotionDetected")
        val _columnIndexOfPowerModeKey: Int = getColumnIndexOrThrow(_stmt, "powerModeKey")
        val _result: CameraLocal?
        if (_stmt.step()) {
          // Only the first matching row is read. When step() finds a row, this branch maps it, and
          // the statement is not stepped again.
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpPublicId: String
          _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpPreview: ImageLocal?
          _tmpPreview = __cameraConverters.deserializeImage(_tmp)
          val _tmpIsMotionDetectionOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMotionDetectionOn).toInt()
          _tmpIsMotionDetectionOn = _tmp_1 != 0
          val _tmpIsSoundDetectionOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSoundDetectionOn).toInt()
          _tmpIsSoundDetectionOn = _tmp_2 != 0
          val _tmpIsHumanDetectionOn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsHumanDetectionOn).toInt()
          _tmpIsHumanDetectionOn = _tmp_3 != 0
          val _tmpIsOnline: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_4 != 0
          val _tmpIsFirmwareUpdating: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFirmwareUpdating).toInt()
          _tmpIsFirmwareUpdating = _tmp_5 != 0
          val _tmpNotifyOnEventDetected: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfNotifyOnEventDetected).toInt()
          _tmpNotifyOnEventDetected = _tmp_6 != 0
          val _tmpIsCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsCharging).toInt()
          }
          _tmpIsCharging = _tmp_7?.let { it != 0 }
          val _tmpBattery: Int?
          if (_stmt.isNull(_columnIndexOfBattery)) {
            _tmpBattery = null
          } else {
            _tmpBattery = _stmt.getLong(_columnIndexOfBattery).toInt()
          }
          val _tmpArmState: String
          _tmpArmState = _stmt.getText(_columnIndexOfArmState)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpAgreementId: Int
          _tmpAgreementId = _stmt.getLong(_columnIndexOfAgreementId).toInt()
          val _tmpCaption: String?
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          }
          val _tmpEnableMotionDetectionOnArming: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEnableMotionDetectionOnArming).toInt()
          _tmpEnableMotionDetectionOnArming = _tmp_8 != 0
          val _tmpEnableHumanDetectionOnArming: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEnableHumanDetectionOnArming).toInt()
          _tmpEnableHumanDetectionOnArming = _tmp_9 != 0
          val _tmpIsSoundOn: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSoundOn).toInt()
          _tmpIsSoundOn = _tmp_10 != 0
          val _tmpFlipPicture: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfFlipPicture).toInt()
          _tmpFlipPicture = _tmp_11 != 0
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMotionDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfMotionDetectionSensitivity)) {
            _tmpMotionDetectionSensitivity = null
          } else {
            _tmpMotionDetectionSensitivity =
                _stmt.getLong(_columnIndexOfMotionDetectionSensitivity).toInt()
          }
          val _tmpAudioDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfAudioDetectionSensitivity)) {
            _tmpAudioDetectionSensitivity = null
          } else {
            _tmpAudioDetectionSensitivity =
                _stmt.getLong(_columnIndexOfAudioDetectionSensitivity).toInt()
          }
          val _tmpMotionDetectionRegion: String?
          if (_stmt.isNull(_columnIndexOfMotionDetectionRegion)) {
            _tmpMotionDetectionRegion = null
          } else {
            _tmpMotionDetectionRegion = _stmt.getText(_columnIndexOfMotionDetectionRegion)
          }
          val _tmpEnableSirenOnMotionDetected: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfEnableSirenOnMotionDetected)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfEnableSirenOnMotionDetected).toInt()
          }
          _tmpEnableSirenOnMotionDetected = _tmp_12?.let { it != 0 }
          val _tmpEnableSoundDetectionOnArming: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfEnableSoundDetectionOnArming).toInt()
          _tmpEnableSoundDetectionOnArming = _tmp_13 != 0
          val _tmpEnableLampOnMotionDetected: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfEnableLampOnMotionDetected)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfEnableLampOnMotionDetected).toInt()
          }
          _tmpEnableLampOnMotionDetected = _tmp_14?.let { it != 0 }
          val _tmpPowerModeKey: String?
          if (_stmt.isNull(_columnIndexOfPowerModeKey)) {
            _tmpPowerModeKey = null
          } else {
            _tmpPowerModeKey = _stmt.getText(_columnIndexOfPowerModeKey)
          }
          val _tmpSettings: CameraSettingsLocal
          _tmpSettings =
              CameraSettingsLocal(_tmpCaption,_tmpEnableMotionDetectionOnArming,_tmpEnableHumanDetectionOnArming,_tmpIsSoundOn,_tmpFlipPicture,_tmpTimeZone,_tmpMotionDetectionSensitivity,_tmpAudioDetectionSensitivity,_tmpMotionDetectionRegion,_tmpEnableSirenOnMotionDetected,_tmpEnableSoundDetectionOnArming,_tmpEnableLampOnMotionDetected,_tmpPowerModeKey)
          _result =
              CameraLocal(_tmpId,_tmpModel,_tmpPublicId,_tmpName,_tmpPreview,_tmpIsMotionDetectionOn,_tmpIsSoundDetectionOn,_tmpIsHumanDetectionOn,_tmpIsOnline,_tmpIsFirmwareUpdating,_tmpNotifyOnEventDetected,_tmpIsCharging,_tmpBattery,_tmpArmState,_tmpSerialNumber,_tmpAgreementId,_tmpSettings)
        } else {
          // When no row matches, the result is null rather than an exception, so a camera that has
          // not been stored yet, or has been deleted, appears as a null emission.
          _result = null
        }
        // Either the mapped camera or null becomes the flow's value for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query as the Int overload, but takes the id as a String and binds it as text,
   * not as a number. How SQLite then compares that text with the stored id values follows its
   * type-affinity rules for the id column.
   */
  public override fun trackCamera(id: String): Flow<CameraLocal?> {
    val _sql: String = "SELECT * FROM cameras WHERE id = ?"
    return createFlow(__db, false, arrayOf("cameras")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The string is bound as given; this code does no parsing or trimming. For example, " 5"
        // is not turned into 5 here.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfIsMotionDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isMotionDetectionOn")
        val _columnIndexOfIsSoundDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isSoundDetectionOn")
        val _columnIndexOfIsHumanDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isHumanDetectionOn")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFirmwareUpdating: Int = getColumnIndexOrThrow(_stmt,
            "isFirmwareUpdating")
        val _columnIndexOfNotifyOnEventDetected: Int = getColumnIndexOrThrow(_stmt,
            "notifyOnEventDetected")
        val _columnIndexOfIsCharging: Int = getColumnIndexOrThrow(_stmt, "isCharging")
        val _columnIndexOfBattery: Int = getColumnIndexOrThrow(_stmt, "battery")
        val _columnIndexOfArmState: Int = getColumnIndexOrThrow(_stmt, "armState")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreementId")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfEnableMotionDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableMotionDetectionOnArming")
        val _columnIndexOfEnableHumanDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableHumanDetectionOnArming")
        val _columnIndexOfIsSoundOn: Int = getColumnIndexOrThrow(_stmt, "isSoundOn")
        val _columnIndexOfFlipPicture: Int = getColumnIndexOrThrow(_stmt, "flipPicture")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfMotionDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionSensitivity")
        val _columnIndexOfAudioDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "audioDetectionSensitivity")
        val _columnIndexOfMotionDetectionRegion: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionRegion")
        val _columnIndexOfEnableSirenOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableSirenOnMotionDetected")
        val _columnIndexOfEnableSoundDetectionOnArming: Int = getColumnIndexOrThrow(_stmt,
            "enableSoundDetectionOnArming")
        val _columnIndexOfEnableLampOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableLampOnMotionDetected")
        val _columnIndexOfPowerModeKey: Int = getColumnIndexOrThrow(_stmt, "powerModeKey")
        val _result: CameraLocal?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpPublicId: String
          _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpPreview: ImageLocal?
          _tmpPreview = __cameraConverters.deserializeImage(_tmp)
          val _tmpIsMotionDetectionOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMotionDetectionOn).toInt()
          _tmpIsMotionDetectionOn = _tmp_1 != 0
          val _tmpIsSoundDetectionOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSoundDetectionOn).toInt()
          _tmpIsSoundDetectionOn = _tmp_2 != 0
          val _tmpIsHumanDetectionOn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsHumanDetectionOn).toInt()
          _tmpIsHumanDetectionOn = _tmp_3 != 0
          val _tmpIsOnline: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_4 != 0
          val _tmpIsFirmwareUpdating: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFirmwareUpdating).toInt()
          _tmpIsFirmwareUpdating = _tmp_5 != 0
          val _tmpNotifyOnEventDetected: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfNotifyOnEventDetected).toInt()
          _tmpNotifyOnEventDetected = _tmp_6 != 0
          val _tmpIsCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsCharging).toInt()
          }
          _tmpIsCharging = _tmp_7?.let { it != 0 }
          val _tmpBattery: Int?
          if (_stmt.isNull(_columnIndexOfBattery)) {
            _tmpBattery = null
          } else {
            _tmpBattery = _stmt.getLong(_columnIndexOfBattery).toInt()
          }
          val _tmpArmState: String
          _tmpArmState = _stmt.getText(_columnIndexOfArmState)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpAgreementId: Int
          _tmpAgreementId = _stmt.getLong(_columnIndexOfAgreementId).toInt()
          val _tmpCaption: String?
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          }
          val _tmpEnableMotionDetectionOnArming: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEnableMotionDetectionOnArming).toInt()
          _tmpEnableMotionDetectionOnArming = _tmp_8 != 0
          val _tmpEnableHumanDetectionOnArming: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEnableHumanDetectionOnArming).toInt()
          _tmpEnableHumanDetectionOnArming = _tmp_9 != 0
          val _tmpIsSoundOn: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSoundOn).toInt()
          _tmpIsSoundOn = _tmp_10 != 0
          val _tmpFlipPicture: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfFlipPicture).toInt()
          _tmpFlipPicture = _tmp_11 != 0
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMotionDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfMotionDetectionSensitivity)) {
            _tmpMotionDetectionSensitivity = null
          } else {
            _tmpMotionDetectionSensitivity =
                _stmt.getLong(_columnIndexOfMotionDetectionSensitivity).toInt()
          }
          val _tmpAudioDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfAudioDetectionSensitivity)) {
            _tmpAudioDetectionSensitivity = null
          } else {
            _tmpAudioDetectionSensitivity =
                _stmt.getLong(_columnIndexOfAudioDetectionSensitivity).toInt()
          }
          val _tmpMotionDetectionRegion: String?
          if (_stmt.isNull(_columnIndexOfMotionDetectionRegion)) {
            _tmpMotionDetectionRegion = null
          } else {
            _tmpMotionDetectionRegion = _stmt.getText(_columnIndexOfMotionDetectionRegion)
          }
          val _tmpEnableSirenOnMotionDetected: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfEnableSirenOnMotionDetected)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfEnableSirenOnMotionDetected).toInt()
          }
          _tmpEnableSirenOnMotionDetected = _tmp_12?.let { it != 0 }
          val _tmpEnableSoundDetectionOnArming: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfEnableSoundDetectionOnArming).toInt()
          _tmpEnableSoundDetectionOnArming = _tmp_13 != 0
          val _tmpEnableLampOnMotionDetected: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfEnableLampOnMotionDetected)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfEnableLampOnMotionDetected).toInt()
          }
          _tmpEnableLampOnMotionDetected = _tmp_14?.let { it != 0 }
          val _tmpPowerModeKey: String?
          if (_stmt.isNull(_columnIndexOfPowerModeKey)) {
            _tmpPowerModeKey = null
          } else {
            _tmpPowerModeKey = _stmt.getText(_columnIndexOfPowerModeKey)
          }
          val _tmpSettings: CameraSettingsLocal
          _tmpSettings =
              CameraSettingsLocal(_tmpCaption,_tmpEnableMotionDetectionOnArming,_tmpEnableHumanDetectionOnArming,_tmpIsSoundOn,_tmpFlipPicture,_tmpTimeZone,_tmpMotionDetectionSensitivity,_tmpAudioDetectionSensitivity,_tmpMotionDetectionRegion,_tmpEnableSirenOnMotionDetected,_tmpEnableSoundDetectionOnArming,_tmpEnableLampOnMotionDetected,_tmpPowerModeKey)
          // The mapped row becomes the single result, built the same way as in the Int overload.
          _result =
              CameraLocal(_tmpId,_tmpModel,_tmpPublicId,_tmpName,_tmpPreview,_tmpIsMotionDetectionOn,_tmpIsSoundDetectionOn,_tmpIsHumanDetectionOn,_tmpIsOnline,_tmpIsFirmwareUpdating,_tmpNotifyOnEventDetected,_tmpIsCharging,_tmpBattery,_tmpArmState,_tmpSerialNumber,_tmpAgreementId,_tmpSettings)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is released on every run, whether or not a row was found.
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot lookup by id. Unlike trackCamera it returns the current row or null once, and later
   * changes to the table do not reach the caller.
   */
  public override suspend fun `get`(id: Int): CameraLocal? {
    val _sql: String = "SELECT * FROM cameras WHERE id = ?"
    // The true and false arguments request a read-only connection without a transaction, which
    // fits a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as a Long, so it is compared with the stored integers the same way
        // trackCamera(Int) compares them.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfIsMotionDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isMotionDetectionOn")
        val _columnIndexOfIsSoundDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isSoundDetectionOn")
        val _columnIndexOfIsHumanDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isHumanDetectionOn")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFirmwareUpdating: Int = getColumnIndexOrThrow(_stmt,
            "isFirmwareUpdating")
        val _columnIndexOfNotifyOnEventDetected: Int = getColumnIndexOrThrow(_stmt,
            "notifyOnEventDetected")
        val _columnIndexOfIsCharging: Int = getColumnIndexOrThrow(_stmt, "isCharging")
        val _columnIndexOfBattery: Int = getColumnIndexOrThrow(_stmt, "battery")
        val _columnIndexOfArmState: Int = getColumnIndexOrThrow(_stmt, "armState")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreementId")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfEnableMotionDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableMotionDetectionOnArming")
        val _columnIndexOfEnableHumanDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableHumanDetectionOnArming")
        val _columnIndexOfIsSoundOn: Int = getColumnIndexOrThrow(_stmt, "isSoundOn")
        val _columnIndexOfFlipPicture: Int = getColumnIndexOrThrow(_stmt, "flipPicture")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfMotionDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionSensitivity")
        val _columnIndexOfAudioDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "audioDetectionSensitivity")
        val _columnIndexOfMotionDetectionRegion: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionRegion")
        val _columnIndexOfEnableSirenOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableSirenOnMotionDetected")
        val _columnIndexOfEnableSoundDetectionOnArming: Int = getColumnIndexOrThrow(_stmt,
            "enableSoundDetectionOnArming")
        val _columnIndexOfEnableLampOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableLampOnMotionDetected")
        val _columnIndexOfPowerModeKey: Int = getColumnIndexOrThrow(_stmt, "powerModeKey")
        val _result: CameraLocal?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpPublicId: String
          _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpPreview: ImageLocal?
          _tmpPreview = __cameraConverters.deserializeImage(_tmp)
          val _tmpIsMotionDetectionOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMotionDetectionOn).toInt()
          _tmpIsMotionDetectionOn = _tmp_1 != 0
          val _tmpIsSoundDetectionOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSoundDetectionOn).toInt()
          _tmpIsSoundDetectionOn = _tmp_2 != 0
          val _tmpIsHumanDetectionOn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsHumanDetectionOn).toInt()
          _tmpIsHumanDetectionOn = _tmp_3 != 0
          val _tmpIsOnline: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_4 != 0
          val _tmpIsFirmwareUpdating: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFirmwareUpdating).toInt()
          _tmpIsFirmwareUpdating = _tmp_5 != 0
          val _tmpNotifyOnEventDetected: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfNotifyOnEventDetected).toInt()
          _tmpNotifyOnEventDetected = _tmp_6 != 0
          val _tmpIsCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsCharging).toInt()
          }
          _tmpIsCharging = _tmp_7?.let { it != 0 }
          val _tmpBattery: Int?
          if (_stmt.isNull(_columnIndexOfBattery)) {
            _tmpBattery = null
          } else {
            _tmpBattery = _stmt.getLong(_columnIndexOfBattery).toInt()
          }
          val _tmpArmState: String
          _tmpArmState = _stmt.getText(_columnIndexOfArmState)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpAgreementId: Int
          _tmpAgreementId = _stmt.getLong(_columnIndexOfAgreementId).toInt()
          val _tmpCaption: String?
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          }
          val _tmpEnableMotionDetectionOnArming: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEnableMotionDetectionOnArming).toInt()
          _tmpEnableMotionDetectionOnArming = _tmp_8 != 0
          val _tmpEnableHumanDetectionOnArming: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEnableHumanDetectionOnArming).toInt()
          _tmpEnableHumanDetectionOnArming = _tmp_9 != 0
          val _tmpIsSoundOn: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSoundOn).toInt()
          _tmpIsSoundOn = _tmp_10 != 0
          val _tmpFlipPicture: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfFlipPicture).toInt()
          _tmpFlipPicture = _tmp_11 != 0
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMotionDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfMotionDetectionSensitivity)) {
            _tmpMotionDetectionSensitivity = null
          } else {
            _tmpMotionDetectionSensitivity =
                _stmt.getLong(_columnIndexOfMotionDetectionSensitivity).toInt()
          }
          val _tmpAudioDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfAudioDetectionSensitivity)) {
            _tmpAudioDetectionSensitivity = null
          } else {
            _tmpAudioDetectionSensitivity =
                _stmt.getLong(_columnIndexOfAudioDetectionSensitivity).toInt()
          }
          val _tmpMotionDetectionRegion: String?
          if (_stmt.isNull(_columnIndexOfMotionDetectionRegion)) {
            _tmpMotionDetectionRegion = null
          } else {
            _tmpMotionDetectionRegion = _stmt.getText(_columnIndexOfMotionDetectionRegion)
          }
          val _tmpEnableSirenOnMotionDetected: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfEnableSirenOnMotionDetected)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfEnableSirenOnMotionDetected).toInt()
          }
          _tmpEnableSirenOnMotionDetected = _tmp_12?.let { it != 0 }
          val _tmpEnableSoundDetectionOnArming: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfEnableSoundDetectionOnArming).toInt()
          _tmpEnableSoundDetectionOnArming = _tmp_13 != 0
          val _tmpEnableLampOnMotionDetected: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfEnableLampOnMotionDetected)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfEnableLampOnMotionDetected).toInt()
          }
          _tmpEnableLampOnMotionDetected = _tmp_14?.let { it != 0 }
          val _tmpPowerModeKey: String?
          if (_stmt.isNull(_columnIndexOfPowerModeKey)) {
            _tmpPowerModeKey = null
          } else {
            _tmpPowerModeKey = _stmt.getText(_columnIndexOfPowerModeKey)
          }
          val _tmpSettings: CameraSettingsLocal
          _tmpSettings =
              CameraSettingsLocal(_tmpCaption,_tmpEnableMotionDetectionOnArming,_tmpEnableHumanDetectionOnArming,_tmpIsSoundOn,_tmpFlipPicture,_tmpTimeZone,_tmpMotionDetectionSensitivity,_tmpAudioDetectionSensitivity,_tmpMotionDetectionRegion,_tmpEnableSirenOnMotionDetected,_tmpEnableSoundDetectionOnArming,_tmpEnableLampOnMotionDetected,_tmpPowerModeKey)
          _result =
              CameraLocal(_tmpId,_tmpModel,_tmpPublicId,_tmpName,_tmpPreview,_tmpIsMotionDetectionOn,_tmpIsSoundDetectionOn,_tmpIsHumanDetectionOn,_tmpIsOnline,_tmpIsFirmwareUpdating,_tmpNotifyOnEventDetected,_tmpIsCharging,_tmpBattery,_tmpArmState,_tmpSerialNumber,_tmpAgreementId,_tmpSettings)
        } else {
          // A missing id gives null. Callers must handle null instead of catching an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed before the suspending call resumes its caller, on both the
        // success and the failure path.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a camera by its publicId text instead of the numeric id, once, on a read-only
   * connection.
   */
  public override suspend fun getByPublicId(publicId: String): CameraLocal? {
    // The query has no ORDER BY and no LIMIT. If several rows shared a publicId, only the first
    // row SQLite returns would be mapped and the rest ignored.
    val _sql: String = "SELECT * FROM cameras WHERE publicId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // publicId is compared as text exactly as stored by the insert adapter, so the match
        // follows SQLite's default comparison for that column; this code does no normalising.
        _stmt.bindText(_argIndex, publicId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_stmt, "publicId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfIsMotionDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isMotionDetectionOn")
        val _columnIndexOfIsSoundDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isSoundDetectionOn")
        val _columnIndexOfIsHumanDetectionOn: Int = getColumnIndexOrThrow(_stmt,
            "isHumanDetectionOn")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfIsFirmwareUpdating: Int = getColumnIndexOrThrow(_stmt,
            "isFirmwareUpdating")
        val _columnIndexOfNotifyOnEventDetected: Int = getColumnIndexOrThrow(_stmt,
            "notifyOnEventDetected")
        val _columnIndexOfIsCharging: Int = getColumnIndexOrThrow(_stmt, "isCharging")
        val _columnIndexOfBattery: Int = getColumnIndexOrThrow(_stmt, "battery")
        val _columnIndexOfArmState: Int = getColumnIndexOrThrow(_stmt, "armState")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreementId")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfEnableMotionDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableMotionDetectionOnArming")
        val _columnIndexOfEnableHumanDetectionOnArming: Int =
            getColumnIndexOrThrow(_stmt, "enableHumanDetectionOnArming")
        val _columnIndexOfIsSoundOn: Int = getColumnIndexOrThrow(_stmt, "isSoundOn")
        val _columnIndexOfFlipPicture: Int = getColumnIndexOrThrow(_stmt, "flipPicture")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfMotionDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionSensitivity")
        val _columnIndexOfAudioDetectionSensitivity: Int = getColumnIndexOrThrow(_stmt,
            "audioDetectionSensitivity")
        val _columnIndexOfMotionDetectionRegion: Int = getColumnIndexOrThrow(_stmt,
            "motionDetectionRegion")
        val _columnIndexOfEnableSirenOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableSirenOnMotionDetected")
        val _columnIndexOfEnableSoundDetectionOnArming: Int = getColumnIndexOrThrow(_stmt,
            "enableSoundDetectionOnArming")
        val _columnIndexOfEnableLampOnMotionDetected: Int = getColumnIndexOrThrow(_stmt,
            "enableLampOnMotionDetected")
        val _columnIndexOfPowerModeKey: Int = getColumnIndexOrThrow(_stmt, "powerModeKey")
        // At most one row is read, as in get.
        val _result: CameraLocal?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpPublicId: String
          _tmpPublicId = _stmt.getText(_columnIndexOfPublicId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpPreview: ImageLocal?
          _tmpPreview = __cameraConverters.deserializeImage(_tmp)
          val _tmpIsMotionDetectionOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMotionDetectionOn).toInt()
          _tmpIsMotionDetectionOn = _tmp_1 != 0
          val _tmpIsSoundDetectionOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSoundDetectionOn).toInt()
          _tmpIsSoundDetectionOn = _tmp_2 != 0
          val _tmpIsHumanDetectionOn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsHumanDetectionOn).toInt()
          _tmpIsHumanDetectionOn = _tmp_3 != 0
          val _tmpIsOnline: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_4 != 0
          val _tmpIsFirmwareUpdating: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFirmwareUpdating).toInt()
          _tmpIsFirmwareUpdating = _tmp_5 != 0
          val _tmpNotifyOnEventDetected: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfNotifyOnEventDetected).toInt()
          _tmpNotifyOnEventDetected = _tmp_6 != 0
          val _tmpIsCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsCharging).toInt()
          }
          _tmpIsCharging = _tmp_7?.let { it != 0 }
          val _tmpBattery: Int?
          if (_stmt.isNull(_columnIndexOfBattery)) {
            _tmpBattery = null
          } else {
            _tmpBattery = _stmt.getLong(_columnIndexOfBattery).toInt()
          }
          val _tmpArmState: String
          _tmpArmState = _stmt.getText(_columnIndexOfArmState)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpAgreementId: Int
          _tmpAgreementId = _stmt.getLong(_columnIndexOfAgreementId).toInt()
          val _tmpCaption: String?
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          }
          val _tmpEnableMotionDetectionOnArming: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfEnableMotionDetectionOnArming).toInt()
          _tmpEnableMotionDetectionOnArming = _tmp_8 != 0
          val _tmpEnableHumanDetectionOnArming: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfEnableHumanDetectionOnArming).toInt()
          _tmpEnableHumanDetectionOnArming = _tmp_9 != 0
          val _tmpIsSoundOn: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSoundOn).toInt()
          _tmpIsSoundOn = _tmp_10 != 0
          val _tmpFlipPicture: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfFlipPicture).toInt()
          _tmpFlipPicture = _tmp_11 != 0
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMotionDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfMotionDetectionSensitivity)) {
            _tmpMotionDetectionSensitivity = null
          } else {
            _tmpMotionDetectionSensitivity =
                _stmt.getLong(_columnIndexOfMotionDetectionSensitivity).toInt()
          }
          val _tmpAudioDetectionSensitivity: Int?
          if (_stmt.isNull(_columnIndexOfAudioDetectionSensitivity)) {
            _tmpAudioDetectionSensitivity = null
          } else {
            _tmpAudioDetectionSensitivity =
                _stmt.getLong(_columnIndexOfAudioDetectionSensitivity).toInt()
          }
          val _tmpMotionDetectionRegion: String?
          if (_stmt.isNull(_columnIndexOfMotionDetectionRegion)) {
            _tmpMotionDetectionRegion = null
          } else {
            _tmpMotionDetectionRegion = _stmt.getText(_columnIndexOfMotionDetectionRegion)
          }
          val _tmpEnableSirenOnMotionDetected: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfEnableSirenOnMotionDetected)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfEnableSirenOnMotionDetected).toInt()
          }
          _tmpEnableSirenOnMotionDetected = _tmp_12?.let { it != 0 }
          val _tmpEnableSoundDetectionOnArming: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfEnableSoundDetectionOnArming).toInt()
          _tmpEnableSoundDetectionOnArming = _tmp_13 != 0
          val _tmpEnableLampOnMotionDetected: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfEnableLampOnMotionDetected)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfEnableLampOnMotionDetected).toInt()
          }
          _tmpEnableLampOnMotionDetected = _tmp_14?.let { it != 0 }
          val _tmpPowerModeKey: String?
          if (_stmt.isNull(_columnIndexOfPowerModeKey)) {
            _tmpPowerModeKey = null
          } else {
            _tmpPowerModeKey = _stmt.getText(_columnIndexOfPowerModeKey)
          }
          val _tmpSettings: CameraSettingsLocal
          _tmpSettings =
              CameraSettingsLocal(_tmpCaption,_tmpEnableMotionDetectionOnArming,_tmpEnableHumanDetectionOnArming,_tmpIsSoundOn,_tmpFlipPicture,_tmpTimeZone,_tmpMotionDetectionSensitivity,_tmpAudioDetectionSensitivity,_tmpMotionDetectionRegion,_tmpEnableSirenOnMotionDetected,_tmpEnableSoundDetectionOnArming,_tmpEnableLampOnMotionDetected,_tmpPowerModeKey)
          _result =
              CameraLocal(_tmpId,_tmpModel,_tmpPublicId,_tmpName,_tmpPreview,_tmpIsMotionDetectionOn,_tmpIsSoundDetectionOn,_tmpIsHumanDetectionOn,_tmpIsOnline,_tmpIsFirmwareUpdating,_tmpNotifyOnEventDetected,_tmpIsCharging,_tmpBattery,_tmpArmState,_tmpSerialNumber,_tmpAgreementId,_tmpSettings)
        } else {
          // No camera with that publicId gives null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction. Flows on the cameras table then re-run: the list
   * flows emit an empty list and the single-camera flows emit null.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cameras"
    // The statement is prepared inside the block, so each call builds and closes its own.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step() runs the DELETE. The number of deleted rows is not returned, and an
      // already empty table gives no error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the armState column of one camera and leaves every other field as it was. An id
   * with no row updates nothing and raises no error.
   */
  public override suspend fun updateArmState(id: Int, armState: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE cameras SET armState = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // armState fills the first placeholder, in SET, and the id the second, in WHERE. Swapping
      // the indexes would compare the id column against the arm-state text and set armState from
      // the id.
      _stmt.bindText(_argIndex, armState)
      // The second index is set directly rather than by incrementing the counter.
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      // The statement runs once. Its result and the number of affected rows are discarded, so
      // callers cannot tell whether the id existed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes one camera by id in a write transaction. Deleting an id that is not stored changes
   * nothing and does not throw.
   */
  public override suspend fun delete(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cameras WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // Executes the DELETE with a single step(). Flows on the cameras table re-run afterwards, so
      // a trackCamera flow for this id emits null.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Holds the class-level converter declaration kept outside any instance.
   */
  public companion object {
    /**
     * Returns an empty list because the only converter this class uses is the CameraConverters
     * instance it creates in __cameraConverters, so none has to be supplied when the database is
     * built.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
