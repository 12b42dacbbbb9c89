package com.ixlevio;

/**
 * Types of cards, each with its display name.
 */
public enum CardType {
    PREPAID_CARD,
    FUEL_CARD,
    FAST_TAG;

    @Override
    public String toString() {
        switch (this) {
            case PREPAID_CARD :
                return "Prepaid Card";
            case FUEL_CARD :
                return "Fuel Card";
            case FAST_TAG: return "Fast Tag";
            default:
                return "Prepaid Card";
        }
    }
}
