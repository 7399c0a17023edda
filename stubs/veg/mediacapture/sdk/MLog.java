// Stand-in for the VXG media capture SDK log helper (absent): tagged android.util.Log calls above a level.
package veg.mediacapture.sdk;

import android.util.Log;

public class MLog {
    private final String tag;
    private final int level;

    /** level 0 logs nothing, 1 errors, 2 also info, 3 and above everything. */
    public MLog(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void e(String msg) {
        if (level >= 1) Log.e(tag, msg);
    }

    public void w(String msg) {
        if (level >= 1) Log.w(tag, msg);
    }

    public void i(String msg) {
        if (level >= 2) Log.i(tag, msg);
    }

    public void d(String msg) {
        if (level >= 3) Log.d(tag, msg);
    }

    public void v(String msg) {
        if (level >= 3) Log.v(tag, msg);
    }
}
