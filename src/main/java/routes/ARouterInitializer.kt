package routes

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`

import java.util.concurrent.ThreadPoolExecutor

/**
 * Registers the route tables that arouter-compiler generated for the app, and the ones arouter-api
 * ships, then initialises ARouter. ARouter otherwise finds the tables by scanning the APK's dex
 * files or through its Gradle plugin; adding the groups here needs neither.
 */
object ARouterInitializer {
    fun init(context: Context, executor: ThreadPoolExecutor) {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$arouterapi`().loadInto(groups)
        `ARouter$$Root$$app`().loadInto(groups)
        for ((name, group) in groups) {
            LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
        }
        ARouter.setExecutor(executor)
        ARouter.init(context.applicationContext as Application)
    }
}
