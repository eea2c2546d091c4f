// Stand-in for the app store's billing service (billing is not rebuilt here): every purchase
// answers unpaid, unless a test's own call has made the product owned.
package com.zalnezo.stock.wallpapers.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class StoreBilling {

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean owned);
    }

    private static final Set<String> OWNED = new HashSet<>();

    /** For tests only: the store will answer that this product is owned. */
    public static void ownForTest(String productId) {
        OWNED.add(productId);
    }

    /** For tests only: the store answers unpaid again. */
    public static void clearForTest() {
        OWNED.clear();
    }

    /** Answers on the main thread, as a store's purchase flow does. */
    public static void purchase(String productId, PurchaseListener listener) {
        boolean owned = OWNED.contains(productId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(productId, owned));
    }
}
