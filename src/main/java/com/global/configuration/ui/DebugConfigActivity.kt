/*
 * Hosts DebugConfigFragment and carries out its two requests: opening the notification QR screen
 * and restarting the app.
 */
package com.global.configuration.ui

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import com.global.settings.qrcode.NotificationQRActivity

/**
 * Hosts the debug configuration; leaving it restarts the app in a new process, as the graphs keep
 * the BFF and settings they were built with.
 */
class DebugConfigActivity : AppCompatActivity(), DebugConfigListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because restoring saved state recreates fragments through
        // this factory. The default factory cannot build DebugConfigFragment, which takes this
        // listener in its constructor.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) =
                if (className == DebugConfigFragment::class.java.name) DebugConfigFragment(this@DebugConfigActivity)
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the restored fragment is already attached.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DebugConfigFragment(this))
                .commit()
        }
    }

    override fun openNotificationQRCode() {
        startActivity(Intent(this, NotificationQRActivity::class.java))
    }

    override fun restartMainActivity() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // Starts the launcher activity in a cleared task and then kills this process, so the
            // app comes back in a new one. Without a launch intent nothing happens.
            Process.killProcess(Process.myPid())
        }
    }
}
