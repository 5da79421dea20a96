/*
 * Retrofit GET for banner data of one client, season and competition; the caller passes the full
 * Authorization header value.
 */
package com.cysanix.fs.bar.core.network;

import com.cysanix.fs.bar.core.network.model.BarResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface BarService {
    /**
     * All three ids become URL path segments.
     */
    @GET("v1/clients/{clientId}/banner/season/{seasonId}/competition/{competitionId}")
    Single<BarResponse> getBarData(@Header("Authorization") String authorization, @Path("clientId") String clientId, @Path("seasonId") String seasonId, @Path("competitionId") String competitionId);
}
