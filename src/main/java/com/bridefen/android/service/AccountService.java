/*
 * Wraps the account endpoints of ServerClient for one application context. Answers from log-on
 * style calls pass through toConfig, which returns a models.AppConfig and also overwrites
 * SessionState. Calls made for the current user read uid and session from SessionState, so they
 * need an earlier log-on in this process. Every call blocks on the network and throws
 * ServerClient's exceptions, so it belongs off the UI thread.
 */
package com.bridefen.android.service;

import android.content.Context;

import com.bridefen.android.AccountStore;
import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.models.AppConfig;

import org.json.JSONObject;

/**
 * The account calls of the store server. Each log-on answer becomes a models.AppConfig and the
 * session in SessionState, which the calls made for the logged-on account send along.
 */
public class AccountService {
    /**
     * A single shared instance, replaced when a caller's application context differs from the one
     * it holds.
     */
    private static AccountService instance;
    private final Context context;

    private AccountService(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AccountService getInstance(Context context) {
        // Application contexts are compared by identity, so callers in one process normally share
        // one instance; synchronized stops two threads from each creating one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AccountService(context);
        }
        return instance;
    }

    public AppConfig login(String username, String password)
            throws NetworkException, ServerException, ErrorCodeException {
        return toConfig(ServerClient.post(context, "account/login", "username", username, "password", password));
    }

    /** Logs on again as the account saved on the device. */
    public AppConfig loginByUid() throws NetworkException, ServerException, ErrorCodeException {
        // The uid and session key come from the record stored by AccountStore, not from
        // SessionState, so this works even when SessionState is still empty after a restart.
        AppConfig record = AccountStore.getConfig(context);
        return toConfig(ServerClient.post(context, "account/uid", "uid", record.getUid(),
                "session", record.getSessionKey()));
    }

    public AppConfig createGuestAccount() throws NetworkException, ServerException, ErrorCodeException {
        // Sends no fields; the bare request asks for a guest account.
        return toConfig(ServerClient.post(context, "account/guest"));
    }

    public AppConfig register(String username, String password, String email)
            throws NetworkException, ServerException, ErrorCodeException {
        return toConfig(ServerClient.post(context, "account/register", "username", username,
                "password", password, "email", email));
    }

    public AppConfig authenticate(String username, String password)
            throws NetworkException, ServerException, ErrorCodeException {
        // Sends the same request and returns the same result as login.
        return login(username, password);
    }

    public void changePassword(String oldPassword, String newPassword)
            throws NetworkException, ServerException, ErrorCodeException {
        // The answer is not converted, so SessionState keeps its session after a password change.
        ServerClient.post(context, "account/password", "uid", SessionState.uid, "session", SessionState.sessionToken,
                "old", oldPassword, "new", newPassword);
    }

    public AppConfig bindThirdParty(String userid, String token, String type)
            throws NetworkException, ServerException, ErrorCodeException {
        // Sends the current session with the third-party id, and the answer then replaces
        // SessionState just as a log-on does.
        return toConfig(ServerClient.post(context, "account/bind", "uid", SessionState.uid,
                "session", SessionState.sessionToken, "id", userid, "token", token, "type", type));
    }

    public AppConfig thirdPartyLogin(String id, String type)
            throws NetworkException, ServerException, ErrorCodeException {
        return toConfig(ServerClient.post(context, "account/third", "id", id, "type", type));
    }

    public void postComment(int contentId, int score, String content)
            throws NetworkException, ServerException, ErrorCodeException {
        // Numbers are sent as decimal strings because every form value is a String.
        ServerClient.post(context, "comment/post", "uid", SessionState.uid, "session", SessionState.sessionToken,
                "contentid", String.valueOf(contentId), "score", String.valueOf(score), "content", content);
    }

    private static AppConfig toConfig(JSONObject answer) {
        AppConfig config = new AppConfig();
        // optString with a null fallback leaves a field null when its key is absent; for example,
        // an answer without "username" sets username to null.
        config.setUid(answer.optString("uid", null));
        config.setUsername(answer.optString("username", null));
        config.setSessionKey(answer.optString("sessionKey", null));
        config.setSessionSecret(answer.optString("sessionSecret", null));
        // Credit falls back to 0 when absent and is narrowed from double to float.
        config.setCredit((float) answer.optDouble("credit", 0));
        config.setNotice(new AppConfig.Notice(answer.optString("notice", null)));
        config.setUpdateInfo(new AppConfig.UpdateInfo(answer.optString("version", null)));
        // Every converted answer becomes the current session, so a successful login, registration
        // or bind switches SessionState to the account in that answer.
        SessionState.uid = config.getUid();
        SessionState.username = config.getUsername();
        SessionState.sessionToken = config.getSessionKey();
        return config;
    }
}
