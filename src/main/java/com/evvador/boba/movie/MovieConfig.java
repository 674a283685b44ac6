/*
 * Assigns each view type an integer code and lists the fragment builders that MovieFragmentBuilder
 * copies into its registry, where a requested code is matched against each builder's own view
 * type.
 */
package com.evvador.boba.movie;

import com.evvador.boba.ui.fragment.ContentFragment;
import com.evvador.boba.ui.fragment.NewGridFragment;
import com.evvador.boba.ui.fragment.NewRowFragment;

public class MovieConfig {

    public enum ViewType {
        NORMAL(0),
        ROW(1),
        GRID(2),
        WATCHED_GRID(-1),
        FAVORITE_GRID(-2),
        NORMAL_GRID(-3),
        CONTENT_FRAGMENT(-4);

        /**
         * The integer that MovieFragmentBuilder.createFragment compares against; the grid variants
         * and CONTENT_FRAGMENT use negative codes.
         */
        int viewType;

        ViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getValue() {
            return viewType;
        }
    }

    /**
     * Order matters: createFragment takes the first builder whose view type value equals the
     * requested code.
     */
    static final MovieFragmentBuilder.FragmentBuilder[] fragmentBuilders = new MovieFragmentBuilder.FragmentBuilder[] {
            NewRowFragment.builder,
            ContentFragment.fragmentBuilder,
            NewGridFragment.GRID_BUILDER,
            NewGridFragment.WATCHED_GRID_BUILDER,
            NewGridFragment.FAVORITE_GRID_BUILDER,
            NewGridFragment.NORMAL_GRID_BUILDER
    };
}
