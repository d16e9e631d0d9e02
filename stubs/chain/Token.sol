// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

interface ITokenReceiver {
    function onTokenTransfer(address from, uint256 value, bytes calldata data) external;
}

/// A plain ERC-20 token for the local chain stand-in (nodes.js): no constructor; nodes.js places
/// its code at the coin list's contract address and sets name, symbol, decimals and balances in
/// its storage (slots 0 to 4, in this order of declaration). transferAndCall (ERC-677) is how the
/// NPXS swap (PxsSwap.sol) takes its tokens.
contract Token {
    mapping(address => uint256) public balanceOf;
    mapping(address => mapping(address => uint256)) public allowance;
    string public name;
    string public symbol;
    uint8 public decimals;

    event Transfer(address indexed from, address indexed to, uint256 value);
    event Approval(address indexed owner, address indexed spender, uint256 value);

    function transfer(address to, uint256 value) external returns (bool) {
        move(msg.sender, to, value);
        return true;
    }

    function approve(address spender, uint256 value) external returns (bool) {
        allowance[msg.sender][spender] = value;
        emit Approval(msg.sender, spender, value);
        return true;
    }

    function transferFrom(address from, address to, uint256 value) external returns (bool) {
        require(allowance[from][msg.sender] >= value, "allowance exceeded");
        allowance[from][msg.sender] -= value;
        move(from, to, value);
        return true;
    }

    /// A transfer, then the receiver's onTokenTransfer(sender, value, data) if it is a contract.
    function transferAndCall(address to, uint256 value, bytes calldata data) external returns (bool) {
        move(msg.sender, to, value);
        if (to.code.length > 0) ITokenReceiver(to).onTokenTransfer(msg.sender, value, data);
        return true;
    }

    function move(address from, address to, uint256 value) private {
        require(balanceOf[from] >= value, "balance exceeded");
        balanceOf[from] -= value;
        balanceOf[to] += value;
        emit Transfer(from, to, value);
    }
}
