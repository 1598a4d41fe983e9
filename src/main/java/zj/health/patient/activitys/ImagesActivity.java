/*
 * Full-screen photo viewer. It takes image urls, a starting position and an optional title from
 * the launching intent on first creation, or from saved state afterwards. It pages through the
 * urls with PhotosViewPagerAdapter and shows either the title or an n/count counter in the header,
 * which ImagesActivity$1 keeps current as pages change.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

import com.lanrelor.resource.R$id;
import com.lanrelor.resource.R$layout;
import com.pelvofen.widget.HackyViewPager;

import zj.health.patient.BI;
import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.PhotosViewPagerAdapter;

public class ImagesActivity extends BaseActivity
{

    /**
     * count is derived from urls in onCreate and is read by the page listener for the counter.
     */
    int count;
    int position;
    HackyViewPager pager;
    HeaderView header;
    String title;
    String urls[];

    public ImagesActivity()
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R$layout.layout_images);
        BK.bindActivity(this);
        // Intent extras are read only on a fresh start. After recreation the saved fields are used
        // instead, so the original intent is not consulted again.
        if (bundle == null)
        {
            urls = getIntent().getStringArrayExtra("urls");
            // position defaults to 0 when the extra is missing.
            position = getIntent().getIntExtra("position", 0);
            title = getIntent().getStringExtra("title");
        } else
        {
            BI.restoreState(this, bundle);
        }
        pager = (HackyViewPager)findViewById(R$id.pager);
        header = new HeaderView(this);
        pager.setAdapter(new PhotosViewPagerAdapter(this, urls));
        pager.setCurrentItem(position);
        int i;
        // A null urls array counts as zero images instead of failing on length.
        if (urls == null)
        {
            i = 0;
        } else
        {
            i = urls.length;
        }
        count = i;
        // The title is shown only for a single image with a non-empty title. Otherwise the counter
        // is used, for example position 1 with 4 urls gives 2/4.
        if (count == 1 && title != null && !"".equals(title))
        {
            header.setTitle(title);
        } else
        {
            header.setTitle((new StringBuilder(String.valueOf(position + 1))).append("/").append(count).toString());
        }
        // The listener is attached after the first title is set, so the initial title comes from
        // this code and later titles come from the listener.
        pager.setOnPageChangeListener(new ImagesActivity$1(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        BI.saveState(this, bundle);
    }

}
