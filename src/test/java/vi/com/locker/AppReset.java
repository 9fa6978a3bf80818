package vi.com.locker;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;

import vi.com.locker_base.model.db.AppDatabase;

/**
 * Robolectric makes a new App for each test in one class loader, while Koin and the database are
 * process singletons: after each test this stops Koin and closes and drops the database, so the
 * next App starts them again as a fresh process would.
 */
public class AppReset extends ExternalResource {
    @Override
    protected void after() {
        GlobalContext.INSTANCE.stopKoin();
        try {
            Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            AppDatabase db = (AppDatabase) instance.get(null);
            if (db != null) {
                db.close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
