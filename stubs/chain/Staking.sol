// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

interface IStakedToken {
    function transfer(address to, uint256 value) external returns (bool);
    function transferFrom(address from, address to, uint256 value) external returns (bool);
}

/// Stand-in for the Ethereum staking contracts (the FX and RALVOVEL ones at the addresses that the
/// app's FuncitonxStakingContract gives). No constructor: nodes.js places its code there and sets
/// the staked token, the reward token (FX), the period and the reward rate in its storage (slots 0
/// to 4, in this order of declaration); its reward reserve is funded through funding.json. The
/// reward, _rewardRate a second, is shared among the stakers by their part of _supply while the
/// period runs; rewardPart gives it as released (paid by getReward) and locked (none here).
contract Staking {
    IStakedToken public stakingToken;
    IStakedToken public rewardToken;
    uint256 public _startTime;
    uint256 public _endTime;
    uint256 public _rewardRate;
    uint256 public _lastUpdateTime;
    uint256 public _rewardPerTokenStored;
    uint256 public _supply;
    mapping(address => uint256) public balanceOf;
    mapping(address => uint256) private paidPerToken;
    mapping(address => uint256) private rewards;

    event Staked(address indexed user, uint256 amount);
    event Withdrawn(address indexed user, uint256 amount);
    event RewardPaid(address indexed user, uint256 reward);

    function _getRewardEndTime() external view returns (uint256) {
        return _endTime;
    }

    function lastApplicable() private view returns (uint256) {
        return block.timestamp < _endTime ? block.timestamp : _endTime;
    }

    function rewardPerToken() private view returns (uint256) {
        uint256 from = _lastUpdateTime > _startTime ? _lastUpdateTime : _startTime;
        uint256 to = lastApplicable();
        if (_supply == 0 || to <= from) return _rewardPerTokenStored;
        return _rewardPerTokenStored + (to - from) * _rewardRate * 1e18 / _supply;
    }

    function earned(address account) private view returns (uint256) {
        return rewards[account] + balanceOf[account] * (rewardPerToken() - paidPerToken[account]) / 1e18;
    }

    /// The reward released to the account (paid by getReward), then the locked one.
    function rewardPart(address account) external view returns (uint256, uint256) {
        return (earned(account), 0);
    }

    modifier update(address account) {
        _rewardPerTokenStored = rewardPerToken();
        _lastUpdateTime = lastApplicable();
        rewards[account] = earned(account);
        paidPerToken[account] = _rewardPerTokenStored;
        _;
    }

    function stake(uint256 amount) external update(msg.sender) {
        require(amount > 0, "no amount");
        require(block.timestamp >= _startTime && block.timestamp < _endTime, "staking closed");
        require(stakingToken.transferFrom(msg.sender, address(this), amount), "token not taken");
        _supply += amount;
        balanceOf[msg.sender] += amount;
        emit Staked(msg.sender, amount);
    }

    function withdraw(uint256 amount) external update(msg.sender) {
        require(amount > 0 && amount <= balanceOf[msg.sender], "more than staked");
        _supply -= amount;
        balanceOf[msg.sender] -= amount;
        require(stakingToken.transfer(msg.sender, amount), "token not paid");
        emit Withdrawn(msg.sender, amount);
    }

    function getReward() external update(msg.sender) {
        uint256 reward = rewards[msg.sender];
        require(reward > 0, "no reward");
        rewards[msg.sender] = 0;
        require(rewardToken.transfer(msg.sender, reward), "reward not paid");
        emit RewardPaid(msg.sender, reward);
    }
}
