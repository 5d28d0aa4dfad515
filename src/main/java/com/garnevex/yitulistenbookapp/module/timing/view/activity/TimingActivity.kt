/*
 * Lets the user choose a sleep timer. Each row records a choice in the view model with
 * viewModel.choose, passing type 0 with an episode count or type 1 with milliseconds.
 * UpdateObserver reflects the choice on screen. OK copies the chosen type and value onto the bus,
 * where the playback service observes the value, then returns result 12 and closes.
 */
package com.garnevex.yitulistenbookapp.module.timing.view.activity

import app.album.observers.UpdateObserver
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.databinding.ActivityTimingBinding
import com.garnevex.yitulistenbookapp.module.timing.viewmodel.TimingViewModel

@Route(path = "/timing/activity")
class TimingActivity : ViewModelActivity<TimingViewModel, ActivityTimingBinding>(
    TimingViewModel::class.java, ActivityTimingBinding::class.java
) {

    override fun findHeaderLayout(): View? {
        return binding.timingHeader
    }

    override fun handleBackToFore() {
        finish()
    }

    override fun initComponent() {
        viewModel.conditionLiveData.observe(this, UpdateObserver(this))
        binding.apply {
            // Row by_countN stops at the end of the (N+1)th episode, row by_timeN after N minutes.
            listOf(byCount0, byCount1, byCount2, byCount3, byCount4, byCount5, byCount6, byCount7,
                byCount8, byCount9, byCount10, byCount11).forEachIndexed { n, row ->
                row.setOnClickListener { viewModel.choose(0, n + 1) }
            }
            // Minutes are turned into milliseconds; for example, 30 becomes 30 × 60000 =
            // 1,800,000.
            mapOf(10 to byTime10, 20 to byTime20, 30 to byTime30, 60 to byTime60, 90 to byTime90,
                120 to byTime120, 150 to byTime150, 180 to byTime180, 210 to byTime210,
                240 to byTime240, 270 to byTime270, 300 to byTime300).forEach { (minutes, row) ->
                row.setOnClickListener { viewModel.choose(1, minutes * 60000) }
            }
            timingBtOk.setOnClickListener {
                val map = viewModel.conditionLiveData.value
                val type = map?.get("type")
                // With nothing chosen the type is null, and OK leaves the screen open without
                // changing anything.
                if (type != null) {
                    // The type is set before the value. Because setValue delivers to active
                    // observers on the spot, anything that reads the type when the value arrives
                    // already sees the new type.
                    LiveDataBusConst.overConditionType.value = type
                    LiveDataBusConst.overConditionValue.value = map["value"]
                    setResult(12)
                    finish()
                }
            }
            timingBtCancel.setOnClickListener { finish() }
            timingBackBtn.setOnClickListener { finish() }
            // An empty map clears the choice, so OK does nothing until another row is picked.
            settingResetBtn.setOnClickListener { viewModel.conditionLiveData.value = HashMap() }
        }
    }
}
