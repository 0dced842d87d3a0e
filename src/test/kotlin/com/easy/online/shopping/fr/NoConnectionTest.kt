/*
 * Checks that MainActivity hands over to NoConnectionActivity when there is no active network. The
 * retry button there must start nothing until a connected network appears; it then starts
 * MainActivity and finishes. Connectivity is switched through the shadow ConnectivityManager of
 * the application.
 */
package com.easy.online.shopping.fr

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NoConnectionTest {
    @get:Rule
    val config = ConfigServer()

    @Test
    fun withoutConnectionTheNoConnectionScreenOpensAndItsButtonWaitsForTheConnection() {
        val connectivity = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // A null active network is the offline case.
        connectivity.setActiveNetworkInfo(null)
        val started = shadowOf(launchApp().get()).nextStartedActivity
        assertEquals(NoConnectionActivity::class.java.name, started.component?.className)

        // The screen is built from the very intent MainActivity started, so it receives whatever
        // that intent carries.
        val screen = Robolectric.buildActivity(NoConnectionActivity::class.java, started).setup().get()
        // Clears anything setup started, so the next check sees only what the retry click starts.
        shadowOf(screen).clearNextStartedActivities()
        val retry = screen.findViewById<Button>(R.id.btn_ref)
        retry.performClick()
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)

        // A connected Wi-Fi network lets the next click go through.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        retry.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
