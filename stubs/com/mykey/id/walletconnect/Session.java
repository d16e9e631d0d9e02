/*
 * Stand-in for the WalletConnect (v1) client library's Session types (com.mykey.id.walletconnect),
 * which no registry here serves: the peer's metadata, the calls a dapp sends, the session's status
 * and its callback. LocalSession is the session itself.
 */
package com.mykey.id.walletconnect;

import java.util.List;

public interface Session {

    /** Opens the session on its bridge; the callbacks hear Connected, or Error when that fails. */
    void init();

    /**
     * Accepts the peer's session request for these accounts on this chain; extra is JSON the
     * wallet adds to its answer (null for none).
     */
    void approve(List<String> accounts, long chainId, String extra);

    /** Ends the session; the callbacks hear Closed. */
    void kill();

    void approveRequest(long id, Object result);

    void rejectRequest(long id, long errorCode, String errorMessage);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    interface Callback {
        void onStatus(Status status);

        void onMethodCall(MethodCall call);
    }

    enum Status {
        Connected, Disconnected, Approved, Closed, Error
    }

    final class PeerMeta {
        private final String url;
        private final String name;
        private final List<String> icons;

        public PeerMeta(String url, String name, List<String> icons) {
            this.url = url;
            this.name = name;
            this.icons = icons;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public List<String> getIcons() {
            return icons;
        }
    }

    abstract class MethodCall {
        private final long id;

        MethodCall(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        /** The peer asks to open a session; chainId is null when it names none. */
        public static final class SessionRequest extends MethodCall {
            private final PeerMeta peer;
            private final Long chainId;

            public SessionRequest(long id, PeerMeta peer, Long chainId) {
                super(id);
                this.peer = peer;
                this.chainId = chainId;
            }

            public PeerMeta getPeer() {
                return peer;
            }

            public Long getChainId() {
                return chainId;
            }
        }

        public static final class SignMessage extends MethodCall {
            private final String address;
            private final String message;

            public SignMessage(long id, String address, String message) {
                super(id);
                this.address = address;
                this.message = message;
            }

            public String getAddress() {
                return address;
            }

            public String getMessage() {
                return message;
            }
        }

        public static final class SendTransaction extends MethodCall {
            private final String from;
            private final String to;
            private final String nonce;
            private final String gasPrice;
            private final String gasLimit;
            private final String value;
            private final String data;

            public SendTransaction(long id, String from, String to, String nonce, String gasPrice, String gasLimit, String value, String data) {
                super(id);
                this.from = from;
                this.to = to;
                this.nonce = nonce;
                this.gasPrice = gasPrice;
                this.gasLimit = gasLimit;
                this.value = value;
                this.data = data;
            }

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public String getNonce() {
                return nonce;
            }

            public String getGasPrice() {
                return gasPrice;
            }

            public String getGasLimit() {
                return gasLimit;
            }

            public String getValue() {
                return value;
            }

            public String getData() {
                return data;
            }
        }

        /** Any other JSON-RPC method, with its params as sent. */
        public static final class Custom extends MethodCall {
            private final String method;
            private final List<?> params;

            public Custom(long id, String method, List<?> params) {
                super(id);
                this.method = method;
                this.params = params;
            }

            public String getMethod() {
                return method;
            }

            public List<?> getParams() {
                return params;
            }

            @Override
            public String toString() {
                return "Custom(id=" + getId() + ", method=" + method + ", params=" + params + ")";
            }
        }
    }
}
