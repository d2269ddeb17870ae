// Stand-in for the geetol SDK's two-button dialog listener (the SDK is not served).
package com.gtdev5.geetolsdk.mylibrary.widget;

public interface OnDialogClickListener {
  void OnDialogOK();

  void OnDialogExit();
}
