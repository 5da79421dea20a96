/*
 * Connects the app to a GraphQL server through one Apollo client that all callers share, and
 * forwards live match data to a single registered listener. The first query or subscribe call
 * builds the client; closeConnection discards it. Each subscribe method suspends while it collects
 * its subscription flow, so each one usually runs in its own coroutine, while the two query
 * methods run once and return. Ball-potted, shot, foul, end-of-frame and break payloads are
 * wrapped in a MatchEvent keyed by sequence number and passed to onMatchEvent; other payloads go
 * to their own callback methods. Register the listener with setCallback before data arrives,
 * because anything that arrives while no listener is set is only logged.
 */
package io.velbetia.worldsnookertour.data.apollo

import android.content.Context
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import io.velbetia.worldsnookertour.BallPottedSubscription
import io.velbetia.worldsnookertour.ChangeOfPlayerSubscription
import io.velbetia.worldsnookertour.EndOfFixtureSubscription
import io.velbetia.worldsnookertour.EndOfFrameSubscription
import io.velbetia.worldsnookertour.FoulSubscription
import io.velbetia.worldsnookertour.MatchStatusQuery
import io.velbetia.worldsnookertour.MatchStatusSubSubscription
import io.velbetia.worldsnookertour.PlayerBreakSubscription
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.RevisionSubscription
import io.velbetia.worldsnookertour.ShotHistoryQuery
import io.velbetia.worldsnookertour.ShotTakenSubscription
import io.velbetia.worldsnookertour.StartOfFixtureSubscription
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Kotlin object is a single instance per process, so the client and the listener below are
 * shared by every screen that calls it.
 */
object ApolloManager {
    private const val TAG = "ApolloManager"

    /**
     * Every method has an empty default body, so a listener overrides only the events it cares
     * about and the rest are ignored.
     */
    interface ApolloCallback {
        fun onMatchEvent(me : MatchEvent){}
        fun onMatchStatistics(statistics: StatisticsSubscription.Statistics){}
        fun onMatchStatus(matchStatus: MatchStatusQuery.MatchStatus){}
        fun onMatchListStatistics(matchStats: MatchStatusSubSubscription.Statistics){}
        fun onChangeOfPlayer(changeOfPlayer: ChangeOfPlayerSubscription.ChangeOfPlayer){}
        fun onRevision(revision: RevisionSubscription.Revision){}
        fun onStartOfFixture(startOfFixture : StartOfFixtureSubscription.StartOfFixture){}
        fun onEndOfFixture(endOfFixture: EndOfFixtureSubscription.EndOfFixture){}
        /**
         * Receives the whole query result; queryShotHistory only calls it when that result is
         * non-null.
         */
        fun onShotHistory(data : ShotHistoryQuery.Data?){}
    }
    /**
     * Created on first use by whichever method runs first, and set back to null by closeConnection
     * so the next call builds a fresh client.
     */
    private var apolloClient: ApolloClient? = null
    /**
     * Only one listener is held; a later setCallback replaces the earlier one instead of adding to
     * it.
     */
    private var callback: ApolloCallback? = null

    fun setCallback(callback: ApolloCallback) {
        ApolloManager.callback = callback
    }
    /**
     * Builds a new client on every call. HTTP queries and the WebSocket subscription transport
     * both use the server URL read from the string resource, and GraphQLWsProtocol selects the
     * graphql-ws message format for subscriptions. The result is not stored in apolloClient, so a
     * direct caller gets a separate client.
     */
    fun getApolloClient(context: Context): ApolloClient {
        val server = context.getString(R.string.graphql_server)
        return ApolloClient.Builder()
            .serverUrl(server)
            .subscriptionNetworkTransport(
                WebSocketNetworkTransport.Builder().protocol(GraphQLWsProtocol.Factory())
                    .serverUrl(server)
                    .build()
            )
            .build()
    }

    /**
     * Suspends for the whole life of the subscription: collect returns only when the flow ends or
     * the calling coroutine is cancelled. Cancelling that coroutine is how a caller stops
     * listening.
     */
    suspend fun subscribeBallsPotted(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        // Optional.absent() leaves the first variable out of the request, while the match id is
        // sent as a present value.
        val subscription: BallPottedSubscription  = BallPottedSubscription(Optional.absent(), Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object  : FlowCollector<ApolloResponse<BallPottedSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<BallPottedSubscription.Data>) {
                    // A payload is forwarded only when both ballPotted and its sequenceNumber are
                    // non-null; other responses pass through to the error check alone. A GraphQL
                    // response can carry data and errors together, so the two checks are
                    // independent.
                    if (value.data?.ballPotted != null && value.data?.ballPotted!!.sequenceNumber != null) {
                        Log.d(TAG, "subscribeBallsPotted: ${value.data}")
                        // The event is keyed by the payload's sequence number, and only its
                        // ballPotted field is filled here.
                        val me = MatchEvent(value.data?.ballPotted!!.sequenceNumber)
                        me.ballPotted = value.data?.ballPotted!!
                        if (callback != null) callback!!.onMatchEvent(me)
                    }
                    // Errors are logged at info level and do not end collection, so later events
                    // on the same subscription are still handled.
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "subscribeBallsPotted: ${err.message}")
                        }
                    }

                }
            })
    }

    /**
     * Follows the same steps as subscribeBallsPotted, except that the generated operation takes
     * the plain match id instead of an Optional wrapper.
     */
    suspend fun subscribeShotTaken(context: Context, matchId: String) {
        Log.d(TAG, "subscribeShotTaken: ")
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription: ShotTakenSubscription  = ShotTakenSubscription(matchId)
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object  : FlowCollector<ApolloResponse<ShotTakenSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<ShotTakenSubscription.Data>) {
                    // Same rule as for potted balls: a response with no shotTaken or no sequence
                    // number produces no MatchEvent.
                    if (value.data?.shotTaken != null && value.data?.shotTaken!!.sequenceNumber != null) {
                        Log.d(TAG, "subscribeShotTaken: ${value.data}")
                        val me = MatchEvent(value.data?.shotTaken!!.sequenceNumber)
                        me.shotTaken = value.data?.shotTaken!!
                        if (callback != null) callback!!.onMatchEvent(me)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "subscribeBallsPotted: ${err.message}")
                        }
                    }

                }
            })

    }

    /**
     * Streams foul events for one match and delivers each one as a MatchEvent whose foul field is
     * set.
     */
    suspend fun subscribeFoul(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription: FoulSubscription  = FoulSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object  : FlowCollector<ApolloResponse<FoulSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<FoulSubscription.Data>) {
                    // Forwarded only when the foul and its sequence number are both present.
                    if (value.data?.foul != null && value.data?.foul!!.sequenceNumber != null) {
                        Log.d(TAG, "subscribeFoul: ${value.data}")
                        val me = MatchEvent(value.data?.foul!!.sequenceNumber)
                        me.foul = value.data?.foul!!
                        if (callback != null) callback!!.onMatchEvent(me)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "subscribeBallsPotted: ${err.message}")
                        }
                    }

                }
            })
    }

    /**
     * Streams end-of-frame events and delivers them through onMatchEvent, with the same null
     * checks as the other event subscriptions.
     */
    suspend fun subscribeEndOfFrame(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription: EndOfFrameSubscription  = EndOfFrameSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object : FlowCollector<ApolloResponse<EndOfFrameSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<EndOfFrameSubscription.Data>) {
                    if (value.data?.endOfFrame != null && value.data?.endOfFrame!!.sequenceNumber != null) {
                        Log.d(TAG, "subscribeFoul: ${value.data}")
                        val me = MatchEvent(value.data?.endOfFrame!!.sequenceNumber)
                        me.endOfFrame = value.data?.endOfFrame!!
                        if (callback != null) callback!!.onMatchEvent(me)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "subscribeBallsPotted: ${err.message}")
                        }
                    }

                }
            })
    }

    /**
     * Streams break events for one match; each valid payload becomes a MatchEvent with only its
     * playerBreak field set.
     */
    suspend fun subscribePlayerBreak(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription: PlayerBreakSubscription  = PlayerBreakSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object  : FlowCollector<ApolloResponse<PlayerBreakSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<PlayerBreakSubscription.Data>) {
                    if (value.data?.playerBreak != null && value.data?.playerBreak!!.sequenceNumber != null) {
                        Log.d(TAG, "subscribeFoul: ${value.data}")
                        val me = MatchEvent(value.data?.playerBreak!!.sequenceNumber)
                        me.playerBreak = value.data?.playerBreak!!
                        if (callback != null) callback!!.onMatchEvent(me)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "subscribeBallsPotted: ${err.message}")
                        }
                    }
                }
            })
    }

    /**
     * Statistics are not wrapped in a MatchEvent and have no sequence-number check: any non-null
     * statistics object goes straight to onMatchStatistics.
     */
    suspend fun subscribeStatistics(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription  = StatisticsSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object  : FlowCollector<ApolloResponse<StatisticsSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<StatisticsSubscription.Data>) {
                    if (value.data?.statistics != null ) {
                        Log.d(TAG, "subscribeStatistics: ${value.data}")

                        if (callback != null) callback!!.onMatchStatistics(value.data?.statistics!!)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "subscribeStatistics: ${err.message}")
                        }
                    }
                }
            })
    }

    /**
     * A change of player goes to its own callback method, but it still needs a non-null sequence
     * number to be forwarded.
     */
    suspend fun subscribeChangePlayer(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription  = ChangeOfPlayerSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object : FlowCollector<ApolloResponse<ChangeOfPlayerSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<ChangeOfPlayerSubscription.Data>) {
                    if (value.data?.changeOfPlayer != null && value.data?.changeOfPlayer!!.sequenceNumber != null) {
                        Log.d(TAG, "changeOfPlayer: ${value.data}")
                        if (callback != null) callback!!.onChangeOfPlayer(value.data?.changeOfPlayer!!)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "changeOfPlayer: ${err.message}")
                        }
                    }
                }
            })
    }

    /**
     * Delivers start-of-fixture payloads to onStartOfFixture; a payload without a sequence number
     * is skipped.
     */
    suspend fun subscribeStartOfFixture(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription  = StartOfFixtureSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object : FlowCollector<ApolloResponse<StartOfFixtureSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<StartOfFixtureSubscription.Data>) {
                    if (value.data?.startOfFixture != null && value.data?.startOfFixture!!.sequenceNumber != null) {
                        Log.d(TAG, "startOfFixture: ${value.data}")
                        if (callback != null) callback!!.onStartOfFixture(value.data?.startOfFixture!!)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "startOfFixture: ${err.message}")
                        }
                    }
                }
            })
    }

    /**
     * Delivers end-of-fixture payloads to onEndOfFixture under the same sequence-number rule.
     */
    suspend fun subscribeEndOfFixture(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription  = EndOfFixtureSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object : FlowCollector<ApolloResponse<EndOfFixtureSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<EndOfFixtureSubscription.Data>) {
                    if (value.data?.endOfFixture != null && value.data?.endOfFixture!!.sequenceNumber != null) {
                        Log.d(TAG, "endOfFixture: ${value.data}")
                        if (callback != null) callback!!.onEndOfFixture(value.data?.endOfFixture!!)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "endOfFixture: ${err.message}")
                        }
                    }
                }
            })
    }

    /**
     * One-shot query: execute suspends until a single response arrives, and the listener is called
     * at most once. The nullable matchId is passed into the query unchanged, and errors in the
     * response are not logged here.
     */
    suspend fun queryMatchStatus(context: Context, matchId: String?) {
        Log.d(TAG, "queryMatchStatus $matchId")
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
         val query = MatchStatusQuery(matchId)

        val response = apolloClient!!
            .query(query)
            .execute()
        // Only a non-null matchStatus reaches the listener; otherwise the call ends without
        // notifying anyone.
        if (response.data?.matchStatus != null ) {
            Log.d(TAG, "queryMatchStatus : ${response.data?.matchStatus}")
            if (callback != null) callback!!.onMatchStatus(response.data?.matchStatus!!)
        }
    }
    /**
     * Although it subscribes to the match-status operation, what it forwards is that response's
     * statistics field, and it goes to onMatchListStatistics rather than onMatchStatus.
     */
    suspend fun subscribeMatchStatus(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription  = MatchStatusSubSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object  : FlowCollector<ApolloResponse<MatchStatusSubSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<MatchStatusSubSubscription.Data>) {
                    if (value.data?.statistics != null ) {
                        Log.d(TAG, "statistics: ${value.data}")

                        if (callback != null) callback!!.onMatchListStatistics(value.data?.statistics!!)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "statistics: ${err.message}")
                        }
                    }
                }
            })
    }

    /**
     * Loads the recorded shots of a match once and hands the whole response data to onShotHistory.
     */
    suspend fun queryShotHistory(context: Context, matchId: String?) {
        Log.d(TAG, "queryShotHistory $matchId")
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        // The client is built before this check, so a null matchId still leaves a client created
        // but sends no request.
        if (matchId == null) return

        val query = ShotHistoryQuery(matchId)

        val response = apolloClient!!
            .query(query)
            .execute()
        // The listener receives the data object as a whole, so reading and checking its nested
        // fields is up to the listener.
        if (response.data != null ) {
            if (callback != null) callback!!.onShotHistory(response.data)
        }
    }

    /**
     * Streams revision payloads; any non-null revision is forwarded, with no sequence-number
     * check.
     */
    suspend fun subscriptionRevision(context: Context, matchId: String) {
        if (apolloClient == null) {
            apolloClient = getApolloClient(context)
        }
        val subscription  = RevisionSubscription(Optional.present(matchId))
        apolloClient!!
            .subscription(subscription)
            .toFlow()
            .collect(object : FlowCollector<ApolloResponse<RevisionSubscription.Data>> {
                override suspend fun emit(value: ApolloResponse<RevisionSubscription.Data>) {
                    if (value.data?.revision != null ) {
                        Log.d(TAG, "revision: ${value.data}")
                        if (callback != null) callback!!.onRevision(value.data?.revision!!)
                    }
                    if (value.hasErrors()) {
                        for (err in value.errors!!) {
                            Log.i(TAG, "revision: ${err.message}")
                        }
                    }
                }
            })
    }


    /**
     * Closes the shared client and clears the reference, so the next query or subscribe call
     * builds a new client. When no client exists, only the null assignment happens.
     */
    fun closeConnection() {
        apolloClient?.close()
        apolloClient = null
    }
}
