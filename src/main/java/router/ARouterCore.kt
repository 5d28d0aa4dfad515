package router

import com.alibaba.android.arouter.facade.template.ILogger

/**
 * The app's handle on the router: whether the app has initialised it, and its logger.
 */
object ARouterCore {
    var hasInit: Boolean = false

    var logger: ILogger? = null
}
