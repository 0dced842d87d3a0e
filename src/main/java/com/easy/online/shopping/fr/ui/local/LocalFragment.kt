/*
 * Shows the second bottom-navigation entry from the activity-wide MainViewModel in a WebView,
 * under that entry's label. Once the view exists, the shared menu list drives which URL loads, and
 * MyWebViewClient splits later navigations between the WebView and a Custom Tab. Back presses walk
 * the WebView's history first, then pass to the activity.
 */
package com.easy.online.shopping.fr.ui.local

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
import com.easy.online.shopping.fr.databinding.FragmentLocalBinding
import com.easy.online.shopping.fr.viewmodel.MainViewModel

class LocalFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentLocalBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocalBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textDashboard
        val wv : WebView = binding.wvHome
        // The ViewModel comes from the activity, so the same menu list reaches the sibling home
        // tab. Observing with viewLifecycleOwner ties updates to this view's life.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).bottomMenuList.observe(viewLifecycleOwner) {
            // Only position 1 counts, and only with category "BottomNav". For a list like [A, B],
            // both tagged "BottomNav", this tab shows B. A list with one item leaves the progress
            // bar showing.
            it.forEachIndexed { index, bottomMenu ->
                if (bottomMenu.category == "BottomNav" && index == 1) {
                    textView.setText(bottomMenu.text)

                    // Each re-emitted list that still matches reloads the page from its URL.
                    wv.loadUrl(bottomMenu.url)
                    wv.settings.javaScriptEnabled = true
                    wv.webViewClient = MyWebViewClient(requireActivity())
                    wv.settings.cacheMode = WebSettings.LOAD_DEFAULT

                    binding.pb.visibility = View.GONE
                }
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reports whether the press was used: true after going one page back, false when there is no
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle. Only presses while the WebView has history go to
        // onBack; the others go on to the next handler.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (shouldInterceptBackPress()) {
                    onBack()
                } else {
                    // Turned off before re-dispatching so the dispatcher does not call this
                    // callback again for the same press.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    fun shouldInterceptBackPress(): Boolean {
        return binding.wvHome.canGoBack()
    }

    class MyWebViewClient : WebViewClient {

        val con : FragmentActivity

        constructor(c : FragmentActivity) : super() {
            con = c
        }

        /**
         * Returning false keeps the page in the WebView; returning true means the URL was handed
         * to a Custom Tab instead. A host of "shopsnearby.example" stays in the WebView, and a URL
         * without a host goes to the tab.
         */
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
         * Launches from the activity given to the constructor, using an unstyled default Custom
         * Tab.
         */
        fun openCustomChromeTabs(url: String?) {
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(con, Uri.parse(url))
        }

    }
}
