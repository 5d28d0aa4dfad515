package com.garnevex.yitulistenbookapp.module.album.view.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.databinding.ActivityAlbumBinding
import com.garnevex.yitulistenbookapp.module.album.view.adapter.SectionsPagerAdapter

/**
 * The album screen: a play-list tab and a resource-info tab for the book in the "book_id" extra.
 */
@Route(path = "/album/activity")
class AlbumActivity : BaseActivity<ActivityAlbumBinding>(ActivityAlbumBinding::class.java) {

    @Autowired(name = "book_id")
    @JvmField
    var albumId: Int = 0

    /** True when the book differs from the one shown last. */
    @Autowired(name = "newBook")
    @JvmField
    var newBook: Boolean = false

    var mViewPager: ViewPager? = null

    override fun findHeaderLayout(): View? {
        return binding.albumTabs
    }

    override fun initComponent() {
        mViewPager = binding.albumViewPager
        binding.albumTabs.setupWithViewPager(mViewPager)
        setupViewPager(albumId, newBook)
    }

    /** Shows the two tabs of bookId, replacing those of the book shown before. */
    fun setupViewPager(bookId: Int, newBook: Boolean) {
        mViewPager?.adapter = SectionsPagerAdapter(bookId, newBook, this, supportFragmentManager)
    }

    override fun handleBackToFore() {
        finish()
    }
}
