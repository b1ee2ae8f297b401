package com.sylerio.guacamole

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.util.SparseArray
import com.sylerio.guacamole.injection.InjectorProvider
import standin.ContentServer
import org.robolectric.Robolectric
import java.lang.reflect.Modifier
import java.net.URI

/**
 * The real application with its endpoint setting pointed at the stand-in server before it starts,
 * and Java's HTTP proxy setting too, for the internet probe (generate_204) that the app's
 * connectivity check sends to a host of the internet; 127.* and localhost stay direct.
 * Tests share one process, so the graphs an earlier test's application left in InjectorProvider's
 * brand, playlist, podcast and catch-up maps are forgotten first, as a new process would. Android starts
 * the manifest's content providers (the Facebook SDK's init provider) before onCreate; Robolectric doesn't.
 */
class StandInApplication : GuacamoleApplication() {

    override fun onCreate() {
        InjectorProvider::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) }.forEach { field ->
            field.isAccessible = true
            when (val value = field.get(null)) {
                is MutableMap<*, *> -> value.clear()
                is SparseArray<*> -> value.clear()
            }
        }
        getSharedPreferences("endpoint_config", MODE_PRIVATE).edit().putString("bff_url", server.url()).commit()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }

    companion object {
        val server: ContentServer by lazy {
            ContentServer.start().also {
                System.setProperty("http.proxyHost", "127.0.0.1")
                System.setProperty("http.proxyPort", URI(it.url()).port.toString())
                System.setProperty("http.nonProxyHosts", "localhost|127.*")
            }
        }
    }
}
