/*
 * Builds slide transitions through a TransitionHelper, all sharing callback a, which reports edge
 * code 1 and a slide distance equal to the view's height. The two public builders differ only in
 * the decelerate interpolator they pass to helper.c: a factor of 4 for a(helper), and the default
 * for b(helper).
 */
package android.support.v17.leanback.app;

import android.support.v17.leanback.transition.SlideCallback;
import android.support.v17.leanback.transition.TransitionHelper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

class TitleTransitionHelper {

    static final SlideCallback a = new SlideCallback() {
        @Override
        public boolean a(View view, boolean isEnter, int[] resultEdgeAndMask,
                float[] resultTerminus) {
            // edge code 1, sliding by the full height of the view
            resultEdgeAndMask[0] = 1;
            // The height is read when the callback runs, so a view that has not been laid out yet
            // gives 0.
            resultTerminus[0] = view.getHeight();
            return true;
        }
    };

    private static Interpolator a() {
        return new DecelerateInterpolator(4);
    }

    private static Interpolator b() {
        return new DecelerateInterpolator();
    }

    public static Object a(TransitionHelper helper) {
        Object slideTransition = helper.a(a);
        helper.c(slideTransition, a());
        return slideTransition;
    }

    public static Object b(TransitionHelper helper) {
        Object slideTransition = helper.a(a);
        helper.c(slideTransition, b());
        return slideTransition;
    }
}
