// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

interface IToken {
    function transfer(address to, uint256 value) external returns (bool);
    function transferFrom(address from, address to, uint256 value) external returns (bool);
    function decimals() external view returns (uint8);
}

/// Stand-in for the 0x exchange contract that the swap service's quotes name (the backend
/// stand-in's swap.json `exchange`; its quotes call swap(sellToken, buyToken, sellAmount,
/// minBuyAmount)). No constructor: nodes.js places its code at that address, sets each token's
/// USD value (18 decimals, slot 0) from swap.json and funds its reserve from funding.json. It
/// takes the sold token within the caller's allowance (or the ETH sent), prices the bought
/// amount at the tokens' USD values, refuses it below the least amount and pays it from its
/// reserve.
contract Exchange {
    address constant ETH = 0xEeeeeEeeeEeEeeEeEeEeeEEEeeeeEeeeeeeeEEeE;
    mapping(address => uint256) public usdValue;

    event Swap(address indexed taker, address sellToken, address buyToken, uint256 sellAmount, uint256 buyAmount);

    function swap(address sellToken, address buyToken, uint256 sellAmount, uint256 minBuyAmount)
        external payable returns (uint256 buyAmount)
    {
        require(sellToken != buyToken && usdValue[sellToken] > 0 && usdValue[buyToken] > 0, "unknown token pair");
        if (sellToken == ETH) {
            require(msg.value == sellAmount, "ETH sent differs from the amount sold");
        } else {
            require(msg.value == 0, "ETH sent with a token sale");
            require(IToken(sellToken).transferFrom(msg.sender, address(this), sellAmount), "sold token not taken");
        }
        buyAmount = sellAmount * usdValue[sellToken] * 10 ** decimalsOf(buyToken)
            / (usdValue[buyToken] * 10 ** decimalsOf(sellToken));
        require(buyAmount > 0 && buyAmount >= minBuyAmount, "bought amount below the least amount");
        if (buyToken == ETH) {
            (bool paid, ) = msg.sender.call{value: buyAmount}("");
            require(paid, "ETH not paid");
        } else {
            require(IToken(buyToken).transfer(msg.sender, buyAmount), "bought token not paid");
        }
        emit Swap(msg.sender, sellToken, buyToken, sellAmount, buyAmount);
    }

    function decimalsOf(address token) private view returns (uint8) {
        return token == ETH ? 18 : IToken(token).decimals();
    }
}
