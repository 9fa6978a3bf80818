/*
 * Looks up one network interface by name through java.net.NetworkInterface and turns its hardware
 * address bytes into text. The search stops at the first interface named wlan0, in any letter
 * case. An exception prints its stack trace and falls through to the empty result.
 */
package app.rx;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MacAddressUtil {
    public static final MacAddressUtil INSTANCE = new MacAddressUtil();

    private MacAddressUtil() {
    }

    // Returns the wlan0 hardware address as colon-separated hex, or an empty string.
    public static String getMacAddress() {
        try {
            ArrayList interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Intrinsics.checkNotNullExpressionValue(interfaces, "list(NetworkInterface.getNetworkInterfaces())");
            Iterator it = interfaces.iterator();
            while (it.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) it.next();
                if (StringsKt.equals(networkInterface.getName(), "wlan0", true)) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    // If wlan0 has no readable address, the search ends at once without checking
                    // later interfaces.
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    int length = hardwareAddress.length;
                    int i = 0;
                    while (i < length) {
                        byte b = hardwareAddress[i];
                        i++;
                        // %02X prints a negative byte as its unsigned value, so -1 gives "FF:" and
                        // 10 gives "0A:".
                        String str = String.format("%02X:", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                        sb.append(str);
                    }
                    if (sb.length() > 0) {
                        // Drops the trailing colon. An empty address array leaves the builder
                        // empty, so an empty string is returned.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String string = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "buf.toString()");
                    return string;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
