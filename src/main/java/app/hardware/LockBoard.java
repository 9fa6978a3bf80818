package app.hardware;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import serial.LockBoardSerial;

/**
 * The lock board's commands: each is a JSON object naming the cabinet's board ("SubPCB") and, for a
 * lock, its number on that board ("box"), written to the lock-board port.
 */
public final class LockBoard {
    private static final LockBoard INSTANCE = new LockBoard();
    private final Gson gson = new Gson();

    private LockBoard() {
    }

    public static LockBoard getInstance() {
        return INSTANCE;
    }

    /** Opens one lock: {"cmd":"open","SubPCB":guiNum,"box":openId}. */
    public void openLock(int guiNum, int openId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "open");
        map.put("SubPCB", guiNum);
        map.put("box", openId);
        sendCommand(map);
    }

    /** Asks one board for its door states: {"cmd":"door","SubPCB":guiNum}. */
    public void queryDoors(int guiNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "door");
        map.put("SubPCB", guiNum);
        sendCommand(map);
    }

    public void sendCommand(Map map) {
        LockBoardSerial.getInstance().sendTxt(gson.toJson(map));
    }
}
