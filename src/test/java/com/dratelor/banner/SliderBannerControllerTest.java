/*
 * Runs MainActivity against a local HTTP server that replays canned answers. The tests check
 * paging and pausing, clicks that open an ad page or register a shop user first, error toasts, and
 * picture downloads with their memory, disk and stored-list updates. Each test fills answers
 * before the action that triggers a request, and the server reads that map on every request.
 */
package com.dratelor.banner;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;

import com.dratelor.bean.AdBean;
import com.dratelor.commons.MySharedPreference;
import com.dratelor.request.cache.ImageCacheManager;
import com.dratelor.web.JVWebViewActivity;
import com.goldnetpro.temp.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;

import static com.dratelor.banner.Launch.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SliderBannerControllerTest {

	/**
	 * Matches the port that serve binds; picUrl values in the tests point here.
	 */
	private static final String URL = "http://127.0.0.1:8088/";
	/**
	 * A real drawable file whose bytes are served as a downloaded picture and copied in as a kept
	 * one.
	 */
	private static final Path PNG = Paths.get("src/main/res/drawable/banner_bg.png");

	/**
	 * Maps a request URI, path and query, to its body; an unknown URI gets an empty body and
	 * therefore a 404.
	 */
	private final Map<String, byte[]> answers = new HashMap<>();
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		// Bound before each test and stopped after it, so the fixed port is free again for the
		// next test.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
		server.createContext("/", exchange -> {
			byte[] body = answers.getOrDefault(exchange.getRequestURI().toString(), new byte[0]);
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Reads the package-private mPage, the page that SliderBanner currently shows.
	 */
	private static View page(MainActivity activity) {
		return ((SliderBanner) activity.findViewById(R.id.slider_banner)).mPage;
	}

	/**
	 * The tests treat GONE here as the entry's picture having loaded.
	 */
	private static int logo(MainActivity activity) {
		return page(activity).findViewById(R.id.iv_logo).getVisibility();
	}

	/**
	 * Moves the main looper's clock forward and runs what falls due, so 3000 ms fires one banner
	 * step.
	 */
	private static void waitFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void playsStoredListAndPausesIt() {
		// Two entries: the first page shows banner_bg, and one 3000 ms step later the second shows
		// banner_bg_1 with dot 1 selected.
		ActivityController<MainActivity> controller = start(0, "[{'id':'1'},{'id':'2'}]");
		MainActivity activity = controller.get();
		DotView dots = activity.findViewById(R.id.slider_banner_indicator);
		assertEquals(R.drawable.banner_bg, shadowOf(((ImageView) page(activity).findViewById(R.id.iv_banner)).getDrawable()).getCreatedFromResId());
		assertEquals(2, dots.mNum);
		waitFor(3000);
		assertEquals(R.drawable.banner_bg_1, shadowOf(((ImageView) page(activity).findViewById(R.id.iv_banner)).getDrawable()).getCreatedFromResId());
		assertEquals(1, dots.mSelected);
		controller.pause();
		// After pause, three intervals pass without the selected dot changing.
		waitFor(9000);
		assertEquals(1, dots.mSelected);

		// A single entry: the same page object remains after 9000 ms, so one ad is never rotated.
		activity = start(0, "[{'id':'3'}]").get();
		View page = page(activity);
		waitFor(9000);
		assertSame(page, page(activity));
	}

	@Test
	public void clickOpensAdPage() {
		// A plain relative link opens the web page activity with loadType 2, the reorder-to-front
		// flag and the link prefixed by the fixed ad host path.
		MainActivity activity = start(0, "[{'id':'1','linkUrl':'a.html'}]").get();
		page(activity).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(JVWebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("loadType", 0));
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
		assertEquals("http://app.adhost.example/fep/a.html", intent.getStringExtra("url"));
	}

	@Test
	public void shopClickRegistersUserThenOpensLink() throws Exception {
		// A shop link first fetches user info from the server, with a progress dialog, and opens
		// the link only after the registration succeeds.
		answers.put("/getUserInfo4Youzan?type=14", "{'old_user':'','user':'u1'}".getBytes());
		MainActivity activity = start(0, "[{'id':'1','linkUrl':'koudaitong.com'}]").get();
		page(activity).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// peek leaves the started intent in place, so the next line can still take it.
		assertTrue(runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
		assertEquals("koudaitong.com", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The "user" value of the answer is kept under "USERINFO".
		assertEquals("u1", MySharedPreference.getString("USERINFO"));
	}

	@Test
	public void failedClicksOpenNothing() throws Exception {
		MainActivity activity = start(0, "[{'id':'1','linkUrl':''}]").get();
		View page = page(activity);
		// An empty link must start nothing.
		page.performClick();

		((AdBean.AdListBean) page.getTag()).setLinkUrl("koudaitong.com");
		// Changing the tag's entry turns the same page into a shop link; no answer is registered
		// yet, so the server returns 404 and the dialog has to close.
		page.performClick();
		assertTrue(runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));

		// An empty user id passes the fetch but fails registration, and that failure's message is
		// shown as a toast.
		answers.put("/getUserInfo4Youzan?type=14", "{'old_user':'o','user':''}".getBytes());
		page.performClick();
		assertTrue(runUntil(() -> "user id is empty".equals(ShadowToast.getTextOfLatestToast())));

		// With no active network the click stops at once with the error_code_1001 toast.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		page.performClick();
		assertEquals(activity.getString(R.string.error_code_1001), ShadowToast.getTextOfLatestToast());
		// None of the four failed clicks started an activity, since nothing has consumed the
		// started intents up to here.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void downloadsAndKeepsPicture() throws Exception {
		// The picture served at /7 should end up in memory under the entry id, on disk under the
		// production folder, and flagged in the stored list.
		answers.put("/7", Files.readAllBytes(PNG));
		MainActivity activity = start(0, "[{'id':'7','picUrl':'" + URL + "7'}]").get();
		assertTrue(runUntil(() -> logo(activity) == View.GONE));
		assertNotNull(ImageCacheManager.getInstance().getBitmapFromMemoryCache("7"));
		assertTrue(new File(activity.getCacheDir(), "ad/7").exists());
		assertTrue(MySharedPreference.getString("AD_LIST_2").contains("\"picUpdate\":true"));
	}

	@Test
	public void failedAndKeptPicturesOfTestBanner() throws Exception {
		// Places a picture for entry 9 in the test banner's folder beforehand, while entry 8 has
		// no answer and gets 404.
		File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad_qa/9");
		kept.getParentFile().mkdirs();
		Files.copy(PNG, kept.toPath());
		MainActivity activity = start(1, "[{'id':'8','picUrl':'" + URL + "8'},{'id':'9','picUrl':'" + URL + "9','picUpdate':true}]").get();
		// The stored list used single quotes, so a double-quoted false picUpdate appears only
		// after the list is rewritten.
		assertTrue(runUntil(() -> MySharedPreference.getString("qaAD_LIST_2").contains("\"picUpdate\":false")));
		// The first page, entry 8, still shows its logo because its download failed.
		assertEquals(View.VISIBLE, logo(activity));
		waitFor(3000);
		// One step later, entry 9 shows its picture from the kept file.
		assertEquals(View.GONE, logo(activity));
	}
}
