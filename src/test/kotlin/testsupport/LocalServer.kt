package testsupport

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.util.BaseUrlUtil
import com.garnevex.yitulistenbookapp.config.AppBaseConfig
import stubserver.StubServer
import java.nio.file.Paths

/**
 * The setting that points the app at this machine: the stub server runs on the port of the
 * system property stub.port (unset or 0: a free port), and pointApp() turns every host of
 * YituListenBookApp.config and BaseUrlUtil's list into 127.0.0.1:port, paths kept.
 */
object LocalServer {
    val server: StubServer by lazy {
        StubServer.start(Integer.getInteger("stub.port", 0), Paths.get("stubs/server/catalog.json"))
    }

    fun local(url: String): String =
        url.replace(Regex("^https?://[^/]+"), "http://127.0.0.1:${server.port()}")

    fun pointApp() {
        val config = YituListenBookApp.config
        for (field in AppBaseConfig::class.java.declaredFields.filter { it.name.endsWith("_url") }) {
            field.isAccessible = true
            (field.get(config) as String?)?.let { field.set(config, local(it)) }
        }
        @Suppress("UNCHECKED_CAST")
        (BaseUrlUtil.baseUrlList as MutableList<String>).replaceAll { local(it) }
    }
}
