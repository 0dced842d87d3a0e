/*
 * Shows a screen with a refresh button that starts MainActivity once Network.checkConnectivity
 * reports a connection, then calls finish() so this screen leaves the back stack.
 */
package com.easy.online.shopping.fr

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.easy.online.shopping.fr.databinding.ActivityNoConnectionBinding
import com.easy.online.shopping.fr.utils.Network

class NoConnectionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNoConnectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnRef.setOnClickListener {
            // While still offline, a tap does nothing and this screen stays up.
            if(Network.checkConnectivity(this)){
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            }
        }
    }
}
