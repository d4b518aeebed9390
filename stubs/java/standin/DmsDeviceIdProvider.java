/*
 * Stand-in for the board's DMS binding app (outside code): its content provider answers the
 * device id query with the id that the stand-in board holds under "DeviceId" (no row without one).
 * The host of a run or a test registers it at tw.com.gartavan.app.DmsBinding.deviceidprovider.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class DmsDeviceIdProvider extends ContentProvider {
    public static final String AUTHORITY = "tw.com.gartavan.app.DmsBinding.deviceidprovider";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"device_id"});
        StandInBoard board = StandInBoard.current();
        Object id = board == null ? null : board.get("DeviceId");
        if (id != null) {
            cursor.addRow(new Object[] {id});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
