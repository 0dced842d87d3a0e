/*
 * Runs the app under Robolectric against ConfigServer and checks how a config reply becomes the
 * bottom tabs. It checks which menu entries become tabs and in what order, which tab starts
 * selected, what each tab page loads, how Back moves within and between tabs, and that failing or
 * non-2xx replies leave the tabs as they were. Each test queues its reply before launchApp,
 * because launch itself makes the first config request. The reply is handled asynchronously, so
 * each test then polls with waitFor.
 */
package com.easy.online.shopping.fr

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    @get:Rule
    val config = ConfigServer()

    /**
     * Lists the bottom bar's menu items in bar order, which is the order the assertions compare
     * against the config entries.
     */
    private fun tabs(navView: BottomNavigationView) =
        (0 until navView.menu.size()).map { navView.menu.getItem(it) }

    @Test
    fun bottomNavEntriesAtPositionsZeroToThreeBecomeTabsAndTheDefaultIsSelected() {
        // The ExtraMenu entry at position 1 sits between BottomNav entries, so this reply tests
        // both skipping and ordering.
        config.reply(config.config("1",
            config.entry("BottomNav", "Home", "https://www.examplestore.example/"),
            config.entry("ExtraMenu", "Deals", "https://www.storefront.example/deals"),
            config.entry("BottomNav", "Best", "https://www.samplemall.example/", default = true),
            config.entry("BottomNav", "Extra", "https://www.demohub.example/")))
        val navView = launchApp().get().findViewById<BottomNavigationView>(R.id.nav_view)
        // The icons come from ConfigServer's non-config path and can arrive after the titles, so
        // the wait covers both.
        waitFor { tabs(navView).size == 3 && tabs(navView).all { it.icon != null } }

        assertEquals(listOf("Home", "Best", "Extra"), tabs(navView).map { it.title.toString() })
        // The expected ids follow each entry's position in the menu array, not its tab order. Home
        // at 0 gets navigation_home, Best at 2 gets navigation_5best and Extra at 3 gets
        // navigation_extra. Position 1 is the ExtraMenu entry, so navigation_local is absent.
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_5best, R.id.navigation_extra), tabs(navView).map { it.itemId })
        // The default flag on Best decides the selection, not being first in the bar.
        assertEquals(R.id.navigation_5best, navView.selectedItemId)
        // Exactly one config request was made during launch, and its dev_id header carries the
        // ANDROID_ID that launchApp stores.
        assertEquals("5b0e7c1d2a3f4e60", config.configRequests.single().getHeader("dev_id"))
    }

    @Test
    fun eachTabPageShowsItsEntryInItsWebView() {
        val urls = listOf("https://www.examplestore.example/", "https://www.shopsnearby.example/",
            "https://www.samplemall.example/", "https://www.demohub.example/")
        val json = config.config("1",
            config.entry("BottomNav", "Home", urls[0]), config.entry("BottomNav", "Local", urls[1], default = true),
            config.entry("BottomNav", "Best", urls[2]), config.entry("BottomNav", "Extra", urls[3]))
        config.reply(json)
        val activity = launchApp().get()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        waitFor { navView.menu.size() == 4 }

        // Visits the tabs out of bar order, starting with Local, which the default flag has
        // already selected.
        for ((tab, text, url) in listOf(Triple(R.id.navigation_local, "Local", urls[1]),
                Triple(R.id.navigation_home, "Home", urls[0]), Triple(R.id.navigation_5best, "Best", urls[2]),
                Triple(R.id.navigation_extra, "Extra", urls[3]))) {
            navView.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            val page = tabPage(activity)!!
            val webView = page.findViewById<WebView>(R.id.wv_home)
            // A page's first TextView is its label, which carries the entry's text.
            assertEquals(text, page.children.filterIsInstance<TextView>().first().text.toString())
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            assertTrue(webView.settings.javaScriptEnabled)
            // Each shown page must have hidden its progress bar by the time the looper is idle.
            assertEquals(View.GONE, page.findViewById<ProgressBar>(R.id.pb).visibility)
        }
        // The pages left behind are gone; a new reply selects the default tab again, and no page
        // crashes.
        config.reply(json)
        // loadData makes a second config request, which takes the reply queued just above.
        activity.loadData()
        waitFor { navView.selectedItemId == R.id.navigation_local }
        // The page now shown is a fresh one, and it loads Local's url again.
        assertEquals(urls[1], shadowOf(tabPage(activity)!!.findViewById<WebView>(R.id.wv_home)).lastLoadedUrl)
    }

    @Test
    fun backInATabStepsItsWebViewBackThenLeavesTheTab() {
        config.reply(config.config("1", config.entry("BottomNav", "Home", "https://www.examplestore.example/"),
            config.entry("BottomNav", "Local", "https://www.shopsnearby.example/"),
            config.entry("BottomNav", "Best", "https://www.samplemall.example/"),
            config.entry("BottomNav", "Extra", "https://www.demohub.example/")))
        val activity = launchApp().get()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Waits until the first page has hidden its progress bar, so the start-up load is over
        // before any tab is switched.
        waitFor { tabPage(activity)?.findViewById<ProgressBar>(R.id.pb)?.visibility == View.GONE }
        // With no history left, Back leaves the tab for the first one, and there leaves the app.
        for (tab in listOf(R.id.navigation_local, R.id.navigation_5best, R.id.navigation_extra)) {
            navView.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            // The other tabs' WebViews have no pushed history, so Back leaves each of them for
            // Home instead of stepping back.
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.navigation_home, navView.selectedItemId)
        }
        val webView = tabPage(activity)!!.findViewById<WebView>(R.id.wv_home)
        // Robolectric's WebView keeps no history of its own: the pages visited are pushed.
        shadowOf(webView).pushEntryToHistory("https://www.examplestore.example/")
        shadowOf(webView).pushEntryToHistory("https://www.examplestore.example/shoes")

        // Two pushed entries allow exactly one step back: the first Back moves to the earlier url
        // and keeps the activity open.
        activity.onBackPressed()
        assertEquals("https://www.examplestore.example/" to false, webView.url to activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReplyThatIsNot2xxOrFailsLeavesTheTabs() {
        // A single Home tab is the baseline that the later replies must not change.
        config.reply(config.config("1", config.entry("BottomNav", "Home", "https://www.examplestore.example/")))
        val activity = launchApp().get()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        waitFor { navView.menu.size() == 1 }

        // Queued in order are a 500 that carries a valid config with another version and tab, then
        // a 200 whose body is not JSON. Each loadData below uses one of them.
        config.reply(config.config("2", config.entry("BottomNav", "Other", "https://www.bestshops.example/")), 500)
        config.reply("not json")
        // it counts from zero, so the waits are for 2 and then 3 requests in all, the first having
        // come from launch.
        repeat(2) {
            activity.loadData()
            waitFor { config.configRequests.size == 2 + it }
        }
        // No state change is expected to wait for, so the looper is idled for about 500 ms (10 ×
        // 50) to let any late reply be handled before the check.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("Home"), tabs(navView).map { it.title.toString() })
    }
}
