package router

import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's handle on the router: whether the app has initialised it, its logger, and the
 * ARouter instance that builds and navigates routes.
 */
object ARouterCore {
    var hasInit: Boolean = false

    var logger: ILogger? = null

    fun getInstance(): ARouter = ARouter.getInstance()
}
