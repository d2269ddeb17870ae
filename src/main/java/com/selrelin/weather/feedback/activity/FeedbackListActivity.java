/*
 * Lists the user's feedback and sends new entries: on create it wires the send button and loads
 * the list once, and each accepted send clears the box and loads the list again. Both requests go
 * through HttpHelper with a SuccessCallback, so a failed request changes nothing on screen.
 */
package com.selrelin.weather.feedback.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.feedback.tool.HttpHelper;
import com.selrelin.weather.https.SuccessCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 意见反馈: the user's feedback, newest first, and a box to send a new one.
 */
public class FeedbackListActivity extends AppCompatActivity {
  private ArrayAdapter<String> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    // Plain one-line rows; the text of each row is built in load.
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    ((ListView) findViewById(R.id.lv_feedback)).setAdapter(adapter);
    final EditText etContent = findViewById(R.id.et_content);
    findViewById(R.id.tv_send).setOnClickListener(v -> {
      String content = etContent.getText().toString().trim();
      // Blank or whitespace-only input is refused with a toast and sends nothing.
      if (content.isEmpty()) {
        ToastUtils.showShortToast("请输入反馈内容");
        return;
      }
      HttpHelper.addFeedback(content, new SuccessCallback<DataResultBean<Object>>() {
        @Override
        public void onSuccess(Response response, DataResultBean<Object> result) {
          if (result.getIssucc()) {
            etContent.setText("");
            // Reloads from the server instead of adding the row locally, so the list keeps the
            // server's order.
            load();
          } else {
            ToastUtils.showShortToast(result.getMsg());
          }
        }
      });
    });
    load();
  }

  private void load() {
    HttpHelper.getFeedbackList(new SuccessCallback<DataResultBean<List<Map<String, String>>>>() {
      @Override
      public void onSuccess(Response response, DataResultBean<List<Map<String, String>>> result) {
        if (result.getIssucc()) {
          // Cleared only on success, so a refused reply keeps the old rows.
          adapter.clear();
          for (Map<String, String> item : result.getData()) {
            // Each row is the time, a line break, then the content; a missing key shows as the
            // word null.
            adapter.add(item.get("time") + "\n" + item.get("content"));
          }
        }
      }
    });
  }
}
