/*
 * Declares one GET request for host assets, returned as a raw string in an Observable, against the
 * module's annotated base URL.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.ModuleBaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;

@ModuleBaseUrl(Url = "https://api-instant.ramp.network")
public interface RampHostApi {
    /**
     * Fetches the host assets.
     *
     * @return the Observable
     */
    @GET("/api/host-api/assets")
    Observable<String> getHostAssets();

}
