/*
 * Starts a search when the user submits text from the search field's keyboard action. It takes the
 * same steps as a search tap: an analytics event with the text and time, the view model search
 * with an error toast, saving the text to history and hiding the soft keyboard.
 */
package app.search.listener

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchActivity
import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchErrorToast

import java.util.Date

class SearchEditorActionListener(val activity: SearchActivity) : TextView.OnEditorActionListener {
    /**
     * Runs for every editor action id, not only the search key. Empty text and the key-up half of
     * a hardware Enter key start nothing.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val input = textView?.text.toString()
        // Soft keyboard actions usually arrive with a null event, which passes this check.
        if (input.isEmpty() || event?.action == KeyEvent.ACTION_UP) return false
        Log.d("search", "input:" + input + " ")
        val map = HashMap<String, Any>()
        map["value"] = input

        map["date"] = java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
            .format(
                Date(
                    System.currentTimeMillis()
                )
            )
        MobclickAgent.onEventObject(activity, "user_search", map)
        activity.viewModel.searchBooks(input, SearchErrorToast(activity))

        activity.viewModel.saveSearchHistory(input)

        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            var view = activity.currentFocus
            inputMethodManager.hideSoftInputFromWindow(
                view?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // Returning false leaves the action unconsumed, so the TextView's default handling for it
        // still runs.
        return false
    }

}
