/*
 * StubServer: a stand-in for the app's backend REST server, for tests and the start command.
 * It keeps everything in memory (users, tokens, reset codes, topics, uploaded images) and answers
 * the paths under /api/ that the app's Retrofit client calls. Nothing is written to disk.
 */
package com.allalio.ist.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern REPLIES = Pattern.compile("POST discussions/(\\d+)/replies");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static MockWebServer server; // the running server, kept referenced
    private static String baseUrl;
    private static volatile String lastCode;

    private StubServer() {
    }

    /** Starts the one server of this JVM on 127.0.0.1 (once) and returns its base URL ".../api/". */
    public static synchronized String start() {
        return start(0);
    }

    private static synchronized String start(int port) {
        if (baseUrl == null) {
            try {
                MockWebServer s = new MockWebServer();
                s.setDispatcher(new Api());
                s.start(InetAddress.getByName("127.0.0.1"), port);
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getPort() + "/api/";
                System.setProperty("ist.api.base.url", baseUrl);
            } catch (IOException e) {
                throw new IllegalStateException("StubServer could not start", e);
            }
        }
        return baseUrl;
    }

    /** The last forgot-password code issued, or null. */
    public static String lastCode() {
        return lastCode;
    }

    /** Starts the server (args[0]: optional port), prints its base URL and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join(); // the server's threads are daemons: keep the JVM alive
    }

    // ---- prayer times ----

    /**
     * Fajr, Dhuhr, Asr, Maghrib and Isha ("HH:mm", local time, UTC+3) in Mecca on the given date,
     * by the Umm al-Qura method: Fajr at 18.5 degrees, Isha 90 minutes after Maghrib, Shafi'i Asr.
     */
    static String[] timings(LocalDate date) {
        double lat = Math.toRadians(21.4225), lng = 39.8262, zone = 3;
        // Sun at local noon, by the usual low-precision formulas (d = days since J2000.0).
        double d = date.toEpochDay() + 2440587.5 + (12 - zone) / 24 - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = q / 15 - ra;
        eqt -= 24 * Math.round(eqt / 24); // equation of time, in hours
        double decl = Math.asin(Math.sin(e) * Math.sin(l));

        double noon = 12 + zone - lng / 15 - eqt;
        double asrAltitude = Math.atan(1 / (1 + Math.tan(Math.abs(lat - decl))));
        double maghrib = noon + hourAngle(Math.toRadians(-0.833), lat, decl);
        return new String[] {
            hhmm(noon - hourAngle(Math.toRadians(-18.5), lat, decl)),
            hhmm(noon),
            hhmm(noon + hourAngle(asrAltitude, lat, decl)),
            hhmm(maghrib),
            hhmm(maghrib + 1.5)};
    }

    /** Hours between noon and the moment the sun stands at the given altitude (radians). */
    private static double hourAngle(double altitude, double lat, double decl) {
        double cos = (Math.sin(altitude) - Math.sin(decl) * Math.sin(lat)) / (Math.cos(decl) * Math.cos(lat));
        return Math.toDegrees(Math.acos(cos)) / 15;
    }

    private static String hhmm(double hours) {
        long minutes = Math.floorMod(Math.round(hours * 60), 24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    // ---- the API ----

    private static final class User {
        int id;
        Integer countryId;
        String name, email, mobile, password, provider, providerId, image;
    }

    private record Upload(String contentType, String extension, byte[] bytes) {
    }

    /** A refused request: HTTP 200 with errorCode 1 and this message. */
    private static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private static final class Unauthorized extends Exception {
    }

    private static final class NotFound extends Exception {
    }

    private static final class Api extends Dispatcher {
        private final SecureRandom random = new SecureRandom();
        private final Set<Integer> countryIds = new HashSet<>();
        private final Map<Integer, User> users = new LinkedHashMap<>();
        private final Map<String, Integer> tokens = new HashMap<>();   // token -> user id
        private final Map<String, String> codes = new HashMap<>();     // unused reset code -> email
        private final List<JsonObject> topics = new ArrayList<>();     // oldest first
        private final Map<String, Upload> uploads = new HashMap<>();   // file name -> image
        private int nextUserId = 1, nextTopicId = 1, nextCommentId = 1, nextUploadId = 1;

        Api() {
            for (JsonElement c : data("countries.json").getAsJsonArray()) {
                countryIds.add(c.getAsJsonObject().get("id").getAsInt());
            }
        }

        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl().encodedPath();
            try {
                if (path.startsWith("/uploads/") && request.getMethod().equals("GET")) {
                    Upload u = uploads.get(path.substring("/uploads/".length()));
                    if (u == null) {
                        throw new NotFound();
                    }
                    return new MockResponse().setHeader("Content-Type", u.contentType()).setBody(new Buffer().write(u.bytes()));
                }
                if (!path.startsWith("/api/")) {
                    throw new NotFound();
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("errorCode", 0);
                answer.add("data", route(request.getMethod() + " " + path.substring("/api/".length()), request));
                return json("HTTP/1.1 200 OK", answer);
            } catch (Refused r) {
                return json("HTTP/1.1 200 OK", error(1, r.getMessage()));
            } catch (Unauthorized u) {
                return json("HTTP/1.1 401 Unauthorized", error(401, "Unauthenticated"));
            } catch (NotFound n) {
                return json("HTTP/1.1 404 Not Found", error(404, "Not Found"));
            } catch (Exception e) {
                e.printStackTrace();
                return json("HTTP/1.1 500 Internal Server Error", error(500, "Server error"));
            }
        }

        /** Answers one call ("METHOD path" below /api/); the result is the "data" of the answer. */
        private JsonElement route(String call, RecordedRequest request) throws Exception {
            String lang = "ar".equals(request.getHeader("X-localization")) ? "ar" : "en";
            Map<String, Upload> files = new HashMap<>();
            Map<String, String> f = form(request, files);
            switch (call) {
                case "POST login": return login(request);
                case "POST register": return register(f);
                case "POST social_registration": return socialRegistration(f);
                case "POST forgot_password": return forgotPassword(f);
                case "POST verify": return verify(f);
                case "POST change-password": return changePassword(user(request), f);
                case "POST account_settings/update": return updateAccount(user(request), f, files.get("image"), request);
                case "DELETE account_settings/destroy": return deleteAccount(user(request));
                case "GET countries": return named("countries", data("countries.json"));
                case "GET prayer": return named("data", named("timings", prayerTimings()));
                case "GET notifications": return named("notifications", named("data", data("notifications_" + lang + ".json")));
                case "GET discussions": return named("discussions", named("data", topicList()));
                case "POST discussions": return addTopic(user(request), f);
                case "GET about": return named("about", data("about_" + lang + ".json"));
                case "GET about/about", "GET about/privacy", "GET about/Scientific_Method":
                    return data("pages_" + lang + ".json").getAsJsonObject().get(call.substring("GET about/".length()));
                default:
                    Matcher m = REPLIES.matcher(call);
                    if (m.matches()) {
                        return addComment(user(request), Integer.parseInt(m.group(1)), f);
                    }
                    throw new NotFound();
            }
        }

        // ---- accounts ----

        private JsonElement login(RecordedRequest request) throws Refused {
            Map<String, String> body = new HashMap<>();
            try {
                JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject().entrySet()
                        .forEach(p -> body.put(p.getKey(), p.getValue().isJsonNull() ? "" : p.getValue().getAsString()));
            } catch (RuntimeException notAJsonObject) {
                // an unreadable body logs in nobody
            }
            User user = byEmail(body.getOrDefault("email", ""));
            if (user == null || user.password == null || !user.password.equals(body.get("password"))) {
                throw new Refused("These credentials do not match our records.");
            }
            return session(user);
        }

        private JsonElement register(Map<String, String> f) throws Refused {
            required(f, "name", "email", "password", "password_confirmation", "country_id", "mobile");
            if (byEmail(f.get("email")) != null) {
                throw new Refused("The email has already been taken.");
            }
            if (!f.get("password").equals(f.get("password_confirmation"))) {
                throw new Refused("The password confirmation does not match.");
            }
            Integer countryId = country(f.get("country_id"));
            User user = newUser(f.get("name"), f.get("email"));
            user.password = f.get("password");
            user.countryId = countryId;
            user.mobile = f.get("mobile");
            return session(user);
        }

        /** Logs in the user of (provider, provider_id), creating it (with no password) on first use. */
        private JsonElement socialRegistration(Map<String, String> f) throws Refused {
            required(f, "provider", "provider_id");
            for (User u : users.values()) {
                if (f.get("provider").equals(u.provider) && f.get("provider_id").equals(u.providerId)) {
                    return session(u);
                }
            }
            required(f, "name");
            String email = f.getOrDefault("email", "");
            if (!email.isBlank() && byEmail(email) != null) {
                throw new Refused("The email has already been taken.");
            }
            User user = newUser(f.get("name"), email);
            user.provider = f.get("provider");
            user.providerId = f.get("provider_id");
            return session(user);
        }

        private JsonElement forgotPassword(Map<String, String> f) throws Refused {
            required(f, "email");
            User user = byEmail(f.get("email"));
            if (user == null) {
                throw new Refused("We can't find a user with that email address.");
            }
            codes.values().remove(user.email); // only a user's newest code stays valid
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(code, user.email);
            lastCode = code;
            System.out.println("StubServer: reset code for " + user.email + " is " + code);
            return new JsonPrimitive("A code has been sent to your email");
        }

        /** Accepts each issued code once. */
        private JsonElement verify(Map<String, String> f) throws Refused {
            if (codes.remove(f.getOrDefault("reset_password_code", "").trim()) == null) {
                throw new Refused("The code is invalid.");
            }
            return new JsonPrimitive("Code verified");
        }

        private JsonElement changePassword(User user, Map<String, String> f) throws Refused {
            required(f, "current_password", "new_password", "new_password_confirmation");
            if (user.password == null || !user.password.equals(f.get("current_password"))) {
                throw new Refused("The current password is incorrect.");
            }
            if (!f.get("new_password").equals(f.get("new_password_confirmation"))) {
                throw new Refused("The password confirmation does not match.");
            }
            user.password = f.get("new_password");
            return new JsonPrimitive("Password changed successfully");
        }

        /** name and email are required; a blank country_id or a missing mobile keeps the old value. */
        private JsonElement updateAccount(User user, Map<String, String> f, Upload image, RecordedRequest request)
                throws Refused {
            required(f, "name", "email");
            User other = byEmail(f.get("email"));
            if (other != null && other != user) {
                throw new Refused("The email has already been taken.");
            }
            String country = f.getOrDefault("country_id", "");
            user.countryId = country.isBlank() ? user.countryId : country(country);
            user.name = f.get("name");
            user.email = f.get("email").trim();
            user.mobile = f.getOrDefault("mobile", user.mobile);
            if (image != null) {
                String file = user.id + "-" + nextUploadId++ + "." + image.extension();
                uploads.put(file, image);
                user.image = "http://127.0.0.1:" + request.getRequestUrl().port() + "/uploads/" + file;
            }
            return userJson(user);
        }

        private JsonElement deleteAccount(User user) {
            users.remove(user.id);
            tokens.values().removeIf(id -> id == user.id);
            codes.values().remove(user.email);
            return new JsonPrimitive("Your account has been deleted");
        }

        // ---- discussions and prayer ----

        private JsonElement topicList() {
            JsonArray list = new JsonArray();
            for (int i = topics.size() - 1; i >= 0; i--) { // newest first
                list.add(topics.get(i));
            }
            return list;
        }

        private JsonElement addTopic(User user, Map<String, String> f) throws Refused {
            required(f, "title", "body");
            JsonObject topic = new JsonObject();
            topic.addProperty("id", nextTopicId++);
            topic.addProperty("title", f.get("title"));
            topic.addProperty("body", f.get("body"));
            topic.addProperty("created_at", LocalDateTime.now().format(STAMP));
            topic.addProperty("user_name", user.name);
            topic.add("comments", new JsonArray());
            topics.add(topic);
            return named("message", new JsonPrimitive("Topic added"));
        }

        private JsonElement addComment(User user, int topicId, Map<String, String> f) throws Refused {
            required(f, "body");
            JsonObject topic = topics.stream().filter(t -> t.get("id").getAsInt() == topicId).findFirst()
                    .orElseThrow(() -> new Refused("Topic not found"));
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextCommentId++);
            comment.addProperty("body", f.get("body"));
            comment.addProperty("user_name", user.name);
            comment.addProperty("created_at", LocalDateTime.now().format(STAMP));
            topic.getAsJsonArray("comments").add(comment);
            return named("message", new JsonPrimitive("Comment added"));
        }

        private JsonObject prayerTimings() {
            String[] times = timings(LocalDate.now());
            String[] names = {"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};
            JsonObject o = new JsonObject();
            for (int i = 0; i < names.length; i++) {
                o.addProperty(names[i], times[i]);
            }
            return o;
        }

        // ---- helpers ----

        private User newUser(String name, String email) {
            User user = new User();
            user.id = nextUserId++;
            user.name = name;
            user.email = email.trim();
            users.put(user.id, user);
            return user;
        }

        /** The user with this e-mail (ignoring case), or null. */
        private User byEmail(String email) {
            for (User u : users.values()) {
                if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email.trim())) {
                    return u;
                }
            }
            return null;
        }

        /** The user of the request's "Authorization: Bearer <token>"; else the request is unauthorized. */
        private User user(RecordedRequest request) throws Unauthorized {
            String auth = request.getHeader("Authorization");
            Integer id = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            if (id == null) {
                throw new Unauthorized();
            }
            return users.get(id);
        }

        private Integer country(String id) throws Refused {
            try {
                if (countryIds.contains(Integer.parseInt(id.trim()))) {
                    return Integer.parseInt(id.trim());
                }
            } catch (NumberFormatException notANumber) {
                // refused below
            }
            throw new Refused("The selected country id is invalid.");
        }

        /** Issues a new token for the user: {"user": USER, "token": "..."}. */
        private JsonObject session(User user) {
            byte[] bytes = new byte[24];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) {
                token.append(String.format("%02x", b));
            }
            tokens.put(token.toString(), user.id);
            JsonObject o = named("user", userJson(user));
            o.addProperty("token", token.toString());
            return o;
        }
    }

    // ---- JSON, forms and data files ----

    private static JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("name", user.name);
        o.addProperty("email", user.email);
        o.addProperty("mobile", user.mobile);
        o.addProperty("country_id", user.countryId);
        o.addProperty("image", user.image);
        return o;
    }

    private static JsonObject named(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject error(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorDescription", description);
        return o;
    }

    private static MockResponse json(String status, JsonObject body) {
        return new MockResponse().setStatus(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private static void required(Map<String, String> f, String... names) throws Refused {
        for (String name : names) {
            if (f.getOrDefault(name, "").isBlank()) {
                throw new Refused("The " + name.replace('_', ' ') + " field is required.");
            }
        }
    }

    /** Reads a multipart body: text parts into the returned map, parts with a filename into files. */
    private static Map<String, String> form(RecordedRequest request, Map<String, Upload> files) throws IOException {
        Map<String, String> fields = new HashMap<>();
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            return fields;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = PART_NAME.matcher(disposition);
                Matcher fileName = FILE_NAME.matcher(disposition);
                if (!name.find()) {
                    continue;
                }
                if (!fileName.find()) {
                    fields.put(name.group(1), part.body().readUtf8());
                    continue;
                }
                String contentType = part.headers().get("Content-Type");
                contentType = contentType == null ? "application/octet-stream" : contentType;
                // the file name's extension, else the content type's subtype ("image/png" -> "png")
                String ext = fileName.group(1).contains(".") ? fileName.group(1).replaceAll(".*\\.", "")
                        : contentType.replaceAll(".*/|;.*", "");
                files.put(name.group(1), new Upload(contentType, ext.replaceAll("[^A-Za-z0-9]", "").toLowerCase(),
                        part.body().readByteArray()));
            }
        }
        return fields;
    }

    /** Parses a data file from the class path folder /stubdata/. */
    static JsonElement data(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file /stubdata/" + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
