// Local EVM nodes, a stand-in for the Ethereum, BNB Smart Chain, Polygon and f(x) EVM nodes:
// one ganache server for each JSON-RPC entry of src/main/assets/node/nodeConfig.json (url, or
// fxcore's rpcUrl), on its port with its chainId, mining each transaction at once. Each is funded
// from funding.json: native coins with evm_setAccountBalance; a token (a unit that the backend
// stand-in's coin list gives a contract address on that chain) gets Token.sol's code at that
// address and its name, symbol, decimals and balances in the contract's storage. On the Ethereum
// nodes, Exchange.sol's code goes at the 0x exchange address of the backend stand-in's swap.json,
// with each of its tokens' USD values in the contract's storage (its reserve is funded like any
// address of funding.json). On the Ethereum, BNB Smart Chain and Polygon nodes, Bridge.sol's code
// goes at the f(x) bridge addresses, carrying the coin list's tokens of that chain. On the
// Ethereum nodes, Staking.sol's code goes at the FX and RALVOVEL staking addresses, staking the coin
// list's Ethereum token of that unit for FX rewards, its period running from the start for a year;
// the Ethereum nodes also mine an empty block every two seconds, so that the rewards grow. On the
// Ethereum main node, Aave.sol's contracts go at the Aave addresses of the app's AaveContract
// (the pool data provider's is the bridge's test-network address: each node has its own network's
// bridge). Each NFT of the backend stand-in's assets.json gets Nft.sol's code at its contract
// address on the nodes of its chain, owned by the address that assets.json lists it under.
// On the Ethereum nodes, PxsSwap.sol's code goes at the NPXS swap addresses, paying the coin list's
// Ethereum RALVOVEL token for its NPXS token. On the BNB Smart Chain nodes, TokenHub.sol's code goes
// at BNB Smart Chain's token hub address (0x...1004), carrying BNB and tokens to the Beacon Chain.
// Usage: node stubs/chain/nodes.js [project root]; prints "chain nodes ready" when all listen, and
// stops on SIGTERM or when its input ends.
const fs = require('fs');
const path = require('path');
const ganache = require('ganache');
const solc = require('solc');

const root = path.resolve(process.argv[2] || path.join(__dirname, '../..'));
const read = (file) => JSON.parse(fs.readFileSync(path.join(root, file), 'utf8'));
const nodes = read('src/main/assets/node/nodeConfig.json');
const funding = read('stubs/chain/funding.json');
const currencies = read('stubs/backend/currencies.json').currencyInfoList;
// Chain types of each coin id's networks (com.ralvovel.core.coin.ServiceChainType).
const chainTypes = { ethereum: [31, 32], bsc: [61, 62], polygon: [81, 82], fxcore: [1, 2, 3] };

const swap = read('stubs/backend/swap.json');
// The runtime code of each contract (a file of this folder named after its contract; Aave.sol holds several).
const contracts = ['Token', 'Exchange', 'Bridge', 'Staking', 'Nft', 'PxsSwap', 'Aave', 'TokenHub'];
const output = JSON.parse(solc.compile(JSON.stringify({
  language: 'Solidity',
  sources: Object.fromEntries(contracts.map((name) => [name + '.sol',
    { content: fs.readFileSync(path.join(__dirname, name + '.sol'), 'utf8') }])),
  settings: { outputSelection: { '*': { '*': ['evm.deployedBytecode.object'] } } },
})));
if (!output.contracts) throw new Error(JSON.stringify(output.errors));
const code = (name) => '0x' + output.contracts[name + '.sol'][name].evm.deployedBytecode.object;
const tokenCode = code('Token');

const word = (hex) => '0x' + hex.replace(/^0x/, '').padStart(64, '0');
const units = (amount, decimals) => {
  const [whole, fraction = ''] = amount.split('.');
  return BigInt(whole + fraction.padEnd(decimals, '0').slice(0, decimals));
};
// A string under 32 bytes in one storage slot: its bytes left-aligned, twice its length last.
const shortString = (text) => '0x' + Buffer.from(text).toString('hex').padEnd(62, '0')
  + (text.length * 2).toString(16).padStart(2, '0');

async function fund(provider, coinId) {
  const call = (method, ...params) => provider.request({ method, params });
  for (const [address, holdings] of Object.entries(funding[coinId] || {})) {
    if (!address.startsWith('0x')) continue;
    for (const [unit, amount] of Object.entries(holdings)) {
      const token = currencies.find((c) => c.unit === unit && c.contractAddress
        && chainTypes[coinId].includes(c.chainType));
      if (!token) {
        await call('evm_setAccountBalance', address, '0x' + units(amount, 18).toString(16));
        continue;
      }
      const contract = token.contractAddress;
      if (await call('eth_getCode', contract, 'latest') === '0x') {
        await call('evm_setAccountCode', contract, tokenCode);
        await call('evm_setAccountStorageAt', contract, word('2'), shortString(token.name));
        await call('evm_setAccountStorageAt', contract, word('3'), shortString(token.unit));
        await call('evm_setAccountStorageAt', contract, word('4'), word(token.decimals.toString(16)));
      }
      const slot = await call('web3_sha3', word(address) + word('0').slice(2));
      await call('evm_setAccountStorageAt', contract, slot, word(units(amount, token.decimals).toString(16)));
    }
  }
}

// The 0x exchange (Exchange.sol) at swap.json's address, with its tokens' USD values (slot 0).
async function placeExchange(provider) {
  const call = (method, ...params) => provider.request({ method, params });
  await call('evm_setAccountCode', swap.exchange, code('Exchange'));
  for (const token of swap.records) {
    const slot = await call('web3_sha3', word(token.address) + word('0').slice(2));
    await call('evm_setAccountStorageAt', swap.exchange, slot, word(units(token.usd, 18).toString(16)));
  }
}

// The f(x) bridge's addresses on each chain, main and test network (the app's
// FuncitonxBridgeContract.getManagerBridgeContract, with Polygon's from the backend's config.json).
const bridges = {
  ethereum: ['0x6f1D09Fed11115d65E1071CD2109eDb300D80A27', '0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2'],
  bsc: ['0x84238c00c8313920826D798e3cF6793Ef4F610ad', '0x4C0974BC7e3911a0682a1E17F0faD59A2eF4A637'],
  polygon: ['0x4052eA614c5a96631C546d8B8d323a7C3D9ABb69', '0x57b1E4C85B0f141aDE38b5573907BA8eF9aC2298',
    read('stubs/backend/config.json').swap_staking_switch.polygon.bridge],
};

// The bridge (Bridge.sol) at the chain's addresses of the node's network (the test network's is the
// second of each list), carrying the coin list's tokens of the chain (slot 0).
async function placeBridge(provider, coinId, main) {
  const call = (method, ...params) => provider.request({ method, params });
  for (const bridge of (bridges[coinId] || []).filter((address, i) => (i === 1) !== main)) {
    await call('evm_setAccountCode', bridge, code('Bridge'));
    for (const token of currencies.filter((c) => c.contractAddress && chainTypes[coinId].includes(c.chainType))) {
      const slot = await call('web3_sha3', word(token.contractAddress) + word('0').slice(2));
      await call('evm_setAccountStorageAt', bridge, slot, word('1'));
    }
  }
}

// The staking contracts' addresses by staked unit, main and test network (the app's
// FuncitonxStakingContract.getFxStackingContract and getNpxsStackingContract).
const stakings = {
  FX: ['0x0000000000000000000000000000000000f5a001', '0x0000000000000000000000000000000000f5a101'],
  RALVOVEL: ['0x0000000000000000000000000000000000f5a002', '0x0000000000000000000000000000000000f5a102'],
};
// FX rewards a second, shared by each contract's stakers (its reserve is funded by funding.json).
const rewardRate = units('0.01', 18);

// Staking (Staking.sol) at each address: staked token, reward token, start, end and rate (slots 0 to 4).
async function placeStaking(provider) {
  const call = (method, ...params) => provider.request({ method, params });
  const token = (unit) => currencies.find((c) => c.unit === unit && chainTypes.ethereum.includes(c.chainType)).contractAddress;
  const start = Math.floor(Date.now() / 1000) - 60;
  for (const [unit, addresses] of Object.entries(stakings)) {
    for (const address of addresses) {
      await call('evm_setAccountCode', address, code('Staking'));
      const values = [token(unit), token('FX'), start.toString(16), (start + 365 * 24 * 3600).toString(16),
        rewardRate.toString(16)];
      for (const [slot, value] of values.entries()) {
        await call('evm_setAccountStorageAt', address, word(slot.toString(16)), word(value));
      }
    }
  }
}

// The NFTs of the backend stand-in's assets.json on the chain's networks: Nft.sol at each
// contract address, each token's owner in its storage (ownerOf, slot 0).
const assets = read('stubs/backend/assets.json');
async function placeNfts(provider, coinId) {
  const call = (method, ...params) => provider.request({ method, params });
  for (const chainType of chainTypes[coinId]) {
    for (const [owner, holdings] of Object.entries(assets[chainType] || {})) {
      for (const { contractAddress, nft } of holdings.filter((h) => h.nft)) {
        if (await call('eth_getCode', contractAddress, 'latest') === '0x') {
          await call('evm_setAccountCode', contractAddress, code('Nft'));
        }
        const slot = await call('web3_sha3', word(BigInt(nft.tokenId).toString(16)) + word('0').slice(2));
        await call('evm_setAccountStorageAt', contractAddress, slot, word(owner));
      }
    }
  }
}

// The NPXS swap's addresses, main and test network (the app's FuncitonxSwapContract.getFxSwapContract).
const pxsSwaps = ['0x0000000000000000000000000000000000f5a003', '0x0000000000000000000000000000000000f5a103'];

// The NPXS swap (PxsSwap.sol) at each address: the NPXS token and the RALVOVEL token it pays (slots 0 and 1).
async function placePxsSwap(provider) {
  const call = (method, ...params) => provider.request({ method, params });
  const token = (unit) => currencies.find((c) => c.unit === unit && chainTypes.ethereum.includes(c.chainType)).contractAddress;
  for (const address of pxsSwaps) {
    await call('evm_setAccountCode', address, code('PxsSwap'));
    await call('evm_setAccountStorageAt', address, word('0'), word(token('NPXS')));
    await call('evm_setAccountStorageAt', address, word('1'), word(token('RALVOVEL')));
  }
}

// BNB Smart Chain's token hub, the system contract that the app's BinanceSmartChainContract calls.
const tokenHub = '0x0000000000000000000000000000000000001004';

// The token hub (TokenHub.sol) at its address; it needs no storage.
async function placeTokenHub(provider) {
  await provider.request({ method: 'evm_setAccountCode', params: [tokenHub, code('TokenHub')] });
}

// The Aave market (Aave.sol): the app's addresses provider, pool data provider and WETH gateway, the
// lending pool and wrapped ether, and each reserve (WETH, or the coin list's Ethereum token of that
// unit) with its aToken's address; deposits earn a fixed 3.5% (in rays).
const aave = {
  provider: '0xB53C1a33016B2DC2fF3653530bfF1848a515c8c5',
  data: '0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2',
  gateway: '0xcc9a0B7c43DC2a5F023Bb9b738E45B0Ef6B06E04',
  pool: '0x0000000000000000000000000000000000aa0001',
  weth: '0x0000000000000000000000000000000000aa0002',
  reserves: {
    WETH: '0x0000000000000000000000000000000000aa0101',
    USDT: '0x0000000000000000000000000000000000aa0102',
    FX: '0x0000000000000000000000000000000000aa0103',
  },
  rate: units('0.035', 27),
};

// Aave.sol's contracts at those addresses, with their storage (see each contract's slots).
async function placeAave(provider) {
  const call = (method, ...params) => provider.request({ method, params });
  const place = async (address, name, ...values) => {
    await call('evm_setAccountCode', address, '0x' + output.contracts['Aave.sol'][name].evm.deployedBytecode.object);
    for (const [slot, value] of values.entries()) {
      if (value !== undefined) await call('evm_setAccountStorageAt', address, word(slot.toString(16)), value);
    }
  };
  const mapping = async (address, slot, key, value) => call('evm_setAccountStorageAt', address,
    await call('web3_sha3', word(key) + word(slot).slice(2)), word(value));
  await place(aave.provider, 'AddressesProvider', word(aave.pool));
  await place(aave.gateway, 'WETHGateway', word(aave.weth));
  await place(aave.weth, 'WETH', undefined, undefined, shortString('Wrapped Ether'), shortString('WETH'), word('12'));
  const assets = Object.keys(aave.reserves);
  await place(aave.data, 'ProtocolDataProvider', word(aave.pool), word(aave.rate.toString(16)), word(assets.length.toString(16)));
  await place(aave.pool, 'LendingPool');
  const first = BigInt(await call('web3_sha3', word('2')));
  for (const [i, unit] of assets.entries()) {
    const token = unit === 'WETH' ? { contractAddress: aave.weth, decimals: 18 }
      : currencies.find((c) => c.unit === unit && chainTypes.ethereum.includes(c.chainType));
    const aToken = aave.reserves[unit];
    await call('evm_setAccountStorageAt', aave.data, word((first + BigInt(i)).toString(16)), word(token.contractAddress));
    await mapping(aave.pool, '0', token.contractAddress, aToken);
    // The pool's address shares slot 4 with the decimals (one byte), as solc packs them.
    await place(aToken, 'AToken', undefined, undefined, shortString('Aave interest bearing ' + unit),
      shortString('a' + unit), word(aave.pool.slice(2) + token.decimals.toString(16).padStart(2, '0')));
  }
}

async function main() {
  const started = [];
  for (const coinId of Object.keys(chainTypes)) {
    for (const node of nodes[coinId]) {
      const url = new URL(node.rpcUrl || node.url);
      const chainId = Number(node.chainId);
      const server = ganache.server({
        chain: { chainId, networkId: chainId },
        wallet: { totalAccounts: 0 },
        logging: { quiet: true },
      });
      await server.listen(Number(url.port), url.hostname);
      if (coinId === 'ethereum') await placeExchange(server.provider);
      if (coinId === 'ethereum') await placeStaking(server.provider);
      if (coinId === 'ethereum') await placePxsSwap(server.provider);
      if (coinId === 'bsc') await placeTokenHub(server.provider);
      if (coinId === 'ethereum' && node.name.endsWith('Mainnet')) await placeAave(server.provider);
      // A block every two seconds besides each transaction's, as a chain's time goes on: views
      // (the staking rewards) read the latest block's time.
      if (coinId === 'ethereum') setInterval(() => server.provider.request({ method: 'evm_mine', params: [] }), 2000);
      await placeBridge(server.provider, coinId, node.name.endsWith('Mainnet'));
      await fund(server.provider, coinId);
      await placeNfts(server.provider, coinId);
      started.push(server);
    }
  }
  console.log('chain nodes ready');
  const stop = () => Promise.all(started.map((s) => s.close())).then(() => process.exit(0));
  process.on('SIGTERM', stop);
  process.on('SIGINT', stop);
  // The Java side (ChainNodes) holds stdin open: its end means that process is gone.
  process.stdin.on('end', stop).resume();
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
