// SPDX-License-Identifier: MIT
pragma solidity ^0.8.19;

/// An ERC-721 collection for the local chain stand-in (nodes.js): no constructor; nodes.js places
/// its code at the contract address of each NFT of the backend stand-in's assets.json and sets
/// each token's owner in its storage (ownerOf, slot 0). transferFrom is the call that the app's
/// NFT send makes, by the token's owner; the backend stand-in reads ownerOf.
contract Nft {
    mapping(uint256 => address) public ownerOf;

    event Transfer(address indexed from, address indexed to, uint256 indexed tokenId);

    function transferFrom(address from, address to, uint256 tokenId) external {
        require(ownerOf[tokenId] == from && from != address(0), "not the token's owner");
        require(msg.sender == from, "caller is not the owner");
        require(to != address(0), "transfer to the zero address");
        ownerOf[tokenId] = to;
        emit Transfer(from, to, tokenId);
    }
}
