// Stand-in for Google Play billing (com.android.billingclient.api.BillingClient, billing 7.x): there is
// no Play billing service on this host. It connects at once, serves product details and prices from
// the catalog asset billing_catalog.json, owns no purchases, and its purchase flow never ends paid:
// launchBillingFlow answers USER_CANCELED, as when a user leaves Play's purchase screen without paying.
// Purchases exist only when test code adds them to OWNED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    static final String CATALOG = "billing_catalog.json";

    /** The account's purchases. Empty: only test code adds to it. */
    static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Context context;
    private volatile boolean ready;

    private BillingClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    BillingResult state() {
        return ready ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    /** Product type of a catalog product, or null when the catalog does not list it. */
    private String typeOf(String productId) {
        for (ProductDetails details : catalog()) {
            if (details.getProductId().equals(productId)) {
                return details.getProductType();
            }
        }
        return null;
    }

    private List<ProductDetails> catalog() {
        List<ProductDetails> out = new ArrayList<>();
        try (InputStream in = context.getAssets().open(CATALOG)) {
            JSONArray products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                out.add(new ProductDetails(products.getJSONObject(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("billing catalog " + CATALOG + " unreadable", e);
        }
        return out;
    }

    private List<Purchase> owned(String productType) {
        List<Purchase> out = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            if (productType.equals(typeOf(purchase.getProducts().get(0)))) {
                out.add(purchase);
            }
        }
        return out;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(state(), ready ? owned(params.productType) : new ArrayList<>());
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(state(), history(params));
    }

    List<PurchaseHistoryRecord> history(QueryPurchaseHistoryParams params) {
        if (!ready) {
            return null;
        }
        List<PurchaseHistoryRecord> out = new ArrayList<>();
        for (Purchase purchase : owned(params.productType)) {
            try {
                out.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** The catalog's details for the asked products of the asked type; unknown ids are left out. */
    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        if (!ready) {
            return null;
        }
        List<ProductDetails> out = new ArrayList<>();
        for (ProductDetails details : catalog()) {
            for (QueryProductDetailsParams.Product product : params.products) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.getProductType())) {
                    out.add(details);
                }
            }
        }
        return out;
    }

    /** Consumes an owned purchase: it leaves the account. */
    BillingResult consume(ConsumeParams params) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                OWNED.remove(purchase);
                return result(BillingResponseCode.OK, "");
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token");
    }

    /** There is no Play purchase screen here, so the flow ends as a purchase the user left unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.USER_CANCELED, "no Google Play purchase screen on this host");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token"));
    }
}
