package com.selrelin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.ui.activity.MainActivity;
import com.selrelin.weather.ui.fragment.MyFragment;
import com.selrelin.weather.ui.fragment.weatherNewFragment;
import com.selrelin.weather.util.dialog.AgreementDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
  @Test
  public void agreeingShowsTheHomeScreenAndIsRemembered() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
    dialog.findViewById(R.id.sa_agree).performClick();
    assertTrue(SpUtils.getInstance().getBoolean("is_confirm_user_agreement"));
    waitFor(() -> "12°".equals(((TextView) activity.findViewById(R.id.tv_cur_wd)).getText().toString()));
    List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
    assertTrue(pages.get(0) instanceof weatherNewFragment && pages.get(0).isVisible());
    assertTrue(pages.get(1) instanceof MyFragment && pages.get(1).isHidden());
    activity.findViewById(R.id.tab_my).performClick();
    waitFor(() -> pages.get(0).isHidden() && pages.get(1).isVisible());
    // The located city was saved as the first city.
    assertEquals("杭州", com.selrelin.weather.util.SpDefine.getMyCityList().get(0).cityname);

    Robolectric.setupActivity(MainActivity.class);
    assertSame(dialog, ShadowDialog.getLatestDialog());
  }

  @Test
  public void disagreeingLeavesTheApp() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.sa_disagree).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(activity.isFinishing());
    assertFalse(SpUtils.getInstance().getBoolean("is_confirm_user_agreement"));
  }
}
