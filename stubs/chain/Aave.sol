// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

import "Token.sol";

/// Stand-in for the Aave lending market that the app's deposit screens call on the Ethereum main
/// network (AaveContract, AaveDepositRepository): the addresses provider, the lending pool, the
/// WETH gateway, the pool data provider, wrapped ether and the interest-bearing aTokens. No
/// constructors: nodes.js places each contract's code at its address and sets its storage (the
/// slots named below, in the order of declaration; the tokens' name, symbol and decimals are
/// Token.sol's slots 2 to 4). A deposit takes the asset into the pool and mints its aToken one for
/// one; a withdrawal burns the aToken and pays the asset back from the pool.

interface IAsset {
    function symbol() external view returns (string memory);
    function balanceOf(address account) external view returns (uint256);
    function transfer(address to, uint256 value) external returns (bool);
    function transferFrom(address from, address to, uint256 value) external returns (bool);
}

/// An interest-bearing token, minted and burnt by its pool (slot 4, after the decimals' byte).
contract AToken is Token {
    address private pool;

    function mint(address to, uint256 amount) external {
        require(msg.sender == pool, "pool only");
        balanceOf[to] += amount;
        emit Transfer(address(0), to, amount);
    }

    function burn(address from, uint256 amount) external {
        require(msg.sender == pool, "pool only");
        require(balanceOf[from] >= amount, "balance exceeded");
        balanceOf[from] -= amount;
        emit Transfer(from, address(0), amount);
    }
}

/// Wrapped ether: deposit wraps the ether sent, withdraw pays it back.
contract WETH is Token {
    function deposit() external payable {
        balanceOf[msg.sender] += msg.value;
        emit Transfer(address(0), msg.sender, msg.value);
    }

    function withdraw(uint256 amount) external {
        require(balanceOf[msg.sender] >= amount, "balance exceeded");
        balanceOf[msg.sender] -= amount;
        emit Transfer(msg.sender, address(0), amount);
        (bool paid, ) = msg.sender.call{value: amount}("");
        require(paid, "ether not paid");
    }
}

/// The lending pool: each reserve's aToken by asset (slot 0); it holds the deposited assets.
contract LendingPool {
    mapping(address => address) public aTokenOf;

    event Deposit(address indexed asset, address indexed onBehalfOf, uint256 amount);
    event Withdraw(address indexed asset, address indexed to, uint256 amount);

    function deposit(address asset, uint256 amount, address onBehalfOf, uint16) external {
        require(aTokenOf[asset] != address(0), "no such reserve");
        require(amount > 0, "no amount");
        require(IAsset(asset).transferFrom(msg.sender, address(this), amount), "asset not taken");
        AToken(aTokenOf[asset]).mint(onBehalfOf, amount);
        emit Deposit(asset, onBehalfOf, amount);
    }

    /// The caller's aTokens of the asset burnt and the asset paid to `to`; the max uint256 takes all.
    function withdraw(address asset, uint256 amount, address to) external returns (uint256) {
        AToken aToken = AToken(aTokenOf[asset]);
        require(address(aToken) != address(0), "no such reserve");
        if (amount == type(uint256).max) amount = aToken.balanceOf(msg.sender);
        aToken.burn(msg.sender, amount);
        require(IAsset(asset).transfer(to, amount), "asset not paid");
        emit Withdraw(asset, to, amount);
        return amount;
    }
}

/// Names the lending pool (slot 0).
contract AddressesProvider {
    address private pool;

    function getLendingPool() external view returns (address) {
        return pool;
    }
}

/// Ether in and out of the pool as wrapped ether (slot 0); withdrawETH takes the caller's aWETH
/// within its allowance.
contract WETHGateway {
    WETH private weth;

    function depositETH(address lendingPool, address onBehalfOf, uint16 referralCode) external payable {
        weth.deposit{value: msg.value}();
        weth.approve(lendingPool, msg.value);
        LendingPool(lendingPool).deposit(address(weth), msg.value, onBehalfOf, referralCode);
    }

    function withdrawETH(address lendingPool, uint256 amount, address to) external {
        AToken aWeth = AToken(LendingPool(lendingPool).aTokenOf(address(weth)));
        if (amount == type(uint256).max) amount = aWeth.balanceOf(msg.sender);
        require(aWeth.transferFrom(msg.sender, address(this), amount), "aWETH not taken");
        LendingPool(lendingPool).withdraw(address(weth), amount, address(this));
        weth.withdraw(amount);
        (bool paid, ) = to.call{value: amount}("");
        require(paid, "ether not paid");
    }

    receive() external payable {
    }
}

/// The pool's reserves for reading: the pool (slot 0), the fixed deposit rate in rays (10^27 is
/// 100%, slot 1) and the reserves' assets (slot 2).
contract ProtocolDataProvider {
    struct TokenData {
        string symbol;
        address tokenAddress;
    }

    LendingPool private pool;
    uint256 private rate;
    address[] private reserves;

    function getAllReservesTokens() external view returns (TokenData[] memory list) {
        list = new TokenData[](reserves.length);
        for (uint256 i = 0; i < reserves.length; i++) {
            list[i] = TokenData(IAsset(reserves[i]).symbol(), reserves[i]);
        }
    }

    function getAllATokens() external view returns (TokenData[] memory list) {
        list = new TokenData[](reserves.length);
        for (uint256 i = 0; i < reserves.length; i++) {
            address aToken = pool.aTokenOf(reserves[i]);
            list[i] = TokenData(IAsset(aToken).symbol(), aToken);
        }
    }

    /// The asset held by the pool, the stable and variable debts (none here) and the deposit rate.
    function getReserveData(address asset) external view returns (uint256 availableLiquidity,
            uint256 totalStableDebt, uint256 totalVariableDebt, uint256 liquidityRate) {
        require(pool.aTokenOf(asset) != address(0), "no such reserve");
        return (IAsset(asset).balanceOf(address(pool)), 0, 0, rate);
    }
}
