/*
 * Tests first launch and the in-app browser. A fresh MainActivity shows an AgreementDialog.
 * Agreeing saves is_confirm_user_agreement, loads weather into the home screen and skips the
 * dialog on later launches; disagreeing closes the dialog and finishes the activity without saving
 * anything. Clickable spans in the dialog text open the agreement pages. BrowserUsActivity loads
 * the URL and title from its extras, or a built-in page without them.
 */
package com.selrelin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.ui.activity.MainActivity;
import com.selrelin.weather.ui.activity.user.BrowserUsActivity;
import com.selrelin.weather.ui.fragment.MyFragment;
import com.selrelin.weather.ui.fragment.weatherNewFragment;
import com.selrelin.weather.util.SpDefine;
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
    // Weather arrives asynchronously. The 12° comes from temp '12' in AppTest's current reply plus
    // a degree sign.
    waitFor(() -> "12°".equals(text(activity, R.id.tv_cur_wd)));
    // Index 0 is the weather page, shown; index 1 is the My page, hidden. The tab click swaps
    // which one is hidden.
    List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
    assertTrue(pages.get(0) instanceof weatherNewFragment && pages.get(0).isVisible());
    assertTrue(pages.get(1) instanceof MyFragment && pages.get(1).isHidden());
    click(activity, R.id.tab_my);
    assertTrue(pages.get(0).isHidden() && pages.get(1).isVisible());
    // Starting with no saved cities, the list is filled with the cityname from the served current
    // reply.
    assertEquals("杭州", SpDefine.getMyCityList().get(0).cityname);

    Robolectric.setupActivity(MainActivity.class);
    // The second launch opens no new dialog, so the latest dialog is still the first one.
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

  @Test
  public void agreementLinksOpenTheirPages() {
    Robolectric.setupActivity(MainActivity.class);
    TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.sa_content);
    Spanned text = (Spanned) content.getText();
    // Characters 41 to 47 and 49 to 55 of the dialog text hold the two links. Changing the
    // agreement wording shifts them and breaks these lookups. The first link names the user
    // agreement page, and the second passes the privacy policy URL.
    text.getSpans(41, 47, ClickableSpan.class)[0].onClick(content);
    assertEquals("用户协议", started().getStringExtra("name"));
    text.getSpans(49, 55, ClickableSpan.class)[0].onClick(content);
    assertEquals("https://docs.example/hl/jltq/privacy_policy.html", started().getStringExtra("URL"));
  }

  @Test
  public void browserShowsItsUrlAndTitle() {
    Intent intent = new Intent().putExtra("URL", "http://page.test/a").putExtra("name", "关于");
    BrowserUsActivity page = Robolectric.buildActivity(BrowserUsActivity.class, intent).setup().get();
    WebView web = page.findViewById(R.id.b_webView);
    assertEquals("http://page.test/a", shadowOf(web).getLastLoadedUrl());
    assertEquals("关于", text(page, R.id.b_title_tv));
    // Progress 100 hides the loading bar.
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    assertEquals(View.GONE, page.findViewById(R.id.b_progressBarLoading).getVisibility());
    // With no extras, the page loads its built-in privacy policy URL, and the return button
    // finishes it.
    page = Robolectric.setupActivity(BrowserUsActivity.class);
    assertEquals("https://cdn.weather-docs.example/privacy_policy.html",
        shadowOf((WebView) page.findViewById(R.id.b_webView)).getLastLoadedUrl());
    page.findViewById(R.id.b_return).performClick();
    assertTrue(page.isFinishing());
  }
}
