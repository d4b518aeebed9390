/*
 * Forwards hardware requests (I2C, GPIO, panel Tcon power, light sensor and interface support
 * checks, camera name and IDs) to the UNFDevice singleton, fetching it afresh on each call and
 * keeping no state of its own. The four serial-port methods also turn a device path into the
 * numeric port index that UNFDevice takes. Only "/dev/ttyS0", "/dev/ttyS3" and "/dev/ttyACM1" are
 * recognised. Any other path, or a null or empty one, makes these methods return false or null
 * without calling down.
 */
package com.talrarex.sdk3.Device;

import com.talrarex.unf.Device.UNFDevice;

public class DeviceHelper {
    /**
     * 设置I2C 数据
     * @param bus   A N D K 型号区分不同的数据
     * @param Sub_address    A N D K 型号区分不同的数据
     * @param Value         A N D K 型号区分不同的数据
     */
    public void setI2CData(int bus, int[] Sub_address, int[] Value) {
        // The bus number and both arrays are passed through unchanged; this method does not check
        // array lengths or compare the two arrays.
        UNFDevice.getInstance().UNFSetI2CData(bus, Sub_address, Value);
    }

    /**
     * 获取I2C 数据
     * @param bus           不同的数据
     * @param Sub_address   不同的数据
     * @param Num          不同的数据
     * @return              I2C array
     */
    public int[]  getI2CData(int bus, int[] Sub_address, int Num) {
        return UNFDevice.getInstance().UNFGetI2CData(bus, Sub_address, Num);
    }

    /**
     * 设置GPIO 数据
     * @param gpioNumber      A N D K 型号区分不同的数据
     * @param Status           A N D K 型号区分不同的数据
     */
     public void setGpioData(int gpioNumber, boolean Status) {
        UNFDevice.getInstance().UNFSetGpioData(gpioNumber,Status);
    }

    /**
     * 获取gpio 数据
     * @param gpioNumber      A N D K 型号区分不同的数据
     * @return              True OR false
     */
    public boolean getGpioData(int gpioNumber) {
        return UNFDevice.getInstance().UNFGetGpioData(gpioNumber);
    }

    /*
     * 获取Panel Tcon power
     * @return Panel Tcon power
     */
    public boolean getPanelTconPower() {
        return UNFDevice.getInstance().UNFGetPanelTconPower();
    }

    /**
     * 设置Panel Tcon power
     */
    public void setPanelTconPower(boolean status) {
        UNFDevice.getInstance().UNFSetPanelTconPower(status);
    }

    public boolean isLightSensorOk() {
        return UNFDevice.getInstance().UNFIsLightSensorOk();
    }

    /**
     * The enum ordinal is used as the interface id, so the order of EnumDeviceHardwareInterface
     * must match the numbering UNFDevice expects.
     */
    public boolean isSupport(EnumDeviceHardwareInterface inter) {
        return UNFDevice.getInstance().UNFIsSupport(inter.ordinal());
    }

    /**
     * Rejects a null or empty path and a baud rate of zero or less before mapping. For example,
     * "/dev/ttyS3" at 115200 becomes port index 3. Note that "/dev/ttyACM1" maps to index 2, not
     * 1.
     */
    public boolean openSerialPort(String port_name, int BaudRate) {
        boolean ret = false;
        if ((port_name != null) && !port_name.isEmpty() && (BaudRate > 0)) {
            if (port_name.equals("/dev/ttyS0")) {
                ret = UNFDevice.getInstance().UNFOpenSerialPoart(0, BaudRate);
            } else if (port_name.equals("/dev/ttyS3")) {
                ret = UNFDevice.getInstance().UNFOpenSerialPoart(3, BaudRate);
            } else if (port_name.equals("/dev/ttyACM1")) {
                ret = UNFDevice.getInstance().UNFOpenSerialPoart(2, BaudRate);
            }
        }

        return ret;
    }

    /**
     * Uses the same path-to-index mapping as openSerialPort. If a port is added or renumbered, all
     * four serial methods must be changed together.
     */
    public boolean closeSerialPort(String port_name) {
        boolean ret = false;
        if ((port_name != null) && !port_name.isEmpty()) {
            if (port_name.equals("/dev/ttyS0")) {
                ret = UNFDevice.getInstance().UNFCloseSerialPoart(0);
            } else if (port_name.equals("/dev/ttyS3")) {
                ret = UNFDevice.getInstance().UNFCloseSerialPoart(3);
            } else if (port_name.equals("/dev/ttyACM1")) {
                ret = UNFDevice.getInstance().UNFCloseSerialPoart(2);
            }
        }
        return ret;
    }

    /**
     * A null msg returns false without sending anything. Success comes from UNFSendUartData's own
     * result.
     */
    public boolean sendMsgBySerialPort(String port_name, byte[] msg) {
        boolean ret = false;
        if ((port_name != null) && !port_name.isEmpty() && (msg != null)) {
            if (port_name.equals("/dev/ttyS0")) {
                ret = UNFDevice.getInstance().UNFSendUartData(0, msg);
            } else if (port_name.equals("/dev/ttyS3")) {
                ret = UNFDevice.getInstance().UNFSendUartData(3, msg);
            } else if (port_name.equals("/dev/ttyACM1")) {
                ret = UNFDevice.getInstance().UNFSendUartData(2, msg);
            }
        }
        return ret;
    }

    /**
     * Returns null for an unrecognised, null or empty path, and otherwise returns whatever
     * UNFGetUartData returns.
     */
    public byte[] receiveMsgFromSerialPort(String port_name) {
        byte[] ret = null;
        if ((port_name != null) && !port_name.isEmpty()) {
            if (port_name.equals("/dev/ttyS0")) {
                ret = UNFDevice.getInstance().UNFGetUartData(0);
            } else if (port_name.equals("/dev/ttyS3")) {
                ret = UNFDevice.getInstance().UNFGetUartData(3);
            } else if (port_name.equals("/dev/ttyACM1")) {
                ret = UNFDevice.getInstance().UNFGetUartData(2);
            }
        }
        return ret;
    }

    /**
     * The path is passed unchanged, and the camera vid and pid getters below take the same path.
     */
    public String getCameraName(String path) {
        return UNFDevice.getInstance().getCameraName(path);
    }

    public int getCameraVid(String path) {
        return UNFDevice.getInstance().getCameraVid(path);
    }

    public int getCameraPid(String path) {
        return UNFDevice.getInstance().getCameraPid(path);
    }
}
