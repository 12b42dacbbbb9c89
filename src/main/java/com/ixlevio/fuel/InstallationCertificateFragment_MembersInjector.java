package com.ixlevio.fuel;

import com.ixlevio.fastag.FastagHttpApiService;

import f.b_2;

public final class InstallationCertificateFragment_MembersInjector implements b_2<InstallationCertificateFragment> {
    public static void injectFastagApi(InstallationCertificateFragment instance, FastagHttpApiService apiService) {
        instance.apiService = apiService;
    }
}
