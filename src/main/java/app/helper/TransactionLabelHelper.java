/*
 * Builds a "SendTo" label for a transaction whose extend info names a target coin in its
 * broken-chain model. buildSendToLabel returns null when the extend info, the broken-chain model
 * or the target coin is missing. It also returns null when the method id maps to a type other than
 * the three transfer kinds.
 */
package app.helper;

import android.text.TextUtils;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;

public class TransactionLabelHelper {

    public static String buildSendToLabel(TransactionModel transactionModel) {
        ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
        if (extendInfoModel != null) {
            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
            if(universalBrokenChain!=null){
                String toCoin = universalBrokenChain.getToCoin();
                if (!TextUtils.isEmpty(toCoin)) {
                    Coin coin = Coin.getCoin(toCoin);
                    MsgType msgType = MsgType.getMethodId(transactionModel.getMethodId());
                    switch (msgType) {
                        case MSG_SEND_TO_EXTERNAL:
                        case CROSS_CHAIN_TO_FX:
                        case MSG_TRANSFER:
                            // The label is "SendTo" joined directly to the coin's describe text
                            // with no space; other message types break out of the switch and end
                            // at the null return.
                            return "SendTo" + coin.getDescribe();
                        default:
                            break;
                    }
                }
            }
        }
        return null;
    }
}
