package testsupport

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import yitu.tv.laobai.www.R
import java.time.Duration

/** Helpers of the screen tests: drive the main looper, read a list as shown, follow a route. */
object Screens {
    /** Runs the main looper (and its clock) until [done] holds, for at most about 10 seconds. */
    fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** Runs what is due on the main looper, without moving its clock, until [cond] holds (about 8 s). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Book names of a card list as its adapter binds them (item_name), header row skipped. */
    fun shownNames(recycler: RecyclerView): List<String> {
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) != 0 }.map {
            @Suppress("UNCHECKED_CAST")
            val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val holder = a.createViewHolder(recycler, a.getItemViewType(it))
            a.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.item_name)!!.text.toString()
        }
    }

    /** The next activity the app started, which must be the screen that [path] resolves to in the app's route tables. */
    fun nextStarted(path: String): Intent {
        val target = ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("nothing started for $path", intent != null)
        assertTrue("started ${intent.component} for $path", intent.component!!.className == target.name)
        return intent
    }
}
