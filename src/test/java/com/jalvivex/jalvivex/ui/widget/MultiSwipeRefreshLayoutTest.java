/*
 * Checks that canChildScrollUp follows the content view's upward scrollability, and that a
 * callback given to setCanChildScrollUpCallback overrides the content.
 */
package com.jalvivex.jalvivex.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiSwipeRefreshLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pullToRefreshWaitsUntilTheContentIsScrolledToTheTop() {
        MultiSwipeRefreshLayout layout = new MultiSwipeRefreshLayout(context);
        // A one-element array, so the anonymous view reads a flag the test flips later; a captured
        // local would have to be effectively final.
        final boolean[] scrolledDown = {true};
        layout.addView(new View(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                // A negative direction means up, so the view can scroll up only while flagged as
                // scrolled down.
                return direction < 0 && scrolledDown[0];
            }
        });

        assertTrue(layout.canChildScrollUp());
        scrolledDown[0] = false;
        assertFalse(layout.canChildScrollUp());

        // A callback decides instead of the content.
        layout.setCanChildScrollUpCallback(() -> true);
        // The result is true even though the content now sits at its top.
        assertTrue(layout.canChildScrollUp());
    }
}
