/*
 * Retrofit interface for polls: list polls or fetch one by client, read answers, and post an
 * answer; both answer calls need an Authorization header.
 */
package com.cysanix.fs.polls.data.network;

import com.cysanix.fs.polls.data.network.model.PollAnswerBody;
import com.cysanix.fs.polls.data.network.model.PollAnswerNetworkModel;
import com.cysanix.fs.polls.data.network.model.PollNetworkModel;
import com.cysanix.fs.polls.data.network.model.PollsResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PollsService {

    /**
     * Helper that lets callers omit tags: getPolls$default takes a bit mask saying which arguments
     * to replace with defaults.
     */
    public final class DefaultImpls {
        // Calls getPolls with tags defaulting to null when bit 2 of the mask is set.
        public static Single getPolls$default(PollsService pollsService, String clientId, String tags, int mask, Object handler) {
            // A non-null handler is rejected with UnsupportedOperationException before any request
            // is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPolls");
            }
            // Example: mask 2 turns tags into null so getPolls sends no tags query; mask 0 keeps
            // the caller's tags; bit 1 (clientId) is ignored.
            if ((mask & 2) != 0) {
                tags = null;
            }
            return pollsService.getPolls(clientId, tags);
        }
    }

    @GET("v1/answers")
    Single<PollsResponse<List<PollAnswerNetworkModel>>> getPollAnswers(@Header("Authorization") String authorization, @Query("clientId") String clientId);

    @GET("v1/polls/{id}")
    Single<PollsResponse<PollNetworkModel>> getPoll(@Path("id") String id, @Query("clientId") String clientId);

    @GET("v1/polls")
    Single<PollsResponse<List<PollNetworkModel>>> getPolls(@Query("clientId") String clientId, @Query("tags") String tags);

    @POST("v1/polls/{pollId}/answer")
    Single<PollsResponse<PollAnswerNetworkModel>> postAnswer(@Header("Authorization") String authorization, @Path("pollId") String pollId, @Body PollAnswerBody pollAnswerBody);
}
