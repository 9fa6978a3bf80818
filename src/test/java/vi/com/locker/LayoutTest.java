/*
 * Inflates the main screen's layout through its generated view binding under Robolectric and
 * checks that two bound views are found: tvCun is visible and mTvHotelName carries its own id.
 */
package vi.com.locker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutTest {
    @Test
    public void mainLayoutInflatesThroughItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        // The inflater takes its theme from the application, so AppTheme is set on it before
        // inflating.
        app.setTheme(R.style.AppTheme);
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(app));
        assertEquals(View.VISIBLE, binding.tvCun.getVisibility());
        assertEquals(R.id.mTvHotelName, binding.mTvHotelName.getId());
    }
}
