/*
 * Binds a SurveyAnswer to an INSERT OR REPLACE into answer_option, filling the six columns in the
 * order createQuery lists them; a row that conflicts with an existing key is replaced rather than
 * failing the insert.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnswerOptionInsertAdapter extends EntityInsertionAdapter<SurveyAnswer> {

    public AnswerOptionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `answer_option` (`id`,`survey_id`,`user_key`,`slave_id`,`answer_number`,`description`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SurveyAnswer surveyAnswer) {
        SurveyAnswer surveyAnswer2 = surveyAnswer;
        Long l = surveyAnswer2.id;
        // A null id is bound as SQL NULL, not as a number; the five string fields after it are
        // bound with no null check.
        if (l == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, l);
        }
        supportSQLiteStatement.bindString(2, surveyAnswer2.surveyId);
        supportSQLiteStatement.bindString(3, surveyAnswer2.userKey);
        supportSQLiteStatement.bindString(4, surveyAnswer2.slaveId);
        supportSQLiteStatement.bindString(5, surveyAnswer2.answerNumber);
        supportSQLiteStatement.bindString(6, surveyAnswer2.description);
    }
}
