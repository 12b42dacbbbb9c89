/*
 * Dagger members injector that sets the formHttpApiService field of a RequestFormActivity from a
 * FormApiClient provider.
 */
package com.ixlevio.requestform;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RequestFormActivityInjector implements MembersInjector<RequestFormActivity> {
    private final Provider<FormApiClient> formHttpApiServiceProvider;

    public RequestFormActivityInjector(Provider<FormApiClient> formHttpApiServiceProvider) {
        this.formHttpApiServiceProvider = formHttpApiServiceProvider;
    }

    @Override
    public void injectMembers(RequestFormActivity instance) {
        // The client is fetched from the provider on each injection, not once at construction.
        injectRequestFormData(instance, formHttpApiServiceProvider.get());
    }

    /**
     * Static setter that assigns the client directly and replaces any earlier value; usable
     * without an injector instance.
     */
    public static void injectRequestFormData(RequestFormActivity instance, FormApiClient formHttpApiService) {
        instance.formHttpApiService = formHttpApiService;
    }
}
