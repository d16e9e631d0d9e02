// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

interface IHubToken {
    function transferFrom(address from, address to, uint256 value) external returns (bool);
}

/// Stand-in for BNB Smart Chain's TokenHub, the system contract at 0x...1004 that carries tokens
/// across to the BNB Beacon Chain (the app's BinanceSmartChainContract). No constructor: nodes.js
/// places its code at that address on the BNB Smart Chain nodes. transferOut takes BNB (the zero
/// address as contractAddr, amount plus the relay fee as value, amount in whole units of the
/// Beacon Chain's 8 decimals) or a BEP-20 token (within the sender's allowance, the relay fee as
/// value) and records the transfer to the Beacon Chain address (its 20 bytes); the Beacon Chain
/// side is not simulated.
contract TokenHub {
    struct Transfer {
        address sender;
        address contractAddr;
        address recipient;
        uint256 amount;
        uint64 expireTime;
    }

    /// 0.002 BNB. The Beacon Chain node stand-in lists the same fee as crossTransferOutRelayFee
    /// (200000 in its 8-decimal unit): change both together.
    uint256 public constant relayFee = 2e15;
    Transfer[] public transfers;

    function transferOut(address contractAddr, address recipient, uint256 amount, uint64 expireTime)
        external payable returns (bool)
    {
        require(expireTime > block.timestamp, "expireTime not in the future");
        if (contractAddr == address(0)) {
            require(msg.value == amount + relayFee, "value is not amount plus relay fee");
            require(amount % 1e10 == 0, "amount not in whole 8-decimal units");
        } else {
            require(msg.value == relayFee, "value is not the relay fee");
            require(IHubToken(contractAddr).transferFrom(msg.sender, address(this), amount), "token not taken");
        }
        transfers.push(Transfer(msg.sender, contractAddr, recipient, amount, expireTime));
        return true;
    }

    function transferCount() external view returns (uint256) {
        return transfers.length;
    }
}
