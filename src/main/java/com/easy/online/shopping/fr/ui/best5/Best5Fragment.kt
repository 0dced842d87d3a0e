/*
 * Shows the web page for the bottom-menu entry at index 2 of the activity-scoped MainViewModel's
 * bottomMenuList, provided its category is "BottomNav". That entry sets the title and loads its
 * URL in the WebView. The list is observed with the view lifecycle, so every new value reloads the
 * page. Links stay in the WebView when their host contains one of the listed names; any other link
 * opens in a Custom Tab. A back-press callback walks WebView history first and then, with no
 * history left, disables itself and passes the press to the activity.
 */
package com.easy.online.shopping.fr.ui.best5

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
import com.easy.online.shopping.fr.databinding.Fragment5bestBinding
import com.easy.online.shopping.fr.viewmodel.MainViewModel

class Best5Fragment : Fragment() {

    /**
     * Valid only from onCreateView until onDestroyView; binding throws outside that span.
     */
    private var _binding: Fragment5bestBinding? = null
    /**
     * Tag used for the log written when the menu entry is applied.
     */
    val TAG = "HomeFragment"

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = Fragment5bestBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.text
        val wvHome: WebView = binding.wvHome

        // Shares the activity's MainViewModel, so the list is the same one other fragments of this
        // activity see.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).bottomMenuList.observe(
                viewLifecycleOwner
        )
        {
          for ((i, menu) in it.withIndex())
          {
              // Entry index 2 is this tab's page; if it is absent or of another category, no page
              // loads and the progress bar stays visible.
              if(menu.category == "BottomNav" && i==2) {
                  textView.text = menu.text
                  Log.d(TAG, "Movie Name : ${menu.text}")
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
     * Returns true when one WebView history step was taken, and false when there was nothing to go
     * back to.
     */
    fun onBack(): Boolean {
        Log.d("Fragment", "BACK")
        if(binding.wvHome.canGoBack()){
            binding.wvHome.goBack()
            return true
        }
        return  false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only runs while the fragment is
        // started.
        activity?.onBackPressedDispatcher?.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (shouldInterceptBackPress())
                            onBack()
                        else {
                            // Once disabled, the callback stays off, so the activity's back press
                            // and any later ones skip this fragment's WebView history.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    }
                })
    }

    /**
     * Decides whether a back press stays in this fragment: true only while the WebView has a
     * previous page.
     */
    fun shouldInterceptBackPress(): Boolean {
        return binding.wvHome.canGoBack()
    }
   /**
    * Keeps links with a matching host in the WebView by returning false; any other link opens in a
    * Custom Tab and returns true.
    */
   class MyWebViewClient(val con: FragmentActivity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null host, as in a link without an authority, fails every check and goes to a
            // Custom Tab; a host containing "samplemall" stays in the WebView.
            return if (Uri.parse(url).host?.contains("samplemall") == true || Uri.parse(url).host?.contains(
                            "samplemall"
                    ) == true ||Uri.parse(url).host?.contains("demostore") == true || Uri.parse(url).host?.contains("demohub") == true || Uri.parse(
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

        fun openCustomChromeTabs(url: String?) {
            val builder = CustomTabsIntent.Builder()
            val intent = builder.build()
            intent.launchUrl(con, Uri.parse(url))
        }
    }
}
