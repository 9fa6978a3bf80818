// Stand-in for VioSerial (com.vi.vioserial, not served by a registry): one serial port. It opens the
// port path as a file (a character device, or a pseudo-terminal playing the device), writes what is
// sent and reads on a background thread. Java cannot set the line speed, so the baud rate is only kept.
package com.vi.vioserial;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vi.vioserial.listener.OnSerialDataListener;
import com.vi.vioserial.util.SerialDataUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BaseSerial {
    private static final String TAG = "BaseSerial";
    /** A frame ends when nothing more has arrived for this long. */
    private static final long FRAME_GAP_MS = 20;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnSerialDataListener serialDataListener;
    private FileInputStream input;
    private FileOutputStream output;
    private volatile Thread readThread;
    private int baudRate;

    /** Opens the port, closing it first if it is open: 0 on success, -1 if the path cannot be opened. */
    public synchronized int open(String portPath, int baudRate) {
        close();
        this.baudRate = baudRate;
        try {
            // The reading side first: it fails on a missing path, where opening to write would create a file.
            input = new FileInputStream(portPath);
            output = new FileOutputStream(portPath);
        } catch (IOException e) {
            Log.w(TAG, "cannot open " + portPath, e);
            close();
            return -1;
        }
        FileInputStream in = input;
        Thread thread = new Thread(() -> readLoop(in), "serial " + portPath);
        thread.setDaemon(true);
        readThread = thread;
        thread.start();
        return 0;
    }

    public synchronized void close() {
        Thread thread = readThread;
        readThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        closeQuietly(input);
        closeQuietly(output);
        input = null;
        output = null;
    }

    /** Sends the bytes that the hex digits spell. */
    public void sendHex(String hex) {
        write(SerialDataUtils.hexToByteArr(hex));
    }

    /** Sends the text as UTF-8. */
    public void sendTxt(String text) {
        write(text.getBytes(StandardCharsets.UTF_8));
    }

    public void setOnSerialDataListener(OnSerialDataListener listener) {
        serialDataListener = listener;
    }

    /** One whole frame as upper-case hex, on the main thread. */
    protected abstract void onDataBack(String hexData);

    private synchronized void write(byte[] bytes) {
        if (output == null) {
            Log.w(TAG, "port not open, nothing sent");
            return;
        }
        try {
            output.write(bytes);
            output.flush();
        } catch (IOException e) {
            Log.w(TAG, "write failed", e);
            return;
        }
        OnSerialDataListener listener = serialDataListener;
        if (listener != null) {
            listener.onSend(SerialDataUtils.byteArrToHex(bytes));
        }
    }

    /** Polls the port, so that close() ends the thread without waiting for a byte. */
    private void readLoop(FileInputStream in) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        try {
            while (readThread == Thread.currentThread()) {
                int available = in.available();
                if (available > 0) {
                    int n = in.read(buffer, 0, Math.min(available, buffer.length));
                    if (n < 0) {
                        break;
                    }
                    frame.write(buffer, 0, n);
                    String chunk = SerialDataUtils.byteArrToHex(Arrays.copyOf(buffer, n));
                    mainHandler.post(() -> {
                        OnSerialDataListener listener = serialDataListener;
                        if (listener != null) {
                            listener.onReceive(chunk);
                        }
                    });
                } else {
                    if (frame.size() > 0) {
                        String hex = SerialDataUtils.byteArrToHex(frame.toByteArray());
                        frame.reset();
                        mainHandler.post(() -> {
                            OnSerialDataListener listener = serialDataListener;
                            if (listener != null) {
                                listener.onReceiveFullData(hex);
                            }
                            onDataBack(hex);
                        });
                    }
                    Thread.sleep(FRAME_GAP_MS);
                }
            }
        } catch (IOException | InterruptedException e) {
            // closed
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
