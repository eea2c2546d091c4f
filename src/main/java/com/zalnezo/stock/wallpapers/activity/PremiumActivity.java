/*
 * Lets the user buy Config.premium_user through StoreBilling and shows the outcome in
 * premium_status. SharedPref's subs flag is false for a premium user. So the status reads owned at
 * start when the flag is already false, and an owned purchase sets it to false, which MainActivity
 * reads to stop loading ads.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.billing.StoreBilling;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

/**
 * Offers Config.premium_user (remove ads); only an owned purchase makes the user premium.
 */
public class PremiumActivity extends AppCompatActivity {
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Helper.fontTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        sharedPref = new SharedPref(this);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView status = findViewById(R.id.premium_status);
        // While getSubs is true, the layout's default status text stays.
        if (!sharedPref.getSubs()) {
            status.setText(R.string.premium_owned);
        }
        findViewById(R.id.buy_premium).setOnClickListener(v ->
                StoreBilling.purchase(Config.premium_user, (productId, owned) -> {
                    if (owned) {
                        sharedPref.setSubs(false);
                        status.setText(R.string.premium_owned);
                    } else {
                        status.setText(R.string.premium_failed);
                    }
                }));
    }
}
