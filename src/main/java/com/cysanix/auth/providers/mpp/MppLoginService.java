/*
 * Retrofit call that posts an MppLoginRequest as JSON to an email authentication endpoint with
 * fixed token, origin and content-type headers; response untyped.
 */
package com.cysanix.auth.providers.mpp;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MppLoginService {
    @POST("interface/Mpp/eDeveloper/v8/eDeveloper.json.svc/UserAuthenticateByEmail")
    @Headers({"X-TokenId: YOUR_TOKEN_ID", "Origin: https://login-origin.example", "Content-Type: application/json"})
    Single<Object> login(@Body MppLoginRequest request);
}
