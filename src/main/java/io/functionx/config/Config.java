package io.functionx.config;

/**
 * Where Client reaches the chain: the gRPC target of a node (for example "host:9090") and the
 * bech32 prefix of the chain's account addresses (for example "fx").
 */
public class Config {

    private final String host;
    private final String hrp;

    public Config(String host, String hrp) {
        this.host = host;
        this.hrp = hrp;
    }

    public String getHost() {
        return host;
    }

    public String getHrp() {
        return hrp;
    }
}
