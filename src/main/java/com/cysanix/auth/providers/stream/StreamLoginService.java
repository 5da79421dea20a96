/*
 * Retrofit GET that starts a session, sending the email address and password as query parameters;
 * the response is untyped.
 */
package com.cysanix.auth.providers.stream;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StreamLoginService {
    @GET("v1/session/start/")
    Single<Object> login(@Query("emailaddress") String emailAddress, @Query("password") String password);
}
