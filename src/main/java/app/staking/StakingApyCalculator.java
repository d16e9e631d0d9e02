/*
 * Reads staking-contract state through the Ethereum service and turns it into yearly-yield
 * percentage strings and per-account stake figures. calculateApy builds one estimate from accrued
 * reward per token over the elapsed time and another from the current reward rate over total
 * supply. fetchApys runs it for two contracts, stores each result in preferences and returns them
 * keyed by symbol. fetchStakeModel fills wallet balance, staked amount and reward parts for one
 * account. Both public methods make their blocking calls on the io scheduler and deliver on the
 * Android main thread.
 */
package app.staking;

import com.ralvovel.account.User;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;

import app.helper.NumberFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class StakingApyCalculator {

    /**
     * Static, so these are shared by every instance and every contract. They are read from the
     * chain only while still zero, so the first successful read is kept for later calls.
     */
    public static BigInteger rewardEndTime = BigInteger.ZERO;
        public static BigInteger endTime = BigInteger.ZERO;

        // Computes two APY estimates from the staking contract state and returns the larger one as a percentage.
        private String calculateApy(String contract, String stakePriceStr, String rewardPriceStr) {
            try {
                if (rewardEndTime.compareTo(BigInteger.ZERO) == 0) {
                    rewardEndTime = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_getRewardEndTime");
                }
                if (endTime.compareTo(BigInteger.ZERO) == 0) {
                    endTime = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_endTime");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each estimate stays null if its own block throws, and the method reports whichever
            // ones survive.
            BigDecimal apy = null;
            BigDecimal apy2 = null;
            BigDecimal rewardPriceBig = null;
            BigDecimal stakePriceBig = null;
            try {
                BigInteger _rewardPerTokenStored = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_rewardPerTokenStored");
                BigInteger _startTime = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_startTime");
                BigInteger _lastUpdateTime = EthereumService.getInstance(Coin.ETHEREUM).getWithName

                        (contract, contract, "_lastUpdateTime");
                rewardPriceBig = new BigDecimal(rewardPriceStr);
                stakePriceBig = new BigDecimal(stakePriceStr);
                // A zero last-update time skips the first estimate. Equal start and update times
                // make the divide by a zero interval throw, which is caught and also leaves apy
                // null.
                if (_lastUpdateTime.compareTo(BigInteger.ZERO) > 0) {
                    BigInteger interval = _lastUpdateTime.subtract(_startTime);
                    // Price ratio times reward per token, scaled to a year, divided by 10^18 and
                    // turned into a percentage. With both prices 1, a stored value of 10^17 and an
                    // interval of 31,536,000 seconds, the result is 1 × 10^17 × 31,536,000 /
                    // 31,536,000 / 10^18 × 100 = 10.
                    apy = rewardPriceBig.divide(stakePriceBig, 18, RoundingMode.DOWN)
                            .multiply(new BigDecimal(_rewardPerTokenStored))
                            .multiply(BigDecimal.valueOf(365 * 24 * 60 * 60))
                            .divide(new BigDecimal(interval), 18, RoundingMode.DOWN)
                            .divide(new BigDecimal(10).pow(18), 18, RoundingMode.DOWN)
                            .multiply(new BigDecimal("100"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                BigInteger _rewardRate = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_rewardRate");
                BigInteger _supply = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_supply");
                // Null reads become zero. A zero supply then makes the divide throw, which is
                // swallowed below and leaves apy2 null.
                if (_rewardRate == null) {
                    _rewardRate = BigInteger.ZERO;
                }
                if (_supply == null) {
                    _supply = BigInteger.ZERO;
                }
                // This is null only when the first block threw before parsing the price; zero here
                // turns apy2 into 0.
                if (rewardPriceBig == null) {
                    rewardPriceBig = BigDecimal.ZERO;
                }
                // Reward rate per second over supply, scaled to a year, adjusted by the price
                // ratio and made a percentage. With both prices 1, a rate of 10^15 and a supply of
                // 10^24: 10^15 × 31,536,000 / 10^24 × 100 = 3.1536.
                apy2 = rewardPriceBig.multiply(new BigDecimal(_rewardRate))
                        .multiply(BigDecimal.valueOf(365 * 24 * 60 * 60))
                        .divide(new BigDecimal(_supply).multiply(stakePriceBig), 18, RoundingMode.DOWN)
                        .multiply(new BigDecimal("100"));
            } catch (Exception e) {

            }
            // The larger estimate wins when both exist. Each result is converted through
            // toPlainString so the formatter never sees exponent notation, and is formatted to two
            // decimals. Null comes back only when both estimates failed.
            if (apy != null && apy2 != null) {
                return NumberFormatter.formatDecimal(new BigDecimal(apy.max(apy2).toPlainString()),2) + "%";
            } else {
                if (apy != null) {
                    return NumberFormatter.formatDecimal(new BigDecimal(apy.toPlainString()),2) + "%";
                }
                if (apy2 !=null) {
                    return NumberFormatter.formatDecimal(new BigDecimal(apy2.toPlainString()),2) + "%";
                }
                return null;
            }

        }

        public Observable<HashMap<String, String>> fetchApys() {
            // The callable runs once per subscription and repeats every contract read each time.
            return Observable.fromCallable(new Callable<HashMap<String, String>>() {
                        @Override
                        public HashMap<String, String> call() {
                            HashMap<String, String> hashMap = new HashMap<>();
                            // Both prices are 1, so the price ratio drops out and only the
                            // contract figures count. The result is saved even when it is null.
                            String fxApy = calculateApy(FuncitonxStakingContract.getFxStackingContract(), "1", "1");
                            PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_fx_stake_apy", fxApy);
                            hashMap.put(FuncitonxStakingContract.getFxSymbol(), fxApy);
                            ServiceChainType serviceChainType = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
                            boolean isMainnet = serviceChainType.isMain();
                            try {
                                // On mainnet the second contract's stake price is its own rate and
                                // the reward price is the FX rate. Other chains use 1 and 1. An
                                // exception here is printed, and the map returns with only the
                                // first entry.
                                if (isMainnet) {
                                    String fxRate = User.getRate(FuncitonxStakingContract.getFxSymbol()).getRate();
                                    String rateNpxs = User.getRate(FuncitonxStakingContract.getNpxsSymbol()).getRate();
                                    String npxsApy = calculateApy(FuncitonxStakingContract.getNpxsStackingContract(), rateNpxs, fxRate);
                                    PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_npxs_stake_apy", npxsApy);
                                    hashMap.put(FuncitonxStakingContract.getNpxsSymbol(), npxsApy);
                                } else {
                                    String npxsApy = calculateApy(FuncitonxStakingContract.getNpxsStackingContract(), "1", "1");
                                    PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_npxs_stake_apy", npxsApy);
                                    hashMap.put(FuncitonxStakingContract.getNpxsSymbol(), npxsApy);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return hashMap;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        public Observable<StakeModel> fetchStakeModel(StakeInfoModel stakeInfoModel) {
            // The three reads sit in separate try blocks, so a failed read leaves that field
            // unchanged while the others are still filled.
            return Observable.fromCallable(new Callable<StakeModel>() {
                @Override
                public StakeModel call() {
                    StakeModel stakeModel = stakeInfoModel.getStakeModel();
                    try {
                        // This is the wallet's own token balance, stored on the info model rather
                        // than on the stake model.
                        String balance = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(stakeInfoModel.getCoinModel().getContract(), stakeInfoModel.getFromAddress());
                        stakeInfoModel.setBalance(balance);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The stake contract is queried as an ERC-20, so the account's token
                        // balance there is taken as the staked amount.
                        String stacked = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(stakeInfoModel.getStakeContract(), stakeInfoModel.getFromAddress());
                        stakeModel.setStacked(stacked);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Element 0 is stored as the unlocked part and element 1 as the locked
                        // part. A list shorter than two throws and leaves both unset.
                        List<String> value = EthereumService.getInstance(Coin.ETHEREUM).rewardPart(stakeInfoModel.getStakeContract(), stakeInfoModel.getFromAddress());
                        stakeModel.setUnLocked(value.get(0));
                        stakeModel.setLocked(value.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stakeModel.setSymbol(stakeInfoModel.getCoinModel().getSymbol());
                    return stakeModel;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
}
