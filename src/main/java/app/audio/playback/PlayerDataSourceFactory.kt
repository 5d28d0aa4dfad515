package app.audio.playback

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Every call to createDataSource() returns this same dataSource instance.
 */
class PlayerDataSourceFactory(private val dataSource:DefaultHttpDataSource) : DataSource.Factory {
        override fun createDataSource(): DataSource {
            return dataSource
        }
    }
