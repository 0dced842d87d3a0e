/*
 * Drives MainActivity under Robolectric through its timed splash, the side menu built from
 * ExtraMenu entries, and the overlay WebView those entries open. It also covers how Back is shared
 * between the overlay and the tab WebView, and the update prompt that follows a change of
 * jsonversion. Tests that need a config queue it before launchApp and wait for a view that shows
 * it was applied, since the reply is handled asynchronously.
 */
package com.easy.online.shopping.fr

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val config = ConfigServer()

    @Test
    fun splashGivesWayToBottomBarAndMenuButtonAfterThreeSeconds() {
        // Starting the activity moves Robolectric's clock on: the 3 s count from before it.
        val start = SystemClock.uptimeMillis()
        val activity = launchApp().get()
        fun visibility(id: Int) = activity.findViewById<View>(id).visibility
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(visibility(R.id.splash_lay), visibility(R.id.nav_view), visibility(R.id.btn_menu)))
        // No reply is queued in this test, so the 1.3.7 shown does not depend on a config reply.
        assertEquals("v1.3.7", activity.findViewById<TextView>(R.id.text_version).text.toString())

        // Idles up to 2.9 s after start. If launch already moved the clock 400 ms, for example,
        // this idles 2500 ms and the splash must still show. The next 100 ms crosses 3 s and swaps
        // it for the bar and the menu button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()))
        assertEquals(View.VISIBLE, visibility(R.id.splash_lay))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(visibility(R.id.splash_lay), visibility(R.id.nav_view), visibility(R.id.btn_menu)))
    }

    /**
     * Interleaves two BottomNav and two ExtraMenu entries. Once the second side button shows, both
     * ExtraMenu entries have been applied.
     */
    private fun launchWithMenu(): MainActivity {
        config.reply(config.config("1", config.entry("BottomNav", "Home", "https://www.examplestore.example/"),
            config.entry("ExtraMenu", "Deals", "https://www.storefront.example/deals"),
            config.entry("BottomNav", "Local", "https://www.shopsnearby.example/"),
            config.entry("ExtraMenu", "Help", "https://help.citypicks.example/")))
        val activity = launchApp().get()
        waitFor { activity.findViewById<View>(R.id.btn_2).isVisible }
        return activity
    }

    @Test
    fun sideMenuOpensClosesAndOpensItsEntriesInTheOverlay() {
        val activity = launchWithMenu()
        val buttons = listOf(R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5).map { activity.findViewById<View>(it) }
        // Side buttons are filled in order from the ExtraMenu entries only, so two of the five
        // show, labelled Deals then Help.
        assertEquals(listOf(true, true, false, false, false), buttons.map { it.isVisible })
        assertEquals(listOf("Deals", "Help"), listOf(R.id.btn_txt_1, R.id.btn_txt_2).map { activity.findViewById<TextView>(it).text.toString() })

        val menuButton = activity.findViewById<ImageView>(R.id.btn_menu)
        val menu = activity.findViewById<View>(R.id.menu_lay)
        // The menu button's drawable tells open from closed: it is menu while the side menu shows
        // and menu_dark_gray once it closes.
        fun icon() = shadowOf(menuButton.drawable).createdFromResId
        menuButton.performClick()
        assertEquals(true to R.drawable.menu, menu.isVisible to icon())
        menuButton.performClick()
        assertEquals(false to R.drawable.menu_dark_gray, menu.isVisible to icon())

        menuButton.performClick()
        // The second side button loads Help's url into the overlay and hides the side menu.
        buttons[1].performClick()
        val wvMenu = activity.findViewById<WebView>(R.id.wvMenu)
        assertEquals("https://help.citypicks.example/", shadowOf(wvMenu).lastLoadedUrl)
        assertEquals(true to false, wvMenu.isVisible to menu.isVisible)

        menuButton.performClick()
        // A click on the menu layout itself also closes it and restores the closed icon, and the
        // button can then open it again.
        menu.performClick()
        assertEquals(false to R.drawable.menu_dark_gray, menu.isVisible to icon())
        menuButton.performClick()
        assertTrue(menu.isVisible)
    }

    @Test
    fun backStepsTheOverlayBackThenHidesItAndATabTouchHidesIt() {
        val activity = launchWithMenu()
        val wvMenu = activity.findViewById<WebView>(R.id.wvMenu)
        val tabWebView = tabPage(activity)!!.findViewById<WebView>(R.id.wv_home)
        shadowOf(tabWebView).pushEntryToHistory("https://www.examplestore.example/")
        shadowOf(tabWebView).pushEntryToHistory("https://www.examplestore.example/shoes")
        // btn_1 opens Deals in the overlay, and both WebViews then get two pushed entries each.
        activity.findViewById<View>(R.id.btn_1).performClick()
        shadowOf(wvMenu).pushEntryToHistory("https://www.storefront.example/deals")
        shadowOf(wvMenu).pushEntryToHistory("https://www.storefront.example/deals/2")
        // While the overlay shows, Back acts on it alone: it steps wvMenu back and leaves the tab
        // WebView at its last url.
        activity.onBackPressed()
        assertEquals("https://www.storefront.example/deals" to true, wvMenu.url to wvMenu.isVisible)
        assertEquals("https://www.examplestore.example/shoes", tabWebView.url)
        // With no overlay history left, Back hides the overlay and the activity stays.
        activity.onBackPressed()
        assertFalse(wvMenu.isVisible)

        activity.findViewById<View>(R.id.btn_1).performClick()
        assertTrue(wvMenu.isVisible)
        // A bare ACTION_DOWN on the Home tab's view is enough to hide the overlay.
        activity.findViewById<View>(R.id.navigation_home)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(wvMenu.isVisible)
    }

    @Test
    fun aNewJsonVersionAfterAStoredOneShowsTheUpdatePrompt() {
        // The stored jsonversion lives in the pref_AppInfo preferences, under a key of the same
        // name.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_AppInfo", 0)
        // Launches once with the given jsonversion. Returns the snackbar's text and action joined
        // by a slash, or null when no snackbar shows.
        fun start(jsonversion: String): String? {
            config.reply(config.config(jsonversion, config.entry("BottomNav", "Home", "https://www.examplestore.example/")))
            val activity = launchApp().get()
            waitFor { activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.size() == 1 }
            val prompt = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) ?: return null
            return prompt.text.toString() + "/" + activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).text
        }
        // With nothing stored yet, version 1 is saved without a prompt. Then 2 differs from the
        // stored 1, so it prompts and is saved. Launching with 2 again matches the stored value
        // and gives no prompt.
        assertEquals(null, start("1"))
        assertEquals("1", prefs.getString("pref_AppInfo", ""))
        assertEquals("New version available/Update", start("2"))
        assertEquals("2", prefs.getString("pref_AppInfo", ""))
        assertEquals(null, start("2"))
    }
}
