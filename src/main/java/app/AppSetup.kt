package app

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/** The start-up step App runs in onCreate: the router that opens the screens by path. */
object AppSetup {
    /** The route indexes arouter-compiler wrote: arouter-api's own and this app's (module "locker"). */
    private val ROUTE_ROOTS = listOf("arouterapi", "locker")

    @JvmStatic
    fun setup(app: Application) {
        // ARouter finds these indexes by scanning the installed dex files, which only a device has;
        // they are handed to it here, before init, as its build plugin would.
        for (module in ROUTE_ROOTS) {
            val root = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
                .getDeclaredConstructor().newInstance() as IRouteRoot
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            for ((name, group) in groups) {
                LogisticsCenter.addRouteGroupDynamic(name, group.getDeclaredConstructor().newInstance())
            }
        }
        ARouter.init(app)
    }
}
