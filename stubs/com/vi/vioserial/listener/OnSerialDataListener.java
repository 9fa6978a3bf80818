// Stand-in for VioSerial (com.vi.vioserial, not served by a registry): sees the traffic of one port,
// every argument as upper-case hex without spaces.
package com.vi.vioserial.listener;

public interface OnSerialDataListener {
    /** Bytes just written to the port, on the sending thread. */
    void onSend(String hex);

    /** One chunk as it was read, on the main thread. */
    void onReceive(String hex);

    /** One whole frame (the chunks read until the line went quiet), on the main thread. */
    void onReceiveFullData(String hex);
}
