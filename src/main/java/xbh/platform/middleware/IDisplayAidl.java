/*
 * Declares a binder interface for reading and changing a display service's picture settings,
 * backlight, display offset, eye-comfort and PIR modes, screen capture and screen recording,
 * together with the two halves that carry those calls between processes. A client gets an
 * IDisplayAidl from Stub.asInterface. Inside the service's own process that is the implementation
 * itself; elsewhere it is a Proxy that packs each call into a Parcel, sends it with
 * IBinder.transact under a numeric code, and unpacks the reply. On the service side,
 * Stub.onTransact maps the code back to the same method, reads the arguments in the order the
 * Proxy wrote them, and writes the result. The two halves share only DESCRIPTOR and the
 * TRANSACTION_ numbers, so those constants and the field order of each method must match on both
 * ends.
 */
package xbh.platform.middleware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import xbh.platform.middleware.callback.IBackLightListener;
import xbh.platform.middleware.enums.EnumDisplayColorTempItem;
import xbh.platform.middleware.enums.EnumDisplayPresetItem;

/**
 * Every method declares RemoteException because a call may go to another process and fail there or
 * on the way. Most setters return a boolean status from the service. enableDCR and enableBacklight
 * instead return an int whose meaning is set by the implementation. The int getters pass the
 * service's value through untouched, and neither side checks ranges.
 */
public interface IDisplayAidl extends IInterface {
	public int getBrightness() throws RemoteException;
	
	public boolean setBrightness(int value) throws RemoteException;
	
	public int getBacklightLevel() throws RemoteException;
	
	public boolean setBacklightLevel(int value) throws RemoteException;
	
	public int getContrast() throws RemoteException;
	
	public boolean setContrast(int value) throws RemoteException;
	
	public int getHue() throws RemoteException;
	
	public boolean setHue(int value) throws RemoteException;
	
	public int getSaturation() throws RemoteException;
	
	public boolean setSaturation(int value) throws RemoteException;
	
	/**
	 * Boolean modes cross the boundary as an int, and the receiver treats any nonzero value as
	 * true.
	 */
	public boolean getNightMode() throws RemoteException;
	
	public boolean setNightMode(boolean enabled) throws RemoteException;
	
	public int getNightModeLevel() throws RemoteException;
	
	public boolean setNightModeLevel(int value) throws RemoteException;
	
	public boolean getEnergyStarMode() throws RemoteException;
	
	public boolean setEnergyStarMode(boolean enabled) throws RemoteException;
	
	/**
	 * Color temperature and preset travel as Parcelable objects rather than ints. Either may be
	 * null in both directions; a leading 0 marker in the Parcel stands for null.
	 */
	public EnumDisplayColorTempItem getColorTemp() throws RemoteException;
	
	public boolean setColorTemp(EnumDisplayColorTempItem item) throws RemoteException;
	
	public EnumDisplayPresetItem getPreset() throws RemoteException;
	
	public boolean setPreset(EnumDisplayPresetItem item) throws RemoteException;
	
	public int getGraphicBrightness() throws RemoteException;
	
	public boolean setGraphicBrightness(int value) throws RemoteException;
	
	public int getGraphicContrast() throws RemoteException;
	
	public boolean setGraphicContrast(int value) throws RemoteException;
	
	public int getGraphicSaturation() throws RemoteException;
	
	public boolean setGraphicSaturation(int value) throws RemoteException;
	
	public int getNR() throws RemoteException;
	
	public boolean setNR(int value) throws RemoteException;
	
	/**
	 * Unlike the other toggles, this one returns an int, which reaches the caller exactly as the
	 * implementation produced it.
	 */
	public int enableDCR(boolean enable) throws RemoteException;
	
	public boolean isDCREnable() throws RemoteException;
	
	/**
	 * The horizontal and vertical offsets are written and read as two ints in h, v order. Swapping
	 * the order on just one side would silently exchange the axes.
	 */
	public boolean setDisplayOffset(int h, int v) throws RemoteException;
	
	public boolean enableDisplayOffset(boolean enable) throws RemoteException;
	
	public boolean isDisplayOffsetEnable() throws RemoteException;
	
	public boolean setDisplayOffsetInterval(int value) throws RemoteException;
	
	public int getDisplayOffsetInterval() throws RemoteException;
	
	public int getSharpness() throws RemoteException;
	
	public boolean setSharpness(int value) throws RemoteException;
	
	/**
	 * Registering hands the service a reference to the listener's binder, which lets it call back
	 * into the caller's process later.
	 */
	public void registerBackLightListener(IBackLightListener listener) throws RemoteException;
	
	public void unRegisterBackLightListener(IBackLightListener listener) throws RemoteException;
	
	public void setEyeConfortEnable(boolean enable) throws RemoteException;
	
	public boolean getEyeConfortEnable() throws RemoteException;
	
	/**
	 * Both capture calls return a file descriptor, so only the descriptor crosses the transaction.
	 * The result may be null, and the receiver owns and must close any descriptor it gets.
	 */
	public ParcelFileDescriptor getScreenCaptureParcelFileDescriptor() throws RemoteException;
	
	public ParcelFileDescriptor getScreenShotParcelFileDescriptor() throws RemoteException;
	
	public int enableBacklight(boolean enable) throws RemoteException;
	
	public boolean isBacklightEnable() throws RemoteException;
	
	public boolean setAspectMode(int value) throws RemoteException;
	
	public int getAspectMode() throws RemoteException;
	
	public boolean setDMode(int value) throws RemoteException;
	
	public int getCurDMode() throws RemoteException;
	
	/**
	 * The int argument is forwarded unchanged; what it selects is left to the implementation.
	 */
	public boolean prepareScreenRecorder(int arg0) throws RemoteException;
	
	/**
	 * startScreenRecorder and stopScreenRecorder return nothing, so a caller learns of failure
	 * only through a RemoteException.
	 */
	public void startScreenRecorder() throws RemoteException;
	
	public void stopScreenRecorder() throws RemoteException;
	
	public boolean startLocalScreenRecorder() throws RemoteException;
	
	public void setEyeConfortPIRMode(boolean enable) throws RemoteException;
	
	public boolean getEyeConfortPIRMode() throws RemoteException;
	
	public void setPIRPowerSaveEnable(boolean enable) throws RemoteException;
	
	public boolean getPIRPowerSaveEnable() throws RemoteException;
	
	/**
	 * Service-side base class: an implementation extends Stub, supplies the interface methods, and
	 * hands itself out as an IBinder. Binder delivers incoming calls to onTransact on its own
	 * threads, so an implementation may be entered concurrently by several clients.
	 */
	public static abstract class Stub extends Binder implements IDisplayAidl {
		/**
		 * Interface token. Proxy writes it at the start of every request and onTransact checks it
		 * with enforceInterface, so a request meant for another interface is rejected rather than
		 * misread. It is also the key that attachInterface and queryLocalInterface use.
		 */
		private static final String DESCRIPTOR = "xbh.platform.middleware.IDisplayAidl";
		/**
		 * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, and run consecutively to 57.
		 * Client and service must use the same table: if a code maps to a different method on the
		 * other side, that method reads its arguments as the wrong fields.
		 */
		static final int TRANSACTION_getBrightness = 1;
		static final int TRANSACTION_setBrightness = 2;
		static final int TRANSACTION_getBacklightLevel = 3;
		static final int TRANSACTION_setBacklightLevel = 4;
		static final int TRANSACTION_getContrast = 5;
		static final int TRANSACTION_setContrast = 6;
		static final int TRANSACTION_getHue = 7;
		static final int TRANSACTION_setHue = 8;
		static final int TRANSACTION_getSaturation = 9;
		static final int TRANSACTION_setSaturation = 10;
		static final int TRANSACTION_getNightMode = 11;
		static final int TRANSACTION_setNightMode = 12;
		static final int TRANSACTION_getNightModeLevel = 13;
		static final int TRANSACTION_setNightModeLevel = 14;
		static final int TRANSACTION_getEnergyStarMode = 15;
		static final int TRANSACTION_setEnergyStarMode = 16;
		static final int TRANSACTION_getColorTemp = 17;
		static final int TRANSACTION_setColorTemp = 18;
		static final int TRANSACTION_getPreset = 19;
		static final int TRANSACTION_setPreset = 20;
		static final int TRANSACTION_getGraphicBrightness = 21;
		static final int TRANSACTION_setGraphicBrightness = 22;
		static final int TRANSACTION_getGraphicContrast = 23;
		static final int TRANSACTION_setGraphicContrast = 24;
		static final int TRANSACTION_getGraphicSaturation = 25;
		static final int TRANSACTION_setGraphicSaturation = 26;
		static final int TRANSACTION_getNR = 27;
		static final int TRANSACTION_setNR = 28;
		static final int TRANSACTION_enableDCR = 29;
		static final int TRANSACTION_isDCREnable = 30;
		static final int TRANSACTION_setDisplayOffset = 31;
		static final int TRANSACTION_enableDisplayOffset = 32;
		static final int TRANSACTION_isDisplayOffsetEnable = 33;
		static final int TRANSACTION_setDisplayOffsetInterval = 34;
		static final int TRANSACTION_getDisplayOffsetInterval = 35;
		static final int TRANSACTION_getSharpness = 36;
		static final int TRANSACTION_setSharpness = 37;
		static final int TRANSACTION_registerBackLightListener = 38;
		static final int TRANSACTION_unRegisterBackLightListener = 39;
		static final int TRANSACTION_setEyeConfortEnable = 40;
		static final int TRANSACTION_getEyeConfortEnable = 41;
		static final int TRANSACTION_getScreenCaptureParcelFileDescriptor = 42;
		static final int TRANSACTION_getScreenShotParcelFileDescriptor = 43;
		static final int TRANSACTION_enableBacklight = 44;
		static final int TRANSACTION_isBacklightEnable = 45;
		static final int TRANSACTION_setAspectMode = 46;
		static final int TRANSACTION_getAspectMode = 47;
		static final int TRANSACTION_setDMode = 48;
		static final int TRANSACTION_getCurDMode = 49;
		static final int TRANSACTION_prepareScreenRecorder = 50;
		static final int TRANSACTION_startScreenRecorder = 51;
		static final int TRANSACTION_stopScreenRecorder = 52;
		static final int TRANSACTION_startLocalScreenRecorder = 53;
		static final int TRANSACTION_setEyeConfortPIRMode = 54;
		static final int TRANSACTION_getEyeConfortPIRMode = 55;
		static final int TRANSACTION_setPIRPowerSaveEnable = 56;
		static final int TRANSACTION_getPIRPowerSaveEnable = 57;
		
		/**
		 * Registering this object under DESCRIPTOR lets queryLocalInterface on the same binder
		 * return it. That is what lets asInterface skip marshalling when the caller is in the same
		 * process.
		 */
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Returns null for a null binder. If the binder belongs to this process and its registered
		 * interface is an IDisplayAidl, the object itself is returned and calls run directly, with
		 * nothing parceled. Otherwise a new Proxy wraps the binder, so each call becomes a
		 * transaction; every such call creates a fresh Proxy.
		 */
		public static IDisplayAidl asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IDisplayAidl) {
				return (IDisplayAidl) iin;
			}
			return new Proxy(obj);
		}
		
		/**
		 * The Stub is its own binder, so passing asBinder() to another process publishes this
		 * implementation.
		 */
		public IBinder asBinder() {
			return this;
		}
		
		/**
		 * Dispatches one incoming transaction. For every known code it checks the token, reads
		 * arguments from data in the exact order the matching Proxy method wrote them, and calls
		 * the implementation. It then writes a no-exception header and any result into reply and
		 * returns true.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// These locals are declared once because the switch body is a single scope. Each case
			// assigns the variables it uses before reading them, so no value carries over from an
			// earlier transaction.
			ParcelFileDescriptor outFd;
			ParcelFileDescriptor screenShotFd;
			EnumDisplayPresetItem enumDisplayPresetItem;
			EnumDisplayColorTempItem enumDisplayColorTempItem;
			boolean _arg0;
			int intArg, backlightResult;
			boolean success;
			int modeValue;
			boolean modeEnabled;
			int value;
			boolean featureEnabled;
			int dcrResult;
			boolean flag = false;
			switch (code) {
				// INTERFACE_TRANSACTION is a framework code that asks a binder which interface it
				// implements. It is answered before any token check because the caller does not
				// yet know the descriptor.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_getBrightness:
					// enforceInterface reads the token at the front of data and throws
					// SecurityException on a mismatch. It also leaves the read position just past
					// the token, so the argument reads that follow line up.
					data.enforceInterface(DESCRIPTOR);
					value = getBrightness();
					// The no-exception header must come before the value because Proxy calls
					// readException first. If the int were written before it, the client would
					// misread the header as the result.
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setBrightness:
					data.enforceInterface(DESCRIPTOR);
					success = setBrightness(data.readInt());
					reply.writeNoException();
					// A boolean result is sent as 1 for true and 0 for false; Proxy turns it back
					// with != 0.
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getBacklightLevel:
					data.enforceInterface(DESCRIPTOR);
					value = getBacklightLevel();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setBacklightLevel:
					data.enforceInterface(DESCRIPTOR);
					success = setBacklightLevel(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getContrast:
					data.enforceInterface(DESCRIPTOR);
					value = getContrast();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setContrast:
					data.enforceInterface(DESCRIPTOR);
					success = setContrast(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getHue:
					data.enforceInterface(DESCRIPTOR);
					value = getHue();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setHue:
					data.enforceInterface(DESCRIPTOR);
					success = setHue(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getSaturation:
					data.enforceInterface(DESCRIPTOR);
					value = getSaturation();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setSaturation:
					data.enforceInterface(DESCRIPTOR);
					success = setSaturation(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getNightMode:
					data.enforceInterface(DESCRIPTOR);
					modeEnabled = getNightMode();
					reply.writeNoException();
					reply.writeInt(modeEnabled ? 1 : 0);
					return true;
				case TRANSACTION_setNightMode:
					data.enforceInterface(DESCRIPTOR);
					// Any nonzero int counts as enabled, so a client sending 2 would arrive here
					// as true. Proxy itself only ever sends 1 or 0.
					_arg0 = (data.readInt() != 0);
					success = setNightMode(_arg0);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getNightModeLevel:
					data.enforceInterface(DESCRIPTOR);
					value = getNightModeLevel();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setNightModeLevel:
					data.enforceInterface(DESCRIPTOR);
					success = setNightModeLevel(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getEnergyStarMode:
					data.enforceInterface(DESCRIPTOR);
					modeEnabled = getEnergyStarMode();
					reply.writeNoException();
					reply.writeInt(modeEnabled ? 1 : 0);
					return true;
				case TRANSACTION_setEnergyStarMode:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					success = setEnergyStarMode(_arg0);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getColorTemp:
					data.enforceInterface(DESCRIPTOR);
					enumDisplayColorTempItem = getColorTemp();
					reply.writeNoException();
					// A leading int marks presence: 1 followed by the enum's own Parcel form, or a
					// lone 0 for null. The Proxy reads this marker before deciding whether to call
					// CREATOR.
					if (enumDisplayColorTempItem != null) {
						reply.writeInt(1);
						// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the
						// object it is being written as a method's return value.
						enumDisplayColorTempItem.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;
				case TRANSACTION_setColorTemp:
					data.enforceInterface(DESCRIPTOR);
					// Reads the presence marker written by Proxy.setColorTemp. On 0 the
					// implementation receives null and must cope with it, since nothing on this
					// path substitutes a default.
					if (data.readInt() != 0) {
						enumDisplayColorTempItem = EnumDisplayColorTempItem.CREATOR.createFromParcel(data);
					} else {
						enumDisplayColorTempItem = null;
					}
					success = setColorTemp(enumDisplayColorTempItem);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getPreset:
					data.enforceInterface(DESCRIPTOR);
					enumDisplayPresetItem = getPreset();
					reply.writeNoException();
					if (enumDisplayPresetItem != null) {
						reply.writeInt(1);
						enumDisplayPresetItem.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;
				case TRANSACTION_setPreset:
					data.enforceInterface(DESCRIPTOR);
					// Same marker scheme as setColorTemp: 0 delivers null to setPreset, and
					// nonzero rebuilds the preset from the following fields.
					if (data.readInt() != 0) {
						enumDisplayPresetItem = EnumDisplayPresetItem.CREATOR.createFromParcel(data);
					} else {
						enumDisplayPresetItem = null;
					}
					success = setPreset(enumDisplayPresetItem);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getGraphicBrightness:
					data.enforceInterface(DESCRIPTOR);
					value = getGraphicBrightness();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setGraphicBrightness:
					data.enforceInterface(DESCRIPTOR);
					success = setGraphicBrightness(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getGraphicContrast:
					data.enforceInterface(DESCRIPTOR);
					value = getGraphicContrast();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setGraphicContrast:
					data.enforceInterface(DESCRIPTOR);
					success = setGraphicContrast(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getGraphicSaturation:
					data.enforceInterface(DESCRIPTOR);
					value = getGraphicSaturation();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setGraphicSaturation:
					data.enforceInterface(DESCRIPTOR);
					success = setGraphicSaturation(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getNR:
					data.enforceInterface(DESCRIPTOR);
					value = getNR();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setNR:
					data.enforceInterface(DESCRIPTOR);
					success = setNR(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_enableDCR:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					// The int result is copied into the reply as is, without the 1/0 mapping used
					// for the boolean toggles, so the client sees the full value.
					dcrResult = enableDCR(_arg0);
					reply.writeNoException();
					reply.writeInt(dcrResult);
					return true;
				case TRANSACTION_isDCREnable:
					data.enforceInterface(DESCRIPTOR);
					featureEnabled = isDCREnable();
					reply.writeNoException();
					reply.writeInt(featureEnabled ? 1 : 0);
					return true;
				case TRANSACTION_setDisplayOffset:
					data.enforceInterface(DESCRIPTOR);
					// Java evaluates arguments left to right, so the first int read becomes h and
					// the second v, matching the order Proxy.setDisplayOffset writes them.
					success = setDisplayOffset(data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_enableDisplayOffset:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					success = enableDisplayOffset(_arg0);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_isDisplayOffsetEnable:
					data.enforceInterface(DESCRIPTOR);
					featureEnabled = isDisplayOffsetEnable();
					reply.writeNoException();
					reply.writeInt(featureEnabled ? 1 : 0);
					return true;
				case TRANSACTION_setDisplayOffsetInterval:
					data.enforceInterface(DESCRIPTOR);
					success = setDisplayOffsetInterval(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getDisplayOffsetInterval:
					data.enforceInterface(DESCRIPTOR);
					value = getDisplayOffsetInterval();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_getSharpness:
					data.enforceInterface(DESCRIPTOR);
					value = getSharpness();
					reply.writeNoException();
					reply.writeInt(value);
					return true;
				case TRANSACTION_setSharpness:
					data.enforceInterface(DESCRIPTOR);
					success = setSharpness(data.readInt());
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_registerBackLightListener:
					data.enforceInterface(DESCRIPTOR);
					// readStrongBinder yields the listener's binder, or null if the caller sent
					// none, and IBackLightListener.Stub.asInterface turns it into a callable
					// listener. The implementation keeps whatever reference it needs to call back
					// later.
					registerBackLightListener(IBackLightListener.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				case TRANSACTION_unRegisterBackLightListener:
					data.enforceInterface(DESCRIPTOR);
					// The listener here is unpacked again from this transaction, so it is not
					// necessarily the same Java object passed at registration. Its asBinder() is
					// what identifies the caller's listener.
					unRegisterBackLightListener(IBackLightListener.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				case TRANSACTION_setEyeConfortEnable:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					// Void methods write only the no-exception header, and Proxy reads nothing
					// more. Adding a return value here therefore also requires a matching read in
					// the Proxy.
					setEyeConfortEnable(_arg0);
					reply.writeNoException();
					return true;
				case TRANSACTION_getEyeConfortEnable:
					data.enforceInterface(DESCRIPTOR);
					flag = getEyeConfortEnable();
					reply.writeNoException();
					reply.writeInt(flag ? 1 : 0);
					return true;
				case TRANSACTION_getScreenCaptureParcelFileDescriptor:
					data.enforceInterface(DESCRIPTOR);
					// A descriptor result uses the same 1/0 presence marker as the enum results,
					// so a null from the implementation reaches the client as null.
					outFd = getScreenCaptureParcelFileDescriptor();
					reply.writeNoException();
					if (outFd != null) {
						reply.writeInt(1);
						// Writing a ParcelFileDescriptor with PARCELABLE_WRITE_RETURN_VALUE closes
						// this process's copy once it is in the reply. The implementation must not
						// keep using a descriptor it has returned.
						outFd.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;
				case TRANSACTION_getScreenShotParcelFileDescriptor:
					data.enforceInterface(DESCRIPTOR);
					screenShotFd = getScreenShotParcelFileDescriptor();
					reply.writeNoException();
					if (screenShotFd != null) {
						reply.writeInt(1);
						// Same handling as the capture descriptor: the reply carries the marker
						// and then a descriptor, and this side's copy is closed by the write.
						screenShotFd.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;
				case TRANSACTION_enableBacklight:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					// Passes the implementation's int straight through, with no boolean mapping,
					// unlike isBacklightEnable just below.
					backlightResult = enableBacklight(_arg0);
					reply.writeNoException();
					reply.writeInt(backlightResult);
					return true;
				case TRANSACTION_isBacklightEnable:
					data.enforceInterface(DESCRIPTOR);
					flag = isBacklightEnable();
					reply.writeNoException();
					reply.writeInt(flag ? 1 : 0);
					return true;
				case TRANSACTION_setAspectMode:
					data.enforceInterface(DESCRIPTOR);
					// The mode int is read once and passed on. Its valid values are defined only
					// by the implementation, and nothing here checks them.
					intArg = data.readInt();
					success = setAspectMode(intArg);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getAspectMode:
					data.enforceInterface(DESCRIPTOR);
					modeValue = getAspectMode();
					reply.writeNoException();
					reply.writeInt(modeValue);
					return true;
				case TRANSACTION_setDMode:
					data.enforceInterface(DESCRIPTOR);
					// The value read here is reused only as the argument; the reply carries the
					// boolean result, not the mode.
					modeValue = data.readInt();
					success = setDMode(modeValue);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_getCurDMode:
					data.enforceInterface(DESCRIPTOR);
					modeValue = getCurDMode();
					reply.writeNoException();
					reply.writeInt(modeValue);
					return true;
				case TRANSACTION_prepareScreenRecorder:
					data.enforceInterface(DESCRIPTOR);
					intArg = data.readInt();
					// The int argument reaches the implementation unchanged, and the boolean
					// result is encoded as 1 or 0 for the caller.
					success = prepareScreenRecorder(intArg);
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_startScreenRecorder:
					data.enforceInterface(DESCRIPTOR);
					// No arguments and no result, so the request holds only the token and the
					// reply only the header.
					startScreenRecorder();
					reply.writeNoException();
					return true;
				case TRANSACTION_stopScreenRecorder:
					data.enforceInterface(DESCRIPTOR);
					stopScreenRecorder();
					reply.writeNoException();
					return true;
				case TRANSACTION_startLocalScreenRecorder:
					data.enforceInterface(DESCRIPTOR);
					// Unlike startScreenRecorder, this variant returns a boolean status, encoded
					// as 1 or 0.
					success = startLocalScreenRecorder();
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_setEyeConfortPIRMode:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					setEyeConfortPIRMode(_arg0);
					reply.writeNoException();
					return true;
				case TRANSACTION_getEyeConfortPIRMode:
					data.enforceInterface(DESCRIPTOR);
					// The result is a boolean query, returned as 1 or 0 like the other flag
					// getters.
					success = getEyeConfortPIRMode();
					reply.writeNoException();
					reply.writeInt(success ? 1 : 0);
					return true;
				case TRANSACTION_setPIRPowerSaveEnable:
					data.enforceInterface(DESCRIPTOR);
					_arg0 = (data.readInt() != 0);
					setPIRPowerSaveEnable(_arg0);
					reply.writeNoException();
					return true;
				case TRANSACTION_getPIRPowerSaveEnable:
					data.enforceInterface(DESCRIPTOR);
					boolean pirEnabled = getPIRPowerSaveEnable();
					reply.writeNoException();
					reply.writeInt(pirEnabled ? 1 : 0);
					return true;
				default:
					// Codes not in the table, including framework ones such as dump, fall to
					// Binder.onTransact. It returns false for codes it does not know, which tells
					// the caller the transaction was not handled.
					return super.onTransact(code, data, reply, flags);
			}
		}
		
		private static class Proxy implements IDisplayAidl {
			/**
			 * Target of every transact call. If the service's process has died, calls through it
			 * throw DeadObjectException, a RemoteException.
			 */
			private IBinder mRemote;
			
			Proxy(IBinder remote) {
				this.mRemote = remote;
			}
			
			/**
			 * Returns the remote binder, not the Proxy, so callers can link to its death or pass
			 * the service on to others.
			 */
			public IBinder asBinder() {
				return this.mRemote;
			}
			
			/**
			 * Answers from the local constant without any transaction.
			 */
			public String getInterfaceDescriptor() {
				return IDisplayAidl.Stub.DESCRIPTOR;
			}
			
			/**
			 * Template for every Proxy method. Take request and reply Parcels from the pool, write
			 * the token and then the arguments, and transact. Let readException rethrow anything
			 * the service reported, read the result, and recycle both Parcels in finally.
			 */
			public int getBrightness() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					// Flags 0 make the call synchronous: this thread blocks for the whole round
					// trip, so a slow implementation stalls the caller.
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getBrightness, _data, _reply, 0);
					// Consumes the header written by writeNoException. If the service recorded an
					// exception instead, it is rethrown here and the result read is skipped.
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					// Recycling in finally returns both Parcels to the pool even when transact or
					// readException throws. Nothing may read from them after this.
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The value goes out unchecked, and the boolean is whatever the implementation
			 * returned; this layer adds no validation.
			 */
			public boolean setBrightness(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setBrightness, _data, _reply, 0);
					_reply.readException();
					// The stub writes 1 or 0, so != 0 recovers the boolean, and any other nonzero
					// int would also read as true.
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Sent under code 3. The level comes back as a plain int, separate from the on/off
			 * state queried by isBacklightEnable.
			 */
			public int getBacklightLevel() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getBacklightLevel, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Mirrors getBacklightLevel under code 4: one int out, one boolean status back.
			 */
			public boolean setBacklightLevel(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setBacklightLevel, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getContrast() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getContrast, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Same shape as setBrightness: the token, one int, then a 1/0 status read back.
			 */
			public boolean setContrast(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setContrast, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The hue comes back exactly as the service wrote it; no range or unit is applied
			 * here.
			 */
			public int getHue() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getHue, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean setHue(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setHue, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getSaturation() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getSaturation, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Same one-int-in, boolean-out pattern; the int must be written after the token
			 * because the stub reads it right after enforceInterface.
			 */
			public boolean setSaturation(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setSaturation, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * A boolean query that pairs with getNightModeLevel; the two travel under separate
			 * codes, 11 and 13.
			 */
			public boolean getNightMode() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getNightMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * enabled is encoded as 1 or 0 to match the stub's != 0 read.
			 */
			public boolean setNightMode(boolean enabled) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enabled ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setNightMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getNightModeLevel() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getNightModeLevel, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Sends the level as an int under code 14 and returns the service's boolean status.
			 */
			public boolean setNightModeLevel(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setNightModeLevel, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean getEnergyStarMode() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getEnergyStarMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Encodes enabled as 1 or 0, sent under code 16.
			 */
			public boolean setEnergyStarMode(boolean enabled) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enabled ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setEnergyStarMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Reads the presence marker first. Only a 1 leads to CREATOR.createFromParcel, which
			 * consumes the enum's fields from the reply; a 0 yields null.
			 */
			public EnumDisplayColorTempItem getColorTemp() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					EnumDisplayColorTempItem _result;
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getColorTemp, _data, _reply, 0);
					_reply.readException();
					if (_reply.readInt() != 0) {
						_result = EnumDisplayColorTempItem.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Null is allowed here: it is sent as a lone 0, and the service receives null.
			 */
			public boolean setColorTemp(EnumDisplayColorTempItem item) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					if (item != null) {
						_data.writeInt(1);
						// Arguments are written with flag 0, unlike the 1 the stub uses when
						// writing return values.
						item.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setColorTemp, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Uses the same marker handling as getColorTemp, so callers must be ready for null.
			 */
			public EnumDisplayPresetItem getPreset() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					EnumDisplayPresetItem _result;
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getPreset, _data, _reply, 0);
					_reply.readException();
					if (_reply.readInt() != 0) {
						_result = EnumDisplayPresetItem.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Null is sent as a lone 0; otherwise a 1 is followed by the preset's own fields.
			 */
			public boolean setPreset(EnumDisplayPresetItem item) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					if (item != null) {
						_data.writeInt(1);
						item.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setPreset, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Graphic brightness, contrast and saturation have their own codes, 21 to 26, separate
			 * from the codes used by getBrightness, getContrast and getSaturation.
			 */
			public int getGraphicBrightness() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getGraphicBrightness, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean setGraphicBrightness(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setGraphicBrightness, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getGraphicContrast() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getGraphicContrast, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean setGraphicContrast(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setGraphicContrast, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getGraphicSaturation() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getGraphicSaturation, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean setGraphicSaturation(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setGraphicSaturation, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Sent under code 27; the int comes back exactly as the service wrote it.
			 */
			public int getNR() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getNR, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean setNR(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setNR, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Unlike enableDisplayOffset, which yields a boolean, this returns the service's int
			 * unchanged. isDCREnable is a separate boolean query.
			 */
			public int enableDCR(boolean enable) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enable ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_enableDCR, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean isDCREnable() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_isDCREnable, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * h is written before v, and the stub reads them in that same order.
			 */
			public boolean setDisplayOffset(int h, int v) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(h);
					_data.writeInt(v);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setDisplayOffset, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The flag goes out as 1 or 0, and the boolean reply is decoded with != 0.
			 */
			public boolean enableDisplayOffset(boolean enable) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enable ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_enableDisplayOffset, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean isDisplayOffsetEnable() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_isDisplayOffsetEnable, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The interval int is forwarded unchanged; this layer defines no unit or bounds for
			 * it.
			 */
			public boolean setDisplayOffsetInterval(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setDisplayOffsetInterval, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getDisplayOffsetInterval() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getDisplayOffsetInterval, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getSharpness() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getSharpness, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean setSharpness(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setSharpness, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * A null listener is sent as a null binder rather than raising an exception here, so
			 * the service receives null.
			 */
			public void registerBackLightListener(IBackLightListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_registerBackLightListener, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Sends the listener's binder, which is the only thing the service can use to match
			 * this call to an earlier registration.
			 */
			public void unRegisterBackLightListener(IBackLightListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_unRegisterBackLightListener, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * No status comes back, so a caller that needs confirmation must query
			 * getEyeConfortEnable.
			 */
			public void setEyeConfortEnable(boolean enable) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enable ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setEyeConfortEnable, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean getEyeConfortEnable() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getEyeConfortEnable, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The returned descriptor is a new object in this process. The caller owns it and
			 * should close it, and must handle null, which is sent when the service had none.
			 */
			public ParcelFileDescriptor getScreenCaptureParcelFileDescriptor() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					ParcelFileDescriptor _result;
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getScreenCaptureParcelFileDescriptor, _data, _reply, 0);
					_reply.readException();
					if (_reply.readInt() != 0) {
						_result = ParcelFileDescriptor.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Same handling as the capture descriptor: a marker, then an optional descriptor the
			 * caller must close.
			 */
			public ParcelFileDescriptor getScreenShotParcelFileDescriptor() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					ParcelFileDescriptor _result;
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getScreenShotParcelFileDescriptor, _data, _reply, 0);
					_reply.readException();
					if (_reply.readInt() != 0) {
						_result = ParcelFileDescriptor.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Returns the service's int as is, under code 44; isBacklightEnable is the boolean
			 * query.
			 */
			public int enableBacklight(boolean enable) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enable ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_enableBacklight, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean isBacklightEnable() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_isBacklightEnable, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The mode int is forwarded unchecked, and the service's boolean decides success.
			 */
			public boolean setAspectMode(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setAspectMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getAspectMode() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getAspectMode, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Sends the mode under code 48; getCurDMode reads back the current value under code
			 * 49.
			 */
			public boolean setDMode(int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(value);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setDMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int getCurDMode() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getCurDMode, _data, _reply, 0);
					_reply.readException();
					int i = _reply.readInt();
					return i;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * The argument is forwarded as one int, and the boolean reply is the service's status.
			 */
			public boolean prepareScreenRecorder(int arg0) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(arg0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_prepareScreenRecorder, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Carries only the token, and returns once the service has replied with no exception.
			 */
			public void startScreenRecorder() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_startScreenRecorder, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public void stopScreenRecorder() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_stopScreenRecorder, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Unlike startScreenRecorder, this reports a boolean status.
			 */
			public boolean startLocalScreenRecorder() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_startLocalScreenRecorder, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Void setter: only the exception header is read back.
			 */
			public void setEyeConfortPIRMode(boolean enable) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enable ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setEyeConfortPIRMode, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public boolean getEyeConfortPIRMode() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getEyeConfortPIRMode, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Sends 1 or 0 under code 56, and nothing is returned beyond the exception header.
			 */
			public void setPIRPowerSaveEnable(boolean enable) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					_data.writeInt(enable ? 1 : 0);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_setPIRPowerSaveEnable, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			/**
			 * Last entry in the code table, code 57. A new method would take the next number, 58,
			 * on both the stub and the proxy.
			 */
			public boolean getPIRPowerSaveEnable() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IDisplayAidl.Stub.DESCRIPTOR);
					this.mRemote.transact(IDisplayAidl.Stub.TRANSACTION_getPIRPowerSaveEnable, _data, _reply, 0);
					_reply.readException();
					boolean _result = (_reply.readInt() != 0);
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
