/*
 * Retrofit calls fetching campaign content for a client: one campaign by id, or a list filtered by
 * tags.
 */
package com.cysanix.campaigns.core.data;

import com.cysanix.campaigns.core.data.model.CampaignContentApi;
import com.cysanix.campaigns.core.data.model.BelraLinResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CampaignsService {
    @GET("v1/{clientId}/campaigns/content/{campaignId}")
    Single<BelraLinResponse<CampaignContentApi>> executeCampaign(@Path("clientId") String clientId, @Path("campaignId") String campaignId);

    /**
     * Tags travel in one query string; a null tags value omits the query parameter altogether.
     */
    @GET("v1/{clientId}/campaigns/content")
    Single<BelraLinResponse<List<CampaignContentApi>>> executeCampaigns(@Path("clientId") String clientId, @Query("tags") String tags);
}
