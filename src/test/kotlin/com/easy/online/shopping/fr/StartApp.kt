package com.easy.online.shopping.fr

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.easy.online.shopping.fr.viewmodel.MainViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the app as a device would and prints what its screen then shows; README names the
 * command. Kept out of the plain test run by its name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = launchApp().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3))
        if (System.getProperty("app.server") != null) {
            val model = ViewModelProvider(activity).get(MainViewModel::class.java)
            waitFor { model.bottomMenuList.value != null }
            // Time for the tab and side icons to load.
            repeat(20) { Thread.sleep(50); looper.idle() }
        }
        println(screen(activity))
    }
}

/**
 * Plays the device's part, an ANDROID_ID (Robolectric's network is connected), and starts the
 * manifest's launcher activity as Android does.
 */
fun launchApp(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5b0e7c1d2a3f4e60")
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<MainActivity>
    return Robolectric.buildActivity(launcher, intent).setup()
}

/** Runs the main looper until the condition holds, for five seconds at most. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        if (condition()) return
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idle()
    }
    throw AssertionError("timed out")
}

/** What the activity's screen shows, a line each. */
fun screen(activity: MainActivity): String {
    fun shown(id: Int) = if (activity.findViewById<View>(id).isVisible) "shown" else "hidden"
    val lines = mutableListOf(
        "splash: ${shown(R.id.splash_lay)}", "bottom bar: ${shown(R.id.nav_view)}",
        "menu button: ${shown(R.id.btn_menu)}",
        "version: ${activity.findViewById<TextView>(R.id.text_version).text}")
    val navView = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
    for (i in 0 until navView.menu.size()) {
        val item = navView.menu.getItem(i)
        lines += "tab: ${item.title}, ${if (item.icon != null) "icon" else "no icon"}" +
            if (item.itemId == navView.selectedItemId) ", selected" else ""
    }
    tabPage(activity)?.let { page ->
        lines += "tab page: ${page.children.filterIsInstance<TextView>().first().text}, WebView loaded " +
            shadowOf(page.findViewById<WebView>(R.id.wv_home)).lastLoadedUrl
    }
    lines += "side buttons: " + listOf(R.id.btn_txt_1, R.id.btn_txt_2, R.id.btn_txt_3, R.id.btn_txt_4, R.id.btn_txt_5)
        .map { activity.findViewById<TextView>(it) }.filter { (it.parent as View).isVisible }.joinToString { it.text }
    val wvMenu = activity.findViewById<WebView>(R.id.wvMenu)
    if (wvMenu.isVisible) lines += "overlay: ${shadowOf(wvMenu).lastLoadedUrl}"
    activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { lines += "snackbar: ${it.text}" }
    shadowOf(activity).peekNextStartedActivity()?.let { lines += "started: ${it.component?.className ?: it}" }
    return lines.joinToString("\n")
}

/** The view of the tab page that the nav host shows. */
fun tabPage(activity: FragmentActivity): ViewGroup? {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment?.view as? ViewGroup
}
