/*
 * Gives fragments a lazily created ViewModel scoped to the fragment.
 */
package com.garnevex.yitulistenbookapp.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garnevex.yitulistenbookapp.base.util.CommonUtil

abstract class ViewModelFragment <T: ViewModel>: Fragment()  {

    /**
     * The ViewModel class is resolved at runtime by CommonUtil.getClass(this).
     */
    val viewModel: T by lazy {
        ViewModelProvider(this)[CommonUtil.getClass(this)]
    }

}
