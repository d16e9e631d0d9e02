// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

interface IBridgedToken {
    function transferFrom(address from, address to, uint256 value) external returns (bool);
}

/// Stand-in for the f(x) bridge contract of an EVM chain (the addresses that the app's
/// FuncitonxBridgeContract gives for Ethereum, BNB Smart Chain and Polygon). No constructor:
/// nodes.js places its code at those addresses and marks the coin list's tokens of the chain as
/// carried (slot 0). sendToFx takes the tokens within the sender's allowance and records the
/// transfer to the f(x) address (the destination's account bytes, right-aligned); the other
/// chain's side is not simulated.
contract Bridge {
    struct Transfer {
        address sender;
        address token;
        bytes32 destination;
        bytes32 targetIbc;
        uint256 amount;
    }

    mapping(address => bool) public checkAssetStatus;
    Transfer[] public transfers;

    event SendToFxEvent(address indexed token, address indexed sender, bytes32 indexed destination,
        bytes32 targetIbc, uint256 amount, uint256 eventNonce);

    function sendToFx(address token, bytes32 destination, bytes32 targetIbc, uint256 amount) external {
        require(checkAssetStatus[token], "token not carried by the bridge");
        require(amount > 0, "no amount");
        require(IBridgedToken(token).transferFrom(msg.sender, address(this), amount), "token not taken");
        transfers.push(Transfer(msg.sender, token, destination, targetIbc, amount));
        emit SendToFxEvent(token, msg.sender, destination, targetIbc, amount, transfers.length);
    }
}
