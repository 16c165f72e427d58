/*
 * Robolectric tests for the online sticker grid and the poster list. A MockWebServer answers
 * sticker list pages and images, and RemoteUrlFactory points remote requests at it. A listener
 * records load events as short words and keeps a URI cache in a map. Tests build a grid around a
 * StickerPagerData and poll the main looper until pages arrive. They then check paging, the end of
 * data, server errors, the cache, clicks, and release(), which empties the pager data.
 */
package com.landeza.sticker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.landeza.sticker.StickerPagerData;
import com.landeza.sticker.StickerViewData;
import com.lantavel.common.remotemodule.core.network.RemoteUrlFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class StickerOnlineGridViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MockWebServer server = new MockWebServer();
    /**
     * Number of stickers per page, keyed as appid/page, such as app2/2; a page with no entry is
     * served empty.
     */
    private final Map<String, Integer> pageSizes = new HashMap<String, Integer>();
    private final List<String> events = new ArrayList<String>();
    private final Map<String, Uri> uriCache = new HashMap<String, Uri>();
    /**
     * Counts list-page requests only, not image fetches. It is atomic because the server thread
     * increments it while the test thread reads it.
     */
    private final AtomicInteger listRequests = new AtomicInteger();

    /**
     * Each callback adds a short word to events so tests can compare the sequence; the URI cache
     * is a plain map the grid reads and fills through this listener.
     */
    private final StickerOnlineGridView.SitckerOnlineGridListener listener = new StickerOnlineGridView.SitckerOnlineGridListener() {
        public void onHideLoadError() {
            events.add("hide");
        }

        public void onShowLoadError() {
            events.add("error");
        }

        public void onFinishLoadData() {
            events.add("finish");
        }

        public void onOnlineGridItemClick(View view, StickerViewData data) {
            events.add("click " + data.mImgName);
        }

        public Uri loadOnlineUriCache(String key) {
            return uriCache.get(key);
        }

        public void saveOnlineUriCache(String key, Uri uri) {
            uriCache.put(key, uri);
        }
    };

    // Pages answer with as many stickers as pageSizes holds for "<appid>/<page>"; an app id
    // starting with "err" gets a server error.
    @Before
    public void serveStickers() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("res/drawable/conv_in_bubble_custom.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/img/")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                listRequests.incrementAndGet();
                // The grid asks for a page through the appid and page query parameters.
                String appId = request.getRequestUrl().queryParameter("appid");
                String page = request.getRequestUrl().queryParameter("page");
                if (appId.startsWith("err")) {
                    return new MockResponse().setResponseCode(500);
                }
                Integer size = pageSizes.get(appId + "/" + page);
                StringBuilder data = new StringBuilder();
                // With no pageSizes entry the loop does not run and the body is {"data":[]}, which
                // the grid treats as the end of data.
                for (int i = 0; size != null && i < size; i++) {
                    // Page 1 item 1 is named p1s1, with preview /img/p1s1.png; the grid then shows
                    // it under the image name p1s1.png.
                    String name = "p" + page + "s" + i;
                    data.append(i > 0 ? "," : "").append("{\"title\":\"").append(name).append("\",\"smallpreview\":\"")
                            .append(server.url("/img/" + name + ".png")).append("\",\"package\":\"com.sticker.").append(appId).append("\"}");
                }
                return new MockResponse().setBody("{\"data\":[" + data + "]}");
            }
        });
        server.start();
        // Points every remote request at this test's server; the setting is static, so it is set
        // again before each test.
        RemoteUrlFactory.setServerUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Unlike the theme test's waitFor, this fails the test when the condition is still false after
     * about five seconds.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The listener is set before setEmojiPagerData because, with a cached first page, the grid
     * reports hide and finish during that very call.
     */
    private StickerOnlineGridView grid(StickerPagerData data) {
        StickerOnlineGridView grid = new StickerOnlineGridView(activity);
        grid.setNumColumns(3);
        grid.setListener(listener);
        activity.setContentView(grid);
        grid.setEmojiPagerData(data);
        return grid;
    }

    private static StickerItemView cell(ViewGroup grid, int position) {
        // A GridView creates no cells until it is measured and laid out, so it is sized exactly
        // 600 by 800 before a cell is fetched.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        return (StickerItemView) grid.getChildAt(position).findViewById(huiteng.gif.R.id.sticker_element_stickerItem);
    }

    @Test
    public void firstPageComesFromCacheThenServer() throws Exception {
        pageSizes.put("app1/1", 2);
        final StickerPagerData first = new StickerPagerData("app1");
        final StickerOnlineGridView grid = grid(first);
        // Right after setEmojiPagerData nothing is loaded yet; the page arrives from the server
        // later.
        assertEquals(0, first.mViewDatas.size());
        waitUntil(() -> first.mViewDatas.size() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        final StickerItemView cell = cell(grid, 1);
        assertEquals("p1s1.png", cell.getStickerViewData().mImgName);
        waitUntil(() -> cell.getDrawable() != null);

        // The fetched page outlives release(): a new pager data for the same app gets two items at
        // once, with hide and finish already reported.
        grid.release();
        StickerPagerData second = new StickerPagerData("app1");
        events.clear();
        grid(second);
        assertEquals(List.of("hide", "finish"), events);
        assertEquals(2, second.mViewDatas.size());
        // The server is still asked again. The third event comes from that refresh, which makes
        // two list requests in all and leaves two items, so the fresh page replaces the cached one
        // instead of adding to it.
        waitUntil(() -> events.size() == 3);
        assertEquals(2, listRequests.get());
        assertEquals(2, second.mViewDatas.size());
    }

    @Test
    public void morePagesUntilAnEmptyOne() throws Exception {
        pageSizes.put("app2/1", 2);
        pageSizes.put("app2/2", 1);
        final StickerPagerData data = new StickerPagerData("app2");
        StickerOnlineGridView grid = grid(data);
        waitUntil(() -> data.mViewDatas.size() == 2);

        // Each getMoreData asks for the next page and appends it: page 2 adds one item, making
        // three.
        grid.getMoreData();
        waitUntil(() -> data.mViewDatas.size() == 3);
        assertEquals(2, data.mCurrentPage);

        events.clear();
        // Page 3 comes back empty, so the grid sets mIsNoMoreData, shows a toast, keeps the page
        // number at 2 and reports no load error.
        grid.getMoreData();
        waitUntil(() -> data.mIsNoMoreData);
        assertEquals("No more stickers", ShadowToast.getTextOfLatestToast());
        assertEquals(2, data.mCurrentPage);
        assertFalse(events.contains("error"));

        ShadowToast.reset();
        int served = listRequests.get();
        // Once the end is known, getMoreData only shows the toast again; the pause gives a stray
        // request time to reach the server before the count is compared.
        grid.getMoreData();
        assertEquals("No more stickers", ShadowToast.getTextOfLatestToast());
        assertEquals(2, data.mCurrentPage);
        Thread.sleep(100);
        assertEquals(served, listRequests.get());

        // release() resets paging: page 1, no items and the end flag cleared.
        grid.release();
        assertEquals(1, data.mCurrentPage);
        assertTrue(data.mViewDatas.isEmpty());
        assertFalse(data.mIsNoMoreData);
    }

    @Test
    public void serverErrorShowsLoadErrorAndRollsPageBack() throws Exception {
        // An app id starting with err makes every list request fail with 500.
        final StickerPagerData data = new StickerPagerData("err3");
        StickerOnlineGridView grid = grid(data);
        waitUntil(() -> events.contains("error"));
        // After a failed first page the page number stays at 1.
        assertEquals(1, data.mCurrentPage);

        events.clear();
        // A failed next page is rolled back too, so the number does not move to 2.
        grid.getMoreData();
        waitUntil(() -> events.contains("error"));
        assertEquals(1, data.mCurrentPage);
    }

    @Test
    public void clickReachesListenerAndUriCacheIsFilled() throws Exception {
        pageSizes.put("app4/1", 1);
        final StickerPagerData data = new StickerPagerData("app4");
        StickerOnlineGridView grid = grid(data);
        waitUntil(() -> data.mViewDatas.size() == 1);
        StickerItemView cell = cell(grid, 0);
        // By the time the cell is laid out, the image URL is cached under the sticker package, an
        // underscore and the image name.
        Uri cached = uriCache.get("com.sticker.app4_p1s0.png");
        assertNotNull(cached);
        assertEquals(server.url("/img/p1s0.png").toString(), cached.toString());

        // The click reaches the listener with the cell's own sticker data.
        cell.performClick();
        assertEquals("click p1s0.png", events.get(events.size() - 1));
    }

    @Test
    public void posterListShowsRowsAndReportsClicks() throws Exception {
        final List<StickerViewData> clicked = new ArrayList<StickerViewData>();
        // Posters are filled in by hand, so no list page is requested; only their images come from
        // /img/.
        StickerPagerData data = new StickerPagerData("posters");
        for (int i = 0; i < 2; i++) {
            StickerViewData poster = new StickerViewData("com.sticker.posters", "poster" + i, "png");
            poster.setOnlineImgUrl(server.url("/img/poster" + i + ".png").toString());
            data.mViewDatas.add(poster);
        }
        StickerPosterListView list = new StickerPosterListView(activity);
        list.setListener(new StickerPosterListView.StickerPostersListener() {
            public void onPosterItemClick(View view, StickerViewData item) {
                clicked.add(item);
            }
        });
        activity.setContentView(list);
        shadowOf(list).populateItems();
        list.setPosterPagerData(data);
        // Robolectric builds the rows again after setPosterPagerData, giving one row per poster.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        final StickerPosterItemView row = (StickerPosterItemView) list.getChildAt(1).findViewById(huiteng.gif.R.id.sticker_poster_img_item);
        waitUntil(() -> row.getDrawable() != null);

        row.performClick();
        // The listener receives the very object held in the pager data, not a copy.
        assertSame(data.mViewDatas.get(1), clicked.get(0));

        // release() empties the pager data's items, clears mIcon and leaves the adapter with no
        // rows.
        list.release();
        assertTrue(data.mViewDatas.isEmpty());
        assertNull(data.mIcon);
        assertEquals(0, list.getAdapter().getCount());
    }
}
