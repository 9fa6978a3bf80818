package app.compat;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;
import random.ThreadLocalRandomProvider;

public class ThemeFactory extends PlatformImplementations {
	public ThemeFactory() {

	}

	@Override
	public Random defaultPlatformRandom() {
		// Uses the thread-local provider on SDK 34 or newer, and also when the level is unknown;
		// older levels keep the base provider.
		if (isAtLeast(34)) {
			return new ThreadLocalRandomProvider();
		}
		return super.defaultPlatformRandom();
	}

	// An unknown SDK level counts as new enough
	private boolean isAtLeast(int i) {
		Integer i2 = SdkVersion.sdkInt;
		return i2 == null || i2.intValue() >= i;
	}

	// SDK level read by reflection, or null when it is not available
	private static final class SdkVersion {
		public static final Integer sdkInt;
		public static final SdkVersion INSTANCE = new SdkVersion();

		static {
			Integer num;
			Integer num2 = null;
			try {
				// Read by reflection, so any failure, including a missing class, leaves the level
				// null.
				Class<?> cls = Class.forName("android.os.Build$VERSION");
				Object obj = cls.getField("SDK_INT").get(null);
				if (obj instanceof Integer) {
					num = (Integer) obj;
				} else {
					num = null;
				}
			} catch (Throwable unused) {
				num = null;
			}
			// A zero or negative level is treated as unavailable.
			if (!(num == null || num.intValue() <= 0)) {
				num2 = num;
			}
			sdkInt = num2;
		}

		private SdkVersion() {
		}
	}
}
