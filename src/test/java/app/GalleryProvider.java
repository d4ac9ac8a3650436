/*
 * Answers every image query with three rows, one per entry in COLORS. Each row's JPEG is made
 * lazily through photo(), so the DATA and SIZE columns name a real file with its real length. Only
 * query and photo carry behaviour: getType reports JPEG for any Uri, insert returns null, and
 * delete and update report zero rows.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The device's photo gallery (MediaStore's images), as a phone has one: three small photos it
 * writes on first use, so that the app's image pickers have something to pick. Robolectric has no
 * media provider; the harness and the tests register this one under MediaStore's authority.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * The array's length sets the row count, and index i picks both the colour and the file name
     * photo_<i+1>.jpg.
     */
    private static final int[] COLORS = {Color.rgb(200, 60, 60), Color.rgb(60, 160, 80), Color.rgb(60, 90, 200)};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // With no projection, callers get only _ID and DATA.
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < COLORS.length; i++) {
            File photo = photo(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // Each requested column is filled by its name, and a column not listed here gets
                // null rather than an error.
                row[c] = switch (columns[c]) {
                    // _ID and DATE_MODIFIED both take i + 1, so the row for i = 2 has id 3 and
                    // names photo_3.jpg.
                    case MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED -> i + 1;
                    case MediaStore.Images.Media.DATA -> photo.getPath();
                    // photo(i) has already written the file, so the size is that of the compressed
                    // JPEG, not zero.
                    case MediaStore.Images.Media.SIZE -> photo.length();
                    case MediaStore.Images.Media.MIME_TYPE -> "image/jpeg";
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera";
                    case MediaStore.Images.Media.BUCKET_ID -> "1";
                    default -> null;
                };
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** photo_<i+1>.jpg: one solid colour, written the first time it is asked for. */
    private File photo(int i) {
        // The file lives in the cache dir and is only written when missing, so later queries reuse
        // it instead of re-encoding it.
        File file = new File(getContext().getCacheDir(), "DCIM/photo_" + (i + 1) + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            // A 120×120 bitmap is filled with the one colour and stored as a JPEG at quality 90.
            Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // query cannot throw a checked exception, so a failed write becomes an unchecked
                // one.
                throw new IllegalStateException(e);
            }
        }
        return file;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
