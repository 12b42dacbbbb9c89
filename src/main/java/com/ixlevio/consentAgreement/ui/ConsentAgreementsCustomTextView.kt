/*
 * Treats whatever text is set as a format pattern and fills it with three localized document
 * names. Each name becomes a clickable link that downloads a PDF through a lazily created
 * downloader. Every non-null setText goes through buildClickableText, and setText keeps the raw
 * pattern in sourceText. Detaching calls release on the downloader and empties the view. Attaching
 * again rebuilds the text from sourceText when the view is empty.
 */
package com.ixlevio.consentAgreement.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixlevio.R
import com.ixlevio.constants.AppConstants
import com.ixlevio.core.helper.setClickableLinks
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.fastag.AnalyticsDownloader

class ConsentAgreementsCustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var spannableText: SpannableStringBuilder? = null // Track SpannableStringBuilder
    private lateinit var sourceText: String // The text as set, to build the links again when the view is attached again
    private val downloadManager: AnalyticsDownloader by lazy {
        AnalyticsDownloader(context)
    }

    private fun buildClickableText(text: String): SpannableStringBuilder? {
        val termsOfUseUrl = AppConstants.TERMS_OF_USE_URL
        val privacyPolicyUrl = AppConstants.PRIVACY_POLICY_URL
        val masterServiceAgreementUrl = AppConstants.SERVICE_AGREEMENT_URL

        val termsOfUseTemp = context.getString(R.string.terms_of_use)
        val privacyPolicyTemp = context.getString(R.string.privacy_policy)
        val serviceAgreementTemp = context.getString(R.string.service_agreement)

        // The incoming text is the pattern: the three names fill its placeholders in order, and a
        // % that is not a valid format specifier makes String.format throw.
        val text = String.format(text, termsOfUseTemp, privacyPolicyTemp, serviceAgreementTemp)
        // Taken once per build, so all three links name their files with the time the text was
        // set, not the time of the click.
        val currentTime = System.currentTimeMillis().toString()
        val currentDate = TimeUtils.formatDateTime(currentTime)

        // Pairs each name with its listener for setClickableLinks; the result is kept in
        // spannableText so a detach can clear its spans.
        spannableText = setClickableLinks(
            arrayOf(
                termsOfUseTemp to View.OnClickListener { view -> downloadTermsOfUse(termsOfUseUrl, currentDate, view) },
                privacyPolicyTemp to View.OnClickListener { view -> downloadPrivacyPolicy(privacyPolicyUrl, currentDate, view) },
                serviceAgreementTemp to View.OnClickListener { view -> downloadServiceAgreement(masterServiceAgreementUrl, currentDate, view) }
            ),
            text
        )
        return spannableText
    }

    private fun downloadTermsOfUse(
        termsOfUseUrl: String,
        currentDate: String,
        view: View
    ) {
        // The file name comes from a string resource formatted with currentDate; the other two
        // download methods differ only in URL, resource and event key.
        downloadManager.download(
            termsOfUseUrl,
            "type_doc_pdf",
            resources.getString(R.string.termsofuse_filename, currentDate),
            "event_download_terms_of_use"
        )
    }

    private fun downloadPrivacyPolicy(
        privacyPolicyUrl: String,
        currentDate: String,
        view: View
    ) {
        downloadManager.download(
            privacyPolicyUrl,
            "type_doc_pdf",
            resources.getString(R.string.privacypolicy_filename, currentDate),
            "event_download_privacy_policy"
        )
    }

    private fun downloadServiceAgreement(
        masterServiceAgreementUrl: String,
        currentDate: String,
        view: View
    ) {
        downloadManager.download(
            masterServiceAgreementUrl,
            "type_doc_pdf",
            resources.getString(R.string.serviceagreement_filename, currentDate),
            "event_download_service_agreement"
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Release resources
        downloadManager.release()
        spannableText?.clearSpans() // Clear spans to release references
        // Calling super skips the override, so the empty text is neither formatted nor stored, and
        // sourceText keeps the pattern that onAttachedToWindow relies on.
        super.setText("", BufferType.NORMAL)
        movementMethod = null // Remove clickable listeners

        // Set spannableText to null to release memory
        spannableText = null
    }

    override fun onAttachedToWindow() {
        // Assigning text below goes through the override, so the links and date are built again;
        // the isInitialized check skips views that never had text set.
        super.onAttachedToWindow()
        // A detach cleared the links: they are built again from the text as set
        if (text.isEmpty() && ::sourceText.isInitialized) text = sourceText
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text != null) {
            val newText = text.toString()
            sourceText = newText
            // The caller's buffer type is ignored: the built text is always set as SPANNABLE.
            super.setText(buildClickableText(newText), BufferType.SPANNABLE)
        } else {
            super.setText(text, type)
        }
    }
}
