// Stand-in for the geetol SDK's app settings bean (the SDK is not served).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class UpdateBean {
  private String share_url;
  private String contract_num;

  public String getShare_url() {
    return share_url;
  }

  public String getContract_num() {
    return contract_num;
  }
}
