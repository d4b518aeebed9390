/*
 * Hardware interface kinds as enum constants: USB, HDMI, RS232, Ethernet.
 */
package com.talrarex.sdk3.Device;


public enum EnumDeviceHardwareInterface {
    USB, HDMI, RS232, ETHERNET;
}
