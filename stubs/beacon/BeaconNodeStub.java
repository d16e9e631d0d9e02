package beacon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ralvovel.core.coin.ServiceChainType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.functionx.acc.AccKey;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the BNB Beacon Chain node's HTTP API (the real chain can't be had): one server on
 * each "binance" entry of src/main/assets/node/nodeConfig.json, each holding its own chain in
 * memory under the entry's chainId (addresses bnb1... on the main network, tbnb1... on the test
 * one), funded from stubs/chain/funding.json (BNB in whole coins; the chain's unit has 8 decimals).
 * It answers what the app calls under /api/v1: account/{address}, node-info, fees,
 * broadcast?sync=true and tx/{hash}?format=json. A broadcast is the hex of the length-prefixed
 * amino StdTx holding one cosmos-sdk/Send (one input) or cosmos-sdk/TransferOutMsg and one
 * signature; it is decoded, its sign document rebuilt (sorted JSON, the node's chain id) and
 * checked as a node does (signer's key and address, account number, sequence, secp256k1 signature,
 * funds, expiry), then applied at once in a block of its own: the fee and amount leave the sender,
 * a Send's amount reaches the receiver, a transfer out's leaves the chain (the BNB Smart Chain side
 * is not simulated). A refusal is HTTP 400 with a non-zero code and changes nothing.
 * Start: java -cp <app classes and libraries> beacon.BeaconNodeStub [project dir]
 */
public class BeaconNodeStub {
    /** Fees in the 8-decimal unit: a send and a transfer out. */
    static final long SEND_FEE = 37_500;
    static final long TRANSFER_OUT_FEE = 20_000;
    /**
     * The relay fee (0.002 BNB) is only listed here: it is what the TokenHub on BNB Smart Chain
     * (stubs/chain/TokenHub.sol, relayFee) takes on top of a transfer out from there; change both together.
     */
    static final long RELAY_FEE = 200_000;
    static final int DECIMALS = 8;
    static final String SYMBOL = "BNB";
    /** The codes of a refusal: wrong sequence, unauthorized, insufficient funds, unknown account, invalid. */
    static final int INVALID_SEQUENCE = 65539;
    static final int UNAUTHORIZED = 65540;
    static final int INSUFFICIENT_FUNDS = 65541;
    static final int UNKNOWN_ADDRESS = 65545;
    static final int INVALID = 65546;

    private final List<HttpServer> servers = new ArrayList<>();

    public BeaconNodeStub(Path projectDir) throws IOException {
        JSONArray nodes = JSON.parseObject(read(projectDir.resolve("src/main/assets/node/nodeConfig.json"))).getJSONArray("binance");
        JSONObject funding = JSON.parseObject(read(projectDir.resolve("stubs/chain/funding.json")), Feature.OrderedField).getJSONObject("binance");
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            URI url = URI.create(node.getString("url"));
            boolean main = ServiceChainType.getChainType(node.getString("name"), "binance").isMain();
            Chain chain = new Chain(node.getString("chainId"), main ? "bnb" : "tbnb", funding);
            HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            server.createContext("/", chain::handle);
            servers.add(server);
        }
    }

    public static void main(String[] args) throws IOException {
        new BeaconNodeStub(Path.of(args.length > 0 ? args[0] : ".")).start();
    }

    public void start() {
        servers.forEach(HttpServer::start);
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
    }

    private static String read(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    /** An account: its number, sequence, free BNB (8-decimal unit) and public key (amino), null until it sends. */
    static final class Account {
        long number;
        long sequence;
        long free;
        byte[] publicKey;
    }

    /** A refused transaction: its code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One network's chain: accounts by address and the accepted transactions by hash. */
    static final class Chain {
        private final String chainId;
        private final String hrp;
        private final Map<String, Account> accounts = new HashMap<>();
        private final Map<String, JSONObject> transactions = new HashMap<>();
        private long block = 1000;

        Chain(String chainId, String hrp, JSONObject funding) {
            this.chainId = chainId;
            this.hrp = hrp;
            for (String address : funding.keySet()) {
                String amount = funding.getJSONObject(address).getString(SYMBOL);
                account(AccKey.encodeAddress(hrp, AccKey.decodeAddress(address)), true).free =
                        amount == null ? 0 : new BigDecimal(amount).movePointRight(DECIMALS).longValueExact();
            }
        }

        synchronized void handle(HttpExchange exchange) throws IOException {
            Object answer;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), text);
            } catch (RuntimeException e) {
                answer = error(400, e.toString());
            }
            int code = answer instanceof JSONObject ? ((JSONObject) answer).getIntValue("code") : 0;
            byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code == 0 ? 200 : code == 404 ? 404 : 400, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        private Object answer(String method, String path, String body) {
            if (method.equals("POST") && path.equals("/api/v1/broadcast")) {
                return broadcast(body.trim());
            } else if (method.equals("GET") && path.startsWith("/api/v1/account/")) {
                Account account = account(path.substring("/api/v1/account/".length()), false);
                return account == null ? error(404, "account not found") : accountJson(path.substring("/api/v1/account/".length()), account);
            } else if (method.equals("GET") && path.startsWith("/api/v1/tx/")) {
                String hash = path.substring("/api/v1/tx/".length()).replaceFirst("^0[xX]", "").toUpperCase();
                return transactions.containsKey(hash) ? transactions.get(hash) : error(404, "tx not found");
            } else if (method.equals("GET") && path.equals("/api/v1/node-info")) {
                JSONObject info = new JSONObject(true);
                info.put("node_info", new JSONObject(true).fluentPut("network", chainId));
                return info;
            } else if (method.equals("GET") && path.equals("/api/v1/fees")) {
                JSONObject send = new JSONObject(true).fluentPut("msg_type", "send").fluentPut("fee", SEND_FEE).fluentPut("fee_for", 1);
                return Arrays.asList(fee("crossTransferOut", TRANSFER_OUT_FEE), fee("crossTransferOutRelayFee", RELAY_FEE),
                        new JSONObject(true).fluentPut("fixed_fee_params", send));
            }
            return error(404, "no such call " + method + " " + path);
        }

        private static JSONObject fee(String msgType, long fee) {
            return new JSONObject(true).fluentPut("msg_type", msgType).fluentPut("fee", fee).fluentPut("fee_for", 1);
        }

        private static JSONObject error(int code, String message) {
            return new JSONObject(true).fluentPut("code", code).fluentPut("message", message);
        }

        /** The account at address; created, with the next account number, when asked to. */
        private Account account(String address, boolean create) {
            Account account = accounts.get(address);
            if (account == null && create) {
                account = new Account();
                account.number = accounts.size() + 1;
                accounts.put(address, account);
            }
            return account;
        }

        private static JSONObject accountJson(String address, Account account) {
            JSONObject json = new JSONObject(true);
            json.put("address", address);
            json.put("public_key", account.publicKey == null ? null : unsigned(account.publicKey));
            json.put("account_number", account.number);
            json.put("sequence", account.sequence);
            JSONArray balances = new JSONArray();
            if (account.free > 0) {
                balances.add(new JSONObject(true).fluentPut("symbol", SYMBOL).fluentPut("free", amount(account.free))
                        .fluentPut("locked", amount(0)).fluentPut("frozen", amount(0)));
            }
            json.put("balances", balances);
            return json;
        }

        /** The bytes as a JSON array of numbers 0..255, as the node shows a public key. */
        private static List<Integer> unsigned(byte[] bytes) {
            List<Integer> list = new ArrayList<>();
            for (byte b : bytes) {
                list.add(b & 0xff);
            }
            return list;
        }

        private static String amount(long value) {
            return BigDecimal.valueOf(value, DECIMALS).toPlainString();
        }

        /** A broadcast: the sync answer of the accepted transaction, or the refusal. */
        private Object broadcast(String hex) {
            try {
                return Arrays.asList(accept(hex));
            } catch (RuntimeException e) {
                return new JSONObject(true).fluentPut("code", e instanceof Refusal ? ((Refusal) e).code : INVALID)
                        .fluentPut("failed_tx_index", 0).fluentPut("message", e.getMessage());
            }
        }

        /**
         * Decodes the signed StdTx, rebuilds its sign document, checks it and applies it in a new
         * block; a failed check throws a Refusal before anything changes.
         */
        private JSONObject accept(String hex) {
            Reader tx = new Reader(Numeric.hexStringToByteArray(hex));
            long length = tx.uvarint();
            byte[] stdTx = Arrays.copyOfRange(tx.data, tx.pos, tx.data.length);
            if (length != stdTx.length || !tx.prefix("auth/StdTx")) {
                throw new Refusal(INVALID, "tx parse error: not a length-prefixed auth/StdTx");
            }
            Map<Integer, List<Object>> fields = tx.fields();
            if (list(fields, 1).size() != 1 || list(fields, 2).size() != 1) {
                throw new Refusal(INVALID, "one message and one signature expected");
            }
            Reader msg = new Reader((byte[]) list(fields, 1).get(0));
            Map<Integer, List<Object>> signature = new Reader((byte[]) list(fields, 2).get(0)).fields();
            long accountNumber = number(signature, 3);
            long sequence = number(signature, 4);

            // The message: its type, sign JSON, sender, amount leaving the sender, fee and receiver.
            String type;
            String msgJson;
            byte[] from;
            long amount;
            long fee;
            String receiver = null;
            if (msg.prefix("cosmos-sdk/Send")) {
                type = "cosmos-sdk/Send";
                Map<Integer, List<Object>> send = msg.fields();
                if (list(send, 1).size() != 1 || list(send, 2).size() != 1) {
                    throw new Refusal(INVALID, "a send needs one input and one output");
                }
                StringBuilder json = new StringBuilder("{\"inputs\":[");
                Map<Integer, List<Object>> input = new Reader((byte[]) list(send, 1).get(0)).fields();
                from = address(bytes(input, 1));
                amount = coin(input, json.append("{\"address\":\"").append(encode(from)).append("\",\"coins\":["));
                Map<Integer, List<Object>> output = new Reader((byte[]) list(send, 2).get(0)).fields();
                receiver = encode(address(bytes(output, 1)));
                long value = coin(output, json.append("]}],\"outputs\":[{\"address\":\"").append(receiver).append("\",\"coins\":["));
                msgJson = json.append("]}]}").toString();
                if (value != amount) {
                    throw new Refusal(INVALID, "inputs and outputs don't match");
                }
                fee = SEND_FEE;
            } else if (msg.prefix("cosmos-sdk/TransferOutMsg")) {
                type = "cosmos-sdk/TransferOutMsg";
                Map<Integer, List<Object>> out = msg.fields();
                from = address(bytes(out, 1));
                byte[] to = bytes(out, 2);
                long expireTime = number(out, 4);
                StringBuilder json = new StringBuilder("{\"amount\":");
                Map<Integer, List<Object>> coin = new Reader(bytes(out, 3)).fields();
                String denom = new String(bytes(coin, 1), StandardCharsets.UTF_8);
                amount = number(coin, 2);
                json.append("{\"amount\":").append(amount).append(",\"denom\":\"").append(denom).append("\"}");
                msgJson = json.append(",\"expire_time\":").append(expireTime).append(",\"from\":\"").append(encode(from))
                        .append("\",\"to\":\"").append(Numeric.toHexString(to).toLowerCase()).append("\"}").toString();
                if (to.length != 20) {
                    throw new Refusal(INVALID, "to must be a 20-byte BNB Smart Chain address");
                }
                if (expireTime <= System.currentTimeMillis() / 1000) {
                    throw new Refusal(INVALID, "expire_time must be in the future");
                }
                checkCoin(denom, amount);
                fee = TRANSFER_OUT_FEE;
            } else {
                throw new Refusal(INVALID, "unknown message type");
            }

            // The signer: its key must be the sender's, its account known, number and sequence current.
            byte[] publicKey = bytes(signature, 1);
            byte[] prefix = Numeric.hexStringToByteArray("eb5ae987");
            byte[] compressed = Arrays.copyOfRange(publicKey, Math.min(5, publicKey.length), publicKey.length);
            if (publicKey.length != 38 || !Arrays.equals(Arrays.copyOf(publicKey, 4), prefix) || publicKey[4] != 33
                    || !Arrays.equals(Utils.sha256hash160(compressed), from)) {
                throw new Refusal(UNAUTHORIZED, "signer's public key does not match the sender " + encode(from));
            }
            String sender = encode(from);
            Account account = account(sender, false);
            if (account == null) {
                throw new Refusal(UNKNOWN_ADDRESS, "account " + sender + " does not exist");
            }
            if (accountNumber != account.number) {
                throw new Refusal(UNAUTHORIZED, "invalid account number: got " + accountNumber + ", expected " + account.number);
            }
            if (sequence != account.sequence) {
                throw new Refusal(INVALID_SEQUENCE, "invalid sequence: got " + sequence + ", expected " + account.sequence);
            }
            String signDoc = "{\"account_number\":\"" + accountNumber + "\",\"chain_id\":\"" + chainId
                    + "\",\"data\":null,\"memo\":\"\",\"msgs\":[" + msgJson + "],\"sequence\":\"" + sequence + "\",\"source\":\"0\"}";
            byte[] sig = bytes(signature, 2);
            boolean valid = false;
            if (sig.length == 64) {
                ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOf(sig, 32)),
                        new BigInteger(1, Arrays.copyOfRange(sig, 32, 64)));
                try {
                    valid = ecdsa.isCanonical() && ECKey.verify(Sha256Hash.hash(signDoc.getBytes(StandardCharsets.UTF_8)), ecdsa, compressed);
                } catch (RuntimeException e) {
                    valid = false;
                }
            }
            if (!valid) {
                throw new Refusal(UNAUTHORIZED, "signature verification failed");
            }
            if (account.free < Math.addExact(amount, fee)) {
                throw new Refusal(INSUFFICIENT_FUNDS, "insufficient funds: " + amount(account.free) + " BNB, needs "
                        + amount(amount + fee));
            }

            // Accepted: applied at once in a block of its own.
            account.free -= amount + fee;
            account.sequence++;
            account.publicKey = publicKey;
            if (receiver != null) {
                account(receiver, true).free += amount;
            }
            block++;
            String hash = Sha256Hash.of(stdTx).toString().toUpperCase();
            JSONObject value = new JSONObject(true).fluentPut("msg", Arrays.asList(new JSONObject(true).fluentPut("type", type)
                    .fluentPut("value", JSON.parseObject(msgJson, Feature.OrderedField))));
            JSONObject record = new JSONObject(true);
            record.put("code", 0);
            record.put("hash", hash);
            record.put("height", String.valueOf(block));
            record.put("log", "Msg 0: ");
            record.put("ok", true);
            record.put("tx", new JSONObject(true).fluentPut("type", "auth/StdTx").fluentPut("value", value));
            transactions.put(hash, record);
            return new JSONObject(true).fluentPut("code", 0).fluentPut("hash", hash).fluentPut("log", "Msg 0: ").fluentPut("ok", true);
        }

        /** Appends the one coin of a Send's input or output (field 2) to json; its amount. */
        private static long coin(Map<Integer, List<Object>> inOut, StringBuilder json) {
            List<Object> coins = list(inOut, 2);
            if (coins.size() != 1) {
                throw new Refusal(INVALID, "one coin expected in each input and output");
            }
            Map<Integer, List<Object>> coin = new Reader((byte[]) coins.get(0)).fields();
            String denom = new String(bytes(coin, 1), StandardCharsets.UTF_8);
            long amount = number(coin, 2);
            json.append("{\"amount\":").append(amount).append(",\"denom\":\"").append(denom).append("\"}");
            checkCoin(denom, amount);
            return amount;
        }

        private static void checkCoin(String denom, long amount) {
            if (!denom.equals(SYMBOL)) {
                throw new Refusal(INVALID, "only " + SYMBOL + " is held on this chain, not " + denom);
            }
            if (amount <= 0) {
                throw new Refusal(INVALID, "amount must be positive");
            }
        }

        private static byte[] address(byte[] bytes) {
            if (bytes.length != 20) {
                throw new Refusal(INVALID, "invalid address: " + bytes.length + " bytes");
            }
            return bytes;
        }

        private String encode(byte[] address) {
            return AccKey.encodeAddress(hrp, address);
        }
    }

    private static List<Object> list(Map<Integer, List<Object>> fields, int field) {
        return fields.getOrDefault(field, new ArrayList<>());
    }

    /** A length-delimited field's first value; empty when left out (amino leaves out zero values). */
    private static byte[] bytes(Map<Integer, List<Object>> fields, int field) {
        List<Object> values = list(fields, field);
        if (!values.isEmpty() && !(values.get(0) instanceof byte[])) {
            throw new Refusal(INVALID, "field " + field + " is not length-delimited");
        }
        return values.isEmpty() ? new byte[0] : (byte[]) values.get(0);
    }

    /** A varint field's first value; 0 when left out. */
    private static long number(Map<Integer, List<Object>> fields, int field) {
        List<Object> values = list(fields, field);
        if (!values.isEmpty() && !(values.get(0) instanceof Long)) {
            throw new Refusal(INVALID, "field " + field + " is not a varint");
        }
        return values.isEmpty() ? 0 : (Long) values.get(0);
    }

    /** Reads go-amino binary, the mirror of BinanceService.Amino: type prefixes, uvarints and fields. */
    static final class Reader {
        final byte[] data;
        int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        /** Whether the next 4 bytes are the registered prefix of name (then read past them). */
        boolean prefix(String name) {
            byte[] hash = Sha256Hash.hash(name.getBytes(StandardCharsets.UTF_8));
            int i = 0;
            while (hash[i] == 0) {
                i++;
            }
            if (data.length - pos < 4 || !Arrays.equals(Arrays.copyOfRange(hash, i + 3, i + 7), Arrays.copyOfRange(data, pos, pos + 4))) {
                return false;
            }
            pos += 4;
            return true;
        }

        long uvarint() {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= data.length) {
                    throw new Refusal(INVALID, "tx parse error: truncated varint");
                }
                int b = data[pos++] & 0xff;
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new Refusal(INVALID, "tx parse error: varint too long");
        }

        /** The rest as fields: each number's values in order, Long (varint) or byte[] (length-delimited). */
        Map<Integer, List<Object>> fields() {
            Map<Integer, List<Object>> fields = new HashMap<>();
            while (pos < data.length) {
                long key = uvarint();
                Object value;
                if ((key & 7) == 0) {
                    value = uvarint();
                } else if ((key & 7) == 2) {
                    long length = uvarint();
                    if (length < 0 || length > data.length - pos) {
                        throw new Refusal(INVALID, "tx parse error: truncated field " + (key >>> 3));
                    }
                    value = Arrays.copyOfRange(data, pos, pos + (int) length);
                    pos += (int) length;
                } else {
                    throw new Refusal(INVALID, "tx parse error: wire type " + (key & 7));
                }
                fields.computeIfAbsent((int) (key >>> 3), k -> new ArrayList<>()).add(value);
            }
            return fields;
        }
    }
}
