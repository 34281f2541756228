/*
 * Plain mutable holder for the logged-on account, with a getter and setter per field and no checks
 * between them. It is Serializable, and so are its nested Notice and UpdateInfo, so the whole
 * record is stored and read back as one object. Notice and UpdateInfo are immutable, so changing
 * either means calling its setter with a new instance.
 */
package com.bridefen.android.models;

import java.io.Serializable;

/**
 * The account the app is logged on with: the record the server answers on log-on (uid, session,
 * credit, notice and update info) and what is kept on the device (name, md5 password, the first
 * guest uid and the bound third-party account).
 */
public class AppConfig implements Serializable {
    /**
     * Fixed so that stored copies stay readable after compatible field changes; changing it makes
     * every older stored copy fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String username;
    private String password;
    private String uid;
    private String preUid;
    /**
     * The three third-party fields have independent setters; nothing here keeps them set together.
     */
    private String thirdPartyId;
    private String thirdPartyToken;
    private String thirdPartyType;
    private String sessionKey;
    private String sessionSecret;
    /**
     * 0 until setCredit is called.
     */
    private float credit;
    /**
     * Starts as a Notice with a null message, so getNotice is non-null on a new instance unless
     * setNotice(null) is called; a copy read back by serialization takes this field from the
     * stored data instead.
     */
    private Notice notice = new Notice(null);
    /**
     * Null until setUpdateInfo is called.
     */
    private UpdateInfo updateInfo;

    /** The server's notice shown at start-up. */
    public static class Notice implements Serializable {
        /**
         * Each nested class keeps its own fixed version, since it is serialized inside AppConfig.
         */
        private static final long serialVersionUID = 1L;
        private final String message;

        public Notice(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The newest app version the server offers, such as "android/1.1". */
    public static class UpdateInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String version;

        public UpdateInfo(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPreUid() {
        return preUid;
    }

    public void setPreUid(String preUid) {
        this.preUid = preUid;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getThirdPartyToken() {
        return thirdPartyToken;
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        this.thirdPartyToken = thirdPartyToken;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public void setSessionSecret(String sessionSecret) {
        this.sessionSecret = sessionSecret;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /** The registered account's name; empty for a guest, who counts as not logged in. */
    public String getUserId() {
        // Returns the same field as getUsername, so the two always agree.
        return username;
    }
}
