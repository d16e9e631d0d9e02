package com.ralvovel.functionx.web3.decoder;

import org.web3j.crypto.Hash;

/**
 * Names the contract method that Ethereum call data invokes. The method id (the first 4 bytes,
 * "0x" and 8 hex digits) is matched against the signatures of the wallet's own contract calls
 * that MsgType does not list. Data with another id decodes to a method whose name is null.
 */
public class TransactionDecoder {

    /** FunctionxCollateralContract's mint, deposit and withdraw, FuncitonxBridgeContract's submitProof. */
    private static final String[] SIGNATURES = {
            "mint(address,uint256)",
            "deposit(address,uint256,bytes32,bytes32)",
            "withdraw(address,uint256)",
            "submitProof(uint8,address,string,address,uint256,bytes)",
    };

    public Result decode(String data) {
        String methodId = data == null || data.length() < 10 ? "" : data.substring(0, 10);
        for (String signature : SIGNATURES) {
            if (Hash.sha3String(signature).substring(0, 10).equalsIgnoreCase(methodId)) {
                return new Result(new Method(signature.substring(0, signature.indexOf('('))));
            }
        }
        return new Result(new Method(null));
    }

    public static class Result {
        public final Method method;

        Result(Method method) {
            this.method = method;
        }
    }

    public static class Method {
        public final String name;

        Method(String name) {
            this.name = name;
        }
    }
}
