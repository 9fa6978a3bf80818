/*
 * Keeps the app language in a private SharedPreferences file and applies it to a Context.
 * getLanguage reads the stored code, which defaults to "en". setLanguage saves the code, makes it
 * the JVM default locale and returns a context whose configuration uses it. Both methods update
 * currentLanguage.
 */
package app.rx;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleHelper {
    private static String currentLanguage = "en";

    public static final String getLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("yslocker_language", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("language", "en");
        if (string == null) {
            string = "en";
        }
        currentLanguage = string;
        return string;
    }

    public static final Context setLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        currentLanguage = language;
        // Saved where getLanguage reads it, so every later screen applies the same language.
        context.getSharedPreferences("yslocker_language", Context.MODE_PRIVATE).edit().putString("language", language).apply();
        // The Locale is built from the language code alone, with no country part.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 on, the caller must use this returned context, because the original
            // context's resources keep their old locale.
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "{\n        // 返回更新了配置的 Co…tionContext(config)\n    }");
            return createConfigurationContext;
        }
        // Below API 24, the existing resources are updated in place and the same context is
        // returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
