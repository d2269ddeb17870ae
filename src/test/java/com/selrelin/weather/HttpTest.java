/*
 * Checks that each HttpUtils.post outcome reaches one callback method of the right kind. A served
 * reply is parsed into onSuccess, a 404 goes to onError with its code, and an unreachable server
 * goes to onFailure. Recorder logs each callback into calls, and the test waits for the count to
 * grow before the next request, so the order in calls is fixed.
 */
package com.selrelin.weather;

import static org.junit.Assert.assertEquals;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.https.WeatherDefine.CurWeatherBean;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpTest extends AppTest {
  private final List<String> calls = new CopyOnWriteArrayList<>();

  private class Recorder<T> extends BaseCallback<T> {
    @Override
    public void onRequestBefore() {
    }

    @Override
    public void onSuccess(Response response, T t) {
      calls.add("success");
    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {
      calls.add("error " + errorCode);
    }

    @Override
    public void onFailure(Request request, Exception e) {
      calls.add("failure");
    }
  }

  @Test
  public void repliesReachTheirCallbacks() {
    // Overrides onSuccess to also log the parsed city, which shows that the generic DataResultBean
    // type was filled from the JSON reply.
    HttpUtils.getInstance().post("weather/current", Utils.map(), new Recorder<DataResultBean<CurWeatherBean>>() {
      @Override
      public void onSuccess(Response response, DataResultBean<CurWeatherBean> result) {
        calls.add("success " + result.getData().cityname);
      }
    });
    waitFor(() -> calls.size() == 1);
    HttpUtils.getInstance().post("missing", Utils.map(), new Recorder<String>() {});
    waitFor(() -> calls.size() == 2);
    String url = System.getProperty("geetol.url");
    // Points the property at a closed local port, re-initialises the SDK with the real URL as
    // argument, then restores the property. The update post that follows must still fail, which
    // shows that init takes its base URL from the property and not from that argument.
    System.setProperty("geetol.url", "http://127.0.0.1:1/app/");
    GeetolSDK.init(RuntimeEnvironment.getApplication(), url);
    System.setProperty("geetol.url", url);
    HttpUtils.getInstance().post("update", Utils.map(), new Recorder<String>() {});
    waitFor(() -> calls.size() == 3);
    assertEquals(Arrays.asList("success 杭州", "error 404", "failure"), calls);
  }
}
