/*
 * Writes a SurveyEntity into the survey table with INSERT OR REPLACE, filling eleven placeholders
 * in column order. Two enums are turned into stored names by ordinal: the question type and the
 * message status. Optional question counters become SQL NULL.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SurveyInsertionAdapter extends EntityInsertionAdapter {
    public final AnswerOptionDao dao;

    public SurveyInsertionAdapter(AnswerOptionDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `survey` (`user_key`,`id`,`slave_id`,`question_type`,`question`,`date_end`,`question_number`,`question_quantity`,`send_at`,`is_new`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String questionTypeName;
        String statusName;
        SurveyEntity surveyEntity = (SurveyEntity) obj;
        supportSQLiteStatement.bindString(1, surveyEntity.userKey);
        // The entity's surveyId fills the id column.
        supportSQLiteStatement.bindString(2, surveyEntity.surveyId);
        supportSQLiteStatement.bindString(3, surveyEntity.slaveId);
        AnswerOptionDao dao = this.dao;
        QuestionType questionType = surveyEntity.questionType;
        dao.getClass();
        // Ordinals 0, 1 and 2 of QuestionType map to NPS, FCR and MESSAGE. A type with ordinal 1
        // stores FCR, and any other ordinal throws, so nothing is inserted.
        int typeOrdinal = questionType.ordinal();
        if (typeOrdinal == 0) {
            questionTypeName = "NPS";
        } else if (typeOrdinal == 1) {
            questionTypeName = "FCR";
        } else if (typeOrdinal == 2) {
            questionTypeName = "MESSAGE";
        } else {
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + questionType);
        }
        supportSQLiteStatement.bindString(4, questionTypeName);
        // question and date_end are bound without a null check.
        supportSQLiteStatement.bindString(5, surveyEntity.question);
        supportSQLiteStatement.bindString(6, surveyEntity.dateEnd);
        Integer questionNumber = surveyEntity.questionNumber;
        // A null Integer binds NULL; otherwise its int value is widened to a long, so
        // questionNumber 2 and questionQuantity 5 store 2 and 5.
        if (questionNumber == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, questionNumber.intValue());
        }
        Integer questionQuantity = surveyEntity.questionQuantity;
        if (questionQuantity == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, questionQuantity.intValue());
        }
        // send_at takes sendAt as a long at position 9.
        supportSQLiteStatement.bindLong(9, surveyEntity.sendAt);
        // is_new is stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(10, surveyEntity.isNew ? 1 : 0);
        AnswerOptionDao statusDao = this.dao;
        MessageStatus messageStatus = surveyEntity.status;
        statusDao.getClass();
        // The status uses the same four-name mapping as the message adapters, so ordinal 2 stores
        // NOT_DELIVERED and ordinals past 3 throw.
        int statusOrdinal = messageStatus.ordinal();
        if (statusOrdinal == 0) {
            statusName = "PENDING";
        } else if (statusOrdinal == 1) {
            statusName = "DELIVERED";
        } else if (statusOrdinal == 2) {
            statusName = "NOT_DELIVERED";
        } else if (statusOrdinal == 3) {
            statusName = "RETRYING";
        } else {
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
        supportSQLiteStatement.bindString(11, statusName);
    }
}
