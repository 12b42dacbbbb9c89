/*
 * Static setters for Dagger member injection that write the AppRepositories and ApiService fields
 * into a FuelCardLoader, completing an instance built through its constructor.
 */
package com.ixlevio.fuel.widget;

import com.ixlevio.database.dao.AppRepositories;
import com.ixlevio.network.api.ApiService;

import dagger.MembersInjector;

public final class FuelCardLoader_MembersInjector implements MembersInjector<FuelCardLoader> {
    public static void injectRepository(FuelCardLoader instance, AppRepositories repository) {
        instance.repository = repository;
    }

    public static void injectApi(FuelCardLoader instance, ApiService api) {
        instance.api = api;
    }
}
