package tw.com.gartavan.app.alledmsbinder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * This class is a standalone Java utility designed to read a device ID
 * from a specific ContentProvider URI.
 */
public class AlleDmsBinder {

    /**
     * Connects to the ContentProvider, queries for the device ID, and returns it.
     *
     * @param context The application context, needed to access the ContentResolver.
     * @return The device ID as a String, or null if it cannot be found.
     */
    public static String getDeviceId(Context context) {
        // Define the URI of the ContentProvider.
        Uri contentUri = Uri.parse("content://tw.com.gartavan.app.DmsBinding.deviceidprovider/deviceid");
        // The cursor is declared outside the try block so the finally block can close it.
        Cursor cursor = null;
        String deviceId = null;

        try {
            // Use the passed-in context to get the ContentResolver.
            // Query with null for projection, retrieving all available columns.
            cursor = context.getContentResolver().query(contentUri, null, null, null, null);

            // An empty result or a null cursor leaves deviceId null.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("device_id");
                // getColumnIndex returns -1 when there is no device_id column; in that case null
                // is returned.
                if (columnIndex != -1) {
                    deviceId = cursor.getString(columnIndex);
                }
            }
        } catch (SecurityException e) {
            Log.e("DeviceIdReader", "Permission denied: " + e.getMessage());
        } catch (Exception e) {
            Log.e("DeviceIdReader", "Error reading device ID: " + e.getMessage());
        } finally {
            // It is crucial to close the cursor to free up resources.
            if (cursor != null) {
                cursor.close();
            }
        }

        return deviceId;
    }

}
