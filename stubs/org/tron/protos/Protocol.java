package org.tron.protos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tron protocol's generated Protocol classes (the Tron libraries are not
 * served): a Transaction with the results the node reports for its contracts, each with its
 * contract result code.
 */
public final class Protocol {
    private Protocol() {
    }

    public static final class Transaction {
        private final List<Result> ret;

        public Transaction(List<Result> ret) {
            this.ret = Collections.unmodifiableList(new ArrayList<>(ret));
        }

        public Result getRet(int index) {
            return ret.get(index);
        }

        public int getRetCount() {
            return ret.size();
        }

        public static final class Result {
            private final contractResult contractRet;

            public Result(contractResult contractRet) {
                this.contractRet = contractRet;
            }

            public contractResult getContractRet() {
                return contractRet;
            }

            /** The contract result codes, numbered as in the protocol. */
            public enum contractResult {
                DEFAULT, SUCCESS, REVERT, BAD_JUMP_DESTINATION, OUT_OF_MEMORY, PRECOMPILED_CONTRACT,
                STACK_TOO_SMALL, STACK_TOO_LARGE, ILLEGAL_OPERATION, STACK_OVERFLOW, OUT_OF_ENERGY,
                OUT_OF_TIME, JVM_STACK_OVER_FLOW, UNKNOWN, TRANSFER_FAILED, INVALID_CODE;

                public int getNumber() {
                    return ordinal();
                }
            }
        }
    }
}
