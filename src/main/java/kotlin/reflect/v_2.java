package kotlin.reflect;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's cursor helper under its shrunk name: {@link #c} is {@code getColumnIndexOrThrow}.
 */
public final class v_2 {
    private v_2() {
    }

    /** The index of the named column, also matching a backtick-quoted name; throws if absent. */
    public static int c(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
