/*
 * Checks generated binding classes under Robolectric. One test builds a data-binding
 * implementation directly over an inflated layout; the others check that a view binding finds its
 * view through inflate and that bind refuses a layout missing it.
 */
package com.jalvivex.jalvivex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvivex.jalvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingClassesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dataBindingImplBindsTheViewsOfItsLayout() {
        // What the mapper does for dialog_custom_vertical once the root carries its layout tag.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_custom_vertical, null);
        // The first argument is the binding component, null here; the constructor looks up its
        // views from the root it is given.
        DialogCustomVerticalBinding binding = new DialogCustomVerticalBindingImpl(null, root);

        assertSame(root, binding.dialogMain);
        assertSame(root.findViewById(R.id.customDialogTitle), binding.customDialogTitle);
        assertSame(root.findViewById(R.id.closeButton), binding.closeButton);
        assertSame(root.findViewById(R.id.customDialogMessage), binding.customDialogMessage);
        assertSame(root.findViewById(R.id.topButton), binding.topButton);
        assertSame(root.findViewById(R.id.topButtonText), binding.topButtonText);
        // After construction the root carries no tag.
        assertNull(root.getTag());
        binding.executePendingBindings();
        // No variables are set, so one executePendingBindings call clears the pending state.
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void viewBindingFindsItsViewsThroughTheHelper() {
        ListEmptyBinding binding = ListEmptyBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.getRoot().findViewById(R.id.text), binding.text);
    }

    @Test
    public void viewBindingNamesTheViewItMisses() {
        try {
            // An empty FrameLayout lacks R.id.text, so bind throws, and the message names the id
            // by its full resource name, package included.
            ListEmptyBinding.bind(new FrameLayout(context));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.jalvivex.jalvivex:id/text", e.getMessage());
        }
    }
}
