/*
 * Checks the attribute id arrays in StyleableIds. The first test reads a built attribute set
 * through attrSet089, where each index refers to a position in that array. The second test finds
 * every public static int[] field by reflection and checks that each one is sorted in strictly
 * ascending order.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyleableIdsTest {

    @Test
    public void readsTheAttributesOfASetByIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.enabled, "false")
                .addAttribute(android.R.attr.orderInCategory, "7")
                .addAttribute(android.R.attr.checkableBehavior, "single")
                .build();

        TypedArray a = activity.obtainStyledAttributes(attrs, StyleableIds.attrSet089);
        // Indices 0, 4 and 5 get the supplied values; index 2 gets no attribute, so it returns its
        // default of true.
        assertFalse(a.getBoolean(0, true));
        assertTrue(a.getBoolean(2, true));
        assertEquals(7, a.getInt(4, 0));
        // The enum string "single" resolves to the integer 2.
        assertEquals(2, a.getInt(5, 0));
        // Recycling returns the TypedArray to the framework's pool after use.
        a.recycle();
    }

    @Test
    public void everySetIsStrictlyAscending() throws IllegalAccessException {
        int sets = 0;
        for (Field field : StyleableIds.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int[].class) {
                int[] ids = (int[]) field.get(null);
                for (int i = 1; i < ids.length; i++) {
                    // The message names the field and index, so a failure shows which array is out
                    // of order and where.
                    assertTrue(field.getName() + "[" + i + "]", ids[i - 1] < ids[i]);
                }
                sets++;
            }
        }
        // A fixed count of 142 makes this fail when a set is added or removed without updating the
        // test.
        assertEquals(142, sets);
    }
}
