/*
 * Builds Android Handlers for a given Looper, optionally asynchronous, and exposes one shared
 * object wrapping an async main-thread handler. On API 28 and later it calls Handler.createAsync
 * through reflection. On older versions it calls the hidden (Looper, Callback, boolean)
 * constructor, and falls back to a plain synchronous Handler when that constructor is absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import app.mainthread.a_2
import app.mainthread.b_2

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (!async) {
            Handler(looper)
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                val ctor: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // 失败后回退 简单构造
                    return Handler(looper)
                }
                // The callback is null and the flag is true, so the handler is marked
                // asynchronous.
                ctor.newInstance(looper, null, true)
            }
        }
    }

    /**
     * Any exception while building the handler or a_2 is caught by runCatching and turns into
     * null, so every reader must handle a null value.
     */
    @JvmField
    val mainDispatcher: b_2? = runCatching {
        a_2(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()
}
