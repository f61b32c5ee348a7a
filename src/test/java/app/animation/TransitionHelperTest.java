/*
 * Checks that TransitionHelper.applySlideInTransition records slide_in as the enter animation and
 * notrans_activity as the exit animation on the activity. It then loads both animations and
 * samples them on a 1080 by 1920 frame. The entering screen must start one width to the right and
 * end with no offset. The exit animation must last at least as long, and midway it must still be
 * unmoved and fully opaque.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import me.controlcenter.controlcenteros11.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TransitionHelperTest {
    private static final float WIDTH = 1080;

    @Test
    public void slidesTheNextScreenInOverAStillOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A second screen is launched before the helper runs, so the pending transition follows a
        // real start call.
        activity.startActivity(new Intent(activity, Activity.class));
        TransitionHelper.applySlideInTransition(activity);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(R.anim.slide_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.notrans_activity, shadow.getPendingTransitionExitAnimationResourceId());

        Animation slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
        Animation still = AnimationUtils.loadAnimation(activity, R.anim.notrans_activity);
        // At time 0 the incoming screen sits a full width away, 1080 pixels, and by the end of its
        // duration it reaches 0.
        assertEquals(WIDTH, offsetX(slideIn, 0), 0.001);
        assertEquals(0, offsetX(slideIn, slideIn.getDuration()), 0.001);
        assertTrue(still.getDuration() >= slideIn.getDuration());
        assertEquals(0, offsetX(still, slideIn.getDuration() / 2), 0.001);
        assertEquals(1, at(still, slideIn.getDuration() / 2).getAlpha(), 0.001);
    }

    private static Transformation at(Animation animation, long time) {
        // Object and parent both get the same size, so a percentage in the animation works out the
        // same either way; for example, 100% gives 1080 pixels.
        animation.initialize((int) WIDTH, 1920, (int) WIDTH, 1920);
        // Without a fixed start time, the first getTransformation call would take its own time as
        // the start, and every sample would read as time 0.
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(time, transformation);
        return transformation;
    }

    private static float offsetX(Animation animation, long time) {
        float[] values = new float[9];
        at(animation, time).getMatrix().getValues(values);
        // Index 2 of the row-major 3x3 matrix is the X translation.
        return values[2];
    }
}
