/*
 * Dagger member injection for InstallationCertificateFragment, assigning the supplied
 * FastagHttpApiService to its apiService field.
 */
package com.ixlevio.fuel;

import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class InstallationCertificateFragment_MembersInjector implements MembersInjector<InstallationCertificateFragment> {
    public static void injectFastagApi(InstallationCertificateFragment instance, FastagHttpApiService apiService) {
        instance.apiService = apiService;
    }
}
