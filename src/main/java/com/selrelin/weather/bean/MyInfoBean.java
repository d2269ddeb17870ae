/*
 * Profile fields parsed from a reply or from local storage: the head image and the withdrawable
 * amount, read through getters.
 */
package com.selrelin.weather.bean;

/**
 * 用户信息
 */
public class MyInfoBean {
  private String headimg;
  private double withdrawable;

  public String getHeadimg() {
    return headimg;
  }

  public double getWithdrawable() {
    return withdrawable;
  }
}
