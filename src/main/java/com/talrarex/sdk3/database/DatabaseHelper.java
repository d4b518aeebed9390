package com.talrarex.sdk3.database;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.unf.Dao.UNFDatabase;

/**
 * The middleware's settings provider, read and written by key through the UNF database API.
 */
public class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static String getStringDataFromProvider(EnumStringProvider key) {
        // The provider key is the constant's name(), so renaming a constant changes which key is
        // read or written.
        return UNFDatabase.getInstance().UNFGetStringDataFromProvider(key.name());
    }

    public static boolean setStringDataFromProvider(EnumStringProvider key, String value) {
        return UNFDatabase.getInstance().UNFSetStringDataFromProvider(key.name(), value);
    }
}
