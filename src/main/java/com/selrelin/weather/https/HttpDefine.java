/*
 * Static wrappers for the user endpoints, both posted through the shared HttpUtils instance:
 * user/info returns the profile as a MyInfoBean, and task/accomplish returns the points a finished
 * task earns.
 */
package com.selrelin.weather.https;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.bean.TaskGetBean;

/**
 * 用户接口
 */
public class HttpDefine {
  public static void getInfo(BaseCallback<DataResultBean<MyInfoBean>> callback) {
    HttpUtils.getInstance().post("user/info", Utils.map(), callback);
  }

  public static void Accomplished(String taskCode, BaseCallback<DataResultBean<TaskGetBean>> callback) {
    // The task code goes out as the field named code.
    HttpUtils.getInstance().post("task/accomplish", Utils.map("code", taskCode), callback);
  }
}
