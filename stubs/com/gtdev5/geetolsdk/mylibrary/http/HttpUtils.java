// Stand-in for the geetol SDK's HTTP client (the SDK is not served): posts a form to the SDK's base URL
// with OkHttp, parses the JSON reply with Gson and calls back on the main thread.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
  private static final HttpUtils INSTANCE = new HttpUtils();
  private final OkHttpClient client = new OkHttpClient();

  public static HttpUtils getInstance() {
    return INSTANCE;
  }

  public void getVarCode(String tel, String tpl, String sign, BaseCallback<String> callback) {
    post("varcode", Utils.map("tel", tel, "tpl", tpl, "sign", sign), callback);
  }

  public <T> void post(String path, Map<String, String> params, final BaseCallback<T> callback) {
    FormBody.Builder body = new FormBody.Builder().add("user_id", Utils.getUserId());
    for (Map.Entry<String, String> e : params.entrySet()) {
      body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
    }
    final Request request = new Request.Builder().url(GeetolSDK.getBaseUrl() + path).post(body.build()).build();
    callback.onRequestBefore();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(request, e));
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        final String text = response.body().string();
        new Handler(Looper.getMainLooper()).post(() -> {
          if (!response.isSuccessful()) {
            callback.onError(response, response.code(), new IOException(text));
            return;
          }
          T t;
          try {
            t = callback.mType == String.class ? (T) text : new Gson().<T>fromJson(text, callback.mType);
          } catch (RuntimeException e) {
            callback.onError(response, response.code(), e);
            return;
          }
          callback.onSuccess(response, t);
        });
      }
    });
  }
}
