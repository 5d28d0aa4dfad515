/*
 * Inflates the fragment's view binding by reflectively calling the generated binding class's
 * static inflate(LayoutInflater, ViewGroup, Boolean). It then calls initViewComponents, so
 * subclasses can use binding there.
 */
package com.garnevex.yitulistenbookapp.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment <B: ViewBinding>(private val bindingClass: Class<B>): Fragment() {
    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static; false leaves attaching the view to the
        // fragment machinery.
        binding =  inflate.invoke(null, inflater, container, false) as B
        // binding is assigned first, since reading the lateinit before this throws.
        initViewComponents()
        return binding.root
    }

    abstract fun initViewComponents()
}
