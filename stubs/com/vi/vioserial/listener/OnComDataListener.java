// Stand-in for VioSerial (com.vi.vioserial, not served by a registry): receives the frames read from
// the ports that COMSerial opened.
package com.vi.vioserial.listener;

public interface OnComDataListener {
    /** com is the port path; hexData is one frame as upper-case hex without spaces. On the main thread. */
    void comDataBack(String com, String hexData);
}
