// Stand-in for the geetol SDK's store of the app settings that its server holds (the SDK is not served).
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.Collections;

import okhttp3.Request;
import okhttp3.Response;

public class DataSaveUtils {
  private static final DataSaveUtils INSTANCE = new DataSaveUtils();
  private UpdateBean update = new UpdateBean();

  public static DataSaveUtils getInstance() {
    return INSTANCE;
  }

  public void load() {
    HttpUtils.getInstance().post("update", Collections.emptyMap(), new BaseCallback<DataResultBean<UpdateBean>>() {
      @Override
      public void onRequestBefore() {
      }

      @Override
      public void onSuccess(Response response, DataResultBean<UpdateBean> result) {
        if (result.getIssucc() && result.getData() != null) {
          update = result.getData();
        }
      }

      @Override
      public void onError(Response response, int errorCode, Exception e) {
      }

      @Override
      public void onFailure(Request request, Exception e) {
      }
    });
  }

  public UpdateBean getUpdate() {
    return update;
  }

  public String getContractNum() {
    return update.getContract_num();
  }
}
