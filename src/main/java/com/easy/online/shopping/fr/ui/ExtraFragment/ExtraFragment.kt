/*
 * Shows one web page chosen from the activity-scoped MainViewModel's bottomMenuList: the entry at
 * index 3, if its category is "BottomNav", supplies the title text and the URL for the WebView.
 * The list is observed with the view lifecycle, so each new list value repeats the lookup and
 * reloads the page. Links whose host contains one of the listed names stay inside the WebView, and
 * any other link opens in a Custom Tab on the hosting activity. Back presses step through WebView
 * history while it has entries; after that, the callback disables itself and hands the press to
 * the activity.
 */
package com.easy.online.shopping.fr.ui.ExtraFragment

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
import com.easy.online.shopping.fr.databinding.FragmentExtraBinding
import com.easy.online.shopping.fr.viewmodel.MainViewModel

class ExtraFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: FragmentExtraBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExtraBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textNotifications
        val wvHome: WebView = binding.wvHome

        // Scoped to the activity, so this fragment gets the same MainViewModel instance as the
        // activity's other fragments.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).bottomMenuList.observe(
                viewLifecycleOwner
        )
        {
          for ((i, menu) in it.withIndex())
          {
              // Only index 3 can match, and only if its category is "BottomNav"; if the list has
              // fewer than four entries, no page loads and the progress bar stays visible.
              if(menu.category == "BottomNav" && i==3) {
                  textView.text = menu.text
                  Log.d("HomeFragment", "Movie Name : ${menu.text}")
                  wvHome.loadUrl(menu.url)

                  wvHome.settings.javaScriptEnabled = true
                  wvHome.webViewClient = MyWebViewClient(requireActivity())
                  wvHome.settings.cacheMode = WebSettings.LOAD_DEFAULT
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
     * Returns true after moving the WebView back one page, or false when it has no history; it
     * reads binding, so it needs a live view.
     */
    fun onBack(): Boolean {
        Log.d("Fragment", "BACK")
        if(binding.wvHome.canGoBack()){
            binding.wvHome.goBack()
            return true
        }
        return  false
    }
    /**
     * Returning false lets the WebView load the link itself; returning true means the link was
     * handled here by opening a Custom Tab.
     */
    class MyWebViewClient(val con: FragmentActivity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A link with no host, such as a mailto: link, gives a null host, so every check is
            // false and the link goes to a Custom Tab; a host such as a.demohub.b contains
            // "demohub" and stays in the WebView.
            return if (Uri.parse(url).host?.contains("demostore") == true || Uri.parse(url).host?.contains("demohub") == true || Uri.parse(
                            url
                    ).host?.contains("market.demostore") == true
            ) {
                Log.d("MyWebViewClient", "same url : $url")
                false
            }
            else {
                openCustomChromeTabs(url)
                true
            }

        }

        /**
         * Builds a Custom Tab with default settings and launches the URL from the activity held in
         * con.
         */
        fun openCustomChromeTabs(url: String?) {
            val builder = CustomTabsIntent.Builder()
            val intent = builder.build()
            intent.launchUrl(con, Uri.parse(url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner means the dispatcher calls the callback
        // only while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (shouldInterceptBackPress())
                            onBack()
                        else {
                            // Disabling first stops the activity's back press from re-entering
                            // this callback; nothing here enables it again.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    }
                })
    }

    /**
     * True while the WebView has history, so only those presses go to onBack; the others go on
     * to the next handler.
     */
    fun shouldInterceptBackPress(): Boolean {
        return binding.wvHome.canGoBack()
    }
}
