// Stand-in for the geetol SDK's request callback (the SDK is not served); its type argument is the reply's type.
package com.gtdev5.geetolsdk.mylibrary.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {
  public final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

  public abstract void onRequestBefore();

  public abstract void onSuccess(Response response, T t);

  public abstract void onError(Response response, int errorCode, Exception e);

  public abstract void onFailure(Request request, Exception e);
}
