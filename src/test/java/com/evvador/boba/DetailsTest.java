/*
 * Opens DetailsActivity with real app intents, either from a card clicked on the home screen or
 * from DetailsActivity.createIntent. It waits for loading, then inspects DetailsFragment's fields,
 * its child fragments and the window's text. startDetails and openFirstCard are also used by
 * DeepLinkTest and FavouritesTest, so a change to their timing or return values affects those
 * tests as well.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evvador.boba.activity.DetailsActivity;
import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.fragment.DetailsFragment;
import com.evvador.boba.fragment.LinkChooserDialogFragment;
import com.evvador.boba.fragment.SimpleRowFragment;
import com.evvador.boba.leanback.MovieItemCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The details screen, opened with the intents the app's own code sends.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DetailsTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static DetailsActivity startDetails(Intent intent) throws InterruptedException {
        // setup takes the activity through to resumed and visible before the 1500 ms wait.
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        StartApp.settle(1500);
        return activity;
    }

    static DetailsFragment openFirstCard(MainActivity home) throws InterruptedException {
        // Robolectric only records the intent a card click starts, so the intent is rebuilt here
        // into a running DetailsActivity.
        DetailsActivity activity = startDetails(MainActivityTest.clickFirst(home, MovieItemCardView.class));
        // This returns null if no fragment was added under DetailsFragment.TAG.
        return (DetailsFragment) activity.getFragmentManager().findFragmentByTag(DetailsFragment.TAG);
    }

    @Test
    public void aHomeCardShowsTitlePartsAndRelatedAndAPartOpensTheLinkChooser() throws Exception {
        DetailsFragment fragment = openFirstCard(MainActivityTest.startMain());
        StringBuilder text = new StringBuilder();
        StartApp.collectText(fragment.getActivity().getWindow().getDecorView(), text);
        // The title comes from movieDetails, the loaded movie, so the check holds for whichever
        // movie the first card shows.
        assertTrue(text.toString(), text.toString().contains(fragment.movieDetails.getName()));
        assertEquals(View.VISIBLE, fragment.mRelatedList.getVisibility());
        SimpleRowFragment<?> related = (SimpleRowFragment<?>)
                fragment.getChildFragmentManager().findFragmentByTag(SimpleRowFragment.TAG + "_related");
        assertTrue(text.toString(), text.toString().contains(((MovieItem) related.items.get(0)).getName()));

        // The test needs at least two parts. It takes the second, not the first, to show that the
        // chooser receives the clicked part and not a default.
        PartItem second = fragment.movieDetails.getParts().get(1);
        // findViewHolderForAdapterPosition gives a holder only if position 1 has been laid out, so
        // this relies on the part list having been laid out.
        fragment.mMoviePartList.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartApp.settle(500);
        LinkChooserDialogFragment chooser = (LinkChooserDialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag(LinkChooserDialogFragment.TAG);
        assertNotNull("the part's links are offered", chooser);
        assertEquals(second.getName(), chooser.partItem.getName());
        // The chooser must list one row for each link of the clicked part.
        assertEquals(second.getLinks().size(), chooser.mLinkListView.getCount());
    }

    @Test
    public void anUnknownMovieShowsTheErrorAndOkClosesTheScreen() throws Exception {
        // The test expects id 999 to be unknown to the backend, which should make the load fail.
        DetailsActivity activity = startDetails(DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 999));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("the network-error dialog shows", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the OK click posted, and only after that is the
        // activity marked finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
