package com.ralvovel.functionx.acitivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.account.User;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;

/**
 * The launcher. With no wallet stored it opens WelcomePageActivity; otherwise NewMainActivity,
 * which itself shows LockScreenActivity first when "xwallet_start_verification" is on and
 * refreshes the coin list. Creating or importing a wallet reads that list (Bitcoin's entry), so
 * with no wallet the launcher fetches it while the welcome screen shows. Extras
 * that IntentRouter or a link put on the launch intent go on to the main screen.
 */
public class LaunchPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (User.getWalletAccount() == null) {
            intent = new Intent(this, WelcomePageActivity.class);
            CoinResourcesViewModel.getInstance().fetchCoinResources(true,
                    PreferencesUtil.getStringData(this, "coin_resources_v1", "batch_num_101", "0"));
        } else {
            intent = new Intent(this, NewMainActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
        }
        startActivity(intent);
        finish();
    }
}
