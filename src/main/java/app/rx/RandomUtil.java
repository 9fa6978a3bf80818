/*
 * Returns a random decimal string from 1 to 65535, made with a fresh Random on each call.
 */
package app.rx;

import java.util.Random;

public final class RandomUtil {
    public static final RandomUtil INSTANCE = new RandomUtil();

    private RandomUtil() {
    }

    public static String randomNumber() {
        return String.valueOf(new Random().nextInt(65535) + 1);
    }
}
