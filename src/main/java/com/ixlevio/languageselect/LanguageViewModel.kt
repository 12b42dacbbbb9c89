/*
 * Keeps the language list, the code saved before the screen opened and the save-button flag, which
 * the fragment reads and writes; repository access is injected in the constructor.
 */
package com.ixlevio.languageselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.language.model.LanguageResponseModel
import com.ixlevio.language.repository.LanguageRepository
import javax.inject.Inject

class LanguageViewModel : ViewModel() {
    var languages: List<LanguageResponseModel> = emptyList()
    /**
     * Matched against each item's code; a null value matches an item whose code is also null.
     */
    var languageCode: String? = null
    private val _saveEnabled = MutableLiveData(false)
    val saveEnabled: MutableLiveData<Boolean> get() = _saveEnabled

    @Inject
    lateinit var languageRepository: LanguageRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectLanguageViewModel(this)
    }

    // Find selected language object from languages list
    fun getSelectedLanguage(): LanguageResponseModel? =
        languages.find { it.languageCode == languageCode }

    fun loadLanguages() {
        languageRepository.updateUserLanguage()
    }
    /**
     * Calls fetchLanguages on every read instead of keeping the result.
     */
    val languagesLiveData: LiveData<Result<List<LanguageResponseModel>>>
        get() = languageRepository.fetchLanguages()
}
