package app.audio.playback

import f2.j_2
import f2.s_2

/**
 * Every call to a() returns this same dataSource instance.
 */
class PlayerDataSourceFactory(private val dataSource:s_2) : j_2.a_2 {
        override fun a(): j_2 {
            return dataSource
        }
    }
