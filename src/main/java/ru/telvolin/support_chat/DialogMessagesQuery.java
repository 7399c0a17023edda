/*
 * Loads survey rows together with their answer options inside one Room transaction. call walks the
 * cursor twice: first it collects each distinct id as a map key with an empty list, passes the map
 * to AnswerOptionDao.loadAnswerOptions, then rewinds and builds a SurveyWithAnswerOptions per row
 * from the row and that id's list. The RoomSQLiteQuery is released only when this object is
 * finalized, not after each call.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DialogMessagesQuery implements Callable {

    public final AnswerOptionDao repository;

    public final RoomSQLiteQuery query;

    public DialogMessagesQuery(AnswerOptionDao repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    /**
     * call never releases the query, so it stays bound for repeated calls until garbage
     * collection.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // The transaction covers both the survey cursor and the answer-option load, and is ended
        // in the outer finally whatever happens.
        this.repository.database.beginTransaction();
        try {
            // Passing true allows Room to copy the result into an in-memory cursor when it spans
            // more than one window.
            Cursor cursor = DBUtil.query(this.repository.database, query, true, null);
            try {
                // Indexes are resolved once by name; a column missing from the query throws before
                // any row is read.
                int _cursorIndexOfUserkey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "question_type");
                int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(cursor, "date_end");
                int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "question_number");
                int _cursorIndexOfQuestionQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "question_quantity");
                int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
                int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                // Maps each survey id to the list of its answer options.
                ArrayMap<String, ArrayList<SurveyAnswer>> _collectionAnswerOption = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    final String _tmpKey = cursor.getString(_cursorIndexOfId);
                    // Only the first row with a given id creates its list, so a repeated id does
                    // not reset it.
                    if (!_collectionAnswerOption.containsKey(_tmpKey)) {
                        _collectionAnswerOption.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Position -1 is before the first row, so the next moveToNext starts again at row
                // 0.
                cursor.moveToPosition(-1);
                // The map leaves here holding only empty lists; the second loop reads each id's
                // list back from it after this call.
                this.repository.loadAnswerOptions(_collectionAnswerOption);
                final ArrayList<SurveyWithAnswerOptions> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String _tmpUserKey = cursor.getString(_cursorIndexOfUserkey);
                    final String _tmpId = cursor.getString(_cursorIndexOfId);
                    final String _tmpSlaveId = cursor.getString(_cursorIndexOfSlaveId);
                    final String _tmpType = cursor.getString(_cursorIndexOfType);
                    final QuestionType _tmpType_1 = AnswerOptionDao.parseSurveyType(_tmpType);
                    final String _tmpQuestion = cursor.getString(_cursorIndexOfQuestion);
                    final String _tmpDateEnd = cursor.getString(_cursorIndexOfDateEnd);
                    final Integer _tmpQuestionNumber;
                    // question_number and question_quantity are nullable: SQL NULL becomes a null
                    // Integer instead of a number.
                    if (cursor.isNull(_cursorIndexOfQuestionNumber)) {
                        _tmpQuestionNumber = null;
                    } else {
                        _tmpQuestionNumber = cursor.getInt(_cursorIndexOfQuestionNumber);
                    }
                    final Integer _tmpQuestionQuantity;
                    if (cursor.isNull(_cursorIndexOfQuestionQuantity)) {
                        _tmpQuestionQuantity = null;
                    } else {
                        _tmpQuestionQuantity = cursor.getInt(_cursorIndexOfQuestionQuantity);
                    }
                    final long _tmpSendAt = cursor.getLong(_cursorIndexOfSendAt);
                    final boolean _tmpIsNew;
                    // Any non-zero stored value reads as true; 1 gives true, 0 gives false.
                    _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
                    final String _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                    final MessageStatus _tmpStatus_1 = AnswerOptionDao.parseDeliveryStatus(_tmpStatus);
                    final SurveyEntity _tmpSurvey = new SurveyEntity(_tmpUserKey, _tmpId, _tmpSlaveId, _tmpType_1, _tmpQuestion, _tmpDateEnd, _tmpQuestionNumber, _tmpQuestionQuantity, _tmpSendAt, _tmpIsNew, _tmpStatus_1);
                    // The first loop put every id in the map, so this fetches the list that
                    // loadAnswerOptions received for this row's id.
                    final ArrayList<SurveyAnswer> _tmpAnswerOptionsCollection = _collectionAnswerOption.get(cursor.getString(_cursorIndexOfId));
                    final SurveyWithAnswerOptions _item;
                    // The survey carries its answers as AnswerOption (number and text of each row).
                    final ArrayList<AnswerOption> _tmpAnswers = new ArrayList<>(_tmpAnswerOptionsCollection.size());
                    // Only answerNumber and description are carried over, in list order.
                    for (SurveyAnswer answer : _tmpAnswerOptionsCollection) {
                        _tmpAnswers.add(new AnswerOption(answer.answerNumber, answer.description));
                    }
                    _item = new SurveyWithAnswerOptions(_tmpSurvey, _tmpAnswers);
                    _result.add(_item);
                }
                // Reached only after every row has been mapped; a parse failure skips it and
                // endTransaction rolls back.
                this.repository.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally runs first, so the cursor closes before the transaction ends.
                cursor.close();
            }
        } finally {
            this.repository.database.endTransaction();
        }
    }
}
