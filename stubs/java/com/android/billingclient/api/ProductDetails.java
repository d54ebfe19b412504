// Stand-in for Google Play billing (billing 7.x): no Play billing service on this host; see BillingClient.
// One product of the catalog: a subscription has one offer whose single phase recurs forever at the
// catalog price every billingPeriod; an in-app product has a one-time price.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String billingPeriod;

    ProductDetails(JSONObject entry) {
        productId = entry.optString("productId");
        productType = entry.optString("productType");
        priceAmountMicros = entry.optLong("priceAmountMicros");
        priceCurrencyCode = entry.optString("priceCurrencyCode");
        billingPeriod = entry.optString("billingPeriod");
    }

    public @interface RecurrenceMode {
        int INFINITE_RECURRING = 1;
        int FINITE_RECURRING = 2;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Every subscription gets one offer with one infinitely recurring phase and the token "offer:"
     * plus the id. Play returns each offer of the product as configured, trial phases included,
     * with opaque tokens.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        return Collections.singletonList(new SubscriptionOfferDetails());
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public final class SubscriptionOfferDetails {
        public String getOfferToken() {
            return "offer:" + productId;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public final class PricingPhase {
        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getRecurrenceMode() {
            return RecurrenceMode.INFINITE_RECURRING;
        }
    }

    public final class OneTimePurchaseOfferDetails {
        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }
}
