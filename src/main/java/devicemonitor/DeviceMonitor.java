package devicemonitor;

import android.os.Handler;
import android.os.Looper;

import app.hardware.LockBoard;
import devicelistener.DeviceListener;

/**
 * Polls the lock board while a screen listens: it ticks the listener once a second, sends the door
 * query for the cabinet the listener names, and hands each door-state frame back to it.
 */
public final class DeviceMonitor {
    private static final DeviceMonitor INSTANCE = new DeviceMonitor();
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            DeviceListener current = listener;
            if (current != null) {
                current.onReadTick();
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private DeviceMonitor() {
    }

    public static DeviceMonitor get() {
        return INSTANCE;
    }

    public void register(DeviceListener listener) {
        handler.removeCallbacks(tick);
        this.listener = listener;
        handler.postDelayed(tick, TICK_MS);
    }

    public void unregister(DeviceListener listener) {
        if (this.listener == listener) {
            this.listener = null;
            handler.removeCallbacks(tick);
        }
    }

    /** Queries the doors of cabinet (sub-board) number guiNum. */
    public void queryDoors(int guiNum) {
        LockBoard.getInstance().queryDoors(guiNum);
    }

    /** A frame from the lock board, on the main thread. */
    public void onFrame(String json) {
        DeviceListener current = listener;
        if (current != null && json != null) {
            current.onDoorStatusJson(json);
        }
    }
}
