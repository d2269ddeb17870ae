/*
 * Shows the user's withdrawable balance, avatar, and a QR code built from the configured share
 * address. The user can share a snapshot of the page as an image. Sharing hides the back and share
 * controls, renders the whole layout to a bitmap, saves it to the gallery, restores the controls,
 * and opens a system chooser. When the chooser comes back with a canceled result, the activity
 * reports a task completion to the server and, on success, shows the points awarded.
 */
package com.selrelin.weather.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.bean.TaskGetBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.util.FileUtils;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.ZXingUtils;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe   分享赚钱
 */

public class ShareMoneyActivity extends BaseActivity {
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.iv_head)
  RoundedImageView ivHead;
  @BindView(R.id.iv_twoCode)
  ImageView ivTwoCode;
  @BindView(R.id.iv_shareFriend)
  PressedImageView ivShareFriend;
  @BindView(R.id.rl_my_title)
  RelativeLayout rlMyTitle;
  @BindView(R.id.ll_my_back)
  LinearLayout llMyBack;
  @BindView(R.id.ll_all)
  LinearLayout llAll;


  @Override
  public void initTitle() {

  }

  @Override
  public void initData() {

  }


  @Override
  protected void initView() {
    MyInfoBean myInfoBean = SpDefine.getMyInfo();
    // Concatenating with an empty string passes the balance as text, whatever its numeric type.
    tvMoney.setText(myInfoBean.getWithdrawable() + "");
    if (!TextUtils.isEmpty(myInfoBean.getHeadimg())) {
      // A non-empty avatar address is loaded remotely, with both original and transformed images
      // cached on disk; an empty one shows the bundled placeholder.
      Glide.with(this).load(myInfoBean.getHeadimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
    } else {
      ivHead.setImageResource(R.mipmap.feed_wo);
    }
    // The QR code encodes the share address followed by a fixed text suffix at 500 by 500 pixels;
    // a null bitmap leaves the image view as it was.
    Bitmap mBitmap =ZXingUtils.createQRImage(DataSaveUtils.getInstance().getUpdate().getShare_url()+"辉林天气", 500, 500);
    if(mBitmap!=null){
      ivTwoCode.setImageBitmap(mBitmap);
    }
  }

  @Override
  public void setRootView() {

    setShowStatusBar(false);
    setContentView(R.layout.activity_share_money);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_shareFriend, R.id.ll_my_back})

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_shareFriend:

        // Hidden before the capture so they do not appear in the shared image. They are made
        // visible again at the end of this same click, after the bitmap is taken.
        llMyBack.setVisibility(View.GONE);
        ivShareFriend.setVisibility(View.GONE);

        File file = FileUtils.saveImageToGallery(this, MyAppUtil.createViewBitmap(llAll));
        try {
          // A FileNotFoundException is only printed, so the controls below are still restored.
          ShareImage(file);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }

        llMyBack.setVisibility(View.VISIBLE);
        ivShareFriend.setVisibility(View.VISIBLE);

        break;
      case R.id.ll_my_back:
        finish();
        break;
    }
  }

  private void ShareImage(File file) throws FileNotFoundException {
    Intent intent = new Intent();
    // The grant flags let the receiving app read, and write, the content behind the shared URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    intent.setAction(Intent.ACTION_SEND);
    Uri uri = null;
    //注意7.0及以上与一下获取uri不一样
    if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "weather", null));
    } else {
      uri = Uri.fromFile(file);
    }
    intent.putExtra(Intent.EXTRA_STREAM, uri); // 设置分享内容的uri
    intent.setType("image/*"); // 设置分享内容的类型
    // Request code 1 is the value onActivityResult checks for this chooser.
    startActivityForResult(Intent.createChooser(intent, "分享到："), 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_CANCELED triggers the report; any other result sends
    // nothing.
    if (requestCode == 1 && resultCode == RESULT_CANCELED) {
      Accomplished("MRXYSY");
    }
  }

  /**
   * Sends the task code to the server. Only a response whose issucc flag is true shows the money
   * dialog, using the integral value from its data. The before, error and failure callbacks do
   * nothing.
   */
  private void Accomplished(String taskCode) {

    HttpDefine.Accomplished(taskCode, new BaseCallback<DataResultBean<TaskGetBean>>() {
      @Override
      public void onRequestBefore() {

      }

      @Override
      public void onSuccess(Response response, DataResultBean<TaskGetBean> dataResultBean) {
        if (dataResultBean.getIssucc()) {
          showMoneyDialog(dataResultBean.getData().getIntegral());
        }
      }

      @Override
      public void onError(Response response, int responseCode, Exception e) {

      }

      @Override
      public void onFailure(Request request, Exception e) {

      }
    });
  }

}
