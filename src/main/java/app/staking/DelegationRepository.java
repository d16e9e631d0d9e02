/*
 * Serves staking data for a chain coin: four methods return ExplorerRepository observables
 * unchanged, and getAccountValidatorsAsync builds one validator summary per wallet address. That
 * summary runs blocking Retrofit calls on the io scheduler and delivers the list on the Android
 * main thread.
 */
package app.staking;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.http.fx.ExplorerRepository;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 链质押数据仓库
 */
public class DelegationRepository {

    public Observable<DataResponse<DelegateBalanceModel>> getDelegateBalance(Coin coin, String address) {
        return ExplorerRepository.getInstance().fetchDelegateBalance(coin, address);
    }

    public Observable<DataResponse<DelegateRewardModel>> getDelegateReward(Coin coin, String address, String valAddress) {
        return ExplorerRepository.getInstance().fetchDelegateReward(coin, address, valAddress);
    }

    public Observable<List<AccountValidatorModel>> getAccountValidatorsAsync(Coin coin) {
        return Observable.fromCallable(() -> fetchAccountValidators(coin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<DataResponse<UnDelegateAmountModel>> getUnDelegateAmount(Coin coin, String address, String valAddress) {
        return ExplorerRepository.getInstance().fetchUnDelegateAmount(coin, address, valAddress);
    }

    public Observable<DataResponse<ValidatorInfoModel>> getValidatorInfo(Coin coin, String now, String id) {
        return ExplorerRepository.getInstance().fetchValidatorInfo(coin, now, id);
    }

    /**
     * Uses only the first index coin whose show symbol and coin id both match; each of its account
     * addresses costs one blocking explorer call. An address contributes a model only when the
     * response is successful and lists at least one validator. Any exception, such as a network or
     * parse failure, ends the whole loop, and the models built so far are still returned; with no
     * matching coin the result is empty.
     */
    private static List<AccountValidatorModel> fetchAccountValidators(Coin coin) {
        List<AccountValidatorModel> accountValidatorModelList = new ArrayList<>();
        List<CoinModel> coinModels = WalletDaoManager.getCoinListForIndex();
        try {
            for (CoinModel coinModel : coinModels) {
                if (coinModel.getShowSymbol().equals(coin.getSymbol())
                        && coinModel.getCoinVaules().equals(coin.getId())) {
                    for (AddressModel addressModel : coinModel.getAccountAddressList()) {
                        Response<DataResponse<List<ValidatorListModel>>> response = ExplorerRepository.getInstance().fetchValidatorByAddress(coin, addressModel.getAddress()).execute();
                        // isSuccessful accepts any 2xx code; also requiring 200 rejects the other
                        // 2xx codes.
                        if (response.isSuccessful() && response.code() == 200) {
                            AccountValidatorModel accountValidatorModel = new AccountValidatorModel();
                            List<ValidatorListModel> validatorListModels = (List<ValidatorListModel>) response.body().data;
                            accountValidatorModel.setCoinModel(coinModel);
                            accountValidatorModel.setAddressModel(addressModel);
                            accountValidatorModel.setData(validatorListModels);
                            if (validatorListModels.size() > 0) {
                                // The total is an exact BigDecimal sum of delegated amounts; for
                                // example, "10.5" and "2" give "12.5".
                                BigDecimal totalDigital = BigDecimal.ZERO;
                                for (int i = 0; i < validatorListModels.size(); i++) {
                                    ValidatorListModel model = validatorListModels.get(i);
                                    totalDigital = totalDigital.add(new BigDecimal(model.getDelegateAmount()));
                                    model.setAddressModel(addressModel);
                                    model.setCoinModel(coinModel);
                                    // Only the last validator of each address is flagged as the
                                    // end.
                                    if (i == validatorListModels.size() - 1) {
                                        model.setEnd(true);
                                    }
                                }
                                accountValidatorModel.setTotalDigital(totalDigital.toPlainString());
                                accountValidatorModelList.add(accountValidatorModel);
                            }
                        }
                    }
                    // only the first matching coin is used
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return accountValidatorModelList;
    }
}
