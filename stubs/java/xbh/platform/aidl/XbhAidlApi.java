/*
 * Stand-in for the board vendor's AIDL client (outside code): it reaches the board through the
 * stand-in board that the host of a run or test installs (standin.StandInBoard), and answers
 * "not ready" while none is installed. Only the members that the app's SDK files use.
 */
package xbh.platform.aidl;

import standin.StandInBoard;

public class XbhAidlApi {
    private static final XbhAidlApi INSTANCE = new XbhAidlApi();

    public static XbhAidlApi getInstance() {
        return INSTANCE;
    }

    public boolean isInit() {
        return StandInBoard.current() != null;
    }

    private static <T> T part(Class<T> type) {
        StandInBoard board = StandInBoard.current();
        return board == null ? null : board.part(type);
    }

    public IAppCommInterface getAppCommInterface() { return part(IAppCommInterface.class); }
    public IBluetoothInterface getBluetoothInterface() { return part(IBluetoothInterface.class); }
    public IBurningInfoInterface getBurningInfoInterface() { return part(IBurningInfoInterface.class); }
    public IDatabaseInterface getDatabaseInterface() { return part(IDatabaseInterface.class); }
    public IDeviceInterface getDeviceInterface() { return part(IDeviceInterface.class); }
    public IEthernetInterface getEthernetInterface() { return part(IEthernetInterface.class); }
    public IOpsProcessInterface getOpsProcessInterface() { return part(IOpsProcessInterface.class); }
    public IPicInterface getPicInterface() { return part(IPicInterface.class); }
    public IRtcTimerInterface getRtcTimerInterface() { return part(IRtcTimerInterface.class); }
    public ISerialPortInterface getSerialPortInterface() { return part(ISerialPortInterface.class); }
    public ISoundInterface getSoundInterface() { return part(ISoundInterface.class); }
    public ISourceManagerInterface getSourceManagerInterface() { return part(ISourceManagerInterface.class); }
    public ISystemInterface getSystemInterface() { return part(ISystemInterface.class); }
    public ISystemUIInterface getSystemUIInterface() { return part(ISystemUIInterface.class); }
    public ITempSensorInterface getTempSensorInterface() { return part(ITempSensorInterface.class); }
    public IUserInterface getUserInterface() { return part(IUserInterface.class); }
    public IUserKeyProcessInterface getUserKeyProcessInterface() { return part(IUserKeyProcessInterface.class); }
    public IWifiManagerInterface getWifiManagerInterface() { return part(IWifiManagerInterface.class); }
    public IWindowInterface getWindowInterface() { return part(IWindowInterface.class); }
}
