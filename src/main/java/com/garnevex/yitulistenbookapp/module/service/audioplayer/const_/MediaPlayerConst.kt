/*
 * Constants for the player notification: a fixed id plus a channel id and description.
 */
package com.garnevex.yitulistenbookapp.module.service.audioplayer.const_

class MediaPlayerConst {
    companion object {
        const val NOTIFICATION_ID=1001
        const val CHANNEL_ID="PLAYER_NOTIFICATION_CHANNEL"
        const val CHANNEL_DESCRIPTION="YI_TU_LISTEN_BOOK"
    }
}
