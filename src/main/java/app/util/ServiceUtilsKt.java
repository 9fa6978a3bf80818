/*
 * Builds the customer-service phone text from a config, falling back to a default number, and
 * loads an image URL into a view with Glide.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

import vi.com.locker.R;
import vi.com.locker_base.model.bean.ConfigBean;

public abstract class ServiceUtilsKt {
    public static final String getServicePhone(Context context, ConfigBean configBean) {
        String phone;
        String trimmed;
        String configured = null;
        // A null config or a null phone both lead to the default number.
        if (configBean != null && (phone = configBean.getPhone()) != null) {
            trimmed = StringsKt.trim((CharSequence) phone).toString();
        } else {
            trimmed = null;
        }
        // A phone made only of whitespace counts as missing and also falls back.
        if (trimmed != null && !StringsKt.isBlank(trimmed)) {
            configured = trimmed;
        }
        // Fall back to the default service number when the config has no usable phone
        String number = configured == null ? "000-00000000" : configured;
        // The chosen number fills the format argument of the string resource.
        return context.getString(R.string.text_top_service_phone, number);
    }

    public static final void loadImage(ImageView imageView, Context context, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
