package com.ixlevio.webview.generalWebView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GeneralWebViewModel :ViewModel(){
   var urlLiveData = MutableLiveData<String>()

    fun postUrl(url: String?){
        if(url.isNullOrEmpty())  urlLiveData.value = url ?: ""
        else urlLiveData.value = DeepLinkUtils.withScheme(url)
    }

}
