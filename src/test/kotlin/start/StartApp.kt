package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.ARouterConfig
import router.ARouterCore
import testsupport.LocalServer

/**
 * The app's start (README): runs the stub server, points the app at it, starts the Application
 * under Robolectric and prints what it set up and what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        LocalServer.pointApp()
        val app = RuntimeEnvironment.getApplication()
        println("stub server: http://127.0.0.1:${LocalServer.server.port()}")
        println("application: ${app.javaClass.name}")
        println("router initialised: ${ARouterCore.hasInit}, interceptor service: ${ARouterConfig.interceptorService?.javaClass?.name}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        println("launcher activity: ${launcher?.component?.className ?: "none yet"}")
        var intent = launcher
        // The launcher, then each screen it starts in turn (splash, then main).
        for (step in 0 until 2) {
            if (intent == null) break
            val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            val activity = org.robolectric.Robolectric.buildActivity(activityClass, intent).setup().get()
            repeat(100) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
            println("screen ${activity.javaClass.simpleName} shows: ${visibleTexts(activity.window.decorView)}")
            intent = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
            println("next screen started: ${intent?.component?.className ?: "none"}")
        }
    }

    companion object {
        /** The texts of the visible views under root, in tree order. */
        fun visibleTexts(root: View): List<String> = when {
            root.visibility != View.VISIBLE -> emptyList()
            root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
            root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
