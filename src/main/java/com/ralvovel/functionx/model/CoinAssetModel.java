/*
 * Models assets grouped under string keys. Each key maps to a list of addresses, and each address
 * carries its derivation path, tag, path type, a list of NFT entries and a list of contract-token
 * entries. Every nested class implements Serializable with its own fixed UID, which Java
 * serialization of the outer model needs because the lists hold their instances. getPath is the
 * only accessor with logic: it rewrites the stored derivation path into a shorter hardened form.
 */
package com.ralvovel.functionx.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoinAssetModel implements Serializable {

    private static final long serialVersionUID = -620192081608818087L;
    /**
     * Null until set. The concrete map and list types put in it must also be Serializable for the
     * whole model to serialize.
     */
    Map<String, ArrayList<CoinAssetAddressModel>> assetMap;

    public Map<String, ArrayList<CoinAssetAddressModel>> getAssetMap() {
        return assetMap;
    }

    public void setAssetMap(Map<String, ArrayList<CoinAssetAddressModel>> assetMap) {
        this.assetMap = assetMap;
    }


    /**
     * Describes a single NFT referenced from CoinAssetInfoModel.nftInfo. It shares name, tokenId,
     * file and fileType with NftAssetInfoModel and adds ownAddress.
     */
    public static class NftInfoModel implements Serializable{
        private static final long serialVersionUID = -382964298938825906L;
        String name;
        String tokenId;
        String file;
        /**
         * Defaults to 0 when unset.
         */
        int fileType;
        String ownAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getOwnAddress() {
            return ownAddress;
        }

        public void setOwnAddress(String ownAddress) {
            this.ownAddress = ownAddress;
        }
    }

    /**
     * One token entry of an address, listed in CoinAssetAddressModel.contractInfoList. The nft
     * flag and nftInfo are separate fields, and nothing here keeps them consistent.
     */
    public static class CoinAssetInfoModel implements Serializable {

        private static final long serialVersionUID = 2308335602144225849L;
        String symbol;
        /**
         * The height is held as text, so no numeric comparison or overflow happens here.
         */
        String height;
        //合约地址
        String contractAddress = "";
        //是否是nft
        boolean nft;

        //nft信息
        NftInfoModel nftInfo;


        public NftInfoModel getNftInfo() {
            return nftInfo;
        }

        public void setNftInfo(NftInfoModel nftInfo) {
            this.nftInfo = nftInfo;
        }

        public boolean isNft() {
            return nft;
        }

        public void setNft(boolean nft) {
            this.nft = nft;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public void setContractAddress(String contractAddress) {
            this.contractAddress = contractAddress;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /**
     * An NFT entry in CoinAssetAddressModel.nftInfoList. It adds a small image, uri, block height
     * and contract address to the fields it shares with NftInfoModel.
     */
    public static class NftAssetInfoModel implements Serializable{


        private static final long serialVersionUID = 1911310440668678119L;
        String smallImage;
        String name;
        String file;
        String uri;
        int fileType;
        /**
         * The block height is a string, like height in CoinAssetInfoModel.
         */
        String blockHeight;
        String tokenId;
        String contractAddress;

        public String getSmallImage() {
            return smallImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getBlockHeight() {
            return blockHeight;
        }

        public void setBlockHeight(String blockHeight) {
            this.blockHeight = blockHeight;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public void setContractAddress(String contractAddress) {
            this.contractAddress = contractAddress;
        }
    }

    /**
     * One address of an asset group, carrying two lists; either list stays null until set, so
     * readers must handle null.
     */
    public static class CoinAssetAddressModel implements Serializable {
        private static final long serialVersionUID = 5985798126175689763L;
        String address;
        /**
         * Stored as given; only getPath rewrites it.
         */
        String path;
        String tag;
        String pathType;
        List<NftAssetInfoModel> nftInfoList;
        ArrayList<CoinAssetInfoModel> contractInfoList;

        public ArrayList<CoinAssetInfoModel> getContractInfoList() {
            return contractInfoList;
        }

        public void setContractInfoList(ArrayList<CoinAssetInfoModel> contractInfoList) {
            this.contractInfoList = contractInfoList;
        }

        public List<NftAssetInfoModel> getNftInfoList() {
            return nftInfoList;
        }

        public void setNftInfoList(List<NftAssetInfoModel> nftInfoList) {
            this.nftInfoList = nftInfoList;
        }

        public String getPathType() {
            return pathType;
        }

        public void setPathType(String pathType) {
            this.pathType = pathType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns "" for a null or empty path. Otherwise every "'/" becomes "H/", and then every
         * "m/" is removed wherever it occurs, so "m/44'/60'/0'/0/0" gives "44H/60H/0H/0/0". A
         * final apostrophe not followed by a slash stays, so "m/44'/0'" gives "44H/0'".
         */
        public String getPath() {
            if (TextUtils.isEmpty(path)) {
                return "";
            }
            String hardenedPath = path.replace("\'/", "H/");
            return hardenedPath.replace("m/", "");
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
