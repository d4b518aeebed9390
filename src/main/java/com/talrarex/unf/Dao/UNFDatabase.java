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
    public boolean UNFGetBooleanDataFromProvider(String p0, boolean p1) { return false; }
    public boolean UNFGetBooleanSystemProperties(String p0, boolean p1) { return false; }
    public float UNFGetFloatDataFromProvider(String p0, float p1) { return 0f; }
    public int UNFGetIntDataFromProvider(String p0, int p1) { return 0; }
    public int UNFGetIntSystemProperties(String p0, int p1) { return 0; }
    public long UNFGetLongSystemProperties(String p0, long p1) { return 0L; }
    public String UNFGetStringDataFromProvider(String p0) { return null; }
    public String UNFGetStringDataFromProvider(String p0, String p1) { return null; }
    public String UNFGetStringSystemProperties(String p0) { return null; }
    public String UNFGetStringSystemProperties(String p0, String p1) { return null; }
    public boolean UNFRegisterNotifyListener(int p0, UNFDaoNotifyListener p1) { return false; }
    public boolean UNFSetBooleanDataFromProvider(String p0, boolean p1) { return false; }
    public boolean UNFSetFloatDataFromProvider(String p0, float p1) { return false; }
    public boolean UNFSetIntDataFromProvider(String p0, int p1) { return false; }
    public boolean UNFSetStringDataFromProvider(String p0, String p1) { return false; }
    public boolean UNFSetStringSystemProperties(String p0, String p1) { return false; }
    public boolean UNFUnregisterNotifyListener(UNFDaoNotifyListener p0) { return false; }
}
