/*
 * Holds optional extra details attached to a record: a free-text content string, a list of address
 * entries, and one slot each for several kinds of nested detail objects declared as static inner
 * classes here. Every member is a plain getter or setter with no checks, copying or derived
 * values, so a caller reads back exactly the reference last stored. Fields are package-private, so
 * code in the same package can read or write them without the accessors. Nothing is initialised at
 * this level, so a fresh instance returns null from every getter until the matching setter is
 * called.
 */
package com.ralvovel.account.model;

import java.util.List;

public class ExtendInfoModel {

    /**
     * content sits beside the nested slots and is independent of them; setting any one slot never
     * changes another.
     */
    String content;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through getAddressInfos().
     */
    List<AddressInfoModel> addressInfos;
    CrossChainModel crossChainModel;
    FxCoreInfoModel fxCoreInfoModel;
    RedelegateModel redelegateModel;
    UniversalBrokenChainModel universalBrokenChain;
    NftModel nftModel;

    public List<AddressInfoModel> getAddressInfos() {
        return addressInfos;
    }

    public String getContent() {
        return content;
    }

    @Deprecated
    public CrossChainModel getCrossChainModel() {
        return crossChainModel;
    }

    public FxCoreInfoModel getFxCoreInfoModel() {
        return fxCoreInfoModel;
    }

    public NftModel getNftModel() {
        return nftModel;
    }

    public RedelegateModel getRedelegateModel() {
        return redelegateModel;
    }

    public UniversalBrokenChainModel getUniversalBrokenChain() {
        return universalBrokenChain;
    }

    /**
     * Each setter replaces its slot outright, and passing null clears it.
     */
    public void setAddressInfos(List<AddressInfoModel> addressInfos) {
        this.addressInfos = addressInfos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Deprecated
    public void setCrossChainModel(CrossChainModel crossChainModel) {
        this.crossChainModel = crossChainModel;
    }

    public void setFxCoreInfoModel(FxCoreInfoModel fxCoreInfoModel) {
        this.fxCoreInfoModel = fxCoreInfoModel;
    }

    public void setNftModel(NftModel nftModel) {
        this.nftModel = nftModel;
    }

    public void setRedelegateModel(RedelegateModel redelegateModel) {
        this.redelegateModel = redelegateModel;
    }

    public void setUniversalBrokenChain(UniversalBrokenChainModel universalBrokenChain) {
        this.universalBrokenChain = universalBrokenChain;
    }

    /**
     * Both validator strings start null and are stored without any check on their format.
     */
    public static class RedelegateModel {
        String validatorDst;
        String validatorSrc;

        public String getValidatorDst() {
            return validatorDst;
        }

        public String getValidatorSrc() {
            return validatorSrc;
        }

        public void setValidatorDst(String validatorDst) {
            this.validatorDst = validatorDst;
        }

        public void setValidatorSrc(String validatorSrc) {
            this.validatorSrc = validatorSrc;
        }
    }

    public static class NftModel {
        String nftContract;
        String nftName;
        /**
         * Only nftSmallImage starts as an empty string; the other three strings start null. A
         * caller that never sets the image reads "" rather than null, but an explicit
         * setNftSmallImage(null) still stores null.
         */
        String nftSmallImage = "";
        String nftTokenId;


        public String getNftContract() {
            return nftContract;
        }

        public String getNftName() {
            return nftName;
        }

        public String getNftSmallImage() {
            return nftSmallImage;
        }

        public String getNftTokenId() {
            return nftTokenId;
        }

        public void setNftContract(String nftContract) {
            this.nftContract = nftContract;
        }

        public void setNftName(String nftName) {
            this.nftName = nftName;
        }

        public void setNftSmallImage(String nftSmallImage) {
            this.nftSmallImage = nftSmallImage;
        }

        public void setNftTokenId(String nftTokenId) {
            this.nftTokenId = nftTokenId;
        }
    }

    /**
     * The two state codes are primitive ints, so an unset state reads as 0 and cannot be told
     * apart from an explicit 0; the hash, fee and coin strings start null.
     */
    public static class CrossChainModel {
        String bridgeFee;
        String ethereumHash;
        int ethereumState;
        String fxCoinHash;
        int fxCoinState;
        String toCoin;

        public String getBridgeFee() {
            return bridgeFee;
        }

        public String getEthereumHash() {
            return ethereumHash;
        }

        public int getEthereumState() {
            return ethereumState;
        }

        public String getFxCoinHash() {
            return fxCoinHash;
        }

        public int getFxCoinState() {
            return fxCoinState;
        }

        public String getToCoin() {
            return toCoin;
        }

        public void setBridgeFee(String bridgeFee) {
            this.bridgeFee = bridgeFee;
        }

        public void setEthereumHash(String ethereumHash) {
            this.ethereumHash = ethereumHash;
        }

        /**
         * Any int is accepted for either state, with no range check; the meaning of each code is
         * left to callers.
         */
        public void setEthereumState(int ethereumState) {
            this.ethereumState = ethereumState;
        }

        public void setFxCoinHash(String fxCoinHash) {
            this.fxCoinHash = fxCoinHash;
        }

        public void setFxCoinState(int fxCoinState) {
            this.fxCoinState = fxCoinState;
        }

        public void setToCoin(String toCoin) {
            this.toCoin = toCoin;
        }
    }

    /**
     * Unlike CrossChainModel, every string here starts as "" and both state ints as 0, so a
     * freshly built instance returns no nulls from its getters; a setter passed null still stores
     * null.
     */
    public static class UniversalBrokenChainModel {
        String bridgeFee = "";
        String bridgeFeeToken = "";
        String fromChainHash = "";
        int fromChainState;
        String fromCoin = "";
        String toChainHash = "";
        int toChainState;
        String toCoin = "";


        public String getBridgeFee() {
            return bridgeFee;
        }

        public String getBridgeFeeToken() {
            return bridgeFeeToken;
        }

        public String getFromChainHash() {
            return fromChainHash;
        }

        public int getFromChainState() {
            return fromChainState;
        }

        public String getFromCoin() {
            return fromCoin;
        }

        public String getToChainHash() {
            return toChainHash;
        }


        public int getToChainState() {
            return toChainState;
        }

        public String getToCoin() {
            return toCoin;
        }

        public void setBridgeFee(String bridgeFee) {
            this.bridgeFee = bridgeFee;
        }

        public void setBridgeFeeToken(String bridgeFeeToken) {
            this.bridgeFeeToken = bridgeFeeToken;
        }

        public void setFromChainHash(String fromChainHash) {
            this.fromChainHash = fromChainHash;
        }

        public void setFromChainState(int fromChainState) {
            this.fromChainState = fromChainState;
        }

        public void setFromCoin(String fromCoin) {
            this.fromCoin = fromCoin;
        }

        public void setToChainHash(String toChainHash) {
            this.toChainHash = toChainHash;
        }

        public void setToChainState(int toChainState) {
            this.toChainState = toChainState;
        }

        public void setToCoin(String toCoin) {
            this.toCoin = toCoin;
        }
    }

    /**
     * The four strings start null and are stored verbatim, with no check on id or URL format.
     */
    public static class FxCoreInfoModel {
        String chainId;
        String hrp;
        String routeUrl;
        String url;

        public String getChainId() {
            return chainId;
        }

        public String getHrp() {
            return hrp;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setChainId(String chainId) {
            this.chainId = chainId;
        }

        public void setHrp(String hrp) {
            this.hrp = hrp;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
