package com.ralvovel.core.enums;

/**
 * The kinds of transaction the wallet sends and lists. An Ethereum-family call is known by its
 * method id, the first 4 bytes of the call data as "0x" and 8 hex digits (name); an FX (cosmos)
 * message by its type URL (path). The title is the name the transaction list shows; UNKNOWN has
 * none, so callers fall back to decoding the data.
 */
public enum MsgType {

    UNKNOWN("", "", "", false),
    /** transfer(address,uint256), and the FX chain's own bank send. */
    TRANSFER("0xa9059cbb", "/cosmos.bank.v1beta1.MsgSend", "Transfer", false),
    /** transferFrom(address,address,uint256) */
    TRANSFER1("0x23b872dd", "", "Transfer", false),
    /** safeTransferFrom(address,address,uint256) */
    TRANSFER_NFT("0x42842e0e", "", "Transfer NFT", false),
    /** approve(address,uint256) */
    APPROVE("0x095ea7b3", "", "Approve", false),
    /** The bridge contract's sendToFx(address,bytes32,bytes32,uint256). */
    CROSS_CHAIN_TO_FX("0x6189d107", "", "Cross Chain", true),
    /** The bridge contract's lock(string,address,uint256). */
    CROSS_CHAIN_DEPOSIT("0xbb3158dc", "", "Cross Chain Deposit", true),
    /** The swap proxy's sellToUniswap(address[],uint256,uint256,bool). */
    SELL_TO_UNI_SWAP("0xd9627aa4", "", "Swap", false),
    /** The lending pool's withdraw(address,uint256,address). */
    WITHDRAW3("0x69328dec", "", "Withdraw", false),
    /** The incentives controller's claimRewards(address[],uint256,address). */
    REWAED("0x3111e7b3", "", "Claim Rewards", false),

    MSG_TRANSFER("MsgTransfer", "/ibc.applications.transfer.v1.MsgTransfer", "Transfer", true),
    MSG_SNED_TO_ETH("MsgSendToEth", "/fx.gravity.v1.MsgSendToEth", "Send To Ethereum", true),
    MSG_SEND_TO_EXTERNAL("MsgSendToExternal", "/fx.gravity.crosschain.v1.MsgSendToExternal", "Send To External", true),
    MSG_DELEGATE("MsgDelegate", "/cosmos.staking.v1beta1.MsgDelegate", "Delegate", false),
    MSG_UNDELEGATE("MsgUndelegate", "/cosmos.staking.v1beta1.MsgUndelegate", "Undelegate", false),
    MSG_BEGIN_REDELEAGTE("MsgBeginRedelegate", "/cosmos.staking.v1beta1.MsgBeginRedelegate", "Redelegate", false),
    MSG_WITHDRAW_DELEGATION_REWARD("MsgWithdrawDelegatorReward", "/cosmos.distribution.v1beta1.MsgWithdrawDelegatorReward", "Claim Rewards", false),
    MSG_SUBMIT_PROPOSAL("MsgSubmitProposal", "/cosmos.gov.v1beta1.MsgSubmitProposal", "Proposal", false),
    MSG_DEPOSIT("MsgDeposit", "/cosmos.gov.v1beta1.MsgDeposit", "Deposit", false),
    MSG_VOTE("MsgVote", "/cosmos.gov.v1beta1.MsgVote", "Vote", false),
    MSG_CREAT_ORDER("MsgCreateOrder", "/fx.dex.MsgCreateOrder", "Create Order", false),
    MSG_CANCEL_ORDER("MsgCancelOrder", "/fx.dex.MsgCancelOrder", "Cancel Order", false),
    MSG_ADD_MARGIN("MsgAddMargin", "/fx.dex.MsgAddMargin", "Add Margin", false),
    MSG_CLOSE_POSITION("MsgClosePosition", "/fx.dex.MsgClosePosition", "Close Position", false);

    private final String name;
    private final String path;
    private final String title;
    private final boolean corssChain;

    MsgType(String name, String path, String title, boolean corssChain) {
        this.name = name;
        this.path = path;
        this.title = title;
        this.corssChain = corssChain;
    }

    /** The type whose method id or type URL is methodId, ignoring case; UNKNOWN for none. */
    public static MsgType getMethodId(String methodId) {
        if (methodId != null && !methodId.isEmpty()) {
            for (MsgType msgType : values()) {
                if (msgType.name.equalsIgnoreCase(methodId) || msgType.path.equalsIgnoreCase(methodId)) {
                    return msgType;
                }
            }
        }
        return UNKNOWN;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    /** Whether the transaction moves funds to another chain. */
    public boolean isCorssChain() {
        return corssChain;
    }
}
