/*
 * Implements the UNFDatabase operations by forwarding each call to the database interface of
 * XbhAidlApi, covering system properties and typed provider values. When a remote call fails,
 * writes return false and reads return the caller's default, or null where there is none. Change
 * notifications take a separate path. UNFRegisterNotifyListener turns a callback id into config
 * keys, registers the single shared mConfigListener for each new key, and records the caller's
 * listener in mListenerMap. When the remote side reports a change, the stub looks up the key in
 * that map, converts it back to a callback id and hands the value to notifyMessage as a list of
 * strings.
 */
package com.talrarex.unf4.Dao;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.unf.Dao.UNFDaoNotifyListener;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf4.client.CallbackUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IConfigListener;

public class UNFDatabaseAidl extends UNFDatabase {

	private static final String TAG = "XBH-SDK-" + "UNFDatabaseAidl";

	/**
	 * Maps each config key to the one listener that receives its changes. Keys come from
	 * CallbackUtil.callbackIdToKey, so one registered callback id can own several entries.
	 * Register and unregister write it under the lock, and the stub callbacks read it.
	 */
	protected Map<String, UNFDaoNotifyListener> mListenerMap = new HashMap<>();

	/**
	 * One stub serves every key registered remotely, and the key passed to each callback is what
	 * tells the changes apart. Each callback ignores keys with no map entry and passes 0, 0, 0 as
	 * the three integer arguments of notifyMessage.
	 */
	protected IConfigListener.Stub mConfigListener = new IConfigListener.Stub() {
		@Override
		public void onStringChange(String key, String value) throws RemoteException {
			UNFDaoNotifyListener unfDaoNotifyListener = mListenerMap.get(key);
			if(unfDaoNotifyListener != null) {
				int callbackId = CallbackUtil.keyToCallbackId(key);
				List<String> values = new ArrayList<>();
				// Under callback id 28674, a change to either the connected or the blocked clients
				// key yields a two-item list: connected value first, blocked value second. The
				// value that did not change is read fresh from the provider with a null default.
				// Any other key under this id leaves the list empty.
				if (callbackId == 28674) {	//热点的特殊处理
					if (TextUtils.equals(key, EnumStringProvider.SOFT_AP_CONNECTED_CLIENTS.name())) {	//已连接
						String blocked = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(EnumStringProvider.SOFT_AP_BLOCKED_CLIENTS.name(), null);
						values.add(value);
						values.add(blocked);
					} else if (TextUtils.equals(key, EnumStringProvider.SOFT_AP_BLOCKED_CLIENTS.name())) {	//已拉黑
						String connected = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(EnumStringProvider.SOFT_AP_CONNECTED_CLIENTS.name(), null);
						values.add(connected);
						values.add(value);
					}
				} else {
					values.add(value);
				}
				unfDaoNotifyListener.notifyMessage(callbackId,0,0,0, values);
			}
		}

		@Override
		public void onIntChange(String key, int value) throws RemoteException {
			UNFDaoNotifyListener unfDaoNotifyListener = mListenerMap.get(key);
			if(unfDaoNotifyListener != null) {
				int callbackId = CallbackUtil.keyToCallbackId(key);
				List<String> values = new ArrayList<>();
				// Non-string values are delivered as their String.valueOf text, so 5 becomes "5"
				// and true becomes "true"; the float and boolean callbacks do the same.
				values.add(String.valueOf(value));
				unfDaoNotifyListener.notifyMessage(callbackId, 0, 0, 0, values);
			}
		}

		@Override
		public void onFloatChange(String key, float value) throws RemoteException {
			UNFDaoNotifyListener unfDaoNotifyListener = mListenerMap.get(key);
			if(unfDaoNotifyListener != null) {
				int callbackId = CallbackUtil.keyToCallbackId(key);
				List<String> values = new ArrayList<>();
				values.add(String.valueOf(value));
				unfDaoNotifyListener.notifyMessage(callbackId, 0, 0, 0, values);
			}
		}

		@Override
		public void onBooleanChange(String key, boolean value) throws RemoteException {
			UNFDaoNotifyListener unfDaoNotifyListener = mListenerMap.get(key);
			if(unfDaoNotifyListener != null) {
				int callbackId = CallbackUtil.keyToCallbackId(key);
				List<String> values = new ArrayList<>();
				values.add(String.valueOf(value));
				unfDaoNotifyListener.notifyMessage(callbackId, 0, 0, 0, values);
			}
		}
	};

	/**
	 * Only logs the runtime class name at verbose level; the map and stub are already built by
	 * their field initializers.
	 */
	private UNFDatabaseAidl() {
		PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
	}

	@Override
	public boolean UNFSetStringSystemProperties(String key, String val) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().setSystemProperties(key, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String UNFGetStringSystemProperties(String key) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, null);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String UNFGetStringSystemProperties(String key, String def) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, def);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public int UNFGetIntSystemProperties(String key, int def) {
		try {
			// The default is sent as text so the remote read can hand it back when the key is
			// unset, and parseInt turns it back into a number: def 3 goes out as "3" and returns
			// as 3. The long variant below works the same way.
			String res = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(def));
			return Integer.parseInt(res);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public long UNFGetLongSystemProperties(String key, long def) {
		try {
			String res = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(def));
			return Long.parseLong(res);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public boolean UNFGetBooleanSystemProperties(String key, boolean def) {
		try {
			// Boolean.parseBoolean gives true only for "true" in any letter case, so any other
			// text read back, such as "1", gives false rather than def.
			String res = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key,String.valueOf(def));
			return Boolean.parseBoolean(res);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public boolean UNFSetBooleanDataFromProvider(String key, boolean val) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByBool(key, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFGetBooleanDataFromProvider(String key, boolean def) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool(key, def);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public boolean UNFSetFloatDataFromProvider(String key, float val) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByFloat(key, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public float UNFGetFloatDataFromProvider(String key, float def) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByFloat(key, def);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public boolean UNFSetIntDataFromProvider(String key, int val) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByInt(key, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int UNFGetIntDataFromProvider(String key, int def) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByInt(key, def);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public boolean UNFSetStringDataFromProvider(String key, String val) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByString(key, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String UNFGetStringDataFromProvider(String key, String def) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(key, def);
		} catch (RemoteException e) {
			e.printStackTrace();
			return def;
		}
	}

	@Override
	public String UNFGetStringDataFromProvider(String key) {
		try {
			return XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(key, null);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean UNFRegisterNotifyListener(int UnfDaoState, UNFDaoNotifyListener unfDaoNotifyListener) {
		synchronized (object) {
			// A callback id may map to several keys. For each key not yet in the map, the shared
			// stub is registered remotely and then the caller's listener is stored. A key that
			// already has a listener keeps it, so a second listener for that key is not stored,
			// yet the method still returns true.
			List<String> keys = CallbackUtil.callbackIdToKey(UnfDaoState);
			for (String key : keys) {
				UNFDaoNotifyListener unfDaoNotify = mListenerMap.get(key);
				if (unfDaoNotify == null) {
					try {
						// Registering before storing means a RemoteException leaves this key
						// unmapped and the method returns false. Keys handled earlier in the loop
						// stay registered and mapped.
						XbhAidlApi.getInstance().getDatabaseInterface().registerConfigListener(key, mConfigListener);
					} catch (RemoteException e) {
						e.printStackTrace();
						return false;
					}
					mListenerMap.put(key, unfDaoNotifyListener);
				}
			}
		}
		return true;
	}

	@Override
	public boolean UNFUnregisterNotifyListener(UNFDaoNotifyListener unfDaoNotifyListener) {
		// Once the entries are gone, the stub finds no listener for those keys and drops their
		// later changes until a new registration stores one again.
		synchronized (object) {
			// the map is keyed by config key, so drop every entry pointing at this listener
			mListenerMap.values().removeAll(Collections.singleton(unfDaoNotifyListener));
		}
		// Returns true even when the listener had no entry in the map.
		return true;
	}
}
