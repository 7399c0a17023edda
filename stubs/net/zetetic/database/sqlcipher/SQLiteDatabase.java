// Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android), whose native library has no JVM build: a plain
// framework SQLite database. It DOES NOT ENCRYPT: keys are ignored, "ATTACH ... KEY ..." attaches nothing and
// remembers the file, and "SELECT sqlcipher_export('schema')" copies the main database into that file (VACUUM INTO).
package net.zetetic.database.sqlcipher;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;
    private static final Pattern ATTACH_KEY =
            Pattern.compile("\\s*ATTACH\\s+DATABASE\\s+'((?:[^']|'')*)'\\s+AS\\s+(\\w+)\\s+KEY\\s+.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern EXPORT =
            Pattern.compile("\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'(\\w+)'\\s*\\)\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern DETACH = Pattern.compile("\\s*DETACH\\s+DATABASE\\s+(\\w+)\\s*", Pattern.CASE_INSENSITIVE);

    private final android.database.sqlite.SQLiteDatabase db;
    private final Map<String, String> keyedAttachments = new HashMap<>();

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static SQLiteDatabase openDatabase(String path, byte[] password, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public void rawExecSQL(String sql) {
        Matcher attach = ATTACH_KEY.matcher(sql);
        Matcher export = EXPORT.matcher(sql);
        Matcher detach = DETACH.matcher(sql);
        if (attach.matches()) {
            keyedAttachments.put(attach.group(2), attach.group(1).replace("''", "'"));
        } else if (export.matches() && keyedAttachments.containsKey(export.group(1))) {
            java.io.File target = new java.io.File(keyedAttachments.get(export.group(1)));
            if (target.length() == 0) target.delete();
            db.execSQL("VACUUM INTO ?", new Object[]{target.getPath()});
        } else if (detach.matches() && keyedAttachments.containsKey(detach.group(1))) {
            // A DETACH of a name remembered from a keyed ATTACH only forgets the name and never
            // reaches SQLite, since nothing was attached; SQLCipher would detach a real database.
            keyedAttachments.remove(detach.group(1));
        } else {
            // Any other statement goes to plain SQLite as written, so a sqlcipher_export for a
            // name not attached with KEY fails there, because plain SQLite has no such function.
            db.execSQL(sql);
        }
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public void close() {
        db.close();
    }
}
