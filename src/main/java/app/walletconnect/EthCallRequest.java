package app.walletconnect;

import com.ralvovel.functionx.web3.dapp.web3.entity.Address;

import org.web3j.protocol.core.DefaultBlockParameter;

/**
 * An eth_call the page asks for: the contract, its call data and the block to read at. id is the
 * request's id, under which the result goes back.
 */
public class EthCallRequest {

    public final long id;
    public final Address to;
    public final String data;
    public final DefaultBlockParameter blockParameter;

    public EthCallRequest(long id, Address to, String data, DefaultBlockParameter blockParameter) {
        this.id = id;
        this.to = to;
        this.data = data;
        this.blockParameter = blockParameter;
    }
}
