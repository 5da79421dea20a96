/*
 * Checks articles opened as a user opens them, from the News tab or the Home feed: their widget
 * rows, related news, the gallery, share, accordion links and the offline screen. A WebView never
 * loads its page under Robolectric. openArticle therefore waits for related news, then finishes
 * each web block's page by hand, so the list lays out fully before tests read it. Helpers collect
 * the HTML given to the web views and send taps with synthetic motion events. rest().received
 * records each request as a string, so tests can check what was fetched.
 */
package io.velbetia.worldsnookertour.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;
import io.velbetia.worldsnookertour.ui.news.NewsArticleActivity;
import io.velbetia.worldsnookertour.ui.news.widgets.gallery.GalleryActivity;
import io.velbetia.worldsnookertour.ui.news.widgets.gallery.GalleryZoomImageView;
import standin.Host;

/** Reading an article from the News tab: its widgets, related news, the gallery, share and link-outs. */
public class ArticleTest extends NewsTestBase {

    /** The News tab's first article, opened as a user taps it, with its content and related news shown. */
    private static Activity openArticle() {
        Activity main = openNewsTab();
        clickRow(main, "Trump wins Northern Open");
        Activity article = next(main);
        assertEquals(NewsArticleActivity.class, article.getClass());
        // Under Robolectric a WebView never loads its page: once related news has arrived, finish the web blocks'
        // pages as a device's WebView would, which then lays itself out again for its content (and the list with it).
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("RelatedNewsViewHolder").stream().anyMatch(l -> l.msg.startsWith("onResponse"))));
        for (WebView view : all(article.getWindow().getDecorView(), WebView.class)) {
            // Only web views that have a client are finished; onPageFinished is called with a
            // fixed base URL.
            if (Shadows.shadowOf(view).getWebViewClient() == null) continue;
            Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_res/");
            // Asking for layout again lets the web view resize and the list re-lay its rows.
            view.requestLayout();
        }
        // Both the heading and a related title must show before an article is handed to a test.
        waitForText(article, "Related News");
        waitForText(article, "Selby reaches semi-finals");
        return article;
    }

    @Test
    public void homeFeedListsItsItemsAndOneOpensItsArticle() {
        Activity main = startReturning();
        RecyclerView home = main.findViewById(R.id.recycler);
        // Scrolls until the last feed story is laid out, then back to six items before the end,
        // where clickRow is expected to find Feed story 1.
        scrollToEnd(home, "Feed story 6");
        home.scrollToPosition(home.getAdapter().getItemCount() - 6);
        Host.idle();
        clickRow(main, "Feed story 1");
        Activity article = next(main);
        assertEquals(NewsArticleActivity.class, article.getClass());
        // The feed item opens the article with this title.
        waitForText(article, "Trump wins Northern Open");
        // its related news is asked for as well: let it arrive within this test
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("RelatedNewsViewHolder").stream().anyMatch(l -> l.msg.startsWith("onResponse"))));
    }

    @Test
    public void articleShowsEachWidgetTypeInOrder() {
        Activity article = openArticle();
        RecyclerView content = article.findViewById(R.id.recycler);
        List<String> holders = new ArrayList<>();
        // Only laid-out children are read, so this expects all eleven rows on screen together
        // after openArticle's relayout.
        for (int i = 0; i < content.getChildCount(); i++) {
            holders.add(content.getChildViewHolder(content.getChildAt(i)).getClass().getSimpleName());
        }
        assertEquals(List.of("WebBlockViewHolder", "ImageViewHolder", "ImageFullWidthViewHolder", "GalleryViewHolder",
                "QuoteViewHolder", "ListViewHolder", "AccordionViewHolder", "HorizontalLineViewHolder",
                "WebBlockViewHolder", "YoutubeViewHolder", "RelatedNewsViewHolder"), holders);

        List<String> texts = Host.texts(article);
        for (String text : List.of("It was a great week.", "Judd Trump", "Northern Open champion", "Sessions",
                "How the final went.", "Prize money", "What the players won.", "Winner", "Final highlights", "Related News")) {
            assertTrue(text, texts.contains(text));
        }
        // Related news: the same category without the article itself.
        assertTrue(texts.contains("Selby reaches semi-finals"));
        // The first "Related News" marks where related items begin, and the article's own title
        // must not appear from there on.
        assertFalse(texts.subList(texts.indexOf("Related News"), texts.size()).contains("Trump wins Northern Open"));
        // Related news is fetched with the article's category as the query, page 1 with 10
        // results.
        assertTrue(rest().received.stream().anyMatch(r -> r.contains("/v2/search?page.number=1&page.size=10&q=(postCategory:%27Tournaments%27)")));

        // Text blocks, list rows and embeds are web blocks; the widget only for the website is left out.
        String pages = webPages(article);
        for (String html : List.of("final 5-2.", "Trump led 3-1.", "Selby came back.", "twitter-tweet")) {
            assertTrue(html, pages.contains(html));
        }
        assertFalse(pages.contains("Seen on the website only."));
        // Each web block's HTML links the website's stylesheet.
        assertTrue(pages.contains("https://www.wst.test:8443/css/app.css"));

        // Child positions follow the holders list above: 3 is the gallery with three images, 7 the
        // horizontal line shown without a crest, and 1 and 2 the two image widgets, whose
        // drawables must have loaded.
        assertEquals(3, ((RecyclerView) content.getChildAt(3).findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.GONE, content.getChildAt(7).findViewById(R.id.line_crest).getVisibility());
        for (int row : new int[] {1, 2}) {
            assertNotNull(((ImageView) content.getChildAt(row).findViewById(R.id.image)).getDrawable());
        }
    }

    @Test
    public void relatedArticleReplacesTheOneRead() {
        Activity article = openArticle();
        clickRow(article, "Selby reaches semi-finals");
        // Opening a related article finishes the one being read, so going back does not return to
        // it.
        assertTrue(article.isFinishing());
        Activity related = next(article);
        // The related article arrives as a serialised News extra with post id p2.
        assertEquals("p2", ((News) related.getIntent().getSerializableExtra("NEWS_ITEM")).getPostID());
        waitForText(related, "Trump wins Northern Open");
        assertTrue(webPages(related).contains("Selby reaches semi-finals. Full report."));
        // The related article is fetched again by its post id.
        assertTrue(rest().received.contains("GET news.cms.web.gc.wst.test /v1/p2"));
    }

    @Test
    public void galleryOpensAtTheTappedImageSwipesAndZooms() {
        Activity article = openArticle();
        // The gallery strip sits in row 3 of the article. Tapping its second image (index 1) must
        // open the pager at item 1.
        RecyclerView strip = ((RecyclerView) article.findViewById(R.id.recycler)).getChildAt(3).findViewById(R.id.recycler);
        strip.getChildAt(1).performClick();
        Activity gallery = next(article);
        assertEquals(GalleryActivity.class, gallery.getClass());
        ViewPager2 pager = gallery.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        pager.beginFakeDrag();
        // Ten drags of a tenth of the width each move one full page to the left, which takes the
        // pager from item 1 to item 2.
        for (int i = 0; i < 10; i++) pager.fakeDragBy(-pager.getWidth() / 10f);
        pager.endFakeDrag();
        assertTrue(waitFor(() -> pager.getCurrentItem() == 2));
        // The page's view or image may not exist yet, so the test waits for both before taking the
        // view.
        GalleryZoomImageView image = waitFor(() -> page(pager) != null && page(pager).getDrawable() != null) ? page(pager) : null;
        assertNotNull(image);

        // The first double tap zooms, which uses a MATRIX scale type. The second resets to
        // FIT_CENTER.
        doubleTap(image);
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        doubleTap(image);
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
    }

    /** A list or accordion widget whose data has no items shows its title and an empty list. */
    @Test
    public void listAndAccordionWithoutItemsShowTheirTitles() {
        // Copies the first stored story so the original keeps its widgets. The copy gets its own
        // post id and only its list and accordion rows, with their items removed ("listData" for
        // ListWidgetV2, "content" for AccordionWidget).
        JsonObject story = rest().list("news").get(0).getAsJsonObject().deepCopy();
        story.addProperty("postID", "xBare");
        JsonArray widgets = new JsonArray();
        for (JsonElement row : story.getAsJsonArray("content")) {
            JsonObject rowData = row.getAsJsonObject().getAsJsonObject("rowData");
            String type = rowData.get("widgetType").getAsString();
            if (!type.equals("ListWidgetV2") && !type.equals("AccordionWidget")) continue;
            rowData.getAsJsonObject("widgetData").remove(type.equals("ListWidgetV2") ? "listData" : "content");
            widgets.add(row);
        }
        story.add("content", widgets);
        // The story is added to the stored news so that the article's fetch by post id finds it.
        rest().list("news").add(story);
        startReturning();
        // The app is started first, then the article is opened directly with the story converted
        // to a News extra by Gson.
        Activity article = start(NewsArticleActivity.class, new Intent().putExtra("NEWS_ITEM", new Gson().fromJson(story, News.class)));
        waitForText(article, "Prize money");
        assertTrue(Host.texts(article).contains("Sessions"));
        RecyclerView content = article.findViewById(R.id.recycler);
        // Rows 0 and 1 are the two kept widgets, and both must bind an empty item list.
        for (int row : new int[] {0, 1}) {
            assertEquals(0, ((RecyclerView) content.getChildAt(row).findViewById(R.id.recycler)).getAdapter().getItemCount());
        }
    }

    @Test
    public void shareSendsTheArticleLinkAndAccordionLinksOpenTheWebsite() {
        Activity article = openArticle();
        article.findViewById(R.id.button_share).performClick();
        // Share starts a chooser; the ACTION_SEND intent it offers is carried in EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(article).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the website base followed by the article's news path.
        assertEquals(article.getString(R.string.url_website) + "news/1-trump-wins-northern-open", share.getStringExtra(Intent.EXTRA_TEXT));

        TextView title = textView(article.getWindow().getDecorView(), "Winner");
        ((View) title.getParent().getParent()).performClick();
        Host.idle();
        TextView body = (TextView) textView(article.getWindow().getDecorView(), "Winner").getRootView()
                .findViewById(R.id.body);
        // The spans are read from the transformed text, because a transformation method can add
        // link spans that the raw text lacks.
        CharSequence shown = body.getTransformationMethod().getTransformation(body.getText(), body);
        ClickableSpan link = ((android.text.Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class)[0];
        link.onClick(body);
        Intent view = Shadows.shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The accordion's relative link opens resolved against the website's base address.
        assertEquals(article.getString(R.string.website_wst) + "/prize-money", view.getDataString());
    }

    @Test
    public void offlineArticleShowsTheErrorAndRetryOpensItAgain() {
        Activity main = openNewsTab();
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The active network is saved for restoring, then cleared, so the app sees no connection.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        clickRow(main, "Trump wins Northern Open");
        Activity article = next(main);
        assertEquals(View.VISIBLE, article.findViewById(R.id.error_fragment).getVisibility());
        // While offline, the article is not requested at all.
        assertFalse(rest().received.contains("GET news.cms.web.gc.wst.test /v1/p1"));

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        article.findViewById(R.id.connection_retry).performClick();
        // Retry finishes the error screen's activity and opens the article again in a new one.
        assertTrue(article.isFinishing());
        Activity again = next(article);
        assertEquals(NewsArticleActivity.class, again.getClass());
        waitForText(again, "Trump wins Northern Open");
        assertEquals(View.GONE, again.findViewById(R.id.error_fragment).getVisibility());
    }

    private static GalleryZoomImageView page(ViewPager2 pager) {
        // ViewPager2's first child is its internal RecyclerView, whose layout manager gives the
        // view at the current item, or null if it is not laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View shown = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        return shown == null ? null : shown.findViewById(R.id.image);
    }

    private static void doubleTap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        // Two down-and-up pairs 100 ms apart, each up 20 ms after its down, at the same point.
        // This is close enough in time for a double-tap gesture.
        for (long at : new long[] {t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        Host.idle();
    }

    /** The HTML that the web views on the screen were given. */
    private static String webPages(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (WebView view : all(activity.getWindow().getDecorView(), WebView.class)) {
            // A web view that was never given HTML gives null here and adds nothing.
            var data = Shadows.shadowOf(view).getLastLoadDataWithBaseURL();
            if (data != null) out.append(data.data).append('\n');
        }
        return out.toString();
    }
}
