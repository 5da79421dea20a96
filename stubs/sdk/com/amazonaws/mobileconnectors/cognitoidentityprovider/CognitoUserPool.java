/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the user pool. It talks to no
 * service and keeps its users on the device, in the SharedPreferences file
 * "CognitoIdentityProviderStandIn.<pool id>" of the given context's application: per user id a JSON
 * record (sub, salted password hash, confirmed flag, sign-up attributes, pending codes, tokens),
 * and "LastAuthUser" for getCurrentUser. Sign-up stores the user unconfirmed and issues a
 * confirmation code (read by tests through CognitoStandIn). Work is done at once; the handlers of
 * the "InBackground" calls are called afterwards on the main looper, as the SDK does.
 * Tokens are JWTs signed with HS256 (key: the client secret, else pool id + client id).
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CognitoUserPool {
    private static final String LAST_AUTH_USER = "LastAuthUser";
    private static final String USER = "user.";
    private static final long SIGN_UP_CODE_LIFETIME_MS = 24 * 3600 * 1000L;
    private static final long RESET_CODE_LIFETIME_MS = 3600 * 1000L;
    private static final long REFRESH_TOKEN_LIFETIME_S = 30 * 24 * 3600L;

    private final String clientId;
    private final String issuer;
    private final byte[] signingKey;
    private final SharedPreferences store;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.clientId = clientId;
        this.issuer = "https://cognito-idp." + region.getName() + ".amazonaws.com/" + userPoolId;
        this.signingKey = (clientSecret != null ? clientSecret : userPoolId + clientId).getBytes(StandardCharsets.UTF_8);
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = app.getSharedPreferences("CognitoIdentityProviderStandIn." + userPoolId, Context.MODE_PRIVATE);
    }

    /** The user who signed in last and has not signed out; its user id is null when there is none. */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, store.getString(LAST_AUTH_USER, null));
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler callback) {
        request(() -> {
            if (userId == null || userId.isEmpty()) {
                throw new InvalidParameterException("1 validation error detected: Value at 'username' failed to satisfy constraint");
            }
            if (load(userId) != null) {
                throw new UsernameExistsException("An account with the given email already exists.");
            }
            checkPasswordPolicy(password);
            String sub = UUID.randomUUID().toString();
            JSONObject record = new JSONObject();
            record.put("sub", sub);
            record.put("password", hash(sub, password));
            record.put("confirmed", false);
            record.put("attributes", new JSONObject(userAttributes.attributes));
            CognitoUserCodeDeliveryDetails delivery = issueCode(userId, record, "confirmationCode");
            save(userId, record);
            CognitoUser user = getUser(userId);
            return () -> callback.onSuccess(user, false, delivery);
        }, callback::onFailure);
    }

    // ---- used by CognitoUser ----

    /** Runs the work now and calls back on the main looper: its result, or onFailure with what it threw. */
    synchronized void request(Callable<Runnable> work, Consumer<Exception> onFailure) {
        Runnable callback;
        try {
            callback = work.call();
        } catch (Exception e) {
            callback = () -> onFailure.accept(e);
        }
        mainHandler.post(callback);
    }

    JSONObject load(String userId) throws JSONException {
        String json = userId == null ? null : store.getString(USER + userId, null);
        return json == null ? null : new JSONObject(json);
    }

    JSONObject existing(String userId) throws JSONException {
        if (userId == null || userId.isEmpty()) {
            throw new InvalidParameterException("1 validation error detected: Value at 'username' failed to satisfy constraint");
        }
        JSONObject record = load(userId);
        if (record == null) {
            throw new UserNotFoundException("User does not exist.");
        }
        return record;
    }

    void save(String userId, JSONObject record) {
        store.edit().putString(USER + userId, record.toString()).commit();
    }

    void setLastAuthUser(String userId) {
        if (userId == null) {
            store.edit().remove(LAST_AUTH_USER).commit();
        } else {
            store.edit().putString(LAST_AUTH_USER, userId).commit();
        }
    }

    String lastAuthUser() {
        return store.getString(LAST_AUTH_USER, null);
    }

    /** Cognito's default policy: at least 8 characters with upper case, lower case, a digit and a symbol. */
    void checkPasswordPolicy(String password) {
        if (password == null || password.length() < 8 || password.equals(password.toLowerCase())
                || password.equals(password.toUpperCase()) || !password.matches(".*[0-9].*")
                || password.matches("[A-Za-z0-9]*")) {
            throw new InvalidPasswordException("Password did not conform with policy: "
                    + "at least 8 characters with upper case, lower case, numeric and symbol characters");
        }
    }

    boolean passwordMatches(JSONObject record, String password) throws JSONException, GeneralSecurityException {
        return password != null && hash(record.getString("sub"), password).equals(record.getString("password"));
    }

    void setPassword(JSONObject record, String password) throws JSONException, GeneralSecurityException {
        record.put("password", hash(record.getString("sub"), password));
    }

    /** Issues a 6-digit code under the field ("confirmationCode" or "resetCode") and tells CognitoStandIn. */
    CognitoUserCodeDeliveryDetails issueCode(String userId, JSONObject record, String field) throws JSONException {
        String code = String.format("%06d", random.nextInt(1_000_000));
        record.put(field, code);
        record.put(field + "Issued", System.currentTimeMillis());
        (field.equals("resetCode") ? CognitoStandIn.RESET_CODES : CognitoStandIn.CONFIRMATION_CODES).put(userId, code);
        String email = record.getJSONObject("attributes").optString("email", userId);
        return new CognitoUserCodeDeliveryDetails(email, "EMAIL", "email");
    }

    /** Checks a code against the pending one of the field, and uses it up. */
    void useCode(JSONObject record, String field, String code) throws JSONException {
        String pending = record.optString(field, null);
        if (pending == null || !pending.equals(code)) {
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        long lifetime = field.equals("resetCode") ? RESET_CODE_LIFETIME_MS : SIGN_UP_CODE_LIFETIME_MS;
        if (System.currentTimeMillis() - record.getLong(field + "Issued") > lifetime) {
            throw new ExpiredCodeException("Invalid code provided, please request a code again.");
        }
        record.remove(field);
        record.remove(field + "Issued");
    }

    /** The cached session while its id token has not expired, else null. */
    CognitoUserSession cachedSession(JSONObject record) {
        if (!record.has("idToken") || record.optLong("tokenExp") <= nowSeconds()) {
            return null;
        }
        return session(record);
    }

    private static CognitoUserSession session(JSONObject record) {
        return new CognitoUserSession(new CognitoIdToken(record.optString("idToken")),
                new CognitoAccessToken(record.optString("accessToken")),
                new CognitoRefreshToken(record.optString("refreshToken")));
    }

    /**
     * New id and access tokens for the user. With a null refresh token this is a new sign-in (a new
     * refresh token); with the cached one, a refresh, which needs that token unexpired (else null).
     */
    CognitoUserSession newSession(String userId, JSONObject record, boolean refresh) throws JSONException, GeneralSecurityException {
        long now = nowSeconds();
        if (refresh && (!record.has("refreshToken") || record.optLong("refreshExp") <= now)) {
            return null;
        }
        if (!refresh) {
            byte[] bytes = new byte[48];
            random.nextBytes(bytes);
            record.put("refreshToken", Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
            record.put("refreshExp", now + REFRESH_TOKEN_LIFETIME_S);
        }
        long exp = now + CognitoStandIn.tokenLifetimeSeconds;
        String sub = record.getString("sub");

        JSONObject id = new JSONObject();
        JSONObject attributes = record.getJSONObject("attributes");
        for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            id.put(key, attributes.get(key));
        }
        id.put("sub", sub);
        id.put("email_verified", record.getBoolean("confirmed"));
        id.put("cognito:username", userId);
        id.put("aud", clientId);
        id.put("iss", issuer);
        id.put("token_use", "id");
        id.put("iat", now);
        id.put("exp", exp);

        JSONObject access = new JSONObject();
        access.put("sub", sub);
        access.put("client_id", clientId);
        access.put("username", userId);
        access.put("token_use", "access");
        access.put("scope", "aws.cognito.signin.user.admin");
        access.put("iss", issuer);
        access.put("jti", UUID.randomUUID().toString());
        access.put("iat", now);
        access.put("exp", exp);

        record.put("idToken", jwt(id));
        record.put("accessToken", jwt(access));
        record.put("tokenExp", exp);
        save(userId, record);
        return session(record);
    }

    void clearSession(JSONObject record) {
        record.remove("idToken");
        record.remove("accessToken");
        record.remove("tokenExp");
        record.remove("refreshToken");
        record.remove("refreshExp");
    }

    private String jwt(JSONObject payload) throws GeneralSecurityException {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String signed = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        return signed + "." + encoder.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hash(String salt, String password) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
