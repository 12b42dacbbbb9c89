/*
 * Wraps two language calls on the injected ApiService. fetchLanguages enqueues the locale list
 * request and returns a LiveData that LanguageListCallback fills with a Result. updateUserLanguage
 * sends the saved app language and ignores the outcome. Codes arriving from the server pass
 * through dashToUnderscore, while the code sent back passes through underscoreToDash.
 */
package com.ixlevio.language.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.Result
import com.ixlevio.core.helper.dashToUnderscore
import com.ixlevio.core.helper.underscoreToDash
import com.ixlevio.core.ui.LocaleHelper
import com.ixlevio.language.model.LanguageResponseModel
import com.ixlevio.language.model.UserLanguageModel
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class LanguageRepository(
    private val httpApiService: ApiService,
) {

    fun fetchLanguages(): LiveData<Result<List<LanguageResponseModel>>> {
        val result = MutableLiveData<Result<List<LanguageResponseModel>>>()
        // Each call gets a fresh Result, which is shared with the callback. The callback mutates
        // it and posts that same instance, so the LiveData stays empty until the request
        // completes.
        val liveDataResult = Result<List<LanguageResponseModel>>()
        httpApiService.locales.enqueue(
            LanguageListCallback(
                liveDataResult,
                result,
            ),
        )
        return result
    }

    fun updateUserLanguage() {
        val languageCode =
            LocaleHelper.loadSavedLanguage(
                LocoApplication.getInstance(),
            ).underscoreToDash()

        httpApiService.updateUserLanguage(UserLanguageModel(languageCode))
            .enqueue(
                UpdateLanguageCallback(),
            )
    }

    class LanguageListCallback(
        private val result: Result<List<LanguageResponseModel>>,
        private val liveData: MutableLiveData<Result<List<LanguageResponseModel>>>,
    ) :
        RetrofitCallback<List<LanguageResponseModel>>() {
        override fun handleFailure(
            call: Call<List<LanguageResponseModel>>,
            throwable: Throwable,
        ) {
            // On failure only error is set; this code leaves the value field untouched.
            result.error = throwable
            liveData.value = result
        }

        @Suppress("SENSELESS_COMPARISON")
        override fun handleSuccess(
            call: Call<List<LanguageResponseModel>>,
            response: Response<List<LanguageResponseModel>>?,
        ) {
            // A null response or a null body posts nothing, so observers receive no value at all
            // in that case.
            response?.body()?.let { response ->
                response.forEach {
                    // Only codes containing a dash are rewritten, and they are changed in place on
                    // the model objects before the list is posted.
                    if (it.languageCode?.contains("-") == true) {
                        it.languageCode = it.languageCode?.dashToUnderscore()
                    }
                }
                result.value = response
                liveData.value = result
            }
        }
    }

    class UpdateLanguageCallback :
        RetrofitCallback<ResponseBody>() {
        override fun handleFailure(
            call: Call<ResponseBody>,
            throwable: Throwable,
        ) {
        }

        override fun handleSuccess(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>?,
        ) {
        }
    }
}
