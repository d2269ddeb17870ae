/*
 * Base for activities that build their screen in a fixed order: the subclass sets its content
 * view, ButterKnife binds the annotated fields to it, the toolbar with id title is looked up, then
 * initTitle, initView and initData run in turn. Two dialog helpers show a prompt whose confirm and
 * cancel buttons go to an OnDialogClickListener, and a notice of the points earned.
 */
package com.selrelin.weather.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogClickListener;
import com.selrelin.weather.R;

import butterknife.ButterKnife;

/**
 * @describe   baseActivity: sets the layout, binds it, then runs initTitle, initView and initData
 */
public abstract class BaseActivity extends AppCompatActivity {
  protected Toolbar title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setRootView must set the content view here, before binding and findViewById, or both find
    // nothing in the layout.
    setRootView();
    ButterKnife.bind(this);
    title = findViewById(R.id.title);
    initTitle();
    initView();
    initData();
  }

  public abstract void setRootView();

  public abstract void initTitle();

  protected abstract void initView();

  public abstract void initData();

  public void setShowStatusBar(boolean show) {
    if (!show) {
      // Only hides the status bar; passing true adds no flag and clears none already set.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public void ShowTipDialog(String title, String message, String okText, OnDialogClickListener listener) {
    // Both buttons call the listener, so it must not be null; the cancel label is fixed while the
    // confirm label comes from okText.
    new AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(okText, (dialog, which) -> listener.OnDialogOK())
        .setNegativeButton("取消", (dialog, which) -> listener.OnDialogExit())
        .show();
  }

  public void showMoneyDialog(int integral) {
    new AlertDialog.Builder(this).setTitle("任务完成").setMessage("恭喜获得" + integral + "积分")
        .setPositiveButton("确定", null).show();
  }
}
