/*
 * Page-change listener that retitles the image viewer header with the selected page as a 1-based
 * counter over the activity's count.
 */
package zj.health.patient.activitys;

import android.support.v4.view.ViewPager;

class ImagesActivity$1
    implements ViewPager.OnPageChangeListener
{

    final ImagesActivity activity;

    ImagesActivity$1(ImagesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i)
    {
        // Page index 2 of 5 gives the title 3/5.
        activity.header.setTitle((new StringBuilder(String.valueOf(i + 1))).append("/").append(activity.count).toString());
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }
}
