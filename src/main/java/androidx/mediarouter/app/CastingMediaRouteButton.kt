/*
 * Keeps a media-route button's visibility tied to route availability and its icon tied to the Cast
 * session state. Outside edit mode, each constructor fetches the MediaRouter and the shared
 * CastContext and builds a session listener. That listener either shows the connecting icon at
 * once or calls checkAndRefreshState, which reads the selected route's connection state and maps
 * it to an IconState. setCastIconState swaps the remote indicator drawable and owns
 * connectingDrawable, which lets the looping connecting animation stop once another icon replaces
 * it. The listener is added to the session manager on attach and removed on detach, so callbacks
 * arrive only while the view is in a window.
 */
package androidx.mediarouter.app

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.mediarouter.media.MediaRouter
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.global.guacamole.types.Logger
import com.global.ui_components.R
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

class CastingMediaRouteButton : MediaRouteButton {
    companion object {
        private val LOG = Logger.create(CastingMediaRouteButton::class.java)
    }

    /**
     * States the button can draw; any connection state outside the three known router values, or
     * no selected route at all, is drawn as DISCONNECTED.
     */
    enum class IconState {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    /**
     * Stays null in edit mode, and every read goes through a safe call, so a missing router counts
     * as an available route with no selected route.
     */
    private var mediaRouter: MediaRouter? = null

    /**
     * The animated drawable currently shown for CONNECTING, or null while any other state is
     * shown; the animation callback compares against it by identity before restarting.
     */
    private var connectingDrawable: AnimatedVectorDrawableCompat? = null

    /**
     * All three constructors repeat the same setup, so any change to the listener wiring has to be
     * made in each of them.
     */
    constructor(context: Context?) : super(context) {
        // In edit mode no router or Cast context is fetched and no listener is attached, so the
        // button stays visible with the base class's default icon.
        if (!isInEditMode) {
            mediaRouter = MediaRouter.getInstance(this.context.applicationContext)
            // Inside let the CastContext is it, which both attach-state callbacks use to reach the
            // same session manager.
            CastContext.getSharedInstance(this.context.applicationContext).let {
                // Only a starting session sets the icon directly; ended and every other event
                // re-read the router rather than trusting the event type.
                val sessionManagerListener = object : CastSessionManagerListener() {
                    override fun onCastSessionEnded() {
                        checkAndRefreshState()
                    }

                    override fun onCastSessionStarting() {
                        setCastIconState(IconState.CONNECTING)
                    }

                    override fun onCastSessionStateChanged() {
                        checkAndRefreshState()
                    }
                }
                // Listen to cast sessions only while the button is attached to a window
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // Registered for the base Session class, so sessions of any Session
                        // subtype reach this listener.
                        it.sessionManager.addSessionManagerListener(sessionManagerListener, Session::class.java)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        // Removes the same instance that was added, so a later reattach registers
                        // it again without leaving an extra copy behind.
                        it.sessionManager.removeSessionManagerListener(sessionManagerListener, Session::class.java)
                    }
                })
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, with attributes passed to the base class.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            mediaRouter = MediaRouter.getInstance(this.context.applicationContext)
            CastContext.getSharedInstance(this.context.applicationContext).let {
                val sessionManagerListener = object : CastSessionManagerListener() {
                    override fun onCastSessionEnded() {
                        checkAndRefreshState()
                    }

                    override fun onCastSessionStarting() {
                        setCastIconState(IconState.CONNECTING)
                    }

                    override fun onCastSessionStateChanged() {
                        checkAndRefreshState()
                    }
                }
                // Listen to cast sessions only while the button is attached to a window
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        it.sessionManager.addSessionManagerListener(sessionManagerListener, Session::class.java)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        it.sessionManager.removeSessionManagerListener(sessionManagerListener, Session::class.java)
                    }
                })
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, with attributes and a default style attribute
     * passed to the base class.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!isInEditMode) {
            mediaRouter = MediaRouter.getInstance(this.context.applicationContext)
            CastContext.getSharedInstance(this.context.applicationContext).let {
                val sessionManagerListener = object : CastSessionManagerListener() {
                    override fun onCastSessionEnded() {
                        checkAndRefreshState()
                    }

                    override fun onCastSessionStarting() {
                        setCastIconState(IconState.CONNECTING)
                    }

                    override fun onCastSessionStateChanged() {
                        checkAndRefreshState()
                    }
                }
                // Listen to cast sessions only while the button is attached to a window
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        it.sessionManager.addSessionManagerListener(sessionManagerListener, Session::class.java)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        it.sessionManager.removeSessionManagerListener(sessionManagerListener, Session::class.java)
                    }
                })
            }
        }
    }

    /**
     * Re-runs the availability check after the enabled flag changes, so re-enabling the view
     * cannot make it clickable while no route is available.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshVisibility()
    }

    override fun refreshVisibility() {
        // Only a router that reports no available route hides the button
        val isAvailable = mediaRouter?.isRouteAvailable(
            routeSelector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE
        ) != false
        // For example, a null router makes the safe call yield null, and null != false is true, so
        // the button shows; the hide branch changes only alpha and clickability, so the view keeps
        // its layout space.
        when {
            !isAvailable -> {
                // Set to transparent and disable the button.
                alpha = 0.0f
                isClickable = false
            }

            else -> {
                // Show and enable the button.
                alpha = 1.0f
                isClickable = true
                // The base class's own visibility handling runs only in the available branch.
                super.refreshVisibility()
            }
        }
    }

    /**
     * call this method to update the button's icon.
     */
    fun checkAndRefreshState() {
        // The base button's refreshRoute runs before the selected route's state is read.
        refreshRoute()
        val connectionState = mediaRouter?.selectedRoute?.connectionState
        val iconState: IconState = when (connectionState) {
            MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED -> {
                LOG.d("CONNECTION_STATE_CONNECTED")
                IconState.CONNECTED
            }

            MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTING -> {
                LOG.d("CONNECTION_STATE_CONNECTING")
                IconState.CONNECTING
            }

            MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED -> {
                LOG.d("CONNECTION_STATE_DISCONNECTED")
                IconState.DISCONNECTED
            }

            else -> {
                // Reached when the router or selected route is null or the state is an unlisted
                // value; nothing is logged here.
                IconState.DISCONNECTED
            }
        }
        setCastIconState(iconState)
    }

    /**
     * Each call builds a fresh drawable for the requested state and hands it to
     * setRemoteIndicatorDrawable; the static icons are loaded with a null theme.
     */
    internal fun setCastIconState(iconState: IconState) {
        // Cleared before branching, so a connecting animation that was running stops restarting
        // once any new state is set.
        connectingDrawable = null
        when (iconState) {
            IconState.CONNECTED -> {
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_cast_connected,
                    null
                )
                setRemoteIndicatorDrawable(drawable)
            }

            IconState.CONNECTING -> {
                // create can return null, so each later use is a safe call, and a null result
                // passes null to setRemoteIndicatorDrawable.
                val drawable: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(
                    context, R.drawable.ic_cast_connecting_anim
                )
                // Stored before the callback is registered, so the first end-of-animation check
                // already sees this drawable as current.
                connectingDrawable = drawable
                // Restart the connecting animation each time it ends, while it is still the current icon
                drawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(animatedDrawable: Drawable?) {
                        // The restart is posted rather than run inside the callback, and the
                        // identity check runs when the posted action executes, so a state change
                        // in between ends the loop.
                        post { if (connectingDrawable === drawable) drawable?.start() }
                    }
                })
                setRemoteIndicatorDrawable(drawable)
                // Starts the first cycle; each later cycle comes from the posted restart.
                drawable?.start()
            }

            IconState.DISCONNECTED -> {
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_cast_not_connected,
                    null
                )
                setRemoteIndicatorDrawable(drawable)
            }
        }
    }

    /**
     * An inner class, so the listeners built in the constructors can call the button's methods; it
     * folds the nine SessionManagerListener callbacks into three hooks and ignores every session,
     * error code, id and reason argument.
     */
    abstract inner class CastSessionManagerListener : SessionManagerListener<Session> {
        abstract fun onCastSessionEnded()

        abstract fun onCastSessionStarting()

        abstract fun onCastSessionStateChanged()

        /**
         * Only a finished end maps to onCastSessionEnded; onSessionEnding below counts as a
         * general state change.
         */
        override fun onSessionEnded(session: Session?, error: Int) {
            onCastSessionEnded()
        }

        override fun onSessionEnding(session: Session?) {
            onCastSessionStateChanged()
        }

        override fun onSessionResumeFailed(session: Session?, error: Int) {
            onCastSessionStateChanged()
        }

        override fun onSessionResuming(session: Session?, sessionId: String?) {
            onCastSessionStateChanged()
        }

        override fun onSessionResumed(session: Session?, wasSuspended: Boolean) {
            onCastSessionStateChanged()
        }

        override fun onSessionStartFailed(session: Session?, error: Int) {
            onCastSessionStateChanged()
        }

        override fun onSessionStarted(session: Session?, sessionId: String?) {
            onCastSessionStateChanged()
        }

        /**
         * The only callback mapped to onCastSessionStarting, which sets CONNECTING without
         * consulting the router.
         */
        override fun onSessionStarting(session: Session?) {
            onCastSessionStarting()
        }

        override fun onSessionSuspended(session: Session?, reason: Int) {
            onCastSessionStateChanged()
        }
    }
}
