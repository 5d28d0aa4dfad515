package com.garnevex.yitulistenbookapp.module.album.view.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.album.adapter.tabTitles
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumDetailFragment
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter
constructor(private var albumId:Int, private var newBook:Boolean, private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    // Position 0 gives the album page. Any other position, which with a count of 2 can only be 1,
    // gives the detail page.
    override fun getItem(position: Int): Fragment {
        if (position == 0)
            return AlbumFragment(albumId, newBook)
        else {
            return AlbumDetailFragment(albumId)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes TabTitles.tabTitles by position, so that array needs at least getCount()
        // entries.
        return context.resources.getString(tabTitles[position])
    }

    // Fragments are kept per book, so a pager switched to another book gets that book's pages.
    override fun getItemId(position: Int): Long = albumId * 2L + position

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
