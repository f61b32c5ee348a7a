/*
 * Replaces the default activity-switch animation with a slide-in enter animation and a separate
 * exit animation.
 */
package app.animation;

import android.app.Activity;

import me.controlcenter.controlcenteros11.R;

public class TransitionHelper {
    public static void applySlideInTransition(Activity activity) {
        // Must run right after startActivity or finish to affect that transition.
        activity.overridePendingTransition(R.anim.slide_in, R.anim.notrans_activity);
    }
}
