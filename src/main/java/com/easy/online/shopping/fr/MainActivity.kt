/*
 * Runs the app's main screen: it asks the view model for app data and turns each emitted menu list
 * into bottom-navigation items and up to five side-menu buttons. Side buttons load their link into
 * an in-page WebView overlay, whose client keeps links on the app's own hosts and sends the rest
 * to a custom tab, while back presses step through or close that overlay. Each reported JSON
 * version is kept in shared preferences so a later change can raise an update prompt. Connectivity
 * is checked on start, before fetching and on every bottom-item press, with NoConnectionActivity
 * launched when it is absent.
 */
package com.easy.online.shopping.fr

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.easy.online.shopping.fr.data.BottomMenu
import com.easy.online.shopping.fr.databinding.ActivityMainBinding
import com.easy.online.shopping.fr.utils.Network
import com.easy.online.shopping.fr.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import org.json.JSONException
import java.io.IOException
import java.net.URL

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Open state of the side menu; flipped by the menu button and the backdrop, and reset by
     * openUrl, because menuOff itself leaves it alone.
     */
    var menuClicked: Boolean = false
    /**
     * Holds the last seen JSON version under the key PREF_NAME, which is also the preferences file
     * name.
     */
    lateinit var sharedPref: SharedPreferences
    private lateinit var mainViewModel: MainViewModel
    private var requestQueue: RequestQueue? = null
    /**
     * Endpoint requested by jsonParse.
     */
    private val parentLink = "https://storefront.example/app/appjson-v1.php"
    private val MENU_ITEM_ID_ONE = 1
    private val MENU_ITEM_ID_TWO = 2
    private val MENU_ITEM_ID_THREE = 3
    private val MENU_ITEM_ID_FOUR = 4
    private val PREF_NAME = "pref_AppInfo"
    private var PRIVATE_MODE = Context.MODE_PRIVATE

    /**
     * Bound to the main looper so the delayed splash hide touches views on the UI thread.
     */
    lateinit var handler: Handler


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handler = Handler(Looper.getMainLooper())
        sharedPref = getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        requestQueue = Volley.newRequestQueue(this)
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // The device id is set before loadData calls getAppData further down.
        mainViewModel.dev_id =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        val navView: BottomNavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_local, R.id.navigation_5best
            )
        )
        navView.setupWithNavController(navController)
        // Side buttons start hidden; only the ExtraMenu observer below shows them.
        binding.btn1.visibility = View.GONE
        binding.btn2.visibility = View.GONE
        binding.btn3.visibility = View.GONE
        binding.btn4.visibility = View.GONE
        binding.btn5.visibility = View.GONE


        // The menu is cleared on every emission so items are not stacked twice. The destination is
        // chosen by the entry's position in the whole list, not among BottomNav entries: for
        // [ExtraMenu, BottomNav, BottomNav] the items become local and 5best, with no home item;
        // entries past position 3 never get an item.
        mainViewModel.bottomMenuList.observe(this) { bottomMenuList ->
            val menu = navView.menu
            menu.clear()
            bottomMenuList.forEachIndexed { index, bottomMenu ->
                if (bottomMenu.category == "BottomNav" && menu.size() < navView.maxItemCount) {
                    if (index == 0) {
                        menu.add(0, R.id.navigation_home, 0, bottomMenu.text)
                        // Passing size - 1 targets the item just added, so its icon arrives later
                        // without a lookup by id.
                        setDrawable(bottomMenu.icon, menu, menu.size() - 1)
                        // Changing the selected id makes the view navigate there through
                        // setupWithNavController.
                        if (bottomMenu.default) navView.selectedItemId = R.id.navigation_home
                    }
                    if (index == 1) {
                        menu.add(0, R.id.navigation_local, 0, bottomMenu.text)
                        setDrawable(bottomMenu.icon, menu, menu.size() - 1)
                        if (bottomMenu.default) navView.selectedItemId = R.id.navigation_local
                    }
                    if (index == 2) {
                        menu.add(0, R.id.navigation_5best, 0, bottomMenu.text)
                        setDrawable(bottomMenu.icon, menu, menu.size() - 1)
                        if (bottomMenu.default) navView.selectedItemId = R.id.navigation_5best
                    }
                    if (index == 3) {
                        menu.add(0, R.id.navigation_extra, 0, bottomMenu.text)
                        setDrawable(bottomMenu.icon, menu, menu.size() - 1)
                        if (bottomMenu.default) navView.selectedItemId = R.id.navigation_extra
                    }

                }
            }

        }
        // Each entry is checked in turn, so with several entries the last one's version is what
        // stays stored.
        mainViewModel.infoList.observe(this) { infoList ->
            Log.d("MainViewModel", "App Info : ${infoList}")

            infoList.forEach { info ->
                Log.d("MainViewModel", "App Info :" + info.jsonversion)
               checkPrefAppInfo(info.jsonversion)
            }
        }

        mainViewModel.errorMessage.observe(this) { errorMessage ->
            Log.e("MainViewModel", "Error : ${errorMessage}")

        }

        // A second observer on the same list; both run on every emission, this one filling the
        // side buttons.
        mainViewModel.bottomMenuList.observe(this) { bottomMenuList ->
            // Only "ExtraMenu" entries are counted; they fill the side buttons in order
            var index = 0
            bottomMenuList.forEach { bottomMenu ->
                if (bottomMenu.category == "ExtraMenu") {
                    if (index == 0) {
                        binding.btnTxt1.text = bottomMenu.text
                        // The lambda captures this entry, so each button keeps its own link.
                        binding.btn1.setOnClickListener {
                            openUrl(bottomMenu)
                        }
                        binding.btn1.visibility = View.VISIBLE
                        Glide.with(this).load(bottomMenu.icon)
                            .into(binding.btnIv1)
                    }
                    if (index == 1) {
                        binding.btnTxt2.text = bottomMenu.text
                        binding.btn2.setOnClickListener {
                            openUrl(bottomMenu)
                        }
                        binding.btn2.visibility = View.VISIBLE
                        Glide.with(this).load(bottomMenu.icon)
                            .into(binding.btnIv2)
                    }
                    if (index == 2) {
                        binding.btnTxt3.text = bottomMenu.text
                        binding.btn3.setOnClickListener {
                            openUrl(bottomMenu)
                        }
                        binding.btn3.visibility = View.VISIBLE
                        Glide.with(this).load(bottomMenu.icon)
                            .into(binding.btnIv3)
                    }
                    if (index == 3) {
                        binding.btnTxt4.text = bottomMenu.text
                        binding.btn4.setOnClickListener {
                            openUrl(bottomMenu)
                        }
                        binding.btn4.visibility = View.VISIBLE
                        Glide.with(this).load(bottomMenu.icon)
                            .into(binding.btnIv4)
                    }
                    if (index == 4) {
                        binding.btnTxt5.text = bottomMenu.text
                        binding.btn5.setOnClickListener {
                            openUrl(bottomMenu)
                        }
                        binding.btn5.visibility = View.VISIBLE
                        Glide.with(this).load(bottomMenu.icon)
                            .into(binding.btnIv5)
                    }
                    index++
                }
            }


        }
        // Fetches data when a transport is present, otherwise defers to the connectivity check.
        loadData()

        // Hide the splash screen after a short delay
        handler.postDelayed({
            // Runs after 3000 ms, after the 2000 ms logo fade-in has finished, revealing the
            // bottom bar and the menu button.
            binding.splashLay.visibility = View.GONE
            binding.navView.visibility = View.VISIBLE
            binding.btnMenu.visibility = View.VISIBLE
            binding.ivLogo.clearAnimation()
        }, 3000)

        YoYo.with(Techniques.FadeIn).duration(2000).playOn(binding.ivLogo)

        binding.textVersion.text = "v1.3.7"

        // On press down the overlay is closed and connectivity rechecked; passing the event on to
        // the item view keeps the normal selection, and a missing view counts the event as
        // consumed.
        navView.setItemOnTouchListener(R.id.navigation_home) { v: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                binding.wvMenu.visibility = View.GONE
                onNetOffSNACK(binding.root)
            }
            v?.onTouchEvent(event) ?: true
        }

        navView.setItemOnTouchListener(R.id.navigation_local) { v: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                binding.wvMenu.visibility = View.GONE
                onNetOffSNACK(binding.root)
            }
            v?.onTouchEvent(event) ?: true
        }

        navView.setItemOnTouchListener(R.id.navigation_5best) { v: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                binding.wvMenu.visibility = View.GONE
                onNetOffSNACK(binding.root)
            }
            v?.onTouchEvent(event) ?: true
        }

        navView.setItemOnTouchListener(R.id.navigation_extra) { v: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                binding.wvMenu.visibility = View.GONE
                onNetOffSNACK(binding.root)
            }
            v?.onTouchEvent(event) ?: true
        }

        // The first tap opens the menu and shows the light icon; the next closes it.
        binding.btnMenu.setOnClickListener {
            menuClicked = !menuClicked
            if (menuClicked) {
                binding.menuLay.visibility = View.VISIBLE
                binding.btnMenu.setImageResource(R.drawable.menu)
            } else {
                menuOff()
            }
        }
        // The backdrop is only tappable while the menu is open, so flipping here sets the flag
        // back to false.
        binding.menuLay.setOnClickListener {
            menuClicked = !menuClicked
            menuOff()
        }
        // Checked again here besides loadData, using Network.checkConnectivity rather than
        // isOnline.
        if (!Network.checkConnectivity(this)) {
            startActivity(Intent(this, NoConnectionActivity::class.java))
        }
    }

    /**
     * Closes the menu and restores the dark icon; callers must reset menuClicked themselves.
     */
    fun menuOff() {
        binding.menuLay.visibility = View.GONE
        binding.btnMenu.setImageResource(R.drawable.menu_dark_gray)
    }

    /**
     * Reads the info and menu arrays from the response and only logs them; a missing key raises
     * JSONException, which is printed. The request is queued only when requestQueue was set in
     * onCreate.
     */
    private fun jsonParse() {
        val request = JsonObjectRequest(Request.Method.GET, parentLink, null,
            Response.Listener { response ->
                try {
                    val infoArray = response.getJSONArray("info")
                    Log.e("MainViewModel", "Info : ${infoArray}")
                    val menuArray = response.getJSONArray("menu")
                    Log.e("MainViewModel", "menu : ${menuArray}")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error: VolleyError -> error.printStackTrace() })

        requestQueue?.add(request)
    }

    /**
     * Loads the icon as a bitmap in the background; the item is fetched now, so the result lands
     * on that item even if the menu changes before the load ends.
     */
    fun setDrawable(url: String, menu: Menu, i: Int) {
        val item = menu.getItem(i)
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                item?.icon = BitmapDrawable(this@MainActivity.resources, resource)
            }

            // A cleared load leaves the current icon in place.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // With no error placeholder configured Glide passes null here, which removes the
                // icon.
                item?.icon = errorDrawable
            }
        })


    }

    /**
     * Reads the whole stream on the calling thread, so it must not run on the main thread; an
     * IOException yields null, as does data that does not decode.
     */
    fun URL.toBitmap(): Bitmap? {
        return try {
            BitmapFactory.decodeStream(openStream())
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Stores this version when it differs from the stored one, and shows the update prompt too
     * when a version was stored before. The first version is stored without a prompt.
     */
    fun checkPrefAppInfo(jsonversion: String) {
        // Get pref
        val pref = sharedPref.getString(PREF_NAME, "")!!
        // Example: stored "3" and incoming "4" shows the prompt and stores "4"; a repeated "4"
        // does nothing.
        if (pref != jsonversion) {
            if (pref != "") onUpdateSNACK(binding.root)
            val editor = sharedPref.edit()
            editor.putString(PREF_NAME, jsonversion)
            editor.apply()
        }

    }

    /**
     * Shows the overlay and loads the entry's link, installs a fresh client each time, then closes
     * the side menu and clears its flag.
     */
    fun openUrl(bottomMenu: BottomMenu) {
        binding.wvMenu.visibility = View.VISIBLE
        binding.wvMenu.loadUrl(bottomMenu.url)
        binding.wvMenu.settings.javaScriptEnabled = true
        binding.wvMenu.webViewClient = MyWebViewClient(this)
        binding.wvMenu.settings.cacheMode = WebSettings.LOAD_DEFAULT
        menuOff()
        menuClicked = false
    }

    /**
     * The bar is indefinite, so it only goes away through its Update action, which just dismisses
     * it.
     */
    fun onUpdateSNACK(view: View) {
        val snackbar =
            Snackbar.make(
                view,
                "New version available",
                Snackbar.LENGTH_INDEFINITE
            )
        snackbar.setAction("Update") {
            snackbar.dismiss()
        }
        snackbar.setActionTextColor(Color.RED)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(Color.BLACK)
        val textView =
            snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.LTGRAY)
        textView.textSize = 15f
        snackbar.show()
    }

    /**
     * Starts the view model fetch only when isOnline finds a usable transport.
     */
    fun loadData() {

        if (isOnline(this)) {
            mainViewModel.getAppData()
        } else {
            onNetOffSNACK(binding.root)

        }
    }

    /**
     * Despite the name, no snackbar is shown; a failed check starts NoConnectionActivity.
     */
    fun onNetOffSNACK(view: View) {
        if (!Network.checkConnectivity(this)) {
            startActivity(Intent(this, NoConnectionActivity::class.java))
        }
    }

    /**
     * True only when the active network reports a cellular, Wi-Fi or Ethernet transport; with no
     * active network the capabilities are null and the result is false, as it is for any other
     * transport.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
           TODO("VERSION.SDK_INT < M")
        } else {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            return capabilities?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        true
                    }

                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        true
                    }

                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        true
                    }

                    else -> false
                }
            } ?: false
        }
    }

    override fun onBackPressed() {
        // While the overlay shows, the press steps it back or hides it; otherwise the default back
        // handling takes it.
        if (binding.wvMenu.visibility != View.VISIBLE) super.onBackPressed()
        else if (binding.wvMenu.canGoBack()) {
            // Steps back through the overlay's own history before hiding it.
            binding.wvMenu.goBack()
        } else binding.wvMenu.visibility = View.GONE
    }

    /**
     * Keeps the activity so links leaving the WebView can open in a custom tab.
     */
    class MyWebViewClient(val con: FragmentActivity) : WebViewClient() {
        /**
         * Returning false lets the WebView load the link itself; true means it was handed to a
         * custom tab.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val uri = Uri.parse(url)
            val host = uri.host

            // Own hosts stay in the WebView, everything else opens in a custom tab
            if (isOwnHost(host, "storefront") || isOwnHost(host, "citypicks") || isOwnHost(
                    host, "townpicks"
                )
            ) {
                Log.d("MyWebViewClient", "same url : $url")
                return false
            } else {

                this.openCustomChromeTabs(url)
                return true
            }

        }

        private fun isOwnHost(host: String?, name: String): Boolean {
            val labels = host?.lowercase()?.trimEnd('.')?.split('.') ?: return false
            return labels.size >= 2 && labels[labels.size - 2] == name
        }

        /**
         * Builds a default custom tab and launches the link from the held activity.
         */
        fun openCustomChromeTabs(url: String?) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(con, Uri.parse(url))
        }
    }
}
