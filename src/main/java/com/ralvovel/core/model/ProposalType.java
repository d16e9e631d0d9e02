/*
 * Plain serializable data holders for a proposal: an outer record with lists of amounts and
 * deposits, text fields, oracle names and several nested parameter blocks, which all share the one
 * nested ParamsData type. No method checks, parses or derives anything; each getter returns its
 * field as is and each setter overwrites it. Unset references read as null and unset primitives as
 * 0 or false, so callers fill only the fields a given proposal needs.
 */
package com.ralvovel.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are package-private, so code in the same package can read and write them without the
 * accessors; they are declared in groups between the accessors, and that placement has no effect.
 */
public class ProposalType implements Serializable {
    /**
     * Fixed stream id: Java serialization still reads older streams after fields are added, but
     * renaming a field or changing its type loses or breaks that data, because fields are matched
     * by name and type.
     */
    private static final long serialVersionUID = 9035491371160326451L;

    /**
     * Both amount and deposit are lists of AmountModel; null and an empty list stay distinct, and
     * nothing here turns one into the other.
     */
    List<AmountModel> amount;
    String type;

    String title;
    String description;
    /**
     * This is the same ParamsData type as params, changes, evmParams, feemarketParams and
     * chain_config; each use can fill a different subset of its fields.
     */
    ParamsData plan;
    ParamsData params;

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object.
     */
    public List<AmountModel> getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ParamsData getPlan() {
        return plan;
    }

    public ParamsData getParams() {
        return params;
    }

    public String getRecipient() {
        return recipient;
    }

    public List<ParamsData> getChanges() {
        return changes;
    }

    public List<AmountModel> getDeposit() {
        return deposit;
    }

    public String getChainName() {
        return chainName;
    }

    public List<String> getOracles() {
        return oracles;
    }

    /**
     * Stores the reference without copying or null checks, so later changes to the caller's list
     * show through here.
     */
    public void setAmount(List<AmountModel> amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlan(ParamsData plan) {
        this.plan = plan;
    }

    public void setParams(ParamsData params) {
        this.params = params;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setChanges(List<ParamsData> changes) {
        this.changes = changes;
    }

    public void setDeposit(List<AmountModel> deposit) {
        this.deposit = deposit;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setOracles(List<String> oracles) {
        this.oracles = oracles;
    }

    String recipient;
    /**
     * Each entry is a full ParamsData, so it can carry any nested field, including its own
     * chain_config.
     */
    List<ParamsData> changes;
    List<AmountModel> deposit;
    String chainName;
    /**
     * This outer oracle list is separate from the oracles list inside ParamsData; setting one does
     * not touch the other.
     */
    List<String> oracles;

    /**
     * Accessor names keep the field's underscore spelling, so the getter is getChain_config, not a
     * camel-case form.
     */
    public ParamsData getChain_config() {
        return chain_config;
    }

    public ParamsData getFeemarketParams() {
        return feemarketParams;
    }


    public ParamsData getEvmParams() {
        return evmParams;
    }

    public void setChain_config(ParamsData chain_config) {
        this.chain_config = chain_config;
    }

    public void setEvmParams(ParamsData evmParams) {
        this.evmParams = evmParams;
    }

    public void setFeemarketParams(ParamsData feemarketParams) {
        this.feemarketParams = feemarketParams;
    }

    /**
     * Two more nested blocks and a chain configuration, each a ParamsData and each null until set.
     */
    ParamsData evmParams;
    ParamsData feemarketParams;
    ParamsData chain_config;

    /**
     * One flat type that covers many parameter sets at once, with numeric, text, flag and nested
     * fields side by side and no grouping or validation. An instance can have any subset set;
     * every other long stays 0, every boolean false and every reference null, so a stored zero and
     * a missing value look the same.
     */
    public static class ParamsData implements Serializable {
        /**
         * Its own fixed stream id, independent of the outer class's, so the two types evolve
         * separately under Java serialization.
         */
        private static final long serialVersionUID = 1765211257095153193L;
        /**
         * Primitive longs cannot hold null, so an absent value reads as 0; a caller that must tell
         * the two apart needs a separate signal.
         */
        long averageBlockTime;
        long averageExternalBlockTime;
        long ibcTransferTimeoutHeight;
        long height;
        long signedWindow;
        long externalBatchTimeout;
        /**
         * Kept as text rather than a number, so the value is stored exactly as given and nothing
         * here parses or rounds it.
         */
        String slashFraction;
        long elasticity_multiplier;
        String evm_denom;
        String oracleSetUpdatePowerChangePercent;
        String info;
        String name;
        String subspace;
        String key;
        /**
         * The *_block fields are Strings, while enable_height and height are longs; block values
         * stay as unparsed text and may be null.
         */
        String dao_fork_block;
        boolean dao_fork_support;
        String eip150_block;
        String eip150_hash;
        long enable_height;
        String eip155_block;
        String eip158_block;
        boolean enable_call;
        boolean enable_create;
        long initial_base_fee;
        boolean no_base_fee;
        String homestead_block;
        String byzantium_block;
        /**
         * A single AmountModel, unlike the AmountModel lists on the outer class.
         */
        AmountModel depositThreshold;
        List<String> oracles;
        long time;
        String constantinople_block;
        String petersburg_block;
        String istanbul_block;
        String muir_glacier_block;
        String berlin_block;
        /**
         * A ParamsData nested inside ParamsData, so a value can hold another full level of
         * parameters; nothing stops an instance from pointing back to itself or to a parent.
         */
        ParamsData chain_config;
        /**
         * Elements are boxed Longs and can be null; unboxing a null entry into a long throws
         * NullPointerException.
         */
        List<Long> extra_eips;
        long base_fee_change_denominator;
        String london_block;

        public long getSignedWindow() {
            return signedWindow;
        }

        public long getExternalBatchTimeout() {
            return externalBatchTimeout;
        }

        public String getSlashFraction() {
            return slashFraction;
        }

        public String getOracleSetUpdatePowerChangePercent() {
            return oracleSetUpdatePowerChangePercent;
        }

        public AmountModel getDepositThreshold() {
            return depositThreshold;
        }

        String gravityId;

        /**
         * Returns value as raw text; the key and value pair is stored unparsed, and any conversion
         * is left to the caller.
         */
        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }

        String value;

        public long getAverageExternalBlockTime() {
            return averageExternalBlockTime;
        }

        public long getIbcTransferTimeoutHeight() {
            return ibcTransferTimeoutHeight;
        }

        public String getName() {
            return name;
        }

        public String getSubspace() {
            return subspace;
        }

        /**
         * Returns 0 when never set, so a caller that divides by this value must check for zero
         * first.
         */
        public long getBase_fee_change_denominator() {
            return base_fee_change_denominator;
        }

        public long getEnable_height() {
            return enable_height;
        }

        public boolean isEnable_call() {
            return enable_call;
        }

        public boolean isEnable_create() {
            return enable_create;
        }

        public String getEvm_denom() {
            return evm_denom;
        }

        public ParamsData getChain_config() {
            return chain_config;
        }

        public List<Long> getExtra_eips() {
            return extra_eips;
        }

        public long getElasticity_multiplier() {
            return elasticity_multiplier;
        }

        /**
         * Boolean accessors use the is prefix and keep the underscore name, as in isNo_base_fee;
         * false also means never set.
         */
        public boolean isNo_base_fee() {
            return no_base_fee;
        }

        public String getGravityId() {
            return gravityId;
        }

        public long getInitial_base_fee() {
            return initial_base_fee;
        }

        public String getHomestead_block() {
            return homestead_block;
        }

        public String getDao_fork_block() {
            return dao_fork_block;
        }

        public boolean isDao_fork_support() {
            return dao_fork_support;
        }

        public String getEip150_block() {
            return eip150_block;
        }

        public String getEip150_hash() {
            return eip150_hash;
        }

        public String getEip155_block() {
            return eip155_block;
        }

        public String getEip158_block() {
            return eip158_block;
        }

        public String getByzantium_block() {
            return byzantium_block;
        }

        public String getConstantinople_block() {
            return constantinople_block;
        }

        public String getPetersburg_block() {
            return petersburg_block;
        }

        public String getIstanbul_block() {
            return istanbul_block;
        }

        public String getMuir_glacier_block() {
            return muir_glacier_block;
        }

        public String getBerlin_block() {
            return berlin_block;
        }

        public String getLondon_block() {
            return london_block;
        }

        /**
         * Setters here store values without range checks, so a negative fee or height is accepted
         * as is.
         */
        public void setInitial_base_fee(long initial_base_fee) {
            this.initial_base_fee = initial_base_fee;
        }

        public void setNo_base_fee(boolean no_base_fee) {
            this.no_base_fee = no_base_fee;
        }

        public void setGravityId(String gravityId) {
            this.gravityId = gravityId;
        }

        public void setEnable_height(long enable_height) {
            this.enable_height = enable_height;
        }

        public void setEnable_call(boolean enable_call) {
            this.enable_call = enable_call;
        }

        public void setEnable_create(boolean enable_create) {
            this.enable_create = enable_create;
        }

        public void setExtra_eips(List<Long> extra_eips) {
            this.extra_eips = extra_eips;
        }

        public void setBase_fee_change_denominator(long base_fee_change_denominator) {
            this.base_fee_change_denominator = base_fee_change_denominator;
        }

        public void setElasticity_multiplier(long elasticity_multiplier) {
            this.elasticity_multiplier = elasticity_multiplier;
        }

        public void setEvm_denom(String evm_denom) {
            this.evm_denom = evm_denom;
        }

        /**
         * Accepts any ParamsData, including this same instance, which would make chain_config
         * refer to itself.
         */
        public void setChain_config(ParamsData chain_config) {
            this.chain_config = chain_config;
        }

        public void setLondon_block(String london_block) {
            this.london_block = london_block;
        }

        public void setBerlin_block(String berlin_block) {
            this.berlin_block = berlin_block;
        }

        public void setMuir_glacier_block(String muir_glacier_block) {
            this.muir_glacier_block = muir_glacier_block;
        }

        public void setIstanbul_block(String istanbul_block) {
            this.istanbul_block = istanbul_block;
        }

        public void setPetersburg_block(String petersburg_block) {
            this.petersburg_block = petersburg_block;
        }

        public void setConstantinople_block(String constantinople_block) {
            this.constantinople_block = constantinople_block;
        }

        public void setByzantium_block(String byzantium_block) {
            this.byzantium_block = byzantium_block;
        }

        public void setHomestead_block(String homestead_block) {
            this.homestead_block = homestead_block;
        }

        public void setEip158_block(String eip158_block) {
            this.eip158_block = eip158_block;
        }

        public void setEip150_block(String eip150_block) {
            this.eip150_block = eip150_block;
        }

        public void setEip155_block(String eip155_block) {
            this.eip155_block = eip155_block;
        }

        public void setEip150_hash(String eip150_hash) {
            this.eip150_hash = eip150_hash;
        }

        public void setDao_fork_support(boolean dao_fork_support) {
            this.dao_fork_support = dao_fork_support;
        }

        public void setDao_fork_block(String dao_fork_block) {
            this.dao_fork_block = dao_fork_block;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSubspace(String subspace) {
            this.subspace = subspace;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIbcTransferTimeoutHeight(long ibcTransferTimeoutHeight) {
            this.ibcTransferTimeoutHeight = ibcTransferTimeoutHeight;
        }

        public void setAverageExternalBlockTime(long averageExternalBlockTime) {
            this.averageExternalBlockTime = averageExternalBlockTime;
        }

        public void setOracleSetUpdatePowerChangePercent(String oracleSetUpdatePowerChangePercent) {
            this.oracleSetUpdatePowerChangePercent = oracleSetUpdatePowerChangePercent;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Stores the caller's AmountModel reference, so changing that object later changes what
         * getDepositThreshold returns.
         */
        public void setDepositThreshold(AmountModel depositThreshold) {
            this.depositThreshold = depositThreshold;
        }

        public void setSignedWindow(long signedWindow) {
            this.signedWindow = signedWindow;
        }

        public void setExternalBatchTimeout(long externalBatchTimeout) {
            this.externalBatchTimeout = externalBatchTimeout;
        }

        public void setSlashFraction(String slashFraction) {
            this.slashFraction = slashFraction;
        }

        /**
         * averageBlockTime and averageExternalBlockTime are separate fields; the unit is whatever
         * the caller stored, and nothing here converts it.
         */
        public long getAverageBlockTime() {
            return averageBlockTime;
        }

        public void setAverageBlockTime(long averageBlockTime) {
            this.averageBlockTime = averageBlockTime;
        }

        public long getHeight() {
            return height;
        }

        public void setHeight(long height) {
            this.height = height;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * time and height are independent longs; setting one leaves the other unchanged.
         */
        public void setTime(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Returns the inner list by reference rather than a copy, like the outer getOracles.
         */
        public List<String> getOracles() {
            return oracles;
        }

        public void setOracles(List<String> oracles) {
            this.oracles = oracles;
        }
    }
}
