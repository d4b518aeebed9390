package com.talrarex.unf.client;

import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.sensor.hallsensor.UNFHall;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5;
import com.talrarex.unf.sensor.presencesensor.UNFPresence;
import com.talrarex.unf.sensor.tempsensor.UNFTemperature;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the UNF4 adapters: for a UNF class com.talrarex.unf.X.Y, the single instance of
 * com.talrarex.unf4.X.YAidl, built through its private constructor.
 */
public class UNFAdapterManager {
    /**
     * Holds one adapter per UNF class, filled on first request and read and written only under
     * getAdapter's class lock.
     */
    private static final Map<Class<?>, Object> ADAPTERS = new HashMap<>();

    private UNFAdapterManager() {
    }

    public static synchronized <T> T getAdapter(Class<T> unfClass) {
        Object adapter = ADAPTERS.get(unfClass);
        if (adapter == null) {
            // For example, com.talrarex.unf.Device.UNFDevice becomes
            // com.talrarex.unf4.Device.UNFDeviceAidl.
            String name = unfClass.getName().replace("com.talrarex.unf.", "com.talrarex.unf4.") + "Aidl";
            try {
                Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
                // The adapters' constructors are private, so access has to be opened before
                // newInstance.
                constructor.setAccessible(true);
                adapter = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no UNF4 adapter " + name, e);
            }
            // Only a built adapter is cached. A failed lookup throws, and the next call tries
            // again.
            ADAPTERS.put(unfClass, adapter);
        }
        // If the class found by name is not a subtype of unfClass, this throws ClassCastException.
        return unfClass.cast(adapter);
    }

    public static UNFDevice getUNFDeviceAidl() {
        return getAdapter(UNFDevice.class);
    }

    public static UNFHall getUNFHallAidl() {
        return getAdapter(UNFHall.class);
    }

    public static UNFPM2P5 getUNFPM2P5Aidl() {
        return getAdapter(UNFPM2P5.class);
    }

    public static UNFPresence getUNFPresenceAidl() {
        return getAdapter(UNFPresence.class);
    }

    public static UNFTemperature getUNFTemperatureAidl() {
        return getAdapter(UNFTemperature.class);
    }
}
