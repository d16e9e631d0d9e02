package com.ralvovel.functionx.acitivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.account.User;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;

/**
 * The launcher. With no wallet stored it opens WelcomePageActivity; otherwise NewMainActivity,
 * which itself shows LockScreenActivity first when "xwallet_start_verification" is on. Extras
 * that IntentRouter or a link put on the launch intent go on to the main screen.
 */
public class LaunchPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (User.getWalletAccount() == null) {
            intent = new Intent(this, WelcomePageActivity.class);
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
