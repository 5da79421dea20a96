/*
 * Stand-in for the Gamechanger REST API (the hosts https://<service>.gc.wst.test:8443/ that RetrofitManager builds
 * from R.string.api_gamechanger_root). Not the real service: it holds its records in the JSON files of stubs/data
 * and answers each endpoint the app calls by host, path and query (ids, filters, sort, paging) from them.
 * Requests it receives are kept, so a test can see what the app sent.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers each endpoint from records read out of local JSON data files, not from live data, and
 * also logs every request in received and every socket message in socketMessages so that a test
 * can check what the app sent, which the real service does not expose.
 */
public final class RestStandIn {
    static final String ROOT = ".gc.wst.test";
    private static final Pattern DAY = Pattern.compile("\\$\\{day([+-]\\d+)\\}");
    /** A clause of a search query: (field:'value') or (field:value); a quoted value ends at the quote before ")". */
    private static final Pattern CLAUSE = Pattern.compile("\\(([\\w.]+):(?:'(.*?)'|([^')]*))\\)");

    private final File dir;
    private final Map<String, JsonElement> records = new ConcurrentHashMap<>();
    /** Every request received, in order: "METHOD host path?query body". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** Push tokens registered through live/register, in order. */
    public final List<JsonObject> registeredDevices = new CopyOnWriteArrayList<>();

    RestStandIn(File dir) {
        this.dir = dir;
    }

    /** The records of one data file (stubs/data/<name>.json); changes to it are served from then on. */
    public synchronized JsonElement records(String name) {
        return records.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(days(Files.readString(new File(dir, n + ".json").toPath(), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + n, e);
            }
        });
    }

    /** Dates in the data files are written relative to today: ${day+N} is today plus N days (yyyy-MM-dd, UTC). */
    static String days(String text) {
        Matcher day = DAY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (day.find()) {
            day.appendReplacement(out, java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(Long.parseLong(day.group(1))).toString());
        }
        return day.appendTail(out).toString();
    }

    public JsonArray list(String name) {
        return records(name).getAsJsonArray();
    }

    MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String body = request.getBody().readUtf8();
        String host = StandIns.host(request);
        received.add(request.getMethod() + " " + host + " " + url.encodedPath()
                + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()) + (body.isEmpty() ? "" : " " + body));
        String service = host.endsWith(ROOT) ? host.substring(0, host.length() - ROOT.length()) : host;
        List<String> path = new ArrayList<>(url.pathSegments());
        path.removeIf(String::isEmpty);
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        JsonElement answer = switch (service) {
            case "global-variables.cms.web" -> wrap("data", wrap("attributes", records("globals")));
            case "client-settings.cms.web" -> wrap("body", wrap("settings", records("client-settings")));
            case "aggregated-feed.cms.web" -> wrap("data", page(list("feed"), url, "page.number", "page.size"));
            case "news.cms.web" -> news(url, path);
            case "youtube.cms.web" -> youtube(url);
            case "rankings.snooker.web" -> rankings(url);
            case "players.snooker.web" -> path.size() > 1 ? single(list("players"), last)
                    : wrap("data", page(list("players"), url, "page.number", "page.size"));
            case "seasons.snooker.web" -> listing(list("seasons"));
            case "tournaments.snooker.web" -> path.size() > 1 ? tournament(last) : tournaments(url);
            case "matches.snooker.web" -> path.size() > 1 ? match(last) : matches(url);
            case "fcmdevicecheck.cms.admin" -> register(body);
            case "calendar.web" -> streamline(calendar(url));
            case "streamline.web", "videos.cms.web" -> videos(url, path, body);
            default -> path.equals(List.of("v1", "homepage")) ? records("homepage") : null;
        };
        if (answer == null) return new MockResponse().setResponseCode(404).setBody("{\"message\":\"not found\"}");
        if (answer.isJsonObject() && answer.getAsJsonObject().has("errors")) {
            return new MockResponse().setResponseCode(Integer.parseInt(text(answer, "errors.status"))).setBody(answer.toString());
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    // ---- endpoints ----

    private JsonElement news(HttpUrl url, List<String> path) {
        if (path.equals(List.of("v1", "categories"))) {
            JsonArray categories = list("news-categories");
            JsonObject answer = envelope(categories, "1", String.valueOf(categories.size()));
            answer.addProperty("totalDataCount", categories.size());
            return answer;
        }
        if (path.equals(List.of("v2", "search"))) {
            JsonArray found = new JsonArray();
            for (JsonElement news : list("news")) {
                if (matches(news, url.queryParameter("q")) && matches(news, url.queryParameter("filterQuery"))) found.add(news);
            }
            sort(found, url.queryParameter("sort"));
            JsonArray data = new JsonArray();
            for (JsonElement news : page(found, url, "page.number", "page.size")) {
                // A listing carries no article body: the app fetches that by the post's id (v1/{postId}).
                JsonObject listed = news.deepCopy().getAsJsonObject();
                listed.remove("content");
                data.add(wrap("attributes", listed));
            }
            return wrap("data", data);
        }
        String id = String.join("/", path.subList(1, path.size()));
        JsonArray body = new JsonArray();
        for (JsonElement news : list("news")) {
            if (id.equals(text(news, "postID")) || id.equals(text(news, "postSlug"))) body.add(news);
        }
        return body.isEmpty() ? null : wrap("body", body);
    }

    private JsonElement youtube(HttpUrl url) {
        JsonArray items = list("youtube");
        JsonArray page = page(items, url, "pageNumber", "pageSize");
        JsonObject answer = envelope(page, url.queryParameter("pageNumber"), url.queryParameter("pageSize"));
        answer.addProperty("pageNumber", number(url.queryParameter("pageNumber"), 1));
        answer.addProperty("pageSize", number(url.queryParameter("pageSize"), items.size()));
        answer.addProperty("totalDataCount", items.size());
        return answer;
    }

    private JsonElement rankings(HttpUrl url) {
        boolean showLive = "true".equals(url.queryParameter("showLive"));
        boolean showOfficial = !"false".equals(url.queryParameter("showOfficial"));
        int limit = number(url.queryParameter("rankingsLimit"), Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (JsonElement ranking : list("rankings")) {
            JsonObject attributes = ranking.getAsJsonObject().getAsJsonObject("attributes");
            boolean live = attributes.has("live") && attributes.get("live").getAsBoolean();
            if (live ? !showLive : !showOfficial) continue;
            JsonObject copy = ranking.deepCopy().getAsJsonObject();
            JsonArray positions = copy.getAsJsonObject("attributes").getAsJsonArray("positions");
            while (positions != null && positions.size() > limit) positions.remove(positions.size() - 1);
            data.add(copy);
        }
        return wrap("data", data);
    }

    private JsonElement tournaments(HttpUrl url) {
        String season = url.queryParameter("season");
        JsonArray data = new JsonArray();
        for (JsonElement tournament : list("tournaments")) {
            if (season == null || season.equals(text(tournament, "attributes.season"))) data.add(tournament);
        }
        return listing(data);
    }

    private JsonElement tournament(String id) {
        JsonElement found = find(list("tournaments"), id);
        if (found == null) return null;
        JsonObject copy = found.deepCopy().getAsJsonObject();
        JsonArray matches = new JsonArray();
        for (JsonElement match : list("matches")) {
            if (id.equals(text(match, "attributes.tournamentID"))) matches.add(match.getAsJsonObject().get("attributes"));
        }
        copy.getAsJsonObject("attributes").add("matches", matches);
        return wrap("data", copy);
    }

    /** page.size, from (a date: matches starting on or after it), filter ("field:op:value", ops eq/ne), sort (asc/desc by start). */
    private JsonElement matches(HttpUrl url) {
        String from = url.queryParameter("from");
        String filter = url.queryParameter("filter");
        JsonArray found = new JsonArray();
        for (JsonElement match : list("matches")) {
            String start = text(match, "attributes.startDateTime");
            if (from != null && !from.isEmpty() && (start == null || start.compareTo(from) < 0)) continue;
            if (filter != null && !filter.isEmpty() && !fieldFilter(match.getAsJsonObject().get("attributes"), filter)) continue;
            found.add(withTournament(match));
        }
        sort(found, "attributes.startDateTime:" + ("desc".equals(url.queryParameter("sort")) ? "desc" : "asc"));
        JsonArray data = page(found, url, "page.number", "page.size");
        JsonObject answer = listing(data);
        answer.getAsJsonObject("meta").addProperty("totalCount", found.size());
        return answer;
    }

    // ---- videos (Streamline on streamline.web, the video CMS on videos.cms.web) ----

    /** Concurrency socket messages received, in order (wss://streamline.socket.web.<root>). */
    public final List<String> socketMessages = new CopyOnWriteArrayList<>();

    /** The concurrency socket: keeps each text message the app sends (its session, then pings). */
    MockResponse socket() {
        return new MockResponse().withWebSocketUpgrade(new okhttp3.WebSocketListener() {
            @Override public void onMessage(okhttp3.WebSocket webSocket, String text) {
                socketMessages.add(text);
            }
        });
    }

    private JsonElement videos(HttpUrl url, List<String> path, String body) {
        JsonObject config = records("videos-config").getAsJsonObject();
        String last = path.get(path.size() - 1);
        if (path.size() < 2 || !path.get(0).equals("v2")) return null;
        return switch (path.get(1)) {
            case "config" -> wrap("data", wrap("attributes", config.get("config")));
            case "categories" -> wrap("data", config.get("categories"));
            case "memberships" -> wrap("data", config.get("memberships"));
            case "content" -> {
                JsonElement feed = find(config.getAsJsonArray("feeds"), last);
                yield feed == null ? null : wrap("data", feed);
            }
            case "adverts" -> wrap("data", config.get("adSlots"));
            case "playlists" -> playlists(config.getAsJsonArray("playlists"), path);
            case "videos" -> single(list("videos"), last);
            case "search" -> videoSearch(url);
            case "users" -> userEntitlements(last);
            case "session" -> sessionCheck(body);
            default -> null;
        };
    }

    private JsonElement playlists(JsonArray playlists, List<String> path) {
        if (path.size() == 2) return wrap("data", playlists);
        JsonElement playlist = find(playlists, path.get(2));
        if (playlist == null) return null;
        JsonArray videos = new JsonArray();
        for (String id : texts(playlist, "attributes.videos")) {
            JsonElement video = find(list("videos"), id);
            if (video != null) videos.add(video);
        }
        return wrap("data", videos);
    }

    /**
     * q: clauses joined by AND, each a group of terms joined by OR; a term is field:"exact", field:part,
     * field>=n, field<=n, _exists_:field or bare text (in the title). page.size, page.number, sort.
     */
    private JsonElement videoSearch(HttpUrl url) {
        String q = url.queryParameter("q");
        JsonArray found = new JsonArray();
        for (JsonElement video : list("videos")) {
            if (searchMatches(video.getAsJsonObject().get("attributes"), q)) found.add(video);
        }
        String sort = url.queryParameter("sort");
        if (sort != null) sort(found, "attributes." + sort);
        JsonObject answer = wrap("data", page(found, url, "page.number", "page.size"));
        JsonObject meta = new JsonObject();
        meta.addProperty("totalCount", found.size());
        answer.add("meta", meta);
        return answer;
    }

    static boolean searchMatches(JsonElement attributes, String q) {
        if (q == null || q.isBlank()) return true;
        for (String group : q.split(" AND ")) {
            boolean any = false;
            for (String term : group.replace("(", "").replace(")", "").split(" OR ")) {
                any |= searchTerm(attributes, term.trim());
            }
            if (!any) return false;
        }
        return true;
    }

    private static boolean searchTerm(JsonElement attributes, String term) {
        Matcher range = Pattern.compile("([\\w.]+)(>=|<=)(\\d+(?:\\.\\d+)?)").matcher(term);
        if (range.matches()) {
            String value = text(attributes, range.group(1));
            if (value == null) return false;
            double have = Double.parseDouble(value), bound = Double.parseDouble(range.group(3));
            return range.group(2).equals(">=") ? have >= bound : have <= bound;
        }
        int colon = term.indexOf(':');
        if (colon < 0) return String.valueOf(text(attributes, "title")).toLowerCase().contains(term.toLowerCase());
        String field = term.substring(0, colon).replaceFirst("\\.keyword$", ""), value = term.substring(colon + 1);
        if (field.equals("_exists_")) return !texts(attributes, value).isEmpty();
        if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            String exact = value.substring(1, value.length() - 1);
            return texts(attributes, field).stream().anyMatch(v -> v.equalsIgnoreCase(exact));
        }
        return texts(attributes, field).stream().anyMatch(v -> v.toLowerCase().contains(value.toLowerCase()));
    }

    /** The user's entitlements (video-entitlements.json, by Cognito sub); a user starts with none. */
    private JsonElement userEntitlements(String userId) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("userID", userId);
        JsonElement held = records("video-entitlements").getAsJsonObject().get(userId);
        attributes.add("entitlements", held == null ? new JsonArray() : held.deepCopy());
        attributes.addProperty("bypassStreamlineSessionChecks", 0);
        return wrap("data", wrap("attributes", attributes));
    }

    /** Video entitlement tags as the service decides them: free; freemium with a user; else a tag the user holds. */
    private boolean entitled(JsonElement video, String userId) {
        List<String> tags = texts(video, "attributes.accessData.entitlements");
        if (tags.contains("free")) return true;
        if (userId == null) return false;
        if (tags.contains("freemium")) return true;
        JsonElement held = records("video-entitlements").getAsJsonObject().get(userId);
        return held != null && held.getAsJsonArray().asList().stream().anyMatch(e -> tags.contains(e.getAsString()));
    }

    /** Everything that plays: the videos, then the live events' content. */
    JsonArray contents() {
        JsonArray all = new JsonArray();
        all.addAll(list("videos"));
        for (JsonElement event : list("calendar")) {
            all.addAll(event.getAsJsonObject().getAsJsonObject("relationships").getAsJsonArray("content"));
        }
        return all;
    }

    /** POST v2/session/check: a playback token and session for a video (or live content) the user may watch. */
    private JsonElement sessionCheck(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String videoId = text(request, "data.attributes.videoID"), userId = text(request, "data.attributes.userID");
        JsonElement video = videoId == null ? null : find(contents(), videoId);
        if (video == null || !entitled(video, userId)) {
            JsonObject error = new JsonObject();
            error.addProperty("status", video == null ? "404" : "403");
            error.addProperty("code", video == null ? "NOT_FOUND" : "NOT_ENTITLED");
            error.addProperty("title", video == null ? "Video not found" : "Not entitled to this video");
            JsonArray errors = new JsonArray();
            errors.add(error);
            return wrap("errors", errors);
        }
        JsonObject attributes = new JsonObject();
        // The token and session are random strings made up here for each call, not credentials
        // issued by the real service.
        attributes.addProperty("token", "standin-" + videoId + "-" + java.util.UUID.randomUUID());
        attributes.addProperty("session", java.util.UUID.randomUUID().toString());
        return wrap("data", wrap("attributes", attributes));
    }

    /** A Streamline list: {data: [...], meta: {totalCount}}. */
    private static JsonObject streamline(JsonArray data) {
        JsonObject answer = wrap("data", data);
        JsonObject meta = new JsonObject();
        meta.addProperty("totalCount", data.size());
        answer.add("meta", meta);
        return answer;
    }

    /** The calendar's events; excludePastEvents=true leaves out those that have started and are no longer live. */
    private JsonArray calendar(HttpUrl url) {
        if (!"true".equals(url.queryParameter("excludePastEvents"))) return list("calendar");
        JsonArray events = new JsonArray();
        for (JsonElement event : list("calendar")) {
            boolean started = java.time.Instant.parse(text(event, "attributes.startAt")).isBefore(java.time.Instant.now());
            if (!started || "active".equals(text(event, "attributes.assetData.status"))) events.add(event);
        }
        return events;
    }

    private JsonElement match(String id) {
        JsonElement found = find(list("matches"), id);
        if (found == null) return null;
        JsonObject match = withTournament(found).getAsJsonObject();
        // The match's history: its live-scores statistics (stubs/data/live.json), as the GraphQL stand-in holds them.
        JsonElement live = records("live").getAsJsonObject().get(id);
        if (live != null) {
            JsonObject history = new JsonObject();
            history.addProperty("matchID", id);
            history.add("matchData", live.getAsJsonObject().get("status"));
            match.getAsJsonObject("attributes").add("history", history);
        }
        return wrap("data", match);
    }

    /** A match as the matches service gives it: with its tournament's attributes. */
    private JsonElement withTournament(JsonElement match) {
        JsonObject copy = match.deepCopy().getAsJsonObject();
        JsonElement tournament = find(list("tournaments"), text(match, "attributes.tournamentID"));
        if (tournament != null) {
            JsonObject attributes = tournament.getAsJsonObject().getAsJsonObject("attributes").deepCopy();
            attributes.remove("matches");
            copy.getAsJsonObject("attributes").add("tournament", attributes);
        }
        return copy;
    }

    private JsonElement register(String body) {
        registeredDevices.add(JsonParser.parseString(body).getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", "true");
        return answer;
    }

    // ---- helpers ----

    private static boolean fieldFilter(JsonElement record, String filter) {
        for (String clause : filter.split(",")) {
            String[] parts = clause.split(":", 3);
            if (parts.length < 3) continue;
            String value = text(record, parts[0]);
            boolean equal = parts[2].equalsIgnoreCase(value);
            if (parts[1].equals("ne") == equal) return false;
        }
        return true;
    }

    /** "(field:'value') AND (other:value)": every clause must hold; postTitle matches a part of the title. */
    static boolean matches(JsonElement record, String query) {
        if (query == null || query.isEmpty()) return true;
        Matcher clause = CLAUSE.matcher(query);
        boolean read = false;
        while (clause.find()) {
            read = true;
            String field = clause.group(1), value = clause.group(2) != null ? clause.group(2) : clause.group(3);
            List<String> values = texts(record, field);
            boolean hit = field.equals("postTitle")
                    ? values.stream().anyMatch(v -> v.toLowerCase().contains(value.toLowerCase()))
                    : values.stream().anyMatch(v -> v.equals(value) || v.equals("/" + value));
            if (!hit) return false;
        }
        // a filter with no clause that can be read matches nothing
        return read;
    }

    private static void sort(JsonArray array, String sort) {
        if (sort == null || !sort.contains(":")) return;
        String field = sort.substring(0, sort.lastIndexOf(':'));
        Comparator<JsonElement> order = Comparator.comparing(e -> String.valueOf(text(e, field)));
        if (sort.endsWith(":desc")) order = order.reversed();
        List<JsonElement> items = new ArrayList<>(array.asList());
        items.sort(order);
        while (!array.isEmpty()) array.remove(0);
        items.forEach(array::add);
    }

    static JsonArray page(JsonArray all, HttpUrl url, String numberName, String sizeName) {
        int size = number(url.queryParameter(sizeName), all.size());
        int number = number(url.queryParameter(numberName), 1);
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) page.add(all.get(i));
        return page;
    }

    private static JsonElement single(JsonArray all, String id) {
        JsonElement found = find(all, id);
        return found == null ? null : wrap("data", found);
    }

    private static JsonElement find(JsonArray all, String id) {
        for (JsonElement record : all) {
            if (id.equals(text(record, "id"))) return record;
        }
        return null;
    }

    private static JsonObject listing(JsonArray data) {
        JsonObject answer = wrap("data", data);
        answer.add("links", wrap("self", new com.google.gson.JsonPrimitive("/v2/")));
        JsonObject meta = new JsonObject();
        meta.addProperty("count", data.size());
        meta.addProperty("totalCount", data.size());
        answer.add("meta", meta);
        return answer;
    }

    private static JsonObject envelope(JsonArray body, String pageNumber, String pageSize) {
        JsonObject answer = wrap("body", body);
        answer.addProperty("datetime", java.time.Instant.now().toString());
        answer.addProperty("message", "OK");
        answer.addProperty("pageNumber", pageNumber == null ? "1" : pageNumber);
        answer.addProperty("pageSize", pageSize == null ? String.valueOf(body.size()) : pageSize);
        answer.addProperty("success", true);
        return answer;
    }

    static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String text(JsonElement record, String path) {
        List<String> all = texts(record, path);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The values at a dotted path; arrays on the way give each element's value. */
    static List<String> texts(JsonElement record, String path) {
        List<JsonElement> level = List.of(record);
        for (String name : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : level) {
                if (e != null && e.isJsonObject() && e.getAsJsonObject().has(name)) {
                    JsonElement child = e.getAsJsonObject().get(name);
                    if (child.isJsonArray()) child.getAsJsonArray().forEach(next::add);
                    else next.add(child);
                }
            }
            level = next;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : level) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }
}
