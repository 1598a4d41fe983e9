/*
 * Exercises RequestPagerBuilder against a paged API registered on the ApiServer, which serves 45
 * cards in pages. Each loaded page arrives through the listener's onResult and is appended to
 * pages, and loadMore asks for the next page until isLastPage. execute then starts over from page
 * 1 and still sends the fixed "kind" parameter.
 */
package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stub.api.ApiServer;
import test.AppTestCase;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.ui.RequestPagerBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static test.Screens.lastParams;

/** Paged requests (page_no/page_size on the wire, last page from total), against the stand-in. */
public class PagingTest extends AppTestCase {

    /**
     * Each onResult adds one list here, so its size counts the pages delivered and is what await
     * polls.
     */
    final List<List<?>> pages = new ArrayList<List<?>>();

    final OnLoadingDialogListener listener = new OnLoadingDialogListener() {
        public void onResult(Object result) {
            pages.add((List<?>) result);
        }

        public void onMessage(Message message) {
        }

        public void onDismiss() {
        }
    };

    @Test
    public void pagesFollowEachOtherUntilTheTotalAndExecuteStartsAgain() throws Exception {
        final JSONArray cards = new JSONArray();
        for (int i = 1; i <= 45; i++) {
            cards.put(new JSONObject().put("id", i).put("treate_card", "card" + i));
        }
        // ApiServer.page slices cards by the page_no and page_size params, so with 45 cards and a
        // page size of 20 the pages hold 20, 20 and 5.
        server.apis.put("CORE_PAGED", (s, params, session) -> ApiServer.page(cards, params));
        // A plain Activity is enough as the context the builder needs.
        Activity activity = start(Activity.class);
        RequestPagerBuilder pager = new RequestPagerBuilder(activity, listener).setUrl("CORE_PAGED")
                .addParam("kind", "all").setListParser("list", TreateCardModel.class);

        pager.execute();
        await(() -> pages.size() == 1);
        // 20 matches the page_size the builder sends, which the final asserts confirm.
        assertEquals(20, pages.get(0).size());
        assertFalse(pager.isLastPage());
        pager.loadMore();
        await(() -> pages.size() == 2);
        // The second page starts after the first 20 cards, so its first id is 21.
        assertEquals(21, ((TreateCardModel) pages.get(1).get(0)).id);
        pager.loadMore();
        await(() -> pages.size() == 3);
        // 45 − 40 leaves 5 cards on the third page, and 40 + 5 reaching the total of 45 makes it
        // the last page.
        assertEquals(5, pages.get(2).size());
        assertTrue(pager.isLastPage());

        // execute starts again from the first page, so the fourth result begins at id 1 and the
        // last request carries page_no 1.
        pager.execute();
        await(() -> pages.size() == 4);
        assertEquals(1, ((TreateCardModel) pages.get(3).get(0)).id);
        JSONObject sent = lastParams(server, "CORE_PAGED");
        assertEquals(1, sent.getInt("page_no"));
        assertEquals(20, sent.getInt("page_size"));
        assertEquals("all", sent.getString("kind"));
    }
}
