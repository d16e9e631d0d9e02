package block;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockTaskState;

import java.util.List;

/**
 * Told by TransactionListPresenter of task state changes and of loaded transaction pages.
 */
public interface BlockTaskListener2 {

    void onStateChanged(BlockTaskState state, List<TransactionModel> transactions);

    void onTransactionsLoaded(BlockLoadType loadType, List<TransactionModel> transactions);
}
