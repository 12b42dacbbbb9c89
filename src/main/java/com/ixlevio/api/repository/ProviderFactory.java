/*
 * Builds FastagPaymentRepository instances for injection. get() takes an ApiService from the
 * wrapped provider and passes it to newModel, which constructs a new repository. The static create
 * and the public constructor both just wrap the provider.
 */
package com.ixlevio.api.repository;

import com.ixlevio.network.api.ApiService;

import javax.inject.Provider;

/**
 * Factory class for creating object of FastagPaymentRepository
 */
public final class ProviderFactory implements Provider<FastagPaymentRepository> {

    private final Provider<ApiService> provider;

    public ProviderFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<ApiService> provider) {
        return new ProviderFactory(provider);
    }

    public static FastagPaymentRepository newModel(ApiService apiService) {
        return new FastagPaymentRepository(apiService);
    }

    /**
     * Creates instance of FastagPaymentRepository class
     *
     * @return : FastagPaymentRepository
     */
    @Override
    public FastagPaymentRepository get() {
        // Nothing is cached here, so each call returns a new repository and also calls the
        // ApiService provider again.
        return newModel(provider.get());
    }

}
