package com.global.notification.push.optin

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.notifications.Topic
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.types.Logger
import com.global.notification.push.PushNotificationSubscriber
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import retrofit2.http.GET

sealed class PushOptInMainEffects : Link() {
    object OpenBrandSelectorScreen : PushOptInMainEffects()
}

interface TopicsApi {
    @GET("notifications/topics")
    fun topics(): Single<List<Topic>>
}

/** Invites the listener to pick the stations whose news may be pushed. */
class PushOptInMainActivity : AppCompatActivity() {

    private val navigator: INavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(com.sylerio.guacamole.R.string.push_opt_in_title)
        setContentView(Button(this).apply {
            setText(com.sylerio.guacamole.R.string.push_opt_in_choose)
            setOnClickListener { navigator.navigate(PushOptInMainEffects.OpenBrandSelectorScreen) }
        })
    }
}

/** One check box per push topic; checking one subscribes to it. */
class PushOptInBrandSelectorActivity : AppCompatActivity() {

    private val bffApiFactory: BffApiFactory by inject()
    private val subscriber: PushNotificationSubscriber by inject()
    private val schedulers: SchedulersProvider by inject()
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
                        isChecked = subscriber.isSubscribed(topic)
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
