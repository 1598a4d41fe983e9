/*
 * Tests the image pager screen, which takes image URLs, a start position and an optional title
 * from its intent. Its title shows a one-based page count, or the given title when there is a
 * single image.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import test.AppTestCase;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

import static org.junit.Assert.assertEquals;
import static test.Screens.title;

public class ImagesActivityTest extends AppTestCase {

    /**
     * Builds a URL under the test server's files path by replacing the trailing /update of the
     * update_url property; for example, ".../update" becomes ".../files/banner1.png".
     */
    private static String file(String name) {
        return System.getProperty("update_url").replaceFirst("/update$", "/files/") + name;
    }

    @Test
    public void showsTheImagesItIsGivenAndPagesThroughThem() throws Exception {
        String[] urls = {file("banner1.png"), file("banner2.png"), file("banner3.png")};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class)
                .putExtra("urls", urls).putExtra("position", 1);
        final ImagesActivity images = start(ImagesActivity.class, intent);
        // Position 1 of three images gives the title 2/3.
        assertEquals("2/3", title(images));
        assertEquals(1, images.pager.getCurrentItem());

        images.pager.setCurrentItem(2);
        assertEquals("3/3", title(images));
        // Images load asynchronously, so this waits until some pager child shows the bitmap loaded
        // from the third URL.
        await(() -> {
            for (int i = 0; i < images.pager.getChildCount(); i++) {
                ImageView page = (ImageView) images.pager.getChildAt(i);
                if (page.getDrawable() instanceof CacheableBitmapDrawable
                        && urls[2].equals(((CacheableBitmapDrawable) page.getDrawable()).getUrl())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void oneImageShowsItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class)
                .putExtra("urls", new String[] {file("banner1.png")}).putExtra("title", "门诊楼");
        // With a single image, the given title is shown instead of a count.
        assertEquals("门诊楼", title(start(ImagesActivity.class, intent)));
    }
}
