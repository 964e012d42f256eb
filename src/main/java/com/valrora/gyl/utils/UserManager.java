/*
 * Persists the logged-in user as JSON under key "login_info" in the "jhys" SharedPreferences file.
 * Login state and the token are derived by reading that JSON back and parsing it into a UserBean.
 */
package com.valrora.gyl.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.valrora.gyl.bean.UserBean;

public class UserManager {

	/**
	 * 保存用户信息
	 *
	 * @param obj
	 */
	public static void saveUserInfo(UserBean obj) {
		try {
			Gson gson = new Gson();
			String info = gson.toJson(obj);
			SPUtils sp = SPUtils.getInstance("jhys");
			sp.put("login_info",info );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存用户信息
	 *
	 * @param obj
	 */
	public static void saveUserInfo(String obj) {
		try {
			SPUtils sp = SPUtils.getInstance("jhys");
			sp.put("login_info",obj );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户信息
	 *
	 * @return
	 */
	public static UserBean getUserInfo() {
		UserBean info;
		// A missing or cleared entry reads as "", which Gson parses to null. That null result is
		// what isLogin and getUserToken treat as logged out.
		String json = SPUtils.getInstance("jhys").getString("login_info","");
		try {
			Gson gson = new Gson();
			info = gson.fromJson(json, UserBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 获取用户token
	 * @return
	 */
	public static String getUserToken(){
		String token = "";
		UserBean userBean = getUserInfo();
		if (userBean != null){
			// If the stored token field is null, appending "" turns it into the text "null".
			token = userBean.getToken()+"";
		}
		return token;
	}

	/**
	 * 是否登录
	 * @return
	 */
	public static boolean isLogin(){
		return getUserInfo() != null ;
	}

	/**
	 * 清除登录信息
	 */
	public static void clearLoginInfo(){
		// The key is overwritten with an empty string rather than removed, which getUserInfo reads
		// back as no user.
		SPUtils.getInstance("jhys").put("login_info","");
	}



}
