// Stand-in for the geetol SDK's centred dialog (the SDK is not served): shows a layout and reports clicks
// on the listed views.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CenterDialog extends Dialog implements View.OnClickListener {
  public interface OnCenterItemClickListener {
    void OnCenterItemClick(CenterDialog dialog, View view);
  }

  private OnCenterItemClickListener listener;

  public CenterDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
    super(context);
    setContentView(layoutResID);
    setCancelable(cancelable);
    for (int id : listenedItems) {
      findViewById(id).setOnClickListener(this);
    }
  }

  public void setOnCenterClickListener(OnCenterItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.OnCenterItemClick(this, view);
    }
  }
}
