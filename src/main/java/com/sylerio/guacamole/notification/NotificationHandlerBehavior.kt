/*
 * onCreate injects the collaborators and handles the launch intent only on a fresh start, so
 * recreating the activity doesn't handle it again; handle can also be called with a later intent.
 * handle stops early for a non-notification intent, hands a typed link to the push stack, and
 * otherwise asks the helper for an action that open turns into an activity start. Pending helper
 * work lives in subscriptions and is cleared in onDestroy.
 */
package com.sylerio.guacamole.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.global.core.behavioral.activity.IBehaviorActivity
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.types.Logger
import com.global.navigation.NotificationLinkPushStack
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.notification.deeplink.NotificationDeepLinkModel.Companion.CONTENT_TYPE_KEY
import com.sylerio.guacamole.notification.deeplink.NotificationDeepLinkModel.Companion.CONTENT_URL_KEY
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Handles the push notification the host was opened from, or given to it again: logs the
 * opening and opens the screen of its deep link (an article opens in the browser). A link whose
 * content type names a [LinkType] (a podcast show or episode) is handed to the app's
 * [NotificationLinkPushStack], which the main screen pops when it resumes.
 */
class NotificationHandlerBehavior : AbstractActivityBehavior() {

    /**
     * Set by the inject call in onCreate; calling handle before that throws.
     */
    lateinit var notificationHelper: NotificationHelpable
    lateinit var errorHandler: IErrorHandler

    private val subscriptions = CompositeDisposable()
    private val failure = Consumer<Throwable> { LOG.w("Notification link failed", it) }

    override fun onCreate(activity: IBehaviorActivity, savedInstanceState: Bundle?) {
        InjectorProvider.getForegroundInjector().inject(this)
        if (savedInstanceState == null) handle(activity, activity.compatActivity.intent)
    }

    fun handle(activity: IBehaviorActivity, intent: Intent) {
        if (!notificationHelper.isNotificationIntent(intent)) return
        notificationHelper.logNotificationOpened(intent)
        // The application must implement NotificationLinkPushStack; a typed link returns here and
        // skips deep-link validation.
        link(intent)?.let { return (activity.compatActivity.application as NotificationLinkPushStack).add(it) }
        if (!notificationHelper.validateAndStoreDeepLinkProperties(intent) ||
            notificationHelper.getNotificationLinkType() == NotificationLinkType.NONE) return
        // The catch covers a NotificationActionThrowable thrown while building the Single; errors
        // the Single emits go to failure instead.
        try {
            subscriptions.add(notificationHelper.handleNotificationDeepLink(intent)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(errorHandler.handleErrorsSingle(failure, failure))
                .subscribe({ open(activity, it) }, failure::accept))
        } catch (error: NotificationActionThrowable) {
            LOG.w("Notification link not usable", error)
        }
    }

    private fun link(intent: Intent): Link? {
        // The content type matches a LinkType name in any letter case; a missing extra matches
        // none, giving null.
        val type = LinkType.values().firstOrNull { it.name.equals(intent.getStringExtra(CONTENT_TYPE_KEY), true) }
        // A link needs both a type and a non-empty URL; otherwise handle falls through to the
        // helper path.
        return intent.getStringExtra(CONTENT_URL_KEY)?.takeIf { type != null && it.isNotEmpty() }?.let { Link(it, type) }
    }

    private fun open(activity: IBehaviorActivity, action: NotificationActionData) = when (action) {
        is NotificationActionData.ArticleItem -> activity.startActivity { Intent(Intent.ACTION_VIEW, Uri.parse(action.url)) }
    }

    override fun onDestroy(activity: IBehaviorActivity) {
        // clear disposes pending deep-link work while leaving the container usable.
        subscriptions.clear()
    }

    private companion object {
        val LOG = Logger.FACTORY.create(NotificationHandlerBehavior::class)
    }
}
