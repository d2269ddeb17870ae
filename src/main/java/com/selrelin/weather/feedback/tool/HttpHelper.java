/*
 * Static wrappers that post to the feedback and account-cancel endpoints through the shared
 * HttpUtils instance. Each passes its form fields as a map and hands the reply to the caller's
 * callback.
 */
package com.selrelin.weather.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;
import java.util.Map;

/**
 * 反馈与注销接口
 */
public class HttpHelper {
  public static void loginOut(String tel, String code, String key, BaseCallback<String> callback) {
    // Sends the phone number, code and key as the fields tel, code and key to user/cancel; the
    // reply is handed on as a raw string.
    HttpUtils.getInstance().post("user/cancel", Utils.map("tel", tel, "code", code, "key", key), callback);
  }

  /** The signed-in user's feedback, newest first: "content" and "time" each. */
  public static void getFeedbackList(BaseCallback<DataResultBean<List<Map<String, String>>>> callback) {
    // No fields are sent; the empty map still makes it a POST.
    HttpUtils.getInstance().post("feedback/list", Utils.map(), callback);
  }

  public static void addFeedback(String content, BaseCallback<DataResultBean<Object>> callback) {
    HttpUtils.getInstance().post("feedback/add", Utils.map("content", content), callback);
  }
}
