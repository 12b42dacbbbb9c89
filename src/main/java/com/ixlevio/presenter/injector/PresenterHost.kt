package com.ixlevio.presenter.injector

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.ixlevio.contact.Contact
import com.ixlevio.contact.ContactException
import com.ixlevio.contact.ContactUpload
import com.ixlevio.core.di.AppComponentHolder
import dagger.Module
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Uploads the phone's contacts once (v2/contacts/bulk_upload) when the landing screen holds READ_CONTACTS.
@Module
class PresenterHost {
    companion object {
        private var uploaded = false

        @JvmStatic
        fun attachView(activity: Activity) {
            if (uploaded || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) return
            val upload = ContactUpload()
            upload.contacts = readContacts(activity)
            AppComponentHolder.getInstance().getAppInjector().plus(PresenterHost()).apiService()
                .uploadContactsBulk(upload).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (!response.isSuccessful) return
                        uploaded = true
                        EventBus.getDefault().post(ContactException("on_contact_response_success"))
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                })
        }

        @JvmStatic
        fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) attachView(activity)
        }

        private fun readContacts(activity: Activity): List<Contact> {
            val byId = LinkedHashMap<Long, Contact>()
            val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val columns = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            activity.contentResolver.query(phone, columns, null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val contact = byId.getOrPut(c.getLong(0)) { Contact(c.getLong(0)).apply { displayName = c.getString(1) ?: "" } }
                    c.getString(2)?.let { contact.numbers.add(it) }
                }
            }
            return byId.values.toList()
        }
    }
}
