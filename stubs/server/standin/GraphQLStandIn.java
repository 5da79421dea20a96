/*
 * Stand-in for the live-scores GraphQL server (R.string.graphql_server): HTTP queries and graphql-ws
 * ("graphql-transport-ws") subscriptions over one URL. Not the real service: graphql-java executes the app's
 * operations against the schema in stubs/data/live-scores.graphqls, reading the matches in stubs/data/live.json.
 * play(matchId) plays a match through: each event of its script is pushed to the subscribers of that match id,
 * a shot's pace apart (in the background, in order), and statistics events become the match's status that
 * queries read from then on.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class GraphQLStandIn {
    private static final List<String> EVENTS = List.of("ballPotted", "shotTaken", "changeOfPlayer", "endOfFrame",
            "startOfFixture", "endOfFixture", "foul", "playerBreak", "statistics", "revision");

    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> matches;
    private final GraphQL graphQL;
    /** Live subscriptions: event name, match id (null: every match), extra argument filter, and where to push. */
    private final List<Feed> feeds = new CopyOnWriteArrayList<>();
    /** How far each match's script has been played. */
    private final Map<String, Integer> played = new ConcurrentHashMap<>();
    /** Plays the scripts' steps one after another. */
    private final ExecutorService player = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "match-player");
        thread.setDaemon(true);
        return thread;
    });
    /** Operation names received, in order, for tests. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    GraphQLStandIn(File dir) throws IOException {
        matches = new ConcurrentHashMap<>(gson.fromJson(RestStandIn.days(Files.readString(new File(dir, "live.json").toPath(), StandardCharsets.UTF_8)),
                new TypeToken<Map<String, Map<String, Object>>>() {}.getType()));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("matchStatus", env -> match(env.getArgument("matchId")).get("status"))
                        .dataFetcher("shotHistory", env -> match(env.getArgument("matchId")).get("shotHistory")))
                .type("ShotHistoryEvent", t -> t.typeResolver(env ->
                        env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"))));
        wiring.type("Subscription", t -> {
            for (String event : EVENTS) t.dataFetcher(event, subscribe(event));
            return t;
        });
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(new File(dir, "live-scores.graphqls")), wiring.build());
        graphQL = GraphQL.newGraphQL(schema).build();
    }

    private Map<String, Object> match(Object id) {
        Map<String, Object> match = id == null ? null : matches.get(id.toString());
        return match == null ? Map.of() : match;
    }

    /** Pushes the rest of the match's script to its subscribers, in order. */
    public void play(String matchId) {
        play(matchId, Integer.MAX_VALUE);
    }

    /** Pushes the next steps of the match's script (from where the last play stopped) to its subscribers, a shot's pace apart. */
    @SuppressWarnings("unchecked")
    public void play(String matchId, int steps) {
        List<Map<String, Object>> script = (List<Map<String, Object>>) match(matchId).getOrDefault("script", List.of());
        int from = played.getOrDefault(matchId, 0), to = (int) Math.min(script.size(), (long) from + steps);
        played.put(matchId, to);
        for (Map<String, Object> step : script.subList(from, to)) {
            player.execute(() -> {
                // a shot takes longer than its animation; the statistics it brings follow at once
                if (!"statistics".equals(step.get("event"))) {
                    try {
                        Thread.sleep(1200);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                push(matchId, (String) step.get("event"), (Map<String, Object>) step.get("data"));
            });
        }
    }

    /** Pushes one event of a match to the subscribers of that event. */
    public void push(String matchId, String event, Map<String, Object> data) {
        if (event.equals("statistics") && matches.containsKey(matchId)) matches.get(matchId).put("status", data);
        for (Feed feed : feeds) {
            if (feed.event.equals(event) && (feed.matchId == null || feed.matchId.equals(matchId))
                    && (feed.colour == null || feed.colour.equals(data.get("colour")))) {
                feed.subscriber.onNext(data);
            }
        }
    }

    /** How many subscriptions are open for an event of a match. */
    public long subscribers(String event, String matchId) {
        return feeds.stream().filter(f -> f.event.equals(event) && matchId.equals(f.matchId)).count();
    }

    private DataFetcher<Publisher<Object>> subscribe(String event) {
        return env -> subscriber -> {
            Feed feed = new Feed(event, env.getArgument("matchId"), env.getArgument("colour"), subscriber);
            feeds.add(feed);
            subscriber.onSubscribe(new Subscription() {
                @Override public void request(long n) {}
                @Override public void cancel() { feeds.remove(feed); }
            });
        };
    }

    MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().setHeader("Sec-WebSocket-Protocol", "graphql-transport-ws")
                    .withWebSocketUpgrade(new Socket());
        }
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        ExecutionResult result = graphQL.execute(input(body));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(result.toSpecification()));
    }

    private ExecutionInput input(JsonObject payload) {
        String operation = payload.has("operationName") && !payload.get("operationName").isJsonNull()
                ? payload.get("operationName").getAsString() : null;
        received.add(operation);
        Map<String, Object> variables = payload.has("variables") && payload.get("variables").isJsonObject()
                ? gson.fromJson(payload.get("variables"), new TypeToken<Map<String, Object>>() {}.getType()) : Map.of();
        return ExecutionInput.newExecutionInput().query(payload.get("query").getAsString())
                .operationName(operation).variables(variables).build();
    }

    /** One graphql-ws connection. */
    private final class Socket extends WebSocketListener {
        private final Map<String, Subscription> running = new ConcurrentHashMap<>();

        @Override public void onMessage(WebSocket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            String type = message.get("type").getAsString();
            String id = message.has("id") ? message.get("id").getAsString() : null;
            switch (type) {
                case "connection_init" -> socket.send("{\"type\":\"connection_ack\"}");
                case "ping" -> socket.send("{\"type\":\"pong\"}");
                case "complete" -> {
                    Subscription subscription = running.remove(id);
                    if (subscription != null) subscription.cancel();
                }
                case "subscribe" -> start(socket, id, message.getAsJsonObject("payload"));
                default -> { }
            }
        }

        @SuppressWarnings("unchecked")
        private void start(WebSocket socket, String id, JsonObject payload) {
            ExecutionResult result = graphQL.execute(input(payload));
            if (!(result.getData() instanceof Publisher)) {
                socket.send(frame(id, "next", result.toSpecification()));
                socket.send("{\"id\":\"" + id + "\",\"type\":\"complete\"}");
                return;
            }
            ((Publisher<ExecutionResult>) result.getData()).subscribe(new Subscriber<ExecutionResult>() {
                @Override public void onSubscribe(Subscription s) { running.put(id, s); s.request(Long.MAX_VALUE); }
                @Override public void onNext(ExecutionResult next) { socket.send(frame(id, "next", next.toSpecification())); }
                @Override public void onError(Throwable t) { socket.send("{\"id\":\"" + id + "\",\"type\":\"complete\"}"); }
                @Override public void onComplete() { socket.send("{\"id\":\"" + id + "\",\"type\":\"complete\"}"); }
            });
        }

        private String frame(String id, String type, Object payload) {
            JsonObject frame = new JsonObject();
            frame.addProperty("id", id);
            frame.addProperty("type", type);
            frame.add("payload", gson.toJsonTree(payload));
            return frame.toString();
        }

        @Override public void onClosed(WebSocket socket, int code, String reason) { stopAll(); }
        @Override public void onFailure(WebSocket socket, Throwable t, Response response) { stopAll(); }

        private void stopAll() {
            running.values().forEach(Subscription::cancel);
            running.clear();
        }
    }

    private record Feed(String event, Object matchId, Object colour, Subscriber<Object> subscriber) {}
}
