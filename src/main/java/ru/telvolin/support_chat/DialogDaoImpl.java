/*
 * DAO that holds a Room database and its appeal insert, update and delete adapters, plus a parser
 * that turns stored state text back into an AppealStatus.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class DialogDaoImpl implements ChatMarker6 {
    public final RoomDatabase database;
    public final AppealInsertAdapter insertAdapter;
    public final DeleteAppealStatement deleteAdapter;
    public final AppealUpdateAdapter updateAdapter;

    public DialogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AppealInsertAdapter(this, database);
        this.updateAdapter = new AppealUpdateAdapter(this, database);
        new DeleteAppealQuery(database);
        this.deleteAdapter = new DeleteAppealStatement(database);
    }

    /**
     * Matching is exact and case-sensitive: "RESOLVED" gives RESOLVED, while "resolved" or any
     * other text throws IllegalArgumentException, and a null state throws NullPointerException
     * from the string switch.
     */
    public static AppealStatus parseState(String state) {
        switch (state) {
            case "RESOLVED":
                return AppealStatus.RESOLVED;
            case "IN_PROGRESS":
                return AppealStatus.IN_PROGRESS;
            case "NEED_CHECK":
                return AppealStatus.NEED_CHECK;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(state));
        }
    }
}
