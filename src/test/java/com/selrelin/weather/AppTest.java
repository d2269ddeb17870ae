/*
 * Base for the Robolectric tests. One MockWebServer is started per test class; it answers each
 * request from replies, keyed by the part of the path after /app/, and logs the path and body in
 * requests. The server's URL goes into the geetol.url system property for the app's HTTP layer.
 * Before each test, requests is cleared and the two weather replies are put back, and tests add
 * any other routes they need. The helpers read a view's text, click and then drain the main
 * looper, fetch the next started intent, and build a city bean from JSON.
 */
package com.selrelin.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrelin.weather.https.WeatherDefine;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app against a local test server that answers each path with its reply in replies, else 404. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  /**
   * Concurrent collections, because the dispatcher thread reads replies and appends to requests
   * while the test thread writes and reads them. Both are static, so routes that one test adds
   * stay for later tests in the class unless they are overwritten.
   */
  protected static final Map<String, String> replies = new ConcurrentHashMap<>();
  protected static final List<String> requests = new CopyOnWriteArrayList<>();

  @BeforeClass
  public static void startServer() throws IOException {
    MockWebServer server = new MockWebServer();
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        // For example, /app/weather/current becomes the key weather/current.
        String path = request.getPath().substring("/app/".length());
        // Stored as path?body, for example weather/current?user_id=&city=..., and tests match
        // these whole strings.
        requests.add(path + "?" + request.getBody().readUtf8());
        String reply = replies.get(path);
        // A path with no reply gets 404, which HttpTest expects to arrive as onError with code
        // 404.
        return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
      }
    });
    server.start();
    System.setProperty("geetol.url", server.url("/app/").toString());
    // Put once per class rather than in replyAsUsual; it is never reset, so every test can read
    // share_url and contract_num.
    replies.put("update", "{'issucc':true,'data':{'share_url':'http://share.test/app','contract_num':'800123'}}");
  }

  @Before
  public void replyAsUsual() {
    requests.clear();
    replies.put("weather/current", "{'issucc':true,'data':{'cityname':'杭州','temp':'12','weather':'小雨',"
        + "'WD':'北风','WS':'3级','SD':'80%','aqi':'良'}}");
    replies.put("weather/daily", "{'issucc':true,'data':[{'date':'12/12','weather':'小雨','low':8,'high':14},"
        + "{'date':'12/13','weather':'晴','low':6,'high':15}]}");
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  protected static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static Intent started() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  protected static String startedClass() {
    return started().getComponent().getClassName();
  }

  protected static WeatherDefine.CurWeatherBean city(String name) {
    return new Gson().fromJson("{'cityname':'" + name + "','temp':'12','weather':'小雨'}", WeatherDefine.CurWeatherBean.class);
  }

  /** Runs the main thread's tasks until the condition holds, as replies come in. */
  protected static void waitFor(BooleanSupplier condition) {
    // Five-second limit. Each pass idles the main looper, then sleeps 20 ms so the server and
    // network threads can post their results.
    long end = System.currentTimeMillis() + 5000;
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
