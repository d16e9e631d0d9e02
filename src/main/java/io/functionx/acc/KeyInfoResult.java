/*
 * A plain data holder for generated key material; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package io.functionx.acc;

import java.util.List;

import lombok.Data;

@Data
public class KeyInfoResult {

    /**
     * 助记词
     */
    private List<String> mnemonics;
    /**
     * 私钥
     */
    private String privateKey;
    /**
     * 压缩公钥
     */
    private String publicKey;
    /**
     * 未压缩公钥
     */
    private String publicKeyUnCompressed;
    /**
     * 地址
     */
    private String address;


}
