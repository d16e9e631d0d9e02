package com.ralvovel.functionx.model;

/** One address of the push-sync request (ApiRepository.syncPushSettings): row id, address, derivation path and, on Ethereum chains, the path type. */
public class AddressInfo {
    private int id;
    private String address;
    private String path;
    private String pathType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }
}
