/*
 * Shows the first bottom-navigation entry from the activity-wide MainViewModel in a WebView, with
 * its label above it. onCreateView watches the shared menu list and, when a matching entry
 * arrives, loads its URL and installs MyWebViewClient. That client keeps the listed shop hosts in
 * the WebView and sends other links to a Custom Tab. The back callback from onCreate steps the
 * WebView back through its history before the activity gets the press.
 */
package com.easy.online.shopping.fr.ui.home

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.easy.online.shopping.fr.databinding.FragmentHomeBinding
import com.easy.online.shopping.fr.viewmodel.MainViewModel

class HomeFragment : Fragment() {
    val TAG = "HomeFragment"
    /**
     * Cleared in onDestroyView, so reading binding before onCreateView or after the view is gone
     * throws.
     */
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textHome
        val wv : WebView = binding.wvHome

        // Scoped to the activity, so every fragment of that activity shares this MainViewModel.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // the binding reads below valid.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).bottomMenuList.observe(viewLifecycleOwner) {
            // Only position 0 is used, and only if its category is "BottomNav". If the first item
            // has another category, nothing loads and the progress bar stays visible.
            it.forEachIndexed { index, bottomMenu ->
                if (bottomMenu.category == "BottomNav" && index == 0) {
                    textView.setText(bottomMenu.text)
                    Log.d(TAG, "Movie Name : " + bottomMenu.text)

                    wv.loadUrl(bottomMenu.url)
                    wv.settings.javaScriptEnabled = true
                    wv.webViewClient = MyWebViewClient(requireActivity())

                wv.settings.cacheMode = WebSettings.LOAD_DEFAULT

                // Hidden only after a URL has been handed to the WebView.
                binding.pb.visibility = View.GONE
                }
            }
        }
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (shouldInterceptBackPress()) {
                    // shouldInterceptBackPress is true only while the WebView has history, so the
                    // press steps it back; the others go on to the next handler.
                    onBack()
                } else {
                    // Disabled first so the dispatcher skips this callback when the press is sent
                    // again; otherwise onBackPressed would come straight back here.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Returns true when it used the press to go one page back, and false when the WebView has no
     * history.
     */
    fun onBack(): Boolean {
        Log.d("Fragment", "BACK")
        if (binding.wvHome.canGoBack()) {
            binding.wvHome.goBack()
            return true
        }
        return false
    }

    fun shouldInterceptBackPress(): Boolean {
        return binding.wvHome.canGoBack()
    }

    class MyWebViewClient : WebViewClient {

        val con : FragmentActivity

        constructor(c : FragmentActivity) : super() {
            con = c
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (Uri.parse(url).host?.contains("examplestore") == true || Uri.parse(url).host?.contains(
                            "bestshops"
                    ) == true || Uri.parse(url).host?.contains("shopsnearby") == true || Uri.parse(
                            url
                    ).host?.contains("shop.bestshops") == true
            ) {
                // This is my web site, so do not override; let my WebView load the page
                Log.d("MyWebViewClient", "same url : " + url)
                return false
            }
            // Otherwise, the link is not for a page on my site, so open it in a Custom Tab

            openCustomChromeTabs(url)
            return true
        }

        /**
         * Builds a default Custom Tab and launches it from the stored activity.
         */
        fun openCustomChromeTabs(url: String?) {
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(con, Uri.parse(url))
        }

    }
}
