/*
 * Tests the Retrofit services, LiveTV parceling, the start screen and the WeChat callback activity
 * under Robolectric against one MockWebServer. The server is set as the HTTP proxy, so absolute
 * URLs in request lines choose the canned replies, and serverError turns every reply into a 500.
 * Screen tests poll the activity's text while draining the main looper, because titles arrive on
 * io threads and are posted back.
 */
package com.elmeria.mznews;

import android.os.Parcel;

import com.elmeria.mznews.wxapi.WXEntryActivity;

import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MZNewsTest {

    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads it on the server's thread while a test sets it on the
     * test thread.
     */
    private volatile boolean serverError;

    /** The app reaches the server as its proxy, so it answers both news servers' URLs; others get 404. */
    @Before
    public void setUp() {
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (serverError) {
                    return new MockResponse().setResponseCode(500);
                }
                // Exact request-line matching works only because requests arrive through the proxy
                // with full URLs; any change to the path or query falls through to 404.
                switch (request.getRequestLine()) {
                    case "GET http://news-feed.example/news HTTP/1.1":
                        return new MockResponse().setBody("[{\"title\":\"Feed 1\"},{\"title\":\"Feed 2\"}]");
                    case "GET http://news-feed.example/livetv/livetv.php?channelid=7 HTTP/1.1":
                        return new MockResponse().setBody("{\"tvID\":\"7\",\"liveAddress\":\"rtmp://tv/7\"}");
                    case "GET http://meizhou.2500city.com/serviceapi/openNews/ArticleList?cid=1&page=1 HTTP/1.1":
                        return new MockResponse().setBody("{\"list\":[{\"title\":\"Online news\"}]}");
                    case "GET http://detail.example/1.html HTTP/1.1":
                        return new MockResponse().setBody("{\"content\":\"C\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() {
        // Drops the shared client's pooled connections so a later test, which gets a new server,
        // does not reuse one to this one.
        RetrofitManager.getOkHttpClient().connectionPool().evictAll();
    }

    @Test
    public void liveTVInfo() {
        LiveTV tv = RetrofitManager.saeRetrofitInstance().create(MZNewsService.class).getLiveTVInfo(7)
                .toBlocking().single();
        assertEquals("7", tv.tvID);
        assertEquals("rtmp://tv/7", tv.liveAddress);
    }

    @Test
    public void onlineNewsDetail() {
        assertEquals("C", RetrofitManager.mzRetrofitInstance().create(MZOnlineService.class)
                .getOnlineNewsDetail("http://detail.example/1.html").toBlocking().single().content);
    }

    @Test
    public void liveTVThroughParcel() {
        LiveTV tv = new LiveTV();
        tv.setTvID("7");
        Parcel parcel = Parcel.obtain();
        tv.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start; the liveAddress that was never set
        // must come back null.
        parcel.setDataPosition(0);
        LiveTV back = LiveTV.CREATOR.createFromParcel(parcel);
        assertEquals("7", back.tvID);
        assertNull(back.liveAddress);
    }

    @Test
    public void startShowsBothLists() throws Exception {
        // Waits for more than 3 parts: "Online news\nFeed 1\nFeed 2\n" splits into 4 parts in
        // either arrival order.
        String text = screen(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
        System.out.print(text);
        assertTrue(text.contains("Online news\n") && text.contains("Feed 1\nFeed 2\n"));
    }

    @Test
    public void startShowsErrors() throws Exception {
        serverError = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each request fails once, and "HTTP 500 Server Error\n" is appended for each. The result
        // splits into 3 parts, which ends the wait. isFinishing shows that errors leave the
        // activity open.
        assertEquals("HTTP 500 Server Error\nHTTP 500 Server Error\n", screen(activity, 2));
        assertFalse(activity.isFinishing());
    }

    private static String screen(MainActivity activity, int lines) throws InterruptedException {
        String text = "";
        // Splitting with -1 keeps the trailing empty part, so n complete lines give n+1 parts. The
        // loop stops after more than lines complete lines, or after 100 tries of 50 ms (about 5
        // s), and returns whatever text is there.
        for (int i = 0; i < 100 && text.split("\n", -1).length <= lines; i++) {
            Thread.sleep(50);
            // Runs the posted show runnables so their text reaches the TextView.
            ShadowLooper.idleMainLooper();
            text = activity.textView.getText().toString();
        }
        return text;
    }

    @Test
    public void weChatCallbackClosesOnStandIn() {
        // Reads the app's manifest to check that the callback activity is exported, then checks
        // that starting it finishes it at once.
        AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
        assertTrue(manifest.getActivityData(WXEntryActivity.class.getName()).isExported());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
