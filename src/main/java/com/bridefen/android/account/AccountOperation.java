/*
 * Carries out the app's account actions against AccountService: guest or password logon,
 * registration, user switching, password change, third-party binding and login, and logout. After
 * each action it updates AccountStore and the static MyApplication.appConfig to match the result.
 * Every public action returns an int: 200 on success, 1 for a NetworkException whose message is
 * "No Signal", 2 for a ServerException, the exception's code for an ErrorCodeException, and -1
 * otherwise. Passwords are trimmed and MD5-hashed by md5Hex before they reach the service. The
 * pre-uid, which is the first guest uid, is copied from the stored record into each new config so
 * that logout can fall back to it.
 */
package com.bridefen.android.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bridefen.android.AccountStore;
import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.service.AccountService;
import com.bridefen.android.service.SessionState;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.screen.phone.MyApplication;

import java.security.MessageDigest;

public class AccountOperation {
	/**
	 * Private SharedPreferences file that the guest branch of logon writes the new uid into under
	 * the key "uid", separate from the AccountStore record.
	 */
	private static final String preUidPrefsName = "pre_uid";

	/**
	 * Holder idiom: INSTANCE is built when getInstance first loads this class, and JVM class
	 * initialisation runs that creation once.
	 */
	private static class AccountOperationHolder {
		private static final AccountOperation INSTANCE = new AccountOperation();
	}

	public static AccountOperation getInstance() {
		return AccountOperationHolder.INSTANCE;
	}

	/**
	 * Same as switchUser, so the plain password passed here is trimmed and hashed there.
	 */
	public int switchAccount(Context context, String username, String password) {
		return switchUser(context, username, password);
	}

	AccountOperation() {

	}

	/**
	 * 登陆流程：本地保存的用户名不为空而密码为空时，清空本地用户并忽略传入的配置；
	 * 传入配置有用户名和密码时用其登陆，有uid时按uid登陆，否则创建游客账号并保存.
	 * 成功返回200，无信号返回1，服务器错误返回2，其余返回错误码.
	 * 
	 * @param context
	 * @param passConfig
	 * @return
	 */
	public int logon(Context context, AppConfig passConfig) {

		// Remains -1 when a NetworkException's message is not "No Signal".
		int errorCode = -1;
		AppConfig config = null;
		AccountService accountService = AccountService.getInstance(context);
		try {

			config = AccountStore.getConfig(context);
			// A stored username without a stored password cannot be used to log in again, so the
			// record is cleared and passConfig is dropped, which sends control to the guest
			// branch.
			if (!TextUtils.isEmpty(config.getUsername())
					&& TextUtils.isEmpty(config.getPassword())) {
				AccountStore.clear(context);
				passConfig = null;
			}

			if (passConfig != null && !TextUtils.isEmpty(passConfig.getUsername())
					&& !TextUtils.isEmpty(passConfig.getPassword())) {
				// The third-party fields and pre-uid are copied from the stored record onto the
				// config the service returns; in this branch and the uid branch that config is
				// only placed in MyApplication.appConfig and is not saved to AccountStore.
				AppConfig record = AccountStore.getConfig(context);
				config = accountService.login(passConfig.getUsername(),
						passConfig.getPassword());
				config.setThirdPartyId(record.getThirdPartyId());
				config.setThirdPartyToken(record.getThirdPartyToken());
				config.setThirdPartyType(record.getThirdPartyType());

				config.setPreUid(record.getPreUid());
			} else if (passConfig != null
					&& passConfig.getUid() != null
					&& passConfig.getUid().length() > 0) {
				AppConfig record = AccountStore.getConfig(context);
				// loginByUid takes no argument; the uid in passConfig only selects this branch.
				config = accountService.loginByUid();
				config.setThirdPartyId(record.getThirdPartyId());
				config.setThirdPartyToken(record.getThirdPartyToken());
				config.setThirdPartyType(record.getThirdPartyType());

				config.setPreUid(record.getPreUid());

			} else {
				config = accountService.createGuestAccount();
				// A new guest's own uid becomes its pre-uid, so a later logout finds preUid equal
				// to uid and clears the record.
				config.setPreUid(config.getUid());

				// 设置preUid就保存
				AccountStore.save(context, config);

				// 同时把uid保存在单独的文件当中
				SharedPreferences preUidPrefs = context
						.getSharedPreferences(preUidPrefsName,
								Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = preUidPrefs.edit();

				editor.putString("uid", config.getUid());
				// commit() writes synchronously before returning; its boolean result is ignored.
				editor.commit();
			}

			/** 登陆成功 **/
			if (config != null) {
				// Every branch assigns config from a service call, so a non-null config here means
				// success.
				errorCode = 200;
				MyApplication.appConfig = config;
			}

		} catch (NetworkException e) {
			Log.e("AccountOperation_logon", e.getLocalizedMessage());
			if ("No Signal".equalsIgnoreCase(e.getMessage())) {
				errorCode = 1;
			}
		} catch (ServerException e) {
			Log.e("AccountOperation_logon", e.getLocalizedMessage());
			errorCode = 2;
		} catch (ErrorCodeException e) {
			errorCode = e.getCode();
		}

		return errorCode;
	}

	public int register(Context context, String username,
			String password, String email) {
		int errorCode = -1;
		AppConfig config = null;
		AccountService accountService = AccountService.getInstance(context);
		try {

			// The server receives the MD5 hex of the trimmed password; for example "  abc " is
			// sent as md5Hex("abc").
			config = accountService.register(
					username,
					md5Hex(password.trim()),
					email);

			if (config != null) {
				errorCode = 200;
				// 注册时密码经MD5加密后保存.
				config.setPassword(md5Hex(password.trim()));

				MyApplication.appConfig = config;

				// 使用新的用户信息更新本地保存的配置
				AppConfig record = AccountStore.getConfig(context);
				// Only uid, username and the hashed password are copied into the stored record, so
				// its pre-uid and third-party fields stay as they were.
				record.setUid(config.getUid());
				record.setUsername(config.getUsername());
				record.setPassword(config.getPassword());
				AccountStore.save(context, record);
				// The hashed password stays in AccountStore but is removed from the global;
				// appConfig is the same object as config, so config loses it too.
				MyApplication.appConfig.setPassword(null);
			}

		} catch (NetworkException e) {
			Log.e("AccountOperation_Register_namepwd", e.getLocalizedMessage());
			if ("No Signal".equalsIgnoreCase(e.getMessage())) {
				errorCode = 1;
			}
		} catch (ServerException e) {
			Log.e("AccountOperation_Register_namepwd", e.getLocalizedMessage());
			errorCode = 2;
		} catch (ErrorCodeException e) {
			errorCode = e.getCode();
		}

		return errorCode;
	}

	public int switchUser(Context context, String username, String password) {
		int errorCode = -1;
		AccountService accountService = AccountService.getInstance(context);

		try {
			AppConfig record = AccountStore.getConfig(context);

			// The password is hashed and, unlike in register, the username is trimmed before
			// authenticate.
			password = this.md5Hex(password.trim());
			AppConfig config = accountService.authenticate(
					username.trim(), password);

			SessionState.uid = config.getUid();
			SessionState.username = config.getUsername();
			MyApplication.appConfig = config;
			// Unlike the other actions, the in-memory config keeps the hashed password, and
			// because it is the same object it is also what AccountStore.save writes below.
			MyApplication.appConfig.setPassword(password);
			config.setPreUid(record.getPreUid());

			// 设置preUid和三方信息，同时保存在本地

			config.setThirdPartyId(record.getThirdPartyId());
			// The third-party values come from the record read before authenticate, so switching
			// user keeps the device's binding.
			config.setThirdPartyToken(record.getThirdPartyToken());
			config.setThirdPartyType(record.getThirdPartyType());

			AccountStore.save(context, config);

			errorCode = 200;
		} catch (NetworkException e) {
			Log.e("AccountOperation_Switch", e.getLocalizedMessage());
			if ("No Signal".equalsIgnoreCase(e.getMessage())) {
				errorCode = 1;
			}
		} catch (ServerException e) {
			Log.e("AccountOperation_Switch", e.getLocalizedMessage());
			errorCode = 2;
		} catch (ErrorCodeException e) {
			errorCode = e.getCode();
		}

		return errorCode;
	}

	public int changePassword(Context context, String oldpassword,
			String newpassword) {
		int errorCode = -1;
		AccountService accountService = AccountService.getInstance(context);

		// Both passwords are hashed outside the try, so a null argument throws a
		// NullPointerException rather than returning an error code.
		oldpassword = this.md5Hex(oldpassword.trim());
		newpassword = this.md5Hex(newpassword.trim());

		// The record is changed and saved only after the service accepts the change, so a failed
		// change leaves AccountStore untouched.
		AppConfig config = AccountStore.getConfig(context);

		try {

			accountService.changePassword(oldpassword, newpassword);

			config.setPassword(newpassword);

			AccountStore.save(context, config);

			MyApplication.appConfig = config;
			MyApplication.appConfig.setPassword(null);

			errorCode = 200;
		} catch (NetworkException e) {
			Log.e("AccountOperation_Switch", e.getLocalizedMessage());
			if ("No Signal".equalsIgnoreCase(e.getMessage())) {
				errorCode = 1;
			}
		} catch (ServerException e) {
			Log.e("AccountOperation_Switch", e.getLocalizedMessage());
			errorCode = 2;
		} catch (ErrorCodeException e) {
			errorCode = e.getCode();
		}

		return errorCode;
	}

	/**
	 * 绑定第三方信息，并把第三方信息保存到本地.
	 * 
	 * @param context
	 * @param userid
	 * @param token
	 * @param type
	 * @return
	 */
	public int bindThirdParty(Context context, String userid, String token,
			String type) {
		int errorCode = -1;
		AccountService accountService = AccountService.getInstance(context);

		AppConfig record = AccountStore.getConfig(context);

		try {

			AppConfig config = accountService.bindThirdParty(userid, token,
					type);

			config.setPreUid(record.getPreUid());

			// The stored third-party values come from the arguments, not from the service
			// response.
			config.setThirdPartyId(userid);
			config.setThirdPartyToken(token);
			config.setThirdPartyType(type);

			// 保存数据;
			AccountStore.save(context, config);

			MyApplication.appConfig = config;
			MyApplication.appConfig.setPassword(null);

			errorCode = 200;
		} catch (NetworkException e) {
			Log.e("AccountOperation_thridBind", e.getLocalizedMessage());
			if ("No Signal".equalsIgnoreCase(e.getMessage())) {
				errorCode = 1;
			}
		} catch (ServerException e) {
			Log.e("AccountOperation_thridBind", e.getLocalizedMessage());
			errorCode = 2;
		} catch (ErrorCodeException e) {
			errorCode = e.getCode();
		}

		return errorCode;
	}

	/**
	 * 第三方登陆，使用第三方id和type登陆；token不参与登陆.
	 * 
	 * @param context
	 * @param idStr
	 * @param token
	 * @param typeStr
	 * @return
	 */
	public int thirdPartyLogin(Context context, String idStr, String token,
			String typeStr) {

		int errorCode = -1;
		AccountService accountService = AccountService.getInstance(context);
		try {
			// Only the id and the type reach the service; the token is neither sent nor stored, so
			// the saved config keeps whatever third-party fields the service returned.
			AppConfig config = accountService.thirdPartyLogin(idStr, typeStr);

			config.setPreUid(AccountStore.getConfig(context).getPreUid());
			AccountStore.save(context, config);

			MyApplication.appConfig = config;
			MyApplication.appConfig.setPassword(null);

			errorCode = 200;

		} catch (NetworkException e) {
			Log.e("AccountOperation_thirdLogin", e.getLocalizedMessage());
			if ("No Signal".equalsIgnoreCase(e.getMessage())) {
				errorCode = 1;
			}
		} catch (ServerException e) {
			Log.e("AccountOperation_thirdLogin", e.getLocalizedMessage());
			errorCode = 2;
		} catch (ErrorCodeException e) {
			errorCode = e.getCode();
		}

		return errorCode;
	}

	/**
	 * 退出时，如果preUid和uid相同，直接清空用户；否则清空账号和三方信息并把uid恢复为preUid.
	 * 之后重新登陆.
	 * 
	 * @param context
	 * @return
	 */
	public int logout(Context context) {
		AppConfig config = AccountStore.getConfig(context);

		// Example: with preUid "g1" and uid "u9", uid becomes "g1" and username becomes null, so
		// logon takes its uid branch; with preUid equal to uid the record is cleared and logon
		// receives null, which creates a new guest.
		if (config.getPreUid().equals(config.getUid())) {
			// 当preUid和uid相同时，清空用户即可.
			AccountStore.clear(context);
			config = null;
		} else {
			config.setUsername(null);
			config.setPassword(null);
			config.setSessionKey(null);
			config.setSessionSecret(null);
			config.setCredit(0f);

			// 三方信息置空
			config.setThirdPartyId(null);
			config.setThirdPartyToken(null);
			config.setThirdPartyType(null);

			config.setUid(config.getPreUid());

			AccountStore.save(context, config);
		}

		// 全局变量重置
		SessionState.sessionToken = null;
		SessionState.uid = null;
		SessionState.username = null;
		SessionState.password = null;

		// The result is logon's code, so a successful logout returns 200 only if logging back in
		// also succeeds.
		return this.logon(context, config);
	}

	public String md5Hex(String source) {
		MessageDigest md = null;

		try {
			md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(source.getBytes("UTF-8"));
		} catch (Exception e) {
		}

		// The digest is 16 bytes, which gives 32 lowercase hex characters.
		byte[] md5Bytes = md.digest();
		StringBuffer md5Bf = new StringBuffer();

		for (int index = 0; index < md5Bytes.length; index++) {
			// 每个字节输出两位十六进制
			if (Integer.toHexString(0xFF & md5Bytes[index]).length() == 1) {
				md5Bf.append("0").append(
						Integer.toHexString(0xFF & md5Bytes[index]));
			} else {
				md5Bf.append(Integer.toHexString(0xFF & md5Bytes[index]));
			}

		}
		return md5Bf.toString();

	}
}
