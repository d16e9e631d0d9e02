/*
 * Builds, off the main thread, one page of up to twenty address rows for a coin, deriving each
 * row's key from the selected wallet's mnemonic at successive derivation indices. It first gathers
 * the addresses already stored under the coin's chain type, so each derived row can be flagged as
 * added. After each row a copy of the page so far is published. The callback gets these partial
 * pages, and the final page when the task is not cancelled, on the main thread, each with the
 * index after the last row.
 */
package loader;

import android.os.AsyncTask;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.wallet.core.WalletKeyUtils;

import wallet.WalletManager;

/**
 * Derives one page of a coin's addresses from the wallet mnemonic, starting at the derivation
 * index given to execute, and marks those already stored for the coin's chain type as added.
 */
public class AddressLoadTask extends AsyncTask<Integer, List<AddressModel>, List<AddressModel>> {
    private static final int PAGE_SIZE = 20;

    private final Coin coin;
    private final AddressLoadCallback callback;
    private int offset;

    public AddressLoadTask(Coin coin, AddressLoadCallback callback) {
        this.coin = coin;
        this.callback = callback;
    }

    @Override
    protected List<AddressModel> doInBackground(Integer... params) {
        // The first parameter is the starting derivation index; none or null starts at 0. It is
        // kept in a field so the main-thread callbacks can add it to the page size.
        offset = params.length > 0 && params[0] != null ? params[0] : 0;
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        Set<String> stored = new HashSet<>();
        for (AddressModel model : WalletDaoManager.getAllAddressList()) {
            // Only stored rows of the same chain type count, so an equal address stored under
            // another chain is not marked as added.
            if (ServiceChainType.getChainType(model.getChanType()).getChainType() == chainType) {
                stored.add(model.getAddress());
            }
        }
        List<String> mnemonic = WalletManager.getInstance().getMnemonic();
        List<AddressModel> page = new ArrayList<>();
        // Cancelling stops the loop early, so the page can hold fewer than PAGE_SIZE rows; offset
        // 20 otherwise derives indices 20 through 39.
        for (int index = offset; index < offset + PAGE_SIZE && !isCancelled(); index++) {
            String path = coin.getDerivationPath(index);
            AddressModel model = new AddressModel();
            model.setDerivationPath(path);
            model.setIndex(index);
            model.setChanType(chainType);
            model.setAddress(WalletKeyUtils.getAddress3(WalletKeyUtils.getPrivateKeyFromMnemonicPath(mnemonic, path), coin));
            model.setAdded(stored.contains(model.getAddress()));
            page.add(model);
            // A copy is published because page keeps growing on this thread while the callback
            // reads it on the main thread.
            publishProgress(new ArrayList<>(page));
        }
        return page;
    }

    @Override
    protected void onProgressUpdate(List<AddressModel>... values) {
        // total is the next index to load: offset 20 with 3 rows done gives 23.
        callback.onLoadProgress(offset + values[0].size(), values[0]);
    }

    @Override
    protected void onPostExecute(List<AddressModel> page) {
        callback.onLoadSuccess(offset + page.size(), page);
    }

    public interface AddressLoadCallback {
        void onLoadProgress(int total, List<AddressModel> addressList);

        void onLoadSuccess(int total, List<AddressModel> addressList);
    }
}
