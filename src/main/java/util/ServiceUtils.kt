package util

import android.content.Context
import android.widget.ImageView
import app.util.ServiceUtilsKt
import vi.com.locker_base.model.bean.ConfigBean

// Kotlin call forms of app.util.ServiceUtilsKt, as the screens write them.

fun Context.getServicePhone(config: ConfigBean?): String = ServiceUtilsKt.getServicePhone(this, config)

@JvmName("servicePhoneOf")
fun getServicePhone(context: Context, config: ConfigBean?): String = ServiceUtilsKt.getServicePhone(context, config)

fun ImageView.loadImage(context: Context, url: String?) = ServiceUtilsKt.loadImage(this, context, url)
