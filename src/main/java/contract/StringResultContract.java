package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.ralvovel.functionx.acitivity.LockScreenActivity;

/**
 * Opens LockScreenActivity with the caller's route as input and hands back the lock screen's
 * "resultLockData" when it finishes with its unlock code 39030; anything else gives "".
 */
public class StringResultContract extends ActivityResultContract<String, String> {

    @Override
    public Intent createIntent(Context context, String input) {
        return new Intent(context, LockScreenActivity.class).putExtra("route", input);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode != 39030 || intent == null) {
            return "";
        }
        String data = intent.getStringExtra("resultLockData");
        return data == null ? "" : data;
    }
}
