/*
 * Picks the default Kotlin platform random: when the Android SDK level is at least 34, or cannot
 * be read, it returns a new ThreadLocalRandomProvider, otherwise the superclass default. The level
 * is read by reflection once, when the nested holder class is first used.
 */
package app.compat;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;
import random.ThreadLocalRandomProvider;

public class SdkPlatformImplementations extends PlatformImplementations {
	public SdkPlatformImplementations() {

	}

	@Override
	public Random defaultPlatformRandom() {
		if (isAtLeast(34)) {
			return new ThreadLocalRandomProvider();
		}
		return super.defaultPlatformRandom();
	}

	// An unknown SDK level counts as new enough
	private boolean isAtLeast(int level) {
		Integer sdkInt = SdkVersion.sdkInt;
		return sdkInt == null || sdkInt.intValue() >= level;
	}

	// SDK level read by reflection, or null when it is not available
	private static final class SdkVersion {
		public static final Integer sdkInt;
		public static final SdkVersion INSTANCE = new SdkVersion();

		static {
			Integer level;
			Integer validLevel = null;
			// Any failure, such as the class being absent off Android, leaves the level null.
			try {
				Class<?> versionClass = Class.forName("android.os.Build$VERSION");
				Object value = versionClass.getField("SDK_INT").get(null);
				if (value instanceof Integer) {
					level = (Integer) value;
				} else {
					level = null;
				}
			} catch (Throwable unused) {
				level = null;
			}
			// A level of zero or below is kept as null, so isAtLeast also treats it as new enough.
			if (!(level == null || level.intValue() <= 0)) {
				validLevel = level;
			}
			sdkInt = validLevel;
		}

		private SdkVersion() {
		}
	}
}
