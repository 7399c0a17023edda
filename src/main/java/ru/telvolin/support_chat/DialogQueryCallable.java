/*
 * Runs a prepared Room query for an appeal and maps the first result row to an AppealEntity, or
 * returns null when there is no row. Column positions are looked up by name once and then read.
 * Nullable columns are checked through isNull, and the two incident flags are turned from SQLite
 * integers into nullable Booleans. The status string goes through DialogDaoImpl.parseState. The
 * cursor is closed and the query released when call ends, whether it succeeded or threw.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class DialogQueryCallable implements Callable {
   public final DialogDaoImpl dao;
   public final RoomSQLiteQuery sql;

   public DialogQueryCallable(DialogDaoImpl dao, RoomSQLiteQuery sql) {
      this.dao = dao;
      this.sql = sql;
   }

   @Override
   public final Object call() {
      // Runs against the DAO's database with no cancellation signal; false tells DBUtil not to
      // copy the cursor.
      Cursor _cursor = DBUtil.query(this.dao.database, this.sql, false, null);

      AppealEntity result;
      try {
         // Each lookup throws IllegalArgumentException if the result lacks the column, so a
         // renamed column fails here before any row is read.
         int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
         int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
         int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
         int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
         int _cursorIndexOfEstimationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estimation_date");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
         int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "close_date");
         int _cursorIndexOfTerminationReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "termination_reason_code");
         int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfSingleIncident = CursorUtil.getColumnIndexOrThrow(_cursor, "single_incident");
         int _cursorIndexOfMassIncident = CursorUtil.getColumnIndexOrThrow(_cursor, "mass_incident");
         // Only the first row is read; further rows are ignored, and an empty result yields null.
         if (_cursor.moveToFirst()) {
            String userKey = _cursor.getString(_cursorIndexOfUserKey);
            String id = _cursor.getString(_cursorIndexOfId);
            String slaveId = _cursor.getString(_cursorIndexOfSlaveId);
            String number = _cursor.getString(_cursorIndexOfNumber);
            String theme = _cursor.getString(_cursorIndexOfTheme);
            long createDate = _cursor.getLong(_cursorIndexOfCreateDate);
            long estimationDate = _cursor.getLong(_cursorIndexOfEstimationDate);
            String statusValue = _cursor.getString(_cursorIndexOfStatus);
            // The raw status text is converted by DialogDaoImpl.parseState, so unknown values
            // follow that method's rules.
            AppealStatus status = DialogDaoImpl.parseState(statusValue);
            String serviceName = _cursor.getString(_cursorIndexOfServiceName);
            // Only close_date, termination_reason_code and description, plus the two flags below,
            // are null-checked; the other columns are read directly.
            Long closeDate = _cursor.isNull(_cursorIndexOfCloseDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCloseDate));
            String terminationReasonCode = _cursor.isNull(_cursorIndexOfTerminationReasonCode) ? null : _cursor.getString(_cursorIndexOfTerminationReasonCode);
            int orderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            String description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);

            // SQLite stores booleans as integers; NULL stays null
            Integer singleIncidentValue;
            if (_cursor.isNull(_cursorIndexOfSingleIncident)) {
               singleIncidentValue = null;
            } else {
               singleIncidentValue = _cursor.getInt(_cursorIndexOfSingleIncident);
            }
            // Worked example: a stored 1 or 2 gives true, 0 gives false, and NULL gives null
            // rather than false.
            Boolean singleIncident = singleIncidentValue == null ? null : Boolean.valueOf(singleIncidentValue.intValue() != 0);

            Integer massIncidentValue;
            if (_cursor.isNull(_cursorIndexOfMassIncident)) {
               massIncidentValue = null;
            } else {
               massIncidentValue = _cursor.getInt(_cursorIndexOfMassIncident);
            }
            Boolean massIncident = massIncidentValue == null ? null : Boolean.valueOf(massIncidentValue.intValue() != 0);

            result = new AppealEntity(userKey, id, slaveId, number, theme, createDate, estimationDate, status, serviceName, closeDate, terminationReasonCode, orderIndex, description, singleIncident, massIncident);
         } else {
            result = null;
         }
      } finally {
         // Closing here and releasing the query on the next line both happen even when mapping
         // throws; release hands the RoomSQLiteQuery back to Room's shared pool.
         _cursor.close();
         this.sql.release();
      }

      return result;
   }
}
