/*
 * Retrofit call that posts a PurposeLoginRequest body to jwt-api/login; response is untyped.
 */
package com.cysanix.auth.providers.purpose;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PurposeLoginService {
    @POST("jwt-api/login")
    Single<Object> login(@Body PurposeLoginRequest request);
}
