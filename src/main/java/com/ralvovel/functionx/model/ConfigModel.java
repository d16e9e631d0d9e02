/*
 * Groups settings for several chains, feature switches and a user nickname into one object built
 * from nested holder classes. The getters treat a missing part in different ways. Bsc and Polygon
 * give back a fresh empty instance, and TronChain is created once and kept with default fees.
 * ClientSwitch and UserAccount come back exactly as set, which may be null. ClientSwitch turns
 * integer flags into booleans, so callers read switches through its is-methods.
 */
package com.ralvovel.functionx.model;

public class ConfigModel {

    private Bsc bsc;
    private ClientSwitch clientSwitch;
    private Polygon polygon;
    private TronChain tronChain;
    private UserAccount userAccount;

    /**
     * When bsc is unset, each call builds a new empty Bsc that is not stored, so values set on
     * that returned object are not seen by the next call; call setBsc to keep them.
     */
    public Bsc getBsc() {
        return bsc == null ? new Bsc() : bsc;
    }

    /**
     * May return null because no default is supplied, so check it before calling isStaking or
     * isSwap.
     */
    public ClientSwitch getClientSwitch() {
        return clientSwitch;
    }

    /**
     * Same rule as getBsc: an unset polygon yields a new, unstored empty Polygon on every call.
     */
    public Polygon getPolygon() {
        return polygon == null ? new Polygon() : polygon;
    }

    /**
     * Unlike getBsc, the default is created once and stored, so later calls return the same object
     * with bandwidth fee 1000 and energy fee 420, and changes to it persist. A TronChain passed to
     * setTronChain keeps its own fees, and bridge never gets a default.
     */
    public TronChain getTronChain() {
        if (tronChain == null) {
            tronChain = new TronChain();
            tronChain.setBandwidthFee(1000L);
            tronChain.setEnergyFee(420L);
        }
        return tronChain;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setBsc(Bsc bsc) {
        this.bsc = bsc;
    }

    public void setClientSwitch(ClientSwitch clientSwitch) {
        this.clientSwitch = clientSwitch;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public void setTronChain(TronChain tronChain) {
        this.tronChain = tronChain;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public static class Bsc {
        private String bridge;
        private String prContract;
        private String prSymbol;

        public String getBridge() {
            return bridge;
        }

        public String getPrContract() {
            return prContract;
        }

        public String getPrSymbol() {
            return prSymbol;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }

        public void setPrContract(String prContract) {
            this.prContract = prContract;
        }

        public void setPrSymbol(String prSymbol) {
            this.prSymbol = prSymbol;
        }
    }

    public static class UserAccount {
        String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class TronChain {
        long bandwidthFee;
        String bridge;
        long energyFee;

        public long getBandwidthFee() {
            return bandwidthFee;
        }

        public String getBridge() {
            return bridge;
        }

        public long getEnergyFee() {
            return energyFee;
        }

        public void setBandwidthFee(long bandwidthFee) {
            this.bandwidthFee = bandwidthFee;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }

        public void setEnergyFee(long energyFee) {
            this.energyFee = energyFee;
        }
    }

    public static class ClientSwitch {
        int ralvovel;
        int staking;
        int swap;

        /**
         * Always true: the ralvovel field is never read and has no setter.
         */
        public boolean isRalvovel() {
            return true;
        }

        /**
         * Only the exact value 1 counts as on: 0, 2 or -1 all read as false, and an unset field,
         * which is 0, reads as off.
         */
        public boolean isStaking() {
            return staking == 1;
        }

        public boolean isSwap() {
            return swap == 1;
        }

        /**
         * Takes the raw integer; pass 1 to switch staking on, and any other value leaves it off.
         */
        public void setStaking(int staking) {
            this.staking = staking;
        }

        public void setSwap(int swap) {
            this.swap = swap;
        }
    }

    public static class Polygon {
        private String bridge;

        public String getBridge() {
            return bridge;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }
    }
}
