package com.ixlevio.fuel.widget;

import com.ixlevio.database.dao.AppRepositories;
import com.ixlevio.network.api.ApiService;

import f.b_2;

public final class FuelCardLoader_MembersInjector implements b_2<FuelCardLoader> {
    public static void injectRepository(FuelCardLoader instance, AppRepositories repository) {
        instance.repository = repository;
    }

    public static void injectApi(FuelCardLoader instance, ApiService api) {
        instance.api = api;
    }
}
