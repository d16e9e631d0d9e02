/*
 * Wraps read-only chain queries on a given gRPC channel, with one blocking stub each for the auth,
 * tendermint base, bank and fx modules. Client uses account, chainId and getGasPrice while
 * building and pricing transactions; the balance methods are for callers. Every method makes one
 * RPC and keeps no state between calls.
 */
package io.functionx;

import cosmos.auth.v1beta1.Auth;
import cosmos.auth.v1beta1.QueryGrpc;
import cosmos.auth.v1beta1.QueryOuterClass;
import cosmos.base.tendermint.v1beta1.Query;
import cosmos.base.tendermint.v1beta1.ServiceGrpc;
import cosmos.base.v1beta1.CoinOuterClass;

import io.grpc.ManagedChannel;

import java.util.List;

import lombok.SneakyThrows;

public class Querier {

    private final QueryGrpc.QueryBlockingStub AUTH_QUERY_BLOCKING_STUB;
    private final ServiceGrpc.ServiceBlockingStub SERVICE_BLOCKING_STUB;
    private final cosmos.bank.v1beta1.QueryGrpc.QueryBlockingStub BANK_QUERY_BLOCKING_STUB;
    private final fx.other.QueryGrpc
            .QueryBlockingStub FX_BLOCKING_STUB;

    public Querier(ManagedChannel channel) {
        this.AUTH_QUERY_BLOCKING_STUB = QueryGrpc.newBlockingStub(channel);
        this.SERVICE_BLOCKING_STUB = cosmos.base.tendermint.v1beta1.ServiceGrpc.newBlockingStub(channel);
        this.BANK_QUERY_BLOCKING_STUB = cosmos.bank.v1beta1.QueryGrpc.newBlockingStub(channel);
        this.FX_BLOCKING_STUB = fx.other.QueryGrpc.newBlockingStub(channel);
    }

    /**
     * 基础账户信息
     *
     * @param address 账户地址
     * @return 账户信息
     */
    @SneakyThrows
    public Auth.BaseAccount account(String address) {
        QueryOuterClass.QueryAccountResponse response = AUTH_QUERY_BLOCKING_STUB.account(
                QueryOuterClass.QueryAccountRequest.newBuilder().setAddress(address).build());
        // @SneakyThrows rethrows, unchecked, the InvalidProtocolBufferException that unpack raises
        // when the stored account is not a BaseAccount.
        return response.getAccount().unpack(Auth.BaseAccount.class);
    }

    /**
     * 获取账户余额
     */
    public CoinOuterClass.Coin balance(String address, String denom) {
        // Returns the bank module's balance record for one denom at this address.
        return this.BANK_QUERY_BLOCKING_STUB.balance(
                cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceRequest
                        .newBuilder()
                        .setAddress(address)
                        .setDenom(denom)
                        .build()
        ).getBalance();
    }


    /**
     * @return 链ID
     */
    public String chainId() {
        Query.GetNodeInfoResponse response = SERVICE_BLOCKING_STUB.getNodeInfo(Query.GetNodeInfoRequest.newBuilder().build());
        // The node's reported network name is the chain id that goes into every SignDoc.
        return response.getDefaultNodeInfo().getNetwork();
    }

    /**
     * @return 所有币种余额
     */
    public List<CoinOuterClass.Coin> getAllBalance(String address) {
        // No pagination is set on the request, so the server's default page size limits how many
        // denoms come back.
        return this.BANK_QUERY_BLOCKING_STUB.allBalances(
                cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesRequest
                        .newBuilder()
                        .setAddress(address)
                        .build()
        ).getBalancesList();
    }

    /**
     * 获取燃料价格
     *
     * @return 燃料价格
     */
    public List<CoinOuterClass.Coin> getGasPrice() {

        // The request is empty; the node returns all its configured gas prices, one coin per
        // denom.
        fx.other.QueryOuterClass.GasPriceResponse response = this.FX_BLOCKING_STUB.gasPrice(
                fx.other.QueryOuterClass.GasPriceRequest.newBuilder().build()
        );
        return response.getGasPricesList();
    }
}
