package bitcoin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.core.Utils;
import org.bitcoinj.core.VerificationException;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.params.TestNet3Params;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptChunk;
import org.bitcoinj.script.ScriptPattern;

/**
 * Stand-in for the Bitcoin node the app's BitcoinClient calls, which can't be had: a small HTTP
 * server on loopback for each "bitcoin" entry of src/main/assets/node/nodeConfig.json (the first
 * mainnet, the second testnet), with bitcoinj doing the node's work. Its unspent outputs start as
 * one funding transaction per entry of stubs/chain/funding.json's "bitcoin" addresses (on
 * testnet, to the same key or script hash). Served: GET addrs/{address}?unspentOnly= (final_balance
 * and the outputs paid to the address, all of them or the unspent ones), POST txs/push
 * {"tx": hex} (each input must spend a known unspent output and pass its script, P2PKH,
 * P2SH-P2WPKH or P2WPKH, with its signature checked; the outputs may not exceed the inputs; then
 * the transaction is mined into a block of its own at once, and the answer is
 * {"tx": {"hash": ...}}), and GET txs/{hash} (its block and confirmations). A refused call
 * answers 400 with {"error": ...}.
 * Start: java -cp <app classes and libraries> bitcoin.BitcoinNodeStub [project dir]
 */
public class BitcoinNodeStub {
    private final List<HttpServer> servers = new ArrayList<>();

    public BitcoinNodeStub(Path projectDir) throws IOException {
        JSONArray nodes = JSON.parseObject(Files.readString(projectDir.resolve("src/main/assets/node/nodeConfig.json"))).getJSONArray("bitcoin");
        JSONObject funding = JSON.parseObject(Files.readString(projectDir.resolve("stubs/chain/funding.json"))).getJSONObject("bitcoin");
        for (int i = 0; i < nodes.size(); i++) {
            URI url = URI.create(nodes.getJSONObject(i).getString("url"));
            Chain chain = new Chain(i == 0 ? MainNetParams.get() : TestNet3Params.get(), funding);
            HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            server.createContext("/", chain::handle);
            servers.add(server);
        }
    }

    public static void main(String[] args) throws IOException {
        new BitcoinNodeStub(Path.of(args.length > 0 ? args[0] : ".")).start();
    }

    public void start() {
        servers.forEach(HttpServer::start);
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
    }

    /** One network's chain: its transactions with their block heights, and its unspent outputs. */
    private static final class Chain {
        private final NetworkParameters params;
        private final Map<Sha256Hash, Transaction> txs = new LinkedHashMap<>();
        private final Map<Sha256Hash, Integer> heights = new HashMap<>();
        private final Map<Sha256Hash, Sha256Hash> blocks = new HashMap<>();
        private final Map<String, TransactionOutput> unspent = new LinkedHashMap<>();
        private Sha256Hash tip = Sha256Hash.ZERO_HASH;

        Chain(NetworkParameters params, JSONObject funding) {
            this.params = params;
            for (String address : funding.keySet()) {
                // The funded script (key or script hash) is the same on every network.
                Script to = ScriptBuilder.createOutputScript(Address.fromString(null, address));
                for (Map.Entry<String, Object> entry : funding.getJSONObject(address).entrySet()) {
                    // A coinbase-style input naming the entry keeps the funding txid the same every run.
                    Transaction tx = new Transaction(params);
                    tx.addInput(new TransactionInput(params, tx, (address + " " + entry.getKey()).getBytes(StandardCharsets.UTF_8)));
                    tx.addOutput(Coin.parseCoin(entry.getValue().toString()), to);
                    mine(tx);
                }
            }
        }

        private static String key(Sha256Hash txid, long index) {
            return txid + ":" + index;
        }

        /** Adds tx in a block of its own: its inputs' outputs are spent and its outputs are unspent. */
        private void mine(Transaction tx) {
            for (TransactionInput input : tx.getInputs()) {
                unspent.remove(key(input.getOutpoint().getHash(), input.getOutpoint().getIndex()));
            }
            for (TransactionOutput output : tx.getOutputs()) {
                unspent.put(key(tx.getTxId(), output.getIndex()), output);
            }
            tip = Sha256Hash.twiceOf(tip.getBytes(), tx.getTxId().getBytes());
            txs.put(tx.getTxId(), tx);
            heights.put(tx.getTxId(), heights.size() + 1);
            blocks.put(tx.getTxId(), tip);
        }

        private synchronized void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            JSONObject answer = new JSONObject();
            int status = 200;
            try {
                if (path.startsWith("/addrs/")) {
                    boolean unspentOnly = "unspentOnly=true".equals(exchange.getRequestURI().getQuery());
                    answer = address(Address.fromString(params, path.substring("/addrs/".length())), unspentOnly);
                } else if (path.equals("/txs/push") && exchange.getRequestMethod().equals("POST")) {
                    String hex = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getString("tx");
                    answer.put("tx", new JSONObject(Map.of("hash", push(new Transaction(params, Utils.HEX.decode(hex))).toString())));
                } else if (path.startsWith("/txs/") && txs.containsKey(Sha256Hash.wrap(path.substring("/txs/".length())))) {
                    Sha256Hash hash = Sha256Hash.wrap(path.substring("/txs/".length()));
                    answer.put("hash", hash.toString());
                    answer.put("block_hash", blocks.get(hash).toString());
                    answer.put("block_height", heights.get(hash).toString());
                    answer.put("confirmations", String.valueOf(heights.size() - heights.get(hash) + 1));
                } else {
                    status = 404;
                    answer.put("error", "not found: " + path);
                }
            } catch (RuntimeException e) {
                status = 400;
                answer = new JSONObject(Map.of("error", e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName()));
            }
            byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        /** The outputs paid to address (the unspent ones only, or all), and its balance. */
        private JSONObject address(Address address, boolean unspentOnly) {
            byte[] script = ScriptBuilder.createOutputScript(address).getProgram();
            JSONArray refs = new JSONArray();
            long balance = 0;
            for (Transaction tx : txs.values()) {
                for (TransactionOutput output : tx.getOutputs()) {
                    boolean isUnspent = unspent.containsKey(key(tx.getTxId(), output.getIndex()));
                    if (Arrays.equals(output.getScriptBytes(), script) && (isUnspent || !unspentOnly)) {
                        refs.add(new JSONObject(Map.of("tx_hash", tx.getTxId().toString(), "tx_output_n", output.getIndex(), "value", output.getValue().value)));
                        balance += isUnspent ? output.getValue().value : 0;
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("address", address.toString());
            answer.put("final_balance", String.valueOf(balance));
            answer.put("txrefs", refs);
            return answer;
        }

        /** Checks tx against the unspent outputs and its inputs' scripts, then mines it. */
        private Sha256Hash push(Transaction tx) {
            tx.verify();
            long in = 0;
            for (TransactionInput input : tx.getInputs()) {
                TransactionOutput spent = unspent.get(key(input.getOutpoint().getHash(), input.getOutpoint().getIndex()));
                if (spent == null) {
                    throw new VerificationException("input " + input.getIndex() + " spends no unspent output: " + input.getOutpoint());
                }
                Script script = spent.getScriptPubKey();
                input.getScriptSig().correctlySpends(tx, input.getIndex(), input.getWitness(), spent.getValue(), script, Script.ALL_VERIFY_FLAGS);
                // bitcoinj runs a P2SH input's redeem script alone, so a P2SH-P2WPKH witness is checked
                // here as P2WPKH; and of a P2WPKH witness it checks the signature, not that the key is the output's.
                List<ScriptChunk> sig = input.getScriptSig().getChunks();
                Script program = ScriptPattern.isP2SH(script) ? new Script(sig.get(sig.size() - 1).data) : script;
                if (ScriptPattern.isP2WPKH(program)) {
                    if (!Arrays.equals(Utils.sha256hash160(input.getWitness().getPush(1)), ScriptPattern.extractHashFromP2WH(program))) {
                        throw new VerificationException("input " + input.getIndex() + " has a witness key that is not the output's");
                    }
                    new Script(new byte[0]).correctlySpends(tx, input.getIndex(), input.getWitness(), spent.getValue(), program, Script.ALL_VERIFY_FLAGS);
                }
                in += spent.getValue().value;
            }
            if (tx.getOutputSum().value > in) {
                throw new VerificationException("outputs " + tx.getOutputSum().value + " exceed inputs " + in);
            }
            mine(tx);
            return tx.getTxId();
        }
    }
}
