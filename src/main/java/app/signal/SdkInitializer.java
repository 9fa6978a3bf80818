package app.signal;

import android.content.Context;

/**
 * The hook App calls last at start-up to set up an outside SDK. No code in this app uses one, so
 * this build starts nothing here.
 */
public final class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
