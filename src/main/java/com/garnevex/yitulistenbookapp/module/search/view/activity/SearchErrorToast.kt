/*
 * Shows a short "network error" toast on the search activity for any search failure.
 */
package com.garnevex.yitulistenbookapp.module.search.view.activity

import android.widget.Toast

class SearchErrorToast(private val activity: SearchActivity):(Throwable)->Unit {
    override fun invoke(t: Throwable) {
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show()
    }
}
