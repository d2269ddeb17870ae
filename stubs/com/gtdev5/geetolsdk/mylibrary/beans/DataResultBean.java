// Stand-in for the geetol SDK's reply bean (the SDK is not served): {"issucc":..,"msg":..,"data":..}.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean<T> {
  private boolean issucc;
  private String msg;
  private T data;

  public boolean getIssucc() {
    return issucc;
  }

  public String getMsg() {
    return msg;
  }

  public T getData() {
    return data;
  }
}
