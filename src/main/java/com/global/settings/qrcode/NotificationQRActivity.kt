/*
 * Screen with a label and a QR image, run by a presenter in an intent-and-state style. Taps and
 * fetch requests go into a subject the presenter reads through getIntentObservable, and the
 * presenter answers with states passed to render. The presenter is built with two label-value
 * pairs: the installation id and the device id.
 */
package com.global.settings.qrcode

import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sylerio.guacamole.R
import com.sylerio.guacamole.analytics.InstallationIdProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The notification QR code screen. */
class NotificationQRActivity : AppCompatActivity(), NotificationQRView {

    private val intents = PublishSubject.create<NotificationQRIntent>()
    private lateinit var presenter: NotificationQRPresenter
    private lateinit var label: TextView
    private lateinit var image: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.notification_qr_title)
        label = TextView(this)
        image = ImageView(this).apply { setOnClickListener { intents.onNext(NotificationQRIntent.QRCodeClickedIntent) } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(label)
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
        presenter = NotificationQRPresenter(listOf(
            "Installation id" to InstallationIdProvider(this).installationId,
            "Device id" to (Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "-")
        ))
    }

    override fun onStart() {
        super.onStart()
        // Attach at start and detach at stop, so the presenter drives the screen only while it is
        // visible.
        presenter.onAttach(this)
        // Posted so it runs after layout, when the image has a width. If the width is still 0, the
        // default size is requested instead.
        image.post { intents.onNext(NotificationQRIntent.FetchQRCodeIntent(image.width.takeIf { it > 0 } ?: DEFAULT_SIZE)) }
    }

    override fun onStop() {
        presenter.onDetach(this)
        super.onStop()
    }

    override fun getIntentObservable(): Observable<NotificationQRIntent> = intents

    override fun render(state: NotificationQRState) {
        label.text = state.label
        image.setImageBitmap(state.qrCode)
    }

    private companion object {
        const val DEFAULT_SIZE = 512
    }
}
