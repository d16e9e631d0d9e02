/*
 * Holds two lists: cached NFT file entries, and per-address groups in which each NftItemOutModel
 * ties one address to its CoinNftModel list.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinNftCacheModel;
import com.ralvovel.account.database.CoinNftModel;

import java.io.Serializable;
import java.util.List;

public class NftOutModel implements Serializable {

    private static final long serialVersionUID = -1284588812678392335L;
    List<CoinNftCacheModel> nftFileItemList;
    List<NftItemOutModel> nftItemOutList;


    public List<CoinNftCacheModel> getNftFileItemList() {
        return nftFileItemList;
    }

    public List<NftItemOutModel> getNftItemOutList() {
        return nftItemOutList;
    }

    public void setNftFileItemList(List<CoinNftCacheModel> nftFileItemList) {
        this.nftFileItemList = nftFileItemList;
    }

    public void setNftItemOutList(List<NftItemOutModel> nftItemOutList) {
        this.nftItemOutList = nftItemOutList;
    }

    /**
     * Declared as an inner, non-static class, so each instance keeps a reference to an enclosing
     * NftOutModel. It must be created through one, as outer.new NftItemOutModel(), and serializing
     * it also serializes that enclosing object.
     */
    public class NftItemOutModel implements Serializable {
        private static final long serialVersionUID = 90623766033442711L;
        private String address;
        private List<CoinNftModel> nftIdList;

        public String getAddress() {
            return address;
        }

        public List<CoinNftModel> getNftIdList() {
            return nftIdList;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setNftIdList(List<CoinNftModel> nftIdList) {
            this.nftIdList = nftIdList;
        }
    }
}
