/*
 * Base activity that localizes its context, applies screen adaptation and fullscreen, then uses a
 * binding made by the subclass as its content. onCreate fixes the order: super.onCreate, screen
 * adaptation, fullscreen, binding creation and setContentView, then initViews and setupViews, so
 * both hooks can already use the binding and getActivity.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.rx.AppLogger;
import app.rx.LocaleHelper;
import app.rx.ScreenAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private Activity activity;

    protected VB binding;

    @Override
    protected void attachBaseContext(Context context) {
        Context localizedContext;
        if (context != null) {
            String language = LocaleHelper.getLanguage(context);
            // Falls back to English when no language is stored.
            Context languageContext = LocaleHelper.setLanguage(context, language == null ? "en" : language);
            Configuration configuration = languageContext.getResources().getConfiguration();
            // Ignore the system font size
            configuration.fontScale = 1.0F;
            // A new context is built from the changed configuration so both the language and the
            // fixed font scale apply to the attached context.
            localizedContext = languageContext.createConfigurationContext(configuration);
        } else {
            localizedContext = null;
        }
        super.attachBaseContext(localizedContext);
    }

    /**
     * 创建绑定
     * @return LayoutBinding
     */
    protected abstract VB createBinding();


    protected final VB getBinding() {
        return this.binding;
    }

    protected final Activity getActivity() {
        return this.activity;
    }

    protected void initViews() {

    }

    protected final void setBinding(VB viewBinding) {
        this.binding = viewBinding;
    }

    /**
     * 请求全屏
     */
    private void requestFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去掉信息栏
    }

    public final void logMessage(String msg) {
        // Logs at error level under the tag "Vi", whatever the message severity.
        AppLogger.error("Vi", msg);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapter.INSTANCE.adaptActivity(this, getApplication());
        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView, or Android throws.
        requestFullscreen();
        setBinding(createBinding());
        setContentView(getBinding().getRoot());
        // Set only here, so getActivity returns null before onCreate reaches this point.
        this.activity = this;
        initViews();
        setupViews();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract void setupViews();
}
