package app.task;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.enums.BlockTaskState;

import java.util.List;

/**
 * Told by TransactionSyncManager when a transaction task changes state.
 */
public interface BlockTaskListener {

    void onStateChanged(BlockTaskState state, List<TransactionModel> transactions);
}
