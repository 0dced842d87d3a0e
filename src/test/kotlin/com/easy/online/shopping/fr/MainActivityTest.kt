package com.easy.online.shopping.fr

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val config = ConfigServer()

    @Test
    fun splashGivesWayToBottomBarAndMenuButtonAfterThreeSeconds() {
        // The logo's fade-in runs the clock on while the activity starts.
        val start = SystemClock.uptimeMillis()
        val activity = launchApp().get()
        fun visibility(id: Int) = activity.findViewById<View>(id).visibility
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(visibility(R.id.splash_lay), visibility(R.id.nav_view), visibility(R.id.btn_menu)))
        assertEquals("v1.3.7", activity.findViewById<TextView>(R.id.text_version).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()))
        assertEquals(View.VISIBLE, visibility(R.id.splash_lay))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(visibility(R.id.splash_lay), visibility(R.id.nav_view), visibility(R.id.btn_menu)))
    }
}
