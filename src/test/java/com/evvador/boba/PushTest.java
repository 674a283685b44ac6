/*
 * Feeds push messages to BobaMessagingService the way Firebase delivers them, as a data entry
 * "message" holding the JSON, and checks what the app does with them. push builds the service with
 * Robolectric, calls onMessageReceived directly and waits for the handling to land. openDetails
 * and firstPartHosts read the hosts of a movie's first part from a freshly opened details screen,
 * so a push made between two reads shows up as a change. Each test starts from a reset stub.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evvador.boba.activity.DetailsActivity;
import com.evvador.boba.firebase.BobaMessagingService;
import com.evvador.boba.fragment.DetailsFragment;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Push messages as Firebase hands them to BobaMessagingService: a data payload whose value is the
 * message's JSON.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PushTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static void push(String json) throws InterruptedException {
        // Each push gets a new service, set up through its create step as the system would start
        // it.
        BobaMessagingService service = Robolectric.setupService(BobaMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("message", json).build());
        StartApp.settle(100);
    }

    /** The details screen opened with the intent that a deep link or a push would send. */
    static DetailsFragment openDetails(int movieId) throws InterruptedException {
        DetailsActivity details = DetailsTest.startDetails(
                DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), movieId));
        return (DetailsFragment) details.getFragmentManager().findFragmentByTag(DetailsFragment.TAG);
    }

    static List<String> firstPartHosts(int movieId) throws InterruptedException {
        // Returns the hosts in the order the first part lists its links.
        return openDetails(movieId).movieDetails.getParts().get(0).getLinks().stream().map(LinkItem::getHost).collect(Collectors.toList());
    }

    @Test
    public void aServerBlockHidesThatServersLinksOnTheDetailsScreen() throws Exception {
        assertEquals(List.of("Server A", "Server B"), firstPartHosts(1));
        // Blocking server 1 must drop its links, so the same movie's first part goes from two
        // hosts to Server B alone.
        push("{\"Type\":\"SERVER_BLOCK_CHANGED\",\"Data\":[1]}");
        assertEquals(List.of("Server B"), firstPartHosts(1));
    }

    @Test
    public void aVipChangeShowsItsMessageAndABadPayloadIsDropped() throws Exception {
        push("{\"Type\":\"VIP_INFO_CHANGED\",\"Data\":{\"IsVip\":true,\"Message\":\"VIP until 2027-01-15\"}}");
        assertEquals("VIP until 2027-01-15", ShadowToast.getTextOfLatestToast());

        // Clears the recorded toasts first, so the null below shows that the message without a
        // Type produced nothing and is not masked by the earlier VIP toast.
        ShadowToast.reset();
        push("{\"Data\":{\"Message\":\"no type\"}}");
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
