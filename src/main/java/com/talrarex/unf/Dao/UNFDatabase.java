package com.talrarex.unf.Dao;

import com.talrarex.unf.client.UNFAdapterManager;

/**
 * The Database part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFDatabaseAidl}) overrides the functions the board serves.
 */
public class UNFDatabase {
    protected UNFDatabase() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFDatabase getInstance() {
        return UNFAdapterManager.getAdapter(UNFDatabase.class);
    }

    /** Guards the platform database calls. */
    protected final Object object = new Object();
    /**
     * The def argument is not used here. The base returns false, 0 or null whatever default is
     * passed.
     */
    public boolean UNFGetBooleanDataFromProvider(String key, boolean def) { return false; }
    public boolean UNFGetBooleanSystemProperties(String key, boolean def) { return false; }
    public float UNFGetFloatDataFromProvider(String key, float def) { return 0f; }
    public int UNFGetIntDataFromProvider(String key, int def) { return 0; }
    public int UNFGetIntSystemProperties(String key, int def) { return 0; }
    public long UNFGetLongSystemProperties(String key, long def) { return 0L; }
    /**
     * The one-argument form has no default, so null is the only answer when nothing is served.
     */
    public String UNFGetStringDataFromProvider(String key) { return null; }
    public String UNFGetStringDataFromProvider(String key, String def) { return null; }
    public String UNFGetStringSystemProperties(String key) { return null; }
    public String UNFGetStringSystemProperties(String key, String def) { return null; }
    /**
     * Returns false here, so a caller can see that registration did not happen.
     */
    public boolean UNFRegisterNotifyListener(int UnfDaoState, UNFDaoNotifyListener unfDaoNotifyListener) { return false; }
    public boolean UNFSetBooleanDataFromProvider(String key, boolean val) { return false; }
    public boolean UNFSetFloatDataFromProvider(String key, float val) { return false; }
    public boolean UNFSetIntDataFromProvider(String key, int val) { return false; }
    /**
     * DatabaseHelper writes through this method; false means nothing was stored.
     */
    public boolean UNFSetStringDataFromProvider(String key, String val) { return false; }
    public boolean UNFSetStringSystemProperties(String key, String val) { return false; }
    /**
     * Also returns false here, even for a listener that was never registered.
     */
    public boolean UNFUnregisterNotifyListener(UNFDaoNotifyListener unfDaoNotifyListener) { return false; }
}
