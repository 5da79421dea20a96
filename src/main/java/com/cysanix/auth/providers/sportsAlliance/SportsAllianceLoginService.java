/*
 * Retrofit declarations of three login calls, each returning a Single of BelraLinResponse: a plain
 * login, a fan-score login, and a form-encoded social sign-in.
 */
package com.cysanix.auth.providers.sportsAlliance;

import com.cysanix.auth.providers.belralin.model.BelraLinResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SportsAllianceLoginService {
    @POST("v1/login")
    Single<BelraLinResponse<SportsAllianceLogin>> login(@Body SportsAllianceLoginRequest sportsAllianceLoginRequest);

    @POST("v1/login/fanscore")
    Single<BelraLinResponse<SportsAllianceFanScoreLogin>> loginToFanScore(@Body SportsAllianceFanScoreLoginRequest sportsAllianceFanScoreLoginRequest);

    /**
     * Each argument becomes a named form field and the path id is put into the URL; Retrofit
     * leaves a null field out of the form.
     */
    @FormUrlEncoded
    @Headers({"content-type: application/x-www-form-urlencoded"})
    @POST("v1/authentication/socialsignin/{optaId}")
    Single<BelraLinResponse<SportsAllianceLogin>> socialLogin(@Path("optaId") String optaId, @Field("Forename") String forename, @Field("Surname") String surname, @Field("Email") String email, @Field("SocialProvider") String socialProvider, @Field("ProviderKey") String providerKey, @Field("AccessToken") String accessToken);
}
