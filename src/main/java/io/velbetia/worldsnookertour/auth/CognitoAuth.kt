/*
 * Wraps one Cognito user pool to give the app sign-up, code confirmation, login, password reset,
 * logout and a local logged-in check. Each action starts an SDK background call with a handler
 * object, and the handler passes the outcome to whichever of four listener interfaces the screen
 * registered through its setter, turning exceptions into display strings with toAuthError. A login
 * or session refresh that succeeds writes the ID, access and refresh tokens into a private
 * SharedPreferences file. isUserLoggedIn, getUsername, getUserID and getFirstName read from that
 * file, decoding the stored ID token and checking its expiry without any network call. A listener
 * has to be set before the call whose result it waits for, because each kind keeps only the most
 * recent one.
 */
package io.velbetia.worldsnookertour.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidLambdaResponseException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.auth0.android.jwt.JWT

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.ui.auth.ForgottenPasswordActivity

import java.util.Date

/**
 * Once INSTANCE is set, getInstance returns it and ignores later arguments, so the object keeps
 * the Context it was first built with for token storage and string lookup.
 */
class CognitoAuth(private var context: Context) {

    companion object {
        /**
         * Volatile makes a write from the thread holding the lock visible to other threads that
         * read INSTANCE on the fast path outside the lock.
         */
        @Volatile
        var INSTANCE: CognitoAuth? = null

        /**
         * When INSTANCE is set it is returned straight away. Otherwise a new instance is built
         * while the companion object is locked, then stored before it is returned.
         */
        fun getInstance(context: Context): CognitoAuth =
            INSTANCE ?: synchronized(this) {
                CognitoAuth(context)
                    .also { INSTANCE = it }
            }
    }

    interface RegistrationListener {
        /**
         * userConfirmed is passed through unchanged from Cognito's sign-up result. When it is
         * false, the account still has to be confirmed with a code through confirmUser.
         */
        fun RegistrationSuccess(userConfirmed: Boolean)
        fun RegistrationFailed(errorMessage: String)
    }

    /**
     * Both confirmUser and resendConfirmationCode report here, and a successful resend also
     * arrives as ConfirmationSuccess. The callback alone therefore does not show which of the two
     * calls finished.
     */
    interface ConfirmationListener {
        fun ConfirmationSuccess()
        fun ConfirmationFailed(errorMessage: String)
    }

    interface LoginListener {
        fun LoginSuccess()
        /**
         * The raw exception is passed along with the translated message, so the caller can branch
         * on its type, for example UserNotConfirmedException, as well as showing the text.
         */
        fun LoginFailed(errorMessage: String, exception: Exception)
    }

    /**
     * ResetCodeSent comes from the getResetCode step of forgotPasswordInBackground, and
     * PasswordResetSuccess comes only from resetPassword. PasswordResetFailed can come from either
     * of them.
     */
    interface ForgottenPasswordListener {
        fun ResetCodeSent()
        fun PasswordResetSuccess()
        fun PasswordResetFailed(errorMessage: String)
    }

    private val TAG = "CognitoAuth"
    /**
     * These three keys are the only entries this class writes to the login preferences file, and
     * logout clears the whole file.
     */
    private val UZ_COGNITO_ID_TOKEN = "COGNITO_ID_TOKEN"
    private val UZ_COGNITO_REFRESH_TOKEN = "COGNITO_REFRESH_TOKEN"
    private val UZ_COGNITO_ACCESS_TOKEN = "COGNITO_ACCESS_TOKEN"


    /**
     * Each listener kind has a single slot. Setting a new one replaces the old one, and null means
     * callbacks of that kind are dropped without error.
     */
    private var registrationListener: RegistrationListener? = null
    private var confirmationListener: ConfirmationListener? = null
    private var loginListener: LoginListener? = null
    private var forgottenPasswordListener: ForgottenPasswordListener? = null

    private var poolID: String = context.getString(R.string.cognito_pool_id)
    private var clientID: String = context.getString(R.string.cognito_app_client_id)
    /**
     * An empty configured secret becomes null, so the pool is built without a client secret in
     * that case.
     */
    private var clientSecret: String? =
        if (context.getString(R.string.cognito_client_secret).isEmpty()) null
        else context.getString(
            R.string.cognito_client_secret
        )
    /**
     * A region string that Regions does not recognise makes fromName throw, and that throw stops
     * construction of this object.
     */
    private var awsRegion: Regions = Regions.fromName(context.getString(R.string.cognito_aws_region))

    private var userPool: CognitoUserPool =
        CognitoUserPool(context, poolID, clientID, clientSecret, awsRegion)
    private var userAttributes: CognitoUserAttributes = CognitoUserAttributes()
    /**
     * This starts as the pool's cached current user. performUserLogin replaces it with the user
     * being logged in, and logout signs out whichever user it holds at that moment.
     */
    private var cognitoUser: CognitoUser = userPool.currentUser
    /**
     * Only performUserLogin sets this. getAuthenticationDetails reads it, so that callback running
     * before any login would throw UninitializedPropertyAccessException.
     */
    private lateinit var userPassword: String

    /**
     * The package name gives the file name, so io.velbetia.worldsnookertour becomes
     * io.velbetia.worldsnookertour.login_preferences. The mode 0 used with it below is
     * MODE_PRIVATE.
     */
    private var loginPreferences: String = context.packageName + ".login_preferences"

    /**
     * signUpInBackground always passes this handler, so reassigning this public property changes
     * how every later sign-up result is delivered.
     */
    var signUpCallback: SignUpHandler = object : SignUpHandler {
        override fun onSuccess(
            user: CognitoUser,
            userConfirmed: Boolean,
            cognitoUserCodeDeliveryDetails: CognitoUserCodeDeliveryDetails
        ) {
            Log.d(TAG, "Sign-up success")
            //Called on successful registered
            registrationListener?.RegistrationSuccess(userConfirmed)
        }

        override fun onFailure(ex: Exception) {
            Log.d(TAG, "Sign-up failed: " + ex)
            registrationListener?.RegistrationFailed(toAuthError(ex))
        }
    }

    /**
     * confirmUser uses this handler, and it forwards success or a translated failure to the same
     * ConfirmationListener slot as the resend handler.
     */
    var confirmationCallback: GenericHandler = object : GenericHandler {
        override fun onSuccess() {
            //Success handler
            confirmationListener?.ConfirmationSuccess()
        }

        override fun onFailure(ex: Exception) {
            //Called on failed confirmation
            confirmationListener?.ConfirmationFailed(toAuthError(ex))
        }
    }

    var resendVerificationCallback: VerificationHandler = object : VerificationHandler {
        override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails?) {
            //Handle success of resending verification code
            confirmationListener?.ConfirmationSuccess()
        }

        override fun onFailure(ex: Exception) {
            //Handle failure to resend verification code
            confirmationListener?.ConfirmationFailed(toAuthError(ex))
        }
    }

    /**
     * The login flow runs in this order: getSessionInBackground asks for credentials through
     * getAuthenticationDetails, continueTask sends them, and the SDK then calls onSuccess or
     * onFailure.
     */
    var authenticationHandler: AuthenticationHandler = object : AuthenticationHandler {
        override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
            //Called after successful log in
            Log.d(TAG, "onSuccess: ")
            // The tokens are stored before LoginSuccess is called, so a listener that checks
            // isUserLoggedIn at that point already sees the new ID token.
            storeIdToken(userSession.idToken.jwtToken)
            storeAccessToken(userSession.accessToken.jwtToken)
            storeRefreshToken(userSession.refreshToken.token)
            loginListener?.LoginSuccess()

        }

        // userId is the name the SDK gives back for the user set in performUserLogin, and it is
        // paired with the password kept there. The null is the validation data.
        override fun getAuthenticationDetails(
            authenticationContinuation: AuthenticationContinuation,
            userId: String
        ) {
            Log.d(TAG, "getAuthenticationDetails: ")
            //User name and password
            var authenticationDetails: AuthenticationDetails =
                AuthenticationDetails(userId, userPassword, null)
            // Pass the user sign-in credentials to the continuation
            authenticationContinuation.setAuthenticationDetails(authenticationDetails)
            // Allow the sign-in to continue
            authenticationContinuation.continueTask()
        }

        override fun getMFACode(multiFactorAuthenticationContinuation: MultiFactorAuthenticationContinuation) {
            Log.d(TAG, "getMFACode: ")
        }

        override fun authenticationChallenge(continuation: ChallengeContinuation) {
            Log.d(TAG, "authenticationChallenge: ")
        }

        // Every login failure reaches the listener with both the translated text and the original
        // exception.
        override fun onFailure(exception: Exception) {
            Log.d(TAG, "onFailure: " + exception)
            loginListener?.LoginFailed(toAuthError(exception), exception)
        }
    }

    /**
     * A stored token that has not expired causes "login-successful" to be broadcast at once.
     * Otherwise refreshToken is tried, and that path only rewrites the stored tokens without
     * broadcasting anything.
     */
    fun initialise() {
        if (getValidatedToken() != null) {
            val loggedInIntent = Intent("login-successful")
            LocalBroadcastManager.getInstance(context).sendBroadcast(loggedInIntent)
        } else {
            refreshToken()
        }
    }

    fun isUserLoggedIn():Boolean {
        Log.d(TAG, "isUserLoggedIn")
        // we don't need to check against the API, just need to ensure there
        // is a token and it hasn't expired.
        return getValidatedToken() != null
    }

    /**
     * The given and family name claims are joined with one space, so "Ann" and "Lee" give "Ann
     * Lee". The result is null whenever getValidatedToken finds no unexpired token.
     */
    fun getUsername(): String? {
        val idToken: JWT? = getValidatedToken()
        if (idToken != null) {
            return idToken.getClaim("given_name").asString() + " " + idToken.getClaim("family_name").asString()
        }
        return null
    }

    /**
     * sub comes from the same unexpired ID token. Once that token has expired this returns null,
     * even though the user is still cached in the pool.
     */
    fun getUserID(): String? {
        val idToken: JWT? = getValidatedToken()
        if (idToken != null && idToken.getClaim("sub") != null) {
            return idToken.getClaim("sub").asString()
        }
        return null

    }

    fun getFirstName(): String? {
        val idToken: JWT? = getValidatedToken()
        if (idToken != null && idToken.getClaim("given_name") != null) {
            return idToken.getClaim("given_name").asString()
        }
        return null

    }


    // Forgotten Password
    fun showForgottenPasswordUI(activity: Activity){
        // The Intent is built with this object's stored context but started from the given
        // activity. The transition set next applies to this one start.
        activity.startActivity(Intent(context, ForgottenPasswordActivity::class.java))
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Cognito sends a reset code, and the SDK then calls getResetCode with a continuation. The
     * continuation is not kept, so the new password is submitted later through resetPassword,
     * which starts a separate confirm request.
     */
    fun forgotPasswordInBackground(user: String) {
        Log.d(TAG, "forgotPasswordInBackground: $user")
        userPool.getUser(user).forgotPasswordInBackground(object : ForgotPasswordHandler {
            override fun onSuccess() {
                Log.d(TAG, "onSuccess: ")
            }

            override fun getResetCode(continuation: ForgotPasswordContinuation) {
                Log.d(TAG, "getResetCode: ")
                forgottenPasswordListener?.ResetCodeSent()
            }

            // Request failures are logged and reported to the listener.
            override fun onFailure(exception: Exception) {
                Log.d(TAG, "onFailure: ")
                forgottenPasswordListener?.PasswordResetFailed(toAuthError(exception))
            }
        })
    }

    /**
     * userPool.getUser(user) builds a user object by name, so this can run in a later session than
     * the one that requested the code. It needs the code Cognito delivered and the new password.
     */
    fun resetPassword(user: String?, verificationCode: String?, password: String?) {
        userPool.getUser(user).confirmPasswordInBackground(
            verificationCode,
            password,
            object : ForgotPasswordHandler {
                override fun onSuccess() {
                    Log.d(TAG, "onSuccess: ")
                    forgottenPasswordListener?.PasswordResetSuccess()
                }

                override fun getResetCode(continuation: ForgotPasswordContinuation) {
                    Log.d(TAG, "getResetCode: ")
                }

                // This confirm step reports failures to the listener, as a user-facing
                // message from toAuthError.
                override fun onFailure(exception: Exception) {
                    Log.d(TAG, "onFailure: ")
                    forgottenPasswordListener?.PasswordResetFailed(toAuthError(exception))
                }
            })
    }


    // Log Out
    fun logout() {
        // Logout runs in this order: the favourite player is cleared, all stored tokens are wiped,
        // the cached user is signed out, and then "logout-successful" is broadcast.
        App.prefs?.favouritePlayer = null
        // commit writes synchronously, so by the time the broadcast goes out, getValidatedToken
        // already returns null.
        context.getSharedPreferences(loginPreferences, 0).edit().clear().commit()

        cognitoUser?.signOut()

        val loggedOutIntent = Intent("logout-successful")
        LocalBroadcastManager.getInstance(context).sendBroadcast(loggedOutIntent)
    }

    // Sign Up

    fun signUpInBackground(userId: String?, password: String?) {
        // userAttributes builds up through addAttribute and is never reset here. Attributes added
        // before one sign-up are therefore still sent with the next one.
        userPool.signUpInBackground(userId, password, userAttributes, null, signUpCallback);
    }

    fun confirmUser(userId: String?, code: String?) {
        // The false argument does not force alias creation. The result goes to
        // confirmationCallback and from there to the ConfirmationListener.
        userPool.getUser(userId).confirmSignUpInBackground(code, false, confirmationCallback)
    }

    fun resendConfirmationCode(userId: String?) {
        userPool.getUser(userId).resendConfirmationCodeInBackground(resendVerificationCallback)
    }


    /**
     * The key and value are added to the shared attribute set read by signUpInBackground, so they
     * must be added before that call.
     */
    fun addAttribute(key: String?, value: String?) {
        userAttributes.addAttribute(key, value)
    }

    fun setRegistrationListener(listener: RegistrationListener?) {
        this.registrationListener = listener
    }

    fun setVerificationListener(listener: ConfirmationListener?) {
        this.confirmationListener = listener
    }

    fun setLoginListener(listener: LoginListener?) {
        this.loginListener = listener
    }

    fun setForgottenPasswordListener(listener: ForgottenPasswordListener?) {
        this.forgottenPasswordListener = listener
    }

    fun performUserLogin(userId: String?, password: String?) {
        Log.d(TAG, "performUserLogin: ")

        // A null password throws here, before any request is sent. The value is kept for
        // getAuthenticationDetails, which the SDK calls later on.
        userPassword = password!!
        cognitoUser = userPool.getUser(userId)
        cognitoUser.getSessionInBackground(authenticationHandler)
    }

    /**
     * A null token leaves any stored value unchanged, but the editor is still committed. The same
     * holds for the two store methods below.
     */
    fun storeIdToken(idToken: String?) {
        Log.d(TAG, "storeIdToken")
        val preferences = context.getSharedPreferences(loginPreferences, 0)
        val editor = preferences.edit()
        if (idToken != null) {
            editor.putString(UZ_COGNITO_ID_TOKEN, idToken)
        }
        editor.commit()
    }

    fun storeRefreshToken(token: String?) {
        Log.d(TAG, "storeRefreshToken")
        val preferences = context.getSharedPreferences(loginPreferences, 0)
        val editor = preferences.edit()
        if (token != null) {
            editor.putString(UZ_COGNITO_REFRESH_TOKEN, token)
        }
        editor.commit()
    }

    fun storeAccessToken(accessToken: String?) {
        Log.d(TAG, "storeAccessToken")
        val preferences = context.getSharedPreferences(loginPreferences, 0)
        val editor = preferences.edit()
        if (accessToken != null) {
            editor.putString(UZ_COGNITO_ACCESS_TOKEN, accessToken)
        }
        editor.commit()
    }

    /**
     * The access and refresh tokens are returned as stored, with no expiry check, unlike the ID
     * token in getValidatedToken.
     */
    fun getAccessToken(): String? {
        val preferences = context.getSharedPreferences(loginPreferences, 0)
        return preferences.getString(UZ_COGNITO_ACCESS_TOKEN, null)
    }

    fun getRefreshToken(): String? {
        val preferences = context.getSharedPreferences(loginPreferences, 0)
        return preferences.getString(UZ_COGNITO_REFRESH_TOKEN, null)
    }

    /**
     * The stored ID token is decoded and its exp claim compared with the current time, without
     * contacting Cognito. A string that cannot be decoded as a JWT makes the constructor throw.
     */
    fun getValidatedToken(): JWT? {
        Log.d(TAG, "getValidatedToken")
        val preferences = context.getSharedPreferences(loginPreferences, 0)
        val idToken = preferences.getString(UZ_COGNITO_ID_TOKEN, null)

        if (idToken != null) {
            Log.d(TAG, "TOKEN AVAILABLE")
            val jwt = JWT(idToken)
            val expiresAt = jwt.getClaim("exp").asDate()
            val now = Date()
            // Date.after is strict. An exp one second in the past returns null, while the exact
            // instant of exp still counts as valid and the token is returned.
            if (now.after(expiresAt)) {
                Log.d(TAG, "EXPIRED TOKEN")
                return null
            } else {
                Log.d(TAG, "NOT EXPIRED")
                return jwt
            }
        }
        return null
    }

    fun refreshToken(){
        Log.d(TAG, "refreshToken:1")
        // This proceeds only when the SDK has a cached user with a user ID, which is the case
        // after an earlier login on this device. Without one, nothing happens.
        if (userPool != null && userPool.currentUser != null && userPool.currentUser.userId != null) {
            Log.d(TAG, "refreshToken:2 " )

            // No credentials are supplied on this path, because getAuthenticationDetails only
            // logs. It can therefore only succeed from cached or refreshable tokens.
            userPool.currentUser.getSessionInBackground(object : AuthenticationHandler {
                override fun onFailure(e: Exception) {
                    Log.d(TAG, "refreshToken onFailure: ")
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
                    Log.d(TAG, "refreshToken getMFACode: ")
                }

                override fun onSuccess(
                    cognitoUserSession: CognitoUserSession,
                    device: CognitoDevice?
                ) {
                    Log.d(TAG, "refreshToken onSuccess: ")
                    // Success only rewrites the three stored tokens and sends no broadcast. Code
                    // waiting for "login-successful" after initialise is not told about a refresh.
                    storeIdToken(cognitoUserSession.idToken.jwtToken)
                    storeAccessToken(cognitoUserSession.accessToken.jwtToken)
                    storeRefreshToken(cognitoUserSession.refreshToken.token)
                }

                override fun authenticationChallenge(continuation: ChallengeContinuation) {
                    Log.d(TAG, "refreshToken authenticationChallenge: ")
                }

                override fun getAuthenticationDetails(
                    continuation: AuthenticationContinuation,
                    username: String
                ) {
                    Log.d(TAG, "refreshToken getAuthenticationDetails: ")
                }


            })
        }
    }


    // Errors

    fun toAuthError(ex: Exception): String {
        // The first type that matches picks the message. NotAuthorizedException shares the
        // user-not-found text, and any other exception, including network errors, gets the generic
        // message.
        return when (ex) {
            is UserNotFoundException -> context.getString(R.string.cognito_error_user_not_found)
            is InvalidParameterException -> context.getString(R.string.cognito_error_invalid_parameter)
            is NotAuthorizedException -> context.getString(R.string.cognito_error_user_not_found)
            is InvalidPasswordException -> context.getString(R.string.cognito_error_invalid_password)
            is InvalidLambdaResponseException -> context.getString(R.string.cognito_error_invalid_lambda_response)
            is LimitExceededException -> context.getString(R.string.cognito_error_limit_exceeded)
            is UsernameExistsException -> context.getString(R.string.cognito_error_email_exists)
            is UserNotConfirmedException -> context.getString(R.string.cognito_error_account_not_confirmed)
            is CodeMismatchException -> context.getString(R.string.cognito_error_incorrect_verification_code)
            is ExpiredCodeException -> context.getString(R.string.cognito_error_verification_code_expired)
            is PasswordResetRequiredException -> context.getString(R.string.cognito_error_password_reset_required)
            else -> {
                context.getString(R.string.cognito_error_error_occurred)
            }
        }
    }
}
