package com.ixlevio.landing.vehiclefragment.controller;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class VehicleFragment_MembersInjector implements MembersInjector<VehicleListController> {
    public static void injectActivityNavigator(VehicleListController instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectListener(VehicleListController instance, CardService cardService) {
        instance.listener = cardService;
    }
}
