/*
 * Serializable pair of a data-type tag and a resources string with an optional Long id, offering
 * only plain getters and setters.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

public class ResourcesModel implements Serializable {

    private static final long serialVersionUID = -8171911611270502346L;
    private Long id;
    /**
     * dataType and resources are package-private, so code in this package can read and write them
     * without the accessors.
     */
    String dataType;
    String resources;

    public ResourcesModel() {
    }

    public ResourcesModel(Long id, String dataType, String resources) {
        this.id = id;
        this.dataType = dataType;
        this.resources = resources;
    }



    public String getDataType() {
        return dataType;
    }

    public Long getId() {
        return id;
    }

    public String getResources() {
        return resources;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }
}
