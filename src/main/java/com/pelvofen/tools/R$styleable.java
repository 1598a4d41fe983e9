/*
 * Pairs int arrays with index constants. Each array lists ids, and the constants sharing its name
 * prefix give positions in it, from 0 to the array length minus one. For example,
 * NumberProgressBar_progress_text_color is 7, which selects NumberProgressBar[7], 0x7f010013. The
 * six arrays hold 30 distinct values that fill 0x7f010000 to 0x7f01001d without a gap. The int
 * indexes are compile-time constants copied into reading classes when those are built, while the
 * arrays are read at run time.
 */
package com.pelvofen.tools;

public final class R$styleable {
	    public static final int[] SwipeListView = {
	        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
	        0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
	    };
	  public static final int SwipeListView_swipeOpenOnLongPress = 0;
	    public static final int SwipeListView_swipeAnimationTime = 1;
	    public static final int SwipeListView_swipeOffsetLeft = 2;
	    public static final int SwipeListView_swipeOffsetRight = 3;
	    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
	    public static final int SwipeListView_swipeFrontView = 5;
	    public static final int SwipeListView_swipeBackView = 6;
	    public static final int SwipeListView_swipeMode = 7;
	    public static final int SwipeListView_swipeActionLeft = 8;
	    public static final int SwipeListView_swipeActionRight = 9;
	    public static final int SwipeListView_swipeDrawableChecked = 10;
	    public static final int SwipeListView_swipeDrawableUnchecked = 11;
	    
	    /**
	     * These two indexes belong to the AutoLoopViewPager array declared further down; they are
	     * positions 0 and 1 of its two entries.
	     */
	    public static final int AutoLoopViewPager_loopviewpager_width_weight=0;
	    public static final int AutoLoopViewPager_loopviewpager_height_weight=1;
	    
	    public static final int[] AutofitTextView = {0x7f01001b, 0x7f01001c, 0x7f01001d};
	    public static final int AutofitTextView_minTextSize = 0;
	    public static final int AutofitTextView_precision = 1;
	    public static final int AutofitTextView_sizeToFit = 2;
	    
	    
	    public static final int[] AutoLoopViewPager = {0x7f010019, 0x7f01001a};
	    
	    public final static int BezelImageView_maskDrawable = 0;
	    public final static int BezelImageView_borderDrawable = 1;
	    public final static int BezelImageView_desaturateOnPress = 2;
	    
	    public final static int[] BezelImageView = { 0x7f010016, 0x7f010017,
				0x7f010018 };
	    

	    public static final int[] NumberProgressBar = {
	        0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
	        0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
	    };
	    /**
	     * Themes holds one entry, so its only index is 0; the NumberProgressBar indexes below
	     * cover that nine-entry array.
	     */
	    public static final int[] Themes = {0x7f010015};
	    public static final int Themes_numberProgressBarStyle = 0;
	    public static final int NumberProgressBar_progress = 0;
	    public static final int NumberProgressBar_max = 1;
	    public static final int NumberProgressBar_progress_unreached_color = 2;
	    public static final int NumberProgressBar_progress_reached_color = 3;
	    public static final int NumberProgressBar_progress_reached_bar_height = 4;
	    public static final int NumberProgressBar_progress_unreached_bar_height = 5;
	    public static final int NumberProgressBar_progress_text_size = 6;
	    public static final int NumberProgressBar_progress_text_color = 7;
	    public static final int NumberProgressBar_progress_text_offset = 8;
}
