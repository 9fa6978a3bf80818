/*
 * Unchecked exception naming an action tried after onSaveInstanceState; constructing it also logs
 * that message as a warning.
 */
package app.fragmentation;

import android.util.Log;

public class StateSavedException extends RuntimeException{
    public StateSavedException(String fopName) {
        super("Warning: Perform this " + fopName + " action after onSaveInstanceState!");
        Log.w("Fragmentation",getMessage());
    }
}
