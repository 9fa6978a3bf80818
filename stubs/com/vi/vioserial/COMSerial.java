// Stand-in for VioSerial (com.vi.vioserial, not served by a registry): the ports opened by path, each
// frame read from any of them handed to every registered listener.
package com.vi.vioserial;

import com.vi.vioserial.listener.OnComDataListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class COMSerial {
    private static final COMSerial INSTANCE = new COMSerial();

    private final Map<String, BaseSerial> ports = new HashMap<>();
    private final List<OnComDataListener> listeners = new CopyOnWriteArrayList<>();

    private COMSerial() {
    }

    public static COMSerial instance() {
        return INSTANCE;
    }

    /** Opens (or reopens) the port: 0 on success, -1 if the path cannot be opened. */
    public synchronized int addCOM(String port, int baudRate) {
        BaseSerial serial = ports.get(port);
        if (serial == null) {
            serial = new BaseSerial() {
                @Override
                protected void onDataBack(String hexData) {
                    for (OnComDataListener listener : listeners) {
                        listener.comDataBack(port, hexData);
                    }
                }
            };
        }
        int result = serial.open(port, baudRate);
        if (result == 0) {
            ports.put(port, serial);
        } else {
            ports.remove(port);
        }
        return result;
    }

    public synchronized void close(String port) {
        BaseSerial serial = ports.remove(port);
        if (serial != null) {
            serial.close();
        }
    }

    public void addDataListener(OnComDataListener listener) {
        listeners.add(listener);
    }

    public void removeDataListener(OnComDataListener listener) {
        listeners.remove(listener);
    }
}
