// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

interface IPaidToken {
    function transfer(address to, uint256 value) external returns (bool);
}

/// Stand-in for the NPXS swap contract (at the addresses that the app's FuncitonxSwapContract
/// gives). No constructor: nodes.js places its code there and sets the NPXS token and the token
/// it pays (the coin list's Ethereum RALVOVEL) in its storage (slots 0 and 1); its reserve is
/// funded through funding.json. NPXS sent to it with the token's transferAndCall (ERC-677) is
/// swapped at once: 1 RALVOVEL for 1000 NPXS (both 18 decimals), paid to the sender.
contract PxsSwap {
    address public npxs;
    IPaidToken public paidToken;

    event Swapped(address indexed from, uint256 npxsAmount, uint256 paidAmount);

    function onTokenTransfer(address from, uint256 value, bytes calldata) external {
        require(msg.sender == npxs, "not the NPXS token");
        uint256 paid = value / 1000;
        require(paid > 0, "less than 1000 NPXS units");
        require(paidToken.transfer(from, paid), "token not paid");
        emit Swapped(from, value, paid);
    }
}
