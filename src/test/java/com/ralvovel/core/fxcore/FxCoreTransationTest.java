/*
 * Serves a gRPC tx service on a loopback port and queries it through the FX_COIN transaction
 * object. A known hash must return the node's response object, and an unknown one must return a
 * NOT_FOUND Status instead of throwing. The server is started fresh before each test and shut down
 * after it.
 */
package com.ralvovel.core.fxcore;

import static org.junit.Assert.assertEquals;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationFactory;

import cosmos.base.abci.v1beta1.Abci;
import cosmos.tx.v1beta1.ServiceGrpc;
import cosmos.tx.v1beta1.ServiceOuterClass;

import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The FX chains' transaction state query, as the pending-transaction poll makes it, against a node on loopback. */
public class FxCoreTransationTest {
    private static final String MINED = "A1B2C3";
    private Server server;

    @Before
    public void startNode() throws Exception {
        // Port 0 lets the system pick a free port, which query reads back through getPort.
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .addService(new ServiceGrpc.ServiceImplBase() {
                    @Override
                    public void getTx(ServiceOuterClass.GetTxRequest request, StreamObserver<ServiceOuterClass.GetTxResponse> response) {
                        // Only MINED is known; any other hash gets a NOT_FOUND error, as from a
                        // node that has not indexed the transaction.
                        if (!request.getHash().equals(MINED)) {
                            response.onError(Status.NOT_FOUND.withDescription("tx not found").asRuntimeException());
                            return;
                        }
                        response.onNext(ServiceOuterClass.GetTxResponse.newBuilder()
                                .setTxResponse(Abci.TxResponse.newBuilder().setCode(5)).build());
                        response.onCompleted();
                    }
                })
                .build().start();
    }

    @After
    public void stopNode() {
        server.shutdownNow();
    }

    private Object query(String hash) {
        FunctionXTransationData data = new FunctionXTransationData();
        data.setUrl("127.0.0.1:" + server.getPort());
        data.setHash(hash);
        // getTxs returns Object, so each caller casts to GetTxResponse or Status depending on the
        // case.
        return TransationFactory.getInstance().createTransationFactory(Coin.FX_COIN).getTxs(data);
    }

    @Test
    public void minedTransactionAnswersTheNodesResponseAndUnknownOneItsNotFoundStatus() {
        ServiceOuterClass.GetTxResponse mined = (ServiceOuterClass.GetTxResponse) query(MINED);
        assertEquals(5, mined.getTxResponse().getCode());

        // Not indexed yet: the poll gets a Status, which it passes over, instead of an error that
        // would end it.
        assertEquals(Status.Code.NOT_FOUND, ((Status) query("FFFF")).getCode());
    }
}
