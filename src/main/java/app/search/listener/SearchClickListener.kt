/*
 * Handles taps on the search screen's controls, with the behaviour fixed by the action code given
 * at construction. A search tap reads the activity's current keyword and records a user_search
 * analytics event with the keyword and the time. It then starts the search through the view model
 * with an error toast as callback, saves the keyword to history and hides the soft keyboard.
 */
package app.search.listener

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.viewModelScope

import app.search.coroutine.clearSearchHistory

import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchActivity
import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchErrorToast

import kotlinx.coroutines.launch

import java.util.Date

class SearchClickListener(val activity: SearchActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0: close the screen, 1: clear the search history, anything else: run the search
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Runs inside the view model's coroutine scope, so the work is cancelled if the
                // view model is cleared first.
                activity.viewModel.viewModelScope.launch {
                    clearSearchHistory(activity.viewModel)
                }
            }
            else -> {
                Log.d("search", "search: ???" + activity.searchKeyword)
                val map = HashMap<String, Any>()
                // A null keyword skips the whole search path: no event, no search, no history, and
                // the keyboard stays open. An empty but non-null keyword still goes through.
                activity.searchKeyword?.let {
                    map["value"] = it

                    // The time is formatted with the device's default locale and time zone at the
                    // moment of the tap.
                    map["date"] = java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                        .format(
                            Date(
                                System.currentTimeMillis()
                            )
                        )
                    MobclickAgent.onEventObject(activity, "user_search", map)
                    activity.viewModel.searchBooks(it, SearchErrorToast(activity))
                    activity.viewModel.saveSearchHistory(it)
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown forcibly. The window
                    // token comes from whichever view currently holds focus.
                    if (inputMethodManager.isActive) {
                        var view = activity.currentFocus
                        inputMethodManager.hideSoftInputFromWindow(
                            view?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }

            }
        }
    }
}
