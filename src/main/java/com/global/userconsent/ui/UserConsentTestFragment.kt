/*
 * Builds a debug dialog that lists the current consent state as styled text. The consentable
 * section lists every ConsentableItem, sorted by name, with its hasConsent result from the
 * injected LocalConsentRepo. The IAB section reads three values from IabConsentStringRepo. Each
 * entry goes on its own line as a bold key, then a colon, then a value. Boolean values are
 * coloured green for true and red for false. Other values are shown as returned.
 */
package com.global.userconsent.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.global.userconsent.R
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.LocalConsentRepo
import com.global.userconsent.iab.IabConsentStringRepo
import org.koin.android.ext.android.inject

class UserConsentTestFragment : DialogFragment() {

    companion object {
        private val GREEN = Color.parseColor("#006400")
        private val RED = Color.parseColor("#be1f1d")
    }

    private val consentRepo: LocalConsentRepo by inject()

    init {
        error(
            "You shouldn't be here!"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_user_consent_debug, null)

        val textView = dialogView.findViewById<TextView>(R.id.text)

        textView.text = SpannableStringBuilder().apply {
            append("*** Consentables")
            // The header is already in the builder, so appendKeyValue puts each entry on a new
            // line after it.
            collectConsentableStatus(this)

            append("\n\n*** IAB")
            collectIabStatus(this)

        }

        return AlertDialog.Builder(context!!)
            .setTitle("Current consent status")
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .setView(dialogView)
            .create()
    }

    private fun collectConsentableStatus(sb: SpannableStringBuilder) {
        // Sorting by name keeps the list order alphabetical rather than in enum declaration order.
        ConsentableItem.values().sortedBy { it.name }.forEach { item ->
            val consented = consentRepo.hasConsent(item)

            appendKeyValue(sb, toTitleString(item.name), toValueString(consented))
        }
    }

    private fun appendKeyValue(sb: SpannableStringBuilder, key: CharSequence, value: CharSequence) {
        // The separator newline is skipped only when the builder is empty. In this dialog the
        // header text is always present first, so every entry gets a newline.
        if (sb.isNotEmpty()) sb.append('\n')

        sb.apply {
            // Each line starts with a space, e.g. "\n IABConsent_CMPPresent: true".
            append(' ')
            append(key)
            append(": ")
            append(value)
        }
    }

    private fun collectIabStatus(sb: SpannableStringBuilder) {
        val s = IabConsentStringRepo(context!!)

        appendKeyValue(sb, toTitleString("IABConsent_CMPPresent"), toValueString(s.cmpPresentValue))
        // Passed through unstyled, unlike cmpPresentValue, which is coloured as a boolean.
        appendKeyValue(sb, toTitleString("IABConsent_SubjectToGDPR"), s.subjectToGdpr)
        appendKeyValue(sb, toTitleString("IABConsent_ConsentString"), s.consentString)
    }

    private fun toTitleString(s: String): CharSequence {
        return SpannableString(s).apply {
            // Bold covers the whole key, from 0 to its length.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
        }
    }

    private fun toValueString(b: Boolean): CharSequence {
        val colour = when (b) {
            true -> GREEN
            false -> RED
        }

        // The text is Boolean.toString, so "true" or "false".
        return SpannableString(b.toString()).apply {
            setSpan(ForegroundColorSpan(colour), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
