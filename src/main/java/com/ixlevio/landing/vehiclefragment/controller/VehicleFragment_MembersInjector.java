/*
 * Dagger members injector for VehicleListController. It sets the activityNavigator field to an
 * IntentNavigator and the listener field to a CardService, and each value comes from its own
 * Provider. injectMembers asks both providers on each call, navigator first. The static helpers
 * each set one field and need no provider.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VehicleFragment_MembersInjector implements MembersInjector<VehicleListController> {
    private final Provider<IntentNavigator> activityNavigatorProvider;
    private final Provider<CardService> cardServiceProvider;

    public VehicleFragment_MembersInjector(Provider<IntentNavigator> activityNavigatorProvider,
            Provider<CardService> cardServiceProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.cardServiceProvider = cardServiceProvider;
    }

    @Override
    public void injectMembers(VehicleListController instance) {
        injectActivityNavigator(instance, activityNavigatorProvider.get());
        injectListener(instance, cardServiceProvider.get());
    }

    public static void injectActivityNavigator(VehicleListController instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectListener(VehicleListController instance, CardService cardService) {
        // The CardService instance is stored in the field named listener.
        instance.listener = cardService;
    }
}
