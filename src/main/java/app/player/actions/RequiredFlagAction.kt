/*
 * Saves the isRequired flag as true in preferences, then asks the player activity to load an ad.
 */
package app.player.actions

import android.content.SharedPreferences

import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class RequiredFlagAction(private val sharedPreferences: SharedPreferences, private val activity: PlayerActivity) :
    () -> Unit {
    override fun invoke() {
        // commit writes the flag synchronously, so it is stored before loadAd runs.
        sharedPreferences.edit().putBoolean("isRequired", true).commit()
        activity.loadAd()
    }

}
