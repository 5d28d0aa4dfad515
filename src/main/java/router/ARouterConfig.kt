package router

import android.content.Context
import android.os.Handler

import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.thread.DefaultPoolExecutor
import com.alibaba.android.arouter.utils.DefaultLogger

import java.util.concurrent.ThreadPoolExecutor

/**
 * The router's settings and the state the app keeps of its start: debug mode, logger, context,
 * executor, main handler and the interceptor service looked up after init.
 */
object ARouterConfig {
    var debugMode: Boolean = false
        set(value) {
            field = value
            if (value) {
                ARouter.openLog()
                ARouter.openDebug()
            }
        }

    val logger: ILogger = DefaultLogger("ARouter::")

    var context: Context? = null

    val executor: ThreadPoolExecutor = DefaultPoolExecutor.getInstance()

    var initialized: Boolean = false

    var mainHandler: Handler? = null

    var interceptorService: InterceptorService? = null

    fun destroy() {
        ARouter.getInstance().destroy()
        initialized = false
        interceptorService = null
        mainHandler = null
        context = null
    }
}
