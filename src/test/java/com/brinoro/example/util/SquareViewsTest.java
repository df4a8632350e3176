/*
 * Checks that the two custom views take their height from the width they are given and ignore the
 * offered height of 900.
 */
package com.brinoro.example.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View.MeasureSpec;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void measureToTheirRatios() {
        SquareImageView image = new SquareImageView(context);
        image.measure(MeasureSpec.makeMeasureSpec(420, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        assertEquals(420, image.getMeasuredWidth());
        // For a width of 420 the image measures 200 high.
        assertEquals(200, image.getMeasuredHeight());

        SquareViewPager pager = new SquareViewPager(context);
        pager.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        // The pager comes out square: its height equals the 300 width.
        assertEquals(300, pager.getMeasuredHeight());
    }
}
