package android.support.v17.leanback.transition;

import android.view.View;

/**
 * A callback that supplies the edge and distance of a slide in/out.
 */
public interface SlideCallback {
    /**
     * Fills in the edge and the distance used to slide the view.
     * @param view The view being operated upon.
     * @param isEnter Whether the view is sliding in.
     * @param resultEdgeAndMask Set resultEdgeAndMask[0] to the edge.
     * @param resultTerminus Set resultTerminus[0] to the distance.
     * @return true if a transition should be used.
     */
    boolean a(View view, boolean isEnter, int[] resultEdgeAndMask,
            float[] resultTerminus);
}
