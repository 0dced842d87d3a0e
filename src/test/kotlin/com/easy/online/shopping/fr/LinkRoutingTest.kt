/*
 * Checks the shouldOverrideUrlLoading rule of the activity's WebViewClient and of each tab
 * fragment's. Links the client returns false for stay in the WebView and start nothing. Links it
 * returns true for start an ACTION_VIEW intent with that url. The cases are plain data, so a host
 * rule can be checked against new urls here without touching the loop.
 */
package com.easy.online.shopping.fr

import android.content.Intent
import android.webkit.WebViewClient
import com.easy.online.shopping.fr.ui.ExtraFragment.ExtraFragment
import com.easy.online.shopping.fr.ui.best5.Best5Fragment
import com.easy.online.shopping.fr.ui.home.HomeFragment
import com.easy.online.shopping.fr.ui.local.LocalFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {
    @get:Rule
    val config = ConfigServer()

    @Test
    fun ownHostsStayInTheWebViewAndOtherLinksOpenACustomTab() {
        // No reply is queued, so the config request gets a 404. The test only needs the activity,
        // which it hands to each client.
        val activity = launchApp().get()
        // Each client with the links it keeps, then those it hands to a Custom Tab.
        val cases = listOf<Triple<WebViewClient, List<String>, List<String>>>(
            // MainActivity's rule: the second-to-last host label, in any case, a trailing dot aside.
            Triple(MainActivity.MyWebViewClient(activity),
                listOf("https://shop.storefront.example/a", "https://CityPicks.example./", "http://townpicks.example/"),
                listOf("https://storefront.shop.example/", "https://storefront/", "mailto:a@storefront.example")),
            // The fragments': a substring of the host.
            Triple(HomeFragment.MyWebViewClient(activity),
                listOf("https://m.bestshops.example/", "https://examplestore.example/", "https://x.shopsnearby.example/"),
                listOf("https://www.samplemall.example/", "mailto:a@bestshops.example")),
            Triple(LocalFragment.MyWebViewClient(activity),
                listOf("https://m.bestshops.example/", "https://examplestore.example/", "https://x.shopsnearby.example/"),
                listOf("https://www.demohub.example/")),
            Triple(Best5Fragment.MyWebViewClient(activity),
                listOf("https://www.samplemall.example/", "https://market.demostore.example/", "https://demohub.example/"),
                listOf("https://www.examplestore.example/")),
            Triple(ExtraFragment.MyWebViewClient(activity),
                listOf("https://demostore.example/", "https://www.demohub.example/"),
                listOf("https://www.samplemall.example/", "https://www.storefront.example/")))
        for ((client, kept, opened) in cases) {
            for (url in kept) {
                // No WebView is passed, so the url is the only input that varies between cases.
                assertEquals(url, false, client.shouldOverrideUrlLoading(null, url))
                // nextStartedActivity removes the intent it returns, so each check sees only what
                // this url started.
                assertEquals(url, null, shadowOf(activity).nextStartedActivity)
            }
            for (url in opened) {
                assertEquals(url, true, client.shouldOverrideUrlLoading(null, url))
                // Each opened link, mailto ones included, must start an intent whose action is
                // ACTION_VIEW and whose data is the unchanged url.
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW to url, intent.action to intent.dataString)
            }
        }
    }
}
