/*
 * Builds a scrolling list in code and loads the push topics from the BFF TopicsApi on the
 * background scheduler. One check box per topic is added on the main scheduler. Each box starts
 * from whether the topic is stored as subscribed, and toggling it goes through
 * PushNotificationSubscriber. A failed load only logs a warning, so the list stays empty. The
 * request is disposed in onDestroy, so a response that arrives after that no longer touches the
 * views.
 */
package com.global.notification.push.optin

import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.types.Logger
import com.global.notification.push.PushNotificationSubscriber
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/** One check box per push topic; checking one subscribes to it. */
class PushOptInBrandSelectorActivity : AppCompatActivity() {

    private val bffApiFactory: BffApiFactory by inject()
    private val subscriber: PushNotificationSubscriber by inject()
    private val schedulers: SchedulersProvider by inject()
    /**
     * Null until onCreate starts the request.
     */
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(com.sylerio.guacamole.R.string.push_opt_in_title)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        subscription = bffApiFactory.create(TopicsApi::class.java).topics()
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribe({ topics ->
                topics.forEach { topic ->
                    list.addView(CheckBox(this).apply {
                        text = topic.title
                        // The checked state is set before the listener is attached, so showing the
                        // stored state makes no subscription call.
                        isChecked = subscriber.isSubscribed(topic)
                        // When subscribing is refused, the box is unchecked again. That fires this
                        // listener with false, which runs setSubscribed(topic, false) and so
                        // unsubscribes the topic.
                        setOnCheckedChangeListener { box, checked ->
                            if (!subscriber.setSubscribed(topic, checked)) box.isChecked = false
                        }
                    })
                }
            }, { LOG.w("No push topics", it) })
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    private companion object {
        val LOG = Logger.FACTORY.create(PushOptInBrandSelectorActivity::class)
    }
}
