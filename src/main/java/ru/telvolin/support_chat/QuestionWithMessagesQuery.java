/*
 * Loads one survey question together with its answer options inside a single read transaction. The
 * cursor is walked twice. The first pass collects every distinct id into an ArrayMap of empty
 * lists, and AnswerOptionDao.loadAnswerOptions fills those lists. The second pass maps the first
 * row to a SurveyEntity and pairs it with its list as SurveyWithAnswerOptions. The result is null
 * when the query returns no rows.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QuestionWithMessagesQuery implements Callable {
    public final AnswerOptionDao repository;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // The transaction keeps the survey rows and the answer options read by loadAnswerOptions
        // consistent with each other.
        repository.database.beginTransaction();
        SurveyWithAnswerOptions surveyWithAnswerOptions = null;
        try {
            Cursor _cursor = DBUtil.query(repository.database, query, true, null);
            try {
                int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
                int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
                int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
                int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "question_number");
                int _cursorIndexOfQuestionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "question_quantity");
                int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
                int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                // Keys are survey ids, each mapped to the list that loadAnswerOptions fills;
                // duplicate ids share one entry, e.g. two rows with id q1 produce a single list.
                final ArrayMap _collectionAnswers = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfId);
                    // The containsKey check keeps the first list stored for an id instead of
                    // replacing it, so a repeated id never swaps in a fresh list.
                    if (!_collectionAnswers.containsKey(_tmpKey)) {
                        _collectionAnswers.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Resets the cursor after the key scan, and the mapping pass below then reads from
                // the first row.
                _cursor.moveToPosition(-1);
                // This runs before the mapping pass, so each list is already filled by the time it
                // is attached to its survey.
                repository.loadAnswerOptions(_collectionAnswers);
                // Only the first row becomes the result; an empty cursor leaves
                // surveyWithAnswerOptions null, which is still committed and returned.
                if (_cursor.moveToFirst()) {
                    final SurveyEntity _tmpSurveyEntity;
                    final String _tmpUserKey;
                    _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpSlaveId;
                    _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
                    final QuestionType _tmpQuestionType;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfQuestionType);
                    // question_type is stored as text and parsed into a QuestionType.
                    _tmpQuestionType = AnswerOptionDao.parseSurveyType(_tmp);
                    final String _tmpQuestion;
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                    final String _tmpDateEnd;
                    _tmpDateEnd = _cursor.getString(_cursorIndexOfDateEnd);
                    final Integer _tmpQuestionNumber;
                    // question_number and question_quantity are nullable and become null Integers
                    // rather than 0.
                    if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
                        _tmpQuestionNumber = null;
                    } else {
                        _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
                    }
                    final Integer _tmpQuestionQuantity;
                    if (_cursor.isNull(_cursorIndexOfQuestionQuantity)) {
                        _tmpQuestionQuantity = null;
                    } else {
                        _tmpQuestionQuantity = _cursor.getInt(_cursorIndexOfQuestionQuantity);
                    }
                    final long _tmpSendAt;
                    _tmpSendAt = _cursor.getLong(_cursorIndexOfSendAt);
                    final boolean _tmpIsNew;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                    _tmpIsNew = _tmp_1 != 0;
                    final MessageStatus _tmpStatus;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = AnswerOptionDao.parseDeliveryStatus(_tmp_2);
                    _tmpSurveyEntity = new SurveyEntity(_tmpUserKey, _tmpId, _tmpSlaveId, _tmpQuestionType, _tmpQuestion, _tmpDateEnd, _tmpQuestionNumber, _tmpQuestionQuantity, _tmpSendAt, _tmpIsNew, _tmpStatus);
                    final ArrayList _tmpAnswers;
                    final String _tmpKey_1;
                    // The id is read again to look up the list collected in the first pass; every
                    // id seen there has an entry, so the lookup always finds a list.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpAnswers = (ArrayList) _collectionAnswers.get(_tmpKey_1);
                    surveyWithAnswerOptions = new SurveyWithAnswerOptions(_tmpSurveyEntity, _tmpAnswers);
                }
                // The commit is reached only if the mapping didn't throw; otherwise endTransaction
                // ends the transaction without it.
                repository.database.setTransactionSuccessful();
                return surveyWithAnswerOptions;
            } finally {
                _cursor.close();
                // The cursor is closed and the query released before endTransaction runs in the
                // outer finally.
                query.release();
            }
        } finally {
            repository.database.endTransaction();
        }
    }

    public QuestionWithMessagesQuery(AnswerOptionDao repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }
}
