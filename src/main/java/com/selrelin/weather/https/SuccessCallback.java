package com.selrelin.weather.https;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A callback that only acts on a reply; the screen keeps what it shows when the request fails.
 * T is the whole reply type, as for BaseCallback.
 */
public abstract class SuccessCallback<T> extends BaseCallback<T> {
  /**
   * These three do nothing, so errors and network failures pass silently; subclasses write only
   * onSuccess.
   */
  @Override
  public void onRequestBefore() {
  }

  @Override
  public void onError(Response response, int errorCode, Exception e) {
  }

  @Override
  public void onFailure(Request request, Exception e) {
  }
}
