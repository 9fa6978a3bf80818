package toast

import android.content.Context
import android.widget.Toast

/**
 * The app's one toast helper. Callers reach it as `MessageToaster.show(...)` from Kotlin and as
 * `MessageToaster.INSTANCE.show(...)` from Java.
 */
object MessageToaster {
    @JvmStatic
    fun show(context: Context, msg: String?) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** A notice stays longer than a plain message. */
    @JvmStatic
    fun showNotice(context: Context, msg: String?) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showWarning(context: Context, msg: String?) = showNotice(context, "⚠ $msg")

    /** Confirms a step the user just took. */
    @JvmStatic
    fun alertTick(context: Context, msg: String?) = show(context, "✓ $msg")
}
