/*
 * Holds the points a finished task earned, as parsed from the reply.
 */
package com.selrelin.weather.bean;

/**
 * 完成任务获得的积分
 */
public class TaskGetBean {
  private int integral;

  public int getIntegral() {
    return integral;
  }
}
