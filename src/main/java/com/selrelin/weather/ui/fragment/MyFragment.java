/*
 * Profile and settings screen: it reloads the user's info from the server whenever it resumes or
 * is shown while a user id is stored, and routes row clicks to the agreement pages, feedback,
 * sharing, local logout and a 40-day weather screen. Account cancellation runs as three chained
 * dialogs: a confirmation, then phone and SMS code entry, then a final confirmation that sends the
 * phone, the code and the key returned by the code request. mKey carries that key from the second
 * dialog's code request to the final step. mTimeCount holds the only running resend countdown and
 * is cleared when it finishes or the view is destroyed.
 */
package com.selrelin.weather.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.feedback.activity.FeedbackListActivity;
import com.selrelin.weather.feedback.tool.HttpHelper;
import com.selrelin.weather.feedback.tool.LogoutDialog;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.Weather40Activity;
import com.selrelin.weather.ui.activity.user.AboutActivity;
import com.selrelin.weather.ui.activity.user.BrowserUsActivity;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Request;
import okhttp3.Response;

public class MyFragment extends BaseFragment {
  /**
   * Starts false and becomes true only in lazyLoad; the base fragment reads it through
   * isLoadData().
   */
  private boolean isLoadData = false;
  @BindView(R.id.iv_head) RoundedImageView ivHead;
  @BindView(R.id.tv_userName) TextView tvUserName;
  @BindView(R.id.tv_shareNum) TextView tvShareNum;
  @BindView(R.id.ptv_share) PressedTextView ptvShare;
  @BindView(R.id.tv_loginOut) TextView tvLoginOut;
  ProgressDialog progressDialog;
  @BindView(R.id.fl_container5) FrameLayout mFlContainer5;
  /**
   * Latest profile returned by getInfo, which also persists it through SpDefine; it is set to null
   * on logout.
   */
  MyInfoBean dataBean;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // Stops the countdown and resets the code button's text and enabled state.
    if (mTimeCount != null) {
      mTimeCount.cancel();
      mTimeCount.onFinish();
      mTimeCount = null;
    }
  }

  protected void checkUpdate() {
  }

  @Override
  protected int setLayoutResourceID() {
    return R.layout.fragment_my;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing or hiding a fragment does not call onResume, so the refresh is repeated here, but
    // only when the fragment becomes visible and a user id is stored.
    if (!hidden) {
      if (Utils.isNotEmpty(Utils.getUserId())) {
        getInfo();
      }
    }
  }

  @Override
  protected boolean isLoadData() {
    return isLoadData;
  }

  @Override
  protected void initView() {
    // Only resets the avatar to the launcher icon and never reads dataBean, although it runs again
    // after a profile load and after logout.
    ivHead.setImageResource(R.mipmap.ic_launcher_round);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Utils.isNotEmpty(Utils.getUserId())) {
      getInfo();
    }
  }

  @Override
  protected void lazyLoad() {
    // Only records that the lazy load happened; the data itself is fetched in onResume and
    // onHiddenChanged.
    isLoadData = true;
  }

  @OnClick({
      R.id.prv_userXieYi, R.id.prv_userYinsi, R.id.prv_msg, R.id.prv_feedback, R.id.prv_about,
      R.id.ptv_share, R.id.tv_loginOut, R.id.prv_zhuxiao,R.id.ptv_check,R.id.weather_40
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.weather_40:
        List<WeatherDefine.CurWeatherBean> myCityList = SpDefine.getMyCityList();
      // The selected city index is stored under "weather_index" and defaults to 0. For example, an
      // index of 2 opens the third saved city, so the saved list must hold that index.
      int weather_index = SpUtils.getInstance().getInt("weather_index", 0);
        startActivity(new Intent(getActivity(), Weather40Activity.class).putExtra("CurWeatherBean",myCityList.get(weather_index)));
        break;
      case R.id.prv_userXieYi:
        Intent intent2 = new Intent(getActivity(), BrowserUsActivity.class);
        intent2.putExtra("URL", "https://cdn.web.app-host.example/hl/jltq/user_agreeme.html");
        intent2.putExtra("name", "用户协议");
        startActivity(intent2);
        break;
      case R.id.prv_userYinsi:
        Intent intent1 = new Intent(getActivity(), BrowserUsActivity.class);
        intent1.putExtra("URL", "https://cdn.web.app-host.example/hl/jltq/privacy_policy.html");
        intent1.putExtra("name", "隐私政策");
        startActivity(intent1);
        break;
      case R.id.prv_msg:

        // The contact number is copied only when one is stored; otherwise the tap has no effect.
        final String contractNum = DataSaveUtils.getInstance().getContractNum();
        if (Utils.isNotEmpty(contractNum)) {
          MyAppUtil.setPrimaryClip(mContext, contractNum, "QQ已复制到剪切板");
        }
        break;
      case R.id.prv_feedback:
        startActivity(new Intent(getActivity(), FeedbackListActivity.class));
        break;
      case R.id.prv_zhuxiao:
        // Cancellation starts only for a logged-in user; the three dialogs follow from logout1.
        if (Utils.isNotEmpty(Utils.getUserId())) {
          logout1();
        } else {
          MyAppUtil.showCenterToast("您还未登录，无需注销");
        }
        break;
      case R.id.ptv_check:
        MyAppUtil.showCenterToast("已是最新版本！");
        break;
      case R.id.prv_about:
        startActivity(new Intent(getActivity(), AboutActivity.class));
        break;
      case R.id.ptv_share:
        // The share text is empty, and only the share URL from the stored update data is sent.
        String share_url = DataSaveUtils.getInstance().getUpdate().getShare_url();
        GTShareUtils.shareText(getActivity(), "", share_url);
        break;
      case R.id.tv_loginOut:
        if (Utils.isEmpty(Utils.getUserId())) {
          ToastUtils.showShortToast("请先登录");
        } else {
          ToastUtils.showShortToast("已退出登录");
          // Logout is purely local. Clearing user_id makes the getInfo guards in onResume,
          // onHiddenChanged and onActivityResult skip from now on.
          SpUtils.getInstance().putString("user_id", "");
          dataBean = null;
          initView();
        }
        break;
    }
  }

  private void getInfo() {
    HttpDefine.getInfo(new BaseCallback<DataResultBean<MyInfoBean>>() {
      @Override
      public void onRequestBefore() {
      }

      @Override
      public void onSuccess(Response response, DataResultBean<MyInfoBean> baseResponse) {
        // Only a successful response carrying data replaces and persists dataBean; on errors and
        // failures the previous profile is kept.
        if (baseResponse.getIssucc() && baseResponse.getData() != null) {
          dataBean = baseResponse.getData();
          initView();
          SpDefine.setMyInfo(dataBean);
        }
      }

      @Override
      public void onError(Response response, int errorCode, Exception e) {
      }

      @Override
      public void onFailure(Request request, Exception e) {
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The refresh happens only for request code 1 with result code 2, and only while a user id is
    // stored.
    if (requestCode == 1 && resultCode == 2 && Utils.isNotEmpty(Utils.getUserId())) {
      getInfo();
    }
  }


  //注销1
  private void logout1() {
    int[] viewIds = { R.id.tv_cancel, R.id.tv_next };
    final CenterDialog dialog = new CenterDialog(getActivity(), R.layout.logout_1, viewIds, false);
    dialog.setOnCenterClickListener((dialog1, view) -> {
      if (view.getId() == R.id.tv_cancel) {
        // Every show and dismiss is preceded by this check, so no dialog is touched while its
        // activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        dialog.dismiss();
      } else if (view.getId() == R.id.tv_next) {
        // The second step is opened before this dialog is dismissed, so it still appears even if
        // the check below returns early.
        logout2();
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        dialog.dismiss();
      }
    });
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    dialog.show();
  }

  //注销2
  private void logout2() {
    // Read once when the dialog is built; each entered phone number is checked against this value.
    final String tel = SpUtils.getInstance().getString("phone_number");
    int[] viewIds = { R.id.tv_next, R.id.tv_cancel ,R.id.et_tel,R.id.et_code,R.id.tv_code};
    final LogoutDialog dialog =
        new LogoutDialog(getActivity(), R.layout.logout_2, viewIds, true);

    dialog.setOnCenterClickListener((dialog1, view) -> {

      if (view.getId() == R.id.tv_code){
        String phone = dialog.getEditText(R.id.et_tel);
        if (Utils.isEmpty(phone)) {
          MyAppUtil.showCenterToast("请输入手机号");
          return;
        }
        // The test is containment, not equality. For example, a stored 5551234 also accepts an
        // entry of 15551234.
        if (!phone.contains(tel)){
          MyAppUtil.showCenterToast("请输入本机已登录的手机号");
          return;
        }
        // Only one countdown runs at a time. Tapping again while it runs still sends a new code
        // request but does not restart the timer.
        if (mTimeCount == null) {
          // Runs 59 seconds with a one-second tick. TimeCount writes the remaining seconds onto
          // tv_code, and onFinish restores the label.
          mTimeCount = new TimeCount(dialog, 59 * 1000, 1000);
          mTimeCount.start();
        }
        HttpUtils.getInstance().getVarCode(phone, "STP_143624", "", new BaseCallback<String>() {
          @Override
          public void onRequestBefore() {
          }

          @Override
          public void onSuccess(Response response, String baseResponse) {
            // The parsed key is kept for tv_next. Until this response arrives, the next step
            // rejects the input with the invalid-code toast.
            mKey = MyAppUtil.dataAnalysis(baseResponse).getKey();
          }

          @Override
          public void onError(Response response, int errorCode, Exception e) {
          }

          @Override
          public void onFailure(Request request, Exception e) {
          }
        });
      }else
      if (view.getId() == R.id.tv_cancel) {
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        dialog.dismiss();
      } else if (view.getId() == R.id.tv_next) {

        String phone = dialog.getEditText(R.id.et_tel);
        String code = dialog.getEditText(R.id.et_code);
        if (Utils.isEmpty(phone)) {
          MyAppUtil.showCenterToast("请输入手机号");
          return;
        }

       if (!phone.contains(tel)){
         MyAppUtil.showCenterToast("请输入本机已登录的手机号");
         return;
        }
        if (Utils.isEmpty(code)){
          MyAppUtil.showCenterToast("请输入验证码");
          return;
        }
        // The checks run in this order: phone present, phone matches the stored number, code
        // present, key received.
        if (Utils.isEmpty(mKey)){
          MyAppUtil.showCenterToast("验证码无效");
          return;
        }
        // The final confirmation is opened before this dialog is dismissed, just as in logout1.
        logout3(phone,code,mKey);
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        dialog.dismiss();
      }
    });
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    dialog.show();
  }

  private void logout3(String phone,String code,String key){
    int[] viewIds = { R.id.tv_next, R.id.tv_cancel };
    final CenterDialog dialog = new CenterDialog(getActivity(), R.layout.logout_3, viewIds, false);
    dialog.setOnCenterClickListener((dialog1, view) -> {
      if (view.getId() == R.id.tv_cancel) {
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        dialog.dismiss();
      } else if (view.getId() == R.id.tv_next) {
        // This is the only request that performs the cancellation. It carries the phone, the code
        // and the key collected in the previous step.
        HttpHelper.loginOut(phone, code, key, new BaseCallback<String>() {
          @Override
          public void onRequestBefore() {

          }

          @Override
          public void onSuccess(Response response, String baseResponse) {
            // The dialog closes only when the server reports success, but the server's tip message
            // is shown in either case.
            if (MyAppUtil.dataAnalysis(baseResponse).getSucc_status()) {
              dialog.dismiss();
            }
            MyAppUtil.showCenterToast(MyAppUtil.dataAnalysis(baseResponse).getTip_msg());
          }

          @Override
          public void onError(Response response, int errorCode, Exception e) {
            // Error and failure show the same retry toast and leave the dialog open, so the user
            // can tap again.
            MyAppUtil.showCenterToast("注销失败，请重试");
          }

          @Override
          public void onFailure(Request request, Exception e) {
            MyAppUtil.showCenterToast("注销失败，请重试");
          }
        });
      }
    });
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    dialog.show();
  }

  /**
   * Drives the tv_code label of one LogoutDialog. As an inner class it can clear the fragment's
   * mTimeCount field when it finishes.
   */
  class TimeCount extends CountDownTimer {
    private LogoutDialog logoutDialog;
    public TimeCount(LogoutDialog logoutDialog,long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
      this.logoutDialog = logoutDialog;
    }

    @Override public void onFinish() {// 计时完毕时触发
      logoutDialog.setText(R.id.tv_code, "获取验证码");
      logoutDialog.setEnabled(R.id.tv_code, true);
      // Clearing the field lets the next tv_code tap create and start a fresh countdown.
      mTimeCount = null;
    }

    @Override public void onTick(long millisUntilFinished) {// 计时过程显示
      // Integer division truncates the value. For example, 42500 ms left shows "42s".
      logoutDialog.setText(R.id.tv_code, millisUntilFinished / 1000 + "s");
    }
  }
  /**
   * Set asynchronously by the verification-code response and read when tv_next is tapped. It is
   * never cleared, so a key from an earlier request stays in use.
   */
  String mKey;
  private TimeCount mTimeCount;
}
