package serial;

import com.vi.vioserial.BaseSerial;
import com.vi.vioserial.util.SerialDataUtils;

import devicemonitor.DeviceMonitor;

/**
 * The lock board's serial port, one for the app. Commands go out as JSON text; each frame the
 * board sends back (its door states) is handed to DeviceMonitor.
 */
public final class LockBoardSerial extends BaseSerial {
    private static final LockBoardSerial INSTANCE = new LockBoardSerial();

    private LockBoardSerial() {
    }

    public static LockBoardSerial getInstance() {
        return INSTANCE;
    }

    /** Closes the port. */
    public void release() {
        close();
    }

    @Override
    protected void onDataBack(String hexData) {
        DeviceMonitor.get().onFrame(SerialDataUtils.hexStringToString(hexData));
    }
}
