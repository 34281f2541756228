/*
 * The account calls of the stub server (stand-in for the store server's accounts): guest accounts,
 * log-on by name or uid, register, change password, and third-party binding and log-on as a plain
 * stand-in (any third-party id is taken as signed in). State: the seed's "account" key.
 * When "open" is false every call refuses with 503; "notice" and "version" go with each log-on.
 */
package com.bridefen.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class AccountCalls {
    private AccountCalls() {
    }

    static void register(final StubServer server) {
        final JSONObject account = server.data.optJSONObject("account");
        final JSONObject accounts = account.optJSONObject("accounts");
        server.on("/account/guest", params -> {
            if (!account.getBoolean("open")) {
                return closed();
            }
            String uid = String.valueOf(account.getInt("nextUid"));
            account.put("nextUid", account.getInt("nextUid") + 1);
            accounts.put(uid, new JSONObject());
            return logOn(account, uid);
        });
        server.on("/account/login", params -> {
            if (!account.getBoolean("open")) {
                return closed();
            }
            String uid = byField(accounts, "username", params.get("username"));
            if (uid == null || !accounts.getJSONObject(uid).getString("password").equals(params.get("password"))) {
                return refusal(401, "Wrong user name or password");
            }
            return logOn(account, uid);
        });
        server.on("/account/uid", params -> {
            if (!account.getBoolean("open")) {
                return closed();
            }
            if (!accounts.has(String.valueOf(params.get("uid")))) {
                return refusal(410, "No such account");
            }
            return logOn(account, params.get("uid"));
        });
        server.on("/account/register", params -> {
            if (!account.getBoolean("open")) {
                return closed();
            }
            if (byField(accounts, "username", params.get("username")) != null) {
                return refusal(409, "This user name is taken");
            }
            String uid = String.valueOf(account.getInt("nextUid"));
            account.put("nextUid", account.getInt("nextUid") + 1);
            accounts.put(uid, new JSONObject().put("username", params.get("username"))
                    .put("password", params.get("password")).put("email", params.get("email")));
            return logOn(account, uid);
        });
        server.on("/account/password", params -> {
            JSONObject user = session(accounts, params);
            if (user == null || !user.optString("password").equals(params.get("old"))) {
                return refusal(401, "The old password is wrong");
            }
            user.put("password", params.get("new"));
            return new JSONObject().put("code", 200);
        });
        server.on("/account/bind", params -> {
            JSONObject user = session(accounts, params);
            if (user == null) {
                return refusal(401, "Not logged on");
            }
            user.put("third", params.get("type") + ":" + params.get("id"));
            return logOn(account, params.get("uid"));
        });
        server.on("/account/third", params -> {
            if (!account.getBoolean("open")) {
                return closed();
            }
            String third = params.get("type") + ":" + params.get("id");
            String uid = byField(accounts, "third", third);
            if (uid == null) {
                uid = String.valueOf(account.getInt("nextUid"));
                account.put("nextUid", account.getInt("nextUid") + 1);
                accounts.put(uid, new JSONObject().put("username", params.get("id")).put("third", third));
            }
            return logOn(account, uid);
        });
    }

    /** A new session for the account, answered as the app's account record. */
    private static JSONObject logOn(JSONObject account, String uid) throws JSONException {
        JSONObject user = account.getJSONObject("accounts").getJSONObject(uid);
        user.put("session", UUID.randomUUID().toString());
        JSONObject answer = new JSONObject().put("code", 200).put("uid", uid)
                .put("sessionKey", user.getString("session")).put("sessionSecret", UUID.randomUUID().toString())
                .put("credit", user.optDouble("credit", 0)).put("notice", account.getString("notice"))
                .put("version", account.getString("version"));
        if (user.has("username")) {
            answer.put("username", user.getString("username"));
        }
        return answer;
    }

    /** The account whose uid and session the call sends, or null. */
    private static JSONObject session(JSONObject accounts, Map<String, String> params) {
        JSONObject user = accounts.optJSONObject(String.valueOf(params.get("uid")));
        return user != null && user.optString("session").equals(params.get("session")) ? user : null;
    }

    private static String byField(JSONObject accounts, String field, String value) throws JSONException {
        for (Iterator<String> uids = accounts.keys(); uids.hasNext(); ) {
            String uid = uids.next();
            if (accounts.getJSONObject(uid).optString(field).equals(value)) {
                return uid;
            }
        }
        return null;
    }

    private static JSONObject refusal(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static JSONObject closed() throws JSONException {
        return refusal(503, "The service is closed for maintenance");
    }
}
