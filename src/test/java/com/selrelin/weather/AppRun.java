/*
 * Starts MainActivity under Robolectric and prints the agreement dialog's text. It then agrees,
 * lets the main looper run while replies come in, and prints the home screen's text. Nothing is
 * asserted: print walks the view tree depth first and writes out the text of each TextView that
 * has any.
 */
package com.selrelin.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrelin.weather.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: starts the app from its launcher under Robolectric and prints its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
  @Test
  public void start() throws InterruptedException {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    print("== First screen: the agreement dialog", dialog.getWindow().getDecorView());
    dialog.findViewById(R.id.sa_agree).performClick();
    // Gives about two seconds, in 20 ms steps, for replies from background threads to be posted to
    // the main thread and drawn. There is no condition to end sooner.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    print("== After agreeing: the home screen", activity.getWindow().getDecorView());
  }

  private static void print(String title, View view) {
    if (title != null) {
      System.out.println(title);
    }
    // A hidden or gone view is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(null, ((ViewGroup) view).getChildAt(i));
    }
  }
}
