package com.ixlevio.requestform;

import dagger.MembersInjector;

public final class RequestFormActivityInjector implements MembersInjector<RequestFormActivity> {
    public static void injectRequestFormData(RequestFormActivity instance, FormApiClient formHttpApiService) {
        instance.formHttpApiService = formHttpApiService;
    }
}
