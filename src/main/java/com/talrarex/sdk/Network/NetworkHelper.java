/*
 * Wraps the network part of a middleware service that is reached through an AIDL interface, so
 * callers get plain values instead of remote calls. The constructor asks ApiApplication for the
 * service, and the listener stores the handle in mSDKManager once the connection is made. Every
 * method checks that handle first and then forwards one call to getNetworkAPI(). Until the handle
 * is set, each method returns a default value instead. Interface enums and the settings objects
 * are converted between the SDK types and the middleware types by position.
 */
package com.talrarex.sdk.Network;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.entity.EntityNetworkSettings;
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

public class NetworkHelper {

    /**
     * Stays null until onConnected runs, and every method reads it. While it is null, each call
     * falls through to its default result.
     */
    private IMiddleWareAidlInterface mSDKManager;

    public NetworkHelper(Context mContext) {
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface mSDKManager) {
                // The outer-class qualifier is needed because the listener's parameter has the
                // same name and would otherwise shadow the field.
                NetworkHelper.this.mSDKManager = mSDKManager;
            }
        });
    }

    /**
     * 获取网络具体信息
     */
    public NetworkSettings getNetworkDetails() {
        // This stays null if the service is not connected, if it returns no settings, or if a
        // RemoteException is thrown. Callers must check for null in all three cases.
        NetworkSettingsObj networkSetting = null;
        try {
            if (mSDKManager != null) {
                EntityNetworkSettings settings = mSDKManager.getNetworkAPI().getNetworkDetails();
                if (settings != null) {
                    networkSetting = new NetworkSettingsObj();
                    // The mapping goes by position, so both enums must list their constants in the
                    // same order. For example, middleware ordinal 1 becomes the second
                    // NetworkInterfaceItem. An ordinal past the end of values() throws an
                    // ArrayIndexOutOfBoundsException, and nothing here catches it.
                    networkSetting.mNetworkInterfaceItem =
                            NetworkInterfaceItem.values()[settings.mNetworkInterfaceItem.ordinal()];
                    networkSetting.mMacAddress = settings.mMacAddress;
                    networkSetting.mUseDHCP = settings.mUseDHCP;
                    networkSetting.mIPAddress = settings.mIPAddress;
                    networkSetting.mSubnetMask = settings.mSubnetMask;
                    networkSetting.DNS1 = settings.DNS1;
                    networkSetting.DNS2 = settings.DNS2;
                    networkSetting.mGateWay = settings.mGateWay;
                    networkSetting.mUseProxy = settings.mUseProxy;
                    networkSetting.mProxyURL = settings.mProxyURL;
                    networkSetting.mProxyPort = settings.mProxyPort;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return networkSetting;
    }

    /**
     * 设置网络信息
     */
    public boolean setNetworkSettings(NetworkSettings body) {
        // Each field is copied from the body's getters into a new middleware entity. A null body
        // throws a NullPointerException, which the RemoteException catch does not handle.
        try {
            if (mSDKManager != null) {
                EntityNetworkSettings setting = new EntityNetworkSettings();
                // The interface is mapped by ordinal in the opposite direction from
                // getNetworkDetails, so the two enums must keep their constants in the same order.
                setting.mNetworkInterfaceItem =
                        EnumNetworkInterfaceItem.values()[body.getInterface().ordinal()];
                setting.mMacAddress = body.getInterfaceMacAddress();
                setting.mUseDHCP = body.getUseDHCP();
                setting.mIPAddress = body.getIPAddress();
                setting.mSubnetMask = body.getSubnetMask();
                setting.DNS1 = body.getDNS1();
                setting.DNS2 = body.getDNS2();
                setting.mGateWay = body.getGateWay();
                setting.mUseProxy = body.getUseProxy();
                setting.mProxyURL = body.getProxyURL();
                setting.mProxyPort = body.getProxyPort();
                // Passes through the service's own success flag.
                return mSDKManager.getNetworkAPI().setNetworkSettings(setting);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns false both when the service is not connected and when the remote call fails, so
        // callers cannot tell these cases from a refusal by the service.
        return false;
    }

    /**
     * 获得是否打开Wi-Fi接口
     */
    public boolean getWiFiInterfaceState() {
        try {
            if (mSDKManager != null) {
                // A false result can mean the interface is off, the service is not connected, or
                // the remote call failed.
                return mSDKManager.getNetworkAPI().getWiFiInterfaceState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否打开Wi-Fi接口
     */
    public boolean setWiFiInterfaceState(boolean newState) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().setWiFiInterfaceState(newState);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否具有Wi-Fi模块
     */
    public boolean hasWiFiModule() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().hasWiFiModule();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获得是否打开 Ethernet接口
     */
    public boolean getEthernetInterfaceState() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().getEthernetInterfaceState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否打开Ethernet接口
     */
    public boolean setEthernetInterfaceState(boolean NewState) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().setEthernetInterfaceState(NewState);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取接口的Mac地址
     */
    public String getMacAddress(NetworkInterfaceItem interfaceItem) {
        try {
            if (mSDKManager != null) {
                // Maps the interface by ordinal and returns null if the service is not connected
                // or the call fails.
                return mSDKManager.getNetworkAPI().getMacAddress(
                        EnumNetworkInterfaceItem.values()[interfaceItem.ordinal()]);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置全局代理
     *
     * @param proxyServ         代理ip
     * @param proxyServPort     代理端口
     * @param exclusionHostList 排除的ip列表
     */
    public void setGlobalProxy(String proxyServ, int proxyServPort,
            List<String> exclusionHostList) throws RemoteException {
        // This method and closeGlobalProxy pass a RemoteException on to the caller, unlike the
        // other methods here. When the service is not connected, the call silently does nothing.
        if (mSDKManager != null) {
            mSDKManager.getNetworkAPI()
                    .setGlobalProxy(proxyServ, proxyServPort, exclusionHostList);
        }
    }

    /**
     * 关闭,取消全局代理
     */
    public void closeGlobalProxy() throws RemoteException {
        if (mSDKManager != null) {
            mSDKManager.getNetworkAPI().closeGlobalProxy();
        }
    }

    /**
     * 获取互传口状态
     *
     * @param usb usb编号
     * @return 端口状态, 服务未连接时为 0
     */
    public int getNetICPortStatus(int usb) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().getNetICPortStatus(usb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A status of 0 is indistinguishable from a real 0 reported by the service.
        return 0;
    }

    /**
     * 获取是否有蓝牙模块
     */
    public boolean hasBluetoothModule() {
        try {
            if (mSDKManager != null) {
                // Returns false both when no Bluetooth module exists and when the service is
                // unreachable.
                return mSDKManager.getNetworkAPI().hasBluetoothModule();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
