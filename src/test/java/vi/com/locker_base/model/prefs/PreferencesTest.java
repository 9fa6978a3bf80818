/*
 * Checks that ImplPreferencesHelper persists its beans. A fresh helper returns a null device and
 * default config and net beans. Values set through one instance are read by a second instance over
 * the same application. Setting the device to null through the second instance clears it for the
 * first as well.
 */
package vi.com.locker_base.model.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vi.com.locker_base.model.bean.DeviceInfo;
import vi.com.locker_base.model.bean.PriceBean;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {
    @Test
    public void settingsAreWrittenAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        ImplPreferencesHelper prefs = new ImplPreferencesHelper(app);
        assertNull(prefs.getDevice());
        // Unset beans read back as their defaults.
        assertEquals(6, prefs.getConfigBean().getPwdLength());
        // The default net bean points at a local broker on port 1883.
        assertEquals("tcp://127.0.0.1:1883", prefs.getNetSet().getIp());

        DeviceInfo device = new DeviceInfo();
        device.setTel("400-100");
        device.setQr("http://qr");
        prefs.setDevice(device);
        PriceBean price = new PriceBean();
        price.setBigPrice(500);
        prefs.setPrice(price);

        // A second helper reads the stored values, not fields held by the first.
        ImplPreferencesHelper again = new ImplPreferencesHelper(app);
        assertEquals("400-100", again.getDevice().getTel());
        assertEquals("http://qr", again.getDevice().getQr());
        assertEquals(500, again.getPrice().getBigPrice());

        again.setDevice(null);
        // The clear made through one instance shows through the other, so reads go to storage each
        // time.
        assertNull(prefs.getDevice());
    }
}
