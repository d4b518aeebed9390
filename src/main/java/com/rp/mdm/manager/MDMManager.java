package com.rp.mdm.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.UserInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserManager;

import com.rp.mdm.IOTAUpdateCallback;
import com.rp.mdm.IRPMDMInterface;
import com.rp.mdm.service.AppInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thin client over the IRPMDMInterface remote service. Each wrapper swallows RemoteException and
 * returns a fixed fallback instead: 0, false, "", or null, depending on the method. A caller
 * cannot tell "not connected" or "remote failure" apart from a real result that equals the
 * fallback.
 */
public class MDMManager {

    private static final String TAG = "MDMManager";

    /**
     * MDM Service
     */
    private IRPMDMInterface irpmdmInterface;

    /**
     * Application context
     */
    private Context mContext;

    /**
     * Shared instance
     */
    private static volatile MDMManager sInstance;

    /**
     * @param context ApplicationContext
     */
    public MDMManager(Context context) {
        // The application context of whatever context is given is kept and used for binding and
        // for package queries, so the service connection outlives no activity or service.
        mContext = context.getApplicationContext();
    }

    /**
     * @param context Application context
     * @return MDMManager
     */
    public static MDMManager getInstance(Context context) {
        // This is double-checked locking on the class monitor. The field is volatile, so the outer
        // check sees only a fully constructed instance; the inner check under the lock is what
        // guarantees a single instance is created.
        if (null == sInstance)
            synchronized (MDMManager.class) {
                // Only the first context passed in is used. Contexts from later calls are ignored.
                if (null == sInstance)
                    sInstance = new MDMManager(context);
            }
        return sInstance;
    }

    /**
     * Bind MDM service and obtain binder
     */
    public void initialize() {
        // The null check stops a second bind once the service is connected, and isBinding one made
        // while the first connection is still on its way.
        if (null == irpmdmInterface && !isBinding) {
            Intent intent = new Intent("com.rp.mdm.service");
            intent.setPackage("com.rp.mdm");
            // The binder arrives asynchronously on the main thread after bindService returns, so
            // every wrapper below returns its fallback value until onServiceConnected has run.
            // Callers that need real results should poll isServiceReady first.
            isBinding = mContext.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // This assignment is the only place the interface field is set. Every
                    // wrapper's null check depends on it, so until this line runs they all skip
                    // the remote call.
                    irpmdmInterface = IRPMDMInterface.Stub.asInterface(service);
                    // Set only after the interface is stored, so a true reading means the field is
                    // already usable. Nothing in this class ever sets the flag back to false.
                    isSystmeReady.set(true);
                }

                // Nothing is cleared here, so after a disconnect the old proxy stays in place and
                // isServiceReady keeps returning true. Remote calls then fail with
                // RemoteException, which each wrapper catches before returning its fallback value.
                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Whether a binding to the service was made
     */
    private boolean isBinding;

    /**
     * Service Start Status
     */
    private AtomicBoolean isSystmeReady = new AtomicBoolean(false);

    /**
     * @return Service Start Status
     */
    public boolean isServiceReady() {
        // Reflects only whether the first connection has happened, not whether the service is
        // still alive.
        return isSystmeReady.get();
    }

    /**
     * Get volume size
     *
     * @return Volume size value
     */
    public int getVolume() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getVolume();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // A volume of 0 is returned both when unbound and when the call fails, which is
        // indistinguishable from a real zero volume.
        return 0;
    }

    /**
     * Set volume size
     *
     * @param value Volume size value
     * @return always 0
     */
    public int setVolume(int value) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setVolume(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The remote result is not used; 0 is returned whether or not the call succeeded.
        return 0;
    }

    /**
     * @return WIFI status
     */
    public boolean isWifiOpen() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.isWifiOpen();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * @return Open WIFI status
     */
    public boolean openWifi() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.openWifi();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reboot device
     */
    public void reboot() {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.reboot();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turn off the power of device
     */
    public void powerOff() {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.powerOff();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Forwards to the remote sleep call. Like the other void wrappers, it gives no signal when
     * unbound or on failure.
     */
    public void sleep() {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.sleep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get current brightness of the device
     *
     * @return Current brightness
     */
    public int getBacklight() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getBacklight();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Set current brightness of the device
     *
     * @param value Brightness value
     * @return Set success status
     */
    public boolean setBacklight(int value) {
        if (irpmdmInterface != null) {
            try {
                // The success flag comes from the service; false also covers the unbound and
                // failure cases.
                return irpmdmInterface.setBacklight(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Set brightness state of the device
     *
     * @param status Backlight enabled state
     * @return always false
     */
    public boolean setBacklightEnable(boolean status) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setBacklightEnable(status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The remote call's outcome is discarded, so this always returns false, even on success.
        return false;
    }

    /**
     * Set theme style
     *
     * @param i theme style value
     * @return Set status
     */

    public boolean setThemeStyle(int i) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.setThemeStyle(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Set Network wakeup
     *
     * @return Set status
     */
    public boolean setNetWakeup() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.setNetWakeup();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Turn fake mode off or on
     *
     * @param enabled Status
     * @return Set status
     */
    public boolean setFakeEnable(boolean enabled) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.setFakeEnable(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * User change with user id
     *
     * @param id User id
     * @return Set status
     */
    public boolean changeUser(int id) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.changeUser(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Allow or forbid user switching
     *
     * @param enabled Status
     * @return Set status
     */
    public boolean changeUserEnable(boolean enabled) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.changeUserEnable(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Add new user
     *
     * @param name     User name
     * @param userType User type
     * @return Execute result
     */
    public boolean addUser(String name, String userType) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.addUser(name, userType);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * @param name   User name
     * @param userId User id
     * @return Execute result
     */
    public boolean deleteUser(String name, int userId) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.deleteUser(name, userId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Get the users of the device through UserManager.getUsers, called by reflection
     *
     * @return user list, or null on failure
     */
    public List<UserInfo> getUserList() {
        // Stays null if reflection or the cast fails, so callers must null-check the result.
        List<UserInfo> userInfos = null;
        try {
            UserManager userManager = (UserManager) mContext.getSystemService(Context.USER_SERVICE);
            // getUsers is looked up by reflection with no parameters because it is not part of the
            // public SDK surface. On builds where it is hidden or restricted, this throws and the
            // method returns null.
            Method getUsers = userManager.getClass().getMethod("getUsers", (Class<?>[]) null);
            // The cast is unchecked; a list with other element types would only fail later when
            // elements are read.
            userInfos = (List<UserInfo>) getUsers.invoke(userManager, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfos;
    }

    /**
     * Set OnTimer Enable SystemStart Enable
     *
     * @param enable Status
     */
    public void setOnTimerEnableSystemStartEnable(boolean enable) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setOnTimerEnableSystemStartEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set OffTimer Enable SystemStart Enable
     *
     * @param enable Status
     */
    public void setOffTimerEnableSystemStartEnable(boolean enable) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setOffTimerEnableSystemStartEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set OnTimer Enable SystemStart Time
     *
     * @param hour       Start Hour value
     * @param minute     Start minute value
     * @param repeatTime Days to repeat on
     */
    public void setOnTimerEnableSystemStartTime(int hour, int minute, int[] repeatTime) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setOnTimerEnableSystemStartTime(hour, minute, repeatTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set OffTimer Enable SystemStart Time
     *
     * @param hour       Start Hour value
     * @param minute     Start minute value
     * @param repeatTime Days to repeat on
     */
    public void setOffTimerEnableSystemStartTime(int hour, int minute, int[] repeatTime) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setOffTimerEnableSystemStartTime(hour, minute, repeatTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Not implemented
     *
     * @return always false
     */
    public boolean getOnTimerEnableSystemStartEnable() {
        // Returns false without contacting the service, regardless of the real setting.
        return false;
    }

    /**
     * Not implemented
     */
    public void getOffTimerEnableSystemStartEnable() {
    }

    /**
     * Silent installation of apk
     *
     * @param filePath Installation package location
     * @return Execute result
     */
    public boolean silentInstallApk(String filePath) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.silentInstallApk(filePath);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Silent uninstall apk
     *
     * @param packageName apk package name
     * @return Execute result
     */
    public boolean silentUnInstallApk(String packageName) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.silentUnInstallApk(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Set wallpaper
     *
     * @param url image address
     */
    public void setWallPaper(String url) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setWallPaper(url);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set language
     *
     * @param language Language
     */
    public void setLanguage(String language) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setLanguage(language);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kill the background application
     *
     * @param packageName Application package name
     */
    public boolean killProcess(String packageName) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.killProcess(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Put the application into dormancy
     *
     * @param packageName Application package name
     */
    public boolean dormancyaken(String packageName) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.dormancyaken(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Capture a picture into the specified path
     *
     * @param filePath Picture path
     */
    public boolean cutImage(String filePath) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.cutImage(filePath);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Open whiteboard
     */
    void openWhiteboard() {
        // Package-private, so it can only be used from within com.rp.mdm.manager.
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.openWhiteboard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Close whiteboard
     */
    void closeWhiteboard() {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.closeWhiteboard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * PowerOn
     */
    void powerOn() {
        // Package-private like the whiteboard wrappers; it does nothing while unbound.
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.powerOn();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get software version
     *
     * @return version, or empty string
     */
    public String getVersion() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Get device name
     *
     * @return device name, or empty string
     */
    public String getDeviceName() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getDeviceName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Set device name
     *
     * @param name device name
     */
    public void setDeviceName(String name) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setDeviceName(name);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set mute state
     *
     * @param mute true to mute
     */
    public void setMute(boolean mute) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setMute(mute);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return mute state, or null if unknown
     */
    public Boolean isMute() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.isMute();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // A null return means the state is unknown. Unboxing this into a boolean without a check
        // throws NullPointerException.
        return null;
    }

    /**
     * @return always false
     */
    public boolean isHotSpotOpen() {
        // Does not query the service; the result is constant.
        return false;
    }

    /**
     * Not implemented
     *
     * @param time sleep time
     */
    public void setSleepTime(long time) {
    }

    /**
     * Not implemented
     *
     * @return always 0
     */
    public long getSleepTime() {
        return 0L;
    }

    /**
     * Not implemented
     */
    public void startLockScreen() {
    }

    /**
     * Not implemented
     */
    public void startLockScreenNumberPassword() {
    }

    /**
     * Not implemented
     */
    public void startLockScreenGesturePassword() {
    }

    /**
     * Not implemented
     */
    public void startTaskManager() {
    }

    /**
     * Not implemented
     *
     * @return always false
     */
    public boolean otaUpdateSystem() {
        // Does not contact the service; the result is constant.
        return false;
    }

    /**
     * Not implemented
     *
     * @param password password
     * @return always false
     */
    public boolean resetSystem(String password) {
        // The password is not used and nothing is reset.
        return false;
    }

    /**
     * Not implemented
     *
     * @return always false
     */
    public boolean homeEvent() {
        return false;
    }

    /**
     * Not implemented
     *
     * @return always false
     */
    public boolean backEvent() {
        return false;
    }

    /**
     * Not implemented
     *
     * @param updateCallback callback
     * @param url            upgrade package address
     */
    public void otaUpdateSystemWithCallback(IOTAUpdateCallback updateCallback, String url) {
    }

    /**
     * Package names listed here are skipped by getInstallApp. Matching is exact string equality,
     * so an entry must equal the package name character for character to have any effect. The
     * duplicate entry is harmless because only contains() is used.
     */
    public static String[] ignoreApps = {"com.rp.launcher.rpapp_factorymenu", "com.rp.uhd", "com.android.camera2",
            "mstar.factorymenu.ui", "com.mstar.tv.tvplayer.ui", "com.bozee.andisplay", "com.rp.writenumbertool", "com.rp.changesource",
            "com.sohu.inputmethod.sogouoem", "com.fqcx.Launcher", "com.rp.factorytest", "com.skworth.otaupgrade",
            "com.mediatek.AIPQDisplay", "com.mediatek.androidbox", "com.mediatek.bootvideo", "com.mstar.android.tv.disclaimercustomization",
            "com.mtk.bluetooth", "mediatek.factorymenu.ui", "com.airoha.ble.hid", "com.android.documentsui", "com.airoha.android.bluetoothlegatt",
            "com.mediatek.wwtv.mediaplayer", "com.bozee.remoteserver", "com.bozee.dlna.server", "com.bozee.andisplay",
            "com.bozee.andisplay.configer", "com.android.traceur", "com.android.quicksearchbox", "com.jrm.localmm",
            "com.mtk.bluetooth.dualmode", "com.example.android.bluetoothlegatt", "com.android.tv.settings", "com.mediatek.bluetooth",
            "com.bozee.usbdisplay", "com.droidlogic.FileBrower", "com.droidlogic.appinstall", "com.rp.launcher"}; // List of applications to be ignored

    /**
     * Get installed app application
     *
     * @return Installed application list
     */
    public List<AppInfo> getInstallApp() {
        // The list is a fixed-size view over the static array. Changes made to ignoreApps elements
        // show through, but adding or removing entries through this list would throw.
        List muneApps = Arrays.asList(ignoreApps); // Convert applications to be ignored to list
        PackageManager packageManager = mContext.getPackageManager();
        List<AppInfo> appInformations = new ArrayList<>();
        // Also include packages that are uninstalled but still have data
        List<ApplicationInfo> preferredApplications = packageManager.getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        // Traverse all applications
        for (ApplicationInfo info : preferredApplications) {
            String packName = info.packageName;
            // Only packages with a launcher entry point are listed. Because
            // MATCH_UNINSTALLED_PACKAGES also returns packages that were removed but kept their
            // data, such packages are included whenever they still resolve a launch intent.
            if (null != packageManager.getLaunchIntentForPackage(packName)) {
                // The ignore check runs after the launch-intent lookup, so ignored packages still
                // cost one PackageManager query each.
                if (muneApps.contains(packName)) {
                    continue;
                }
                AppInfo appInfo = getAppInfo(info, packageManager);
                appInformations.add(appInfo);
            }
        }
        // Results follow PackageManager order with no sorting. If nothing qualifies, the list is
        // empty rather than null.
        return appInformations;
    }

    /**
     * Get the WiFi MAC address
     *
     * @return WiFi MAC address
     */
    public String getWifiMac() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getWifiMac();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Get a list of wifi
     *
     * @return WiFi list
     */
    public List getWifiScanResults() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getWifiScanResults();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Returns null, not an empty list, when unbound or on failure.
        return null;
    }

    /**
     * Connect to a specific wifi
     *
     * @param ssid     wifi ssid
     * @param password wifi password
     * @return Whether the connection was successful
     */
    public boolean connectSpecWifi(String ssid, String password) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.connectSpecWifi(ssid, password);
            } catch (RemoteException e) {
                // The SSID and password pass straight to the service; any validation is left to
                // the remote side.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Set boot source
     *
     * @param bootSource Boot source
     */
    public void setBootSource(String bootSource) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setBootSource(bootSource);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtain boot time
     *
     * @return boot time
     */
    public long getBootAllTime() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getBootAllTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // A boot time of 0 doubles as the failure value.
        return 0;
    }

    /**
     * Get Ethernet MAC address
     *
     * @return Ethernet MAC address
     */
    public String getEthMac() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getEthMac();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * @return Shutdown execution result
     */
    public boolean shutdown() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.shutdown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Close wifi
     */
    public boolean closeWifi() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.closeWifi();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Turn wifi hotspot on or off
     */
    public boolean switchHotspot(boolean open) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.switchHotspot(open);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Start/stop wired network
     *
     * @param state boolean
     */
    public boolean switchWiredNetwork(boolean state) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.switchWiredNetwork(state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Get app information
     *
     * @param info             APP application information
     * @param packageManager   Package manager
     * @return app application information
     */
    private AppInfo getAppInfo(ApplicationInfo info, PackageManager packageManager) {
        // Label and icon are loaded synchronously through PackageManager. For many apps this can
        // be slow, so avoid calling getInstallApp on the main thread.
        AppInfo appInfo = new AppInfo();
        // Access the application name
        appInfo.setAppName(packageManager.getApplicationLabel(info).toString());
        // Obtain the application icon
        appInfo.setAppIcon(info.loadIcon(packageManager));
        // Obtain the application package name
        appInfo.setPackName(info.packageName);
        return appInfo;
    }


    /**
     * Forwards the flag to the remote screenDown call; it has no effect while unbound.
     */
    public void screenDown(boolean value) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.screenDown(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Switch eye protection mode
     * @param isOpen  true:Open;false:Close
     */
    public void eyeProtectionOpening(boolean isOpen) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.eyeProtectionOpening(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Launch screen recording
     */
    public boolean screenRecording(String path) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.screenRecording(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Exit screen recording
     */
    public boolean stopRecording() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.stopRecording();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Get motherboard model
     * @return Motherboard model
     */
    public String getMotherboardModel() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getMotherboardModel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Unlike getVersion, which falls back to "", these version and model getters fall back to
        // null, so callers must handle both conventions.
        return null;
    }
    /**
     * Get system software version
     * @return System software version
     */
    public String getSystemSoftwareVersion() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getSystemSoftwareVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get the touch box firmware version
     * @return Touch box firmware version
     */
    public String getTouchBoxVersion() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getTouchBoxVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get GPU driver version
     * @return GPU driver version
     */
    public String getGPUVersion() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getGPUVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get complete version information
     * @return Complete version information
     */
    public String getVersionInformation() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getVersionInformation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get chip model
     * @return Chip model
     */
    public String getChipModel() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getChipModel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get Builtin Accessories and Connected Devices
     * @return Builtin Accessories and Connected Devices
     */
    public Map getPeripheralList() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getPeripheralList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Null means unavailable; an empty map would come only from the service itself.
        return null;
    }

    /**
     * Preview an input source
     * @return Preview result
     */
    public String preViewSource(String msg) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.preViewSource(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the service's map as given, or null when unbound or on failure.
     */
    public Map<String, String> getInputSource() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getInputSource();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Null when unbound or on failure.
        return null;
    }

    /**
     * Current input source
     * @return Current input source
     */
    public String getCurrentSource() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getCurrentSource();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Set a specified input source
     * @param sourceId Input source ID
     */
    public void setSource(String sourceId) {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.setSource(sourceId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Activate the native wifi pages
     */
    public void startWifiSettings() {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.startWifiSettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Start the native bluetooth pages
     */
    public void startBluetoothSettings() {
        if (irpmdmInterface != null) {
            try {
                irpmdmInterface.startBluetoothSettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get security questions for forgetting passwords
     * @return Security question
     */
    public String getForgotPasswordProblem1() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getForgotPasswordProblem1();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get the security questions for forgetting passwords
     * @return Security question
     */
    public String getForgotPasswordProblem2() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getForgotPasswordProblem2();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get the security questions for forgetting passwords
     * @return Security question
     */
    public String getForgotPasswordProblem3() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getForgotPasswordProblem3();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Set lock screen password
     * @param lockScreenPassword Lock screen password
     */
    public void setLockScreenPassword(String lockScreenPassword) {
        if (irpmdmInterface != null) {
            try {
                // The password is forwarded as given, with no local checks on null or empty
                // values.
                irpmdmInterface.setLockScreenPassword(lockScreenPassword);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get lock screen password
     * @return The lock screen password
     */
    public String getLockScreenPassword() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getLockScreenPassword();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Check whether the current page is locked
     * @return Lock screen status
     */
    public int getLockScreenStatus() {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getLockScreenStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // 0 is both the failure value and a possible real status code from the service.
        return 0;
    }

    /**
     * Set activation code
     */
    public boolean setActivationCode(int activationCode, String guid) {
        if (irpmdmInterface != null) {
            try {
                // The result comes from the service; false also covers the unbound and failure
                // cases.
                return irpmdmInterface.setActivationCode(activationCode, guid);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Get activation code
     * @return Activation code
     */
    public String getActivationCode(int index) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.getActivationCode(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Falls back to "" rather than null, like getVersion and the MAC getters.
        return "";
    }

    /**
     * Screenshot
     * @return boolean
     */
    public boolean screenshot(String filePath) {
        if (irpmdmInterface != null) {
            try {
                return irpmdmInterface.screenshot(filePath);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
