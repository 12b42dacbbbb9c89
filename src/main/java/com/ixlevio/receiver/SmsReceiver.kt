/*
 * Listens for SMS Retriever broadcasts. When retrieval succeeds, it takes the first run of four
 * digits from the message text and posts it on the default EventBus as an OtpReadEvent tagged
 * "read_otp". A timeout, any other status code, a missing status or a message without four digits
 * posts nothing.
 */
package com.ixlevio.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // A missing extras bundle or a value that is not a Status gives null, which matches no
            // branch.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    message?.let { msg ->
                        val pattern = Pattern.compile("(\\d{4})")
                        val matcher = pattern.matcher(msg)
                        if (matcher.find()) {
                            EventBus.getDefault()
                                .post(OtpReadEvent("read_otp", matcher.group(1)))
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                }
            }
        }
    }
}
