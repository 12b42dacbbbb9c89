/*
 * Holds the initial data payload, which Gson fills from the keys vehicles, fastags, cards and
 * wallets. getPrepaidCards derives prepaid cards once from the card configs and caches them in
 * prepaidCards. setPrepaidCards can overwrite that cache. The card configs have no accessor, so
 * they are read only during that derivation.
 */
package com.ixlevio.initlializer.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.landing.cardfragment.model.CardConfig;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;

import java.util.ArrayList;
import java.util.List;

public class InitialDataModel {

    @SerializedName("vehicles")
    private VehicleSuperModel vehicleSuperModel;

    @SerializedName("fastags")
    private List<FasTag> fasTags;

    /**
     * Cache for getPrepaidCards, where null means not yet built. Once it is set, it is not rebuilt
     * from cardConfigList.
     */
    private List<PrepaidCard> prepaidCards;

    @SerializedName("cards")
    private List<CardConfig> cardConfigList;

    @SerializedName("wallets")
    private List<Wallet> wallet;

    public List<FasTag> getFasTags() {
        return fasTags;
    }

    // Built lazily from the card configs of type 1.
    public List<PrepaidCard> getPrepaidCards() {

        // Derivation runs only while the cache is null. An empty result is cached as well, so the
        // getter returns an empty list rather than null.
        if (prepaidCards == null) {
            prepaidCards = new ArrayList<>();
            // A missing cards array leaves the list empty. For example, configs of types 1, 2 and
            // 1 give two PrepaidCards, kept in that order.
            if (cardConfigList != null)
            for (CardConfig cardConfig : cardConfigList) {
                if (cardConfig.getCardType() == 1) {
                    PrepaidCard localPrepaidCard = new PrepaidCard(cardConfig);
                    prepaidCards.add(localPrepaidCard);
                }
            }
        }

        return prepaidCards;
    }

    public VehicleSuperModel getVehicleSuperModel() {
        return vehicleSuperModel;
    }

    public List<Wallet> getWallet() {
        return wallet;
    }

    public void setFasTags(List<FasTag> fasTags) {
        this.fasTags = fasTags;
    }

    public void setPrepaidCards(List<PrepaidCard> prepaidCards) {
        this.prepaidCards = prepaidCards;
    }

    public void setVehicleSuperModel(VehicleSuperModel vehicleSuperModel) {
        this.vehicleSuperModel = vehicleSuperModel;
    }

    public void setWallet(List<Wallet> wallet) {
        this.wallet = wallet;
    }


}
