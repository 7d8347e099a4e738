/*
 * Checks which objects EventBus.registerIfNeed accepts and that posts reach only registered
 * subscribers. An object with a public @Subscribe method, even one inherited by a subclass, is
 * accepted, as is one with a @Produce method, even a package-private one. A package-private
 * subscriber and a plain object are refused. Handlers record into one static list, which the test
 * counts across register, post and unregister.
 */
package com.data.http.data;

import com.data.http.data.event.LogoutEvent;
import com.data.http.data.utils.EventBus;
import com.data.http.data.utils.rxbus.annotation.Produce;
import com.data.http.data.utils.rxbus.annotation.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** EventBus.registerIfNeed: which objects get the posted events. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * Static and never cleared, so the counts below hold only while nothing else posts to these
     * handlers.
     */
    static final List<Object> received = new ArrayList<>();

    public static class Screen {
        @Subscribe
        public void onLogout(LogoutEvent event) {
            received.add(event);
        }
    }

    /** Named like AndroidAnnotations' generated subclasses. */
    public static class Screen_ extends Screen {
    }

    public static class Hidden {
        @Subscribe
        void onLogout(LogoutEvent event) {
            received.add(event);
        }
    }

    public static class Producer {
        @Produce
        Object produce() {
            return null;
        }
    }

    @Test
    public void registersOnlyObjectsWithPublicSubscribersOrProducers() {
        // Screen_ declares no handler itself; it is accepted through the inherited public
        // onLogout.
        Screen_ screen = new Screen_();
        assertTrue(EventBus.registerIfNeed(screen));
        assertFalse(EventBus.registerIfNeed(new Hidden()));
        assertFalse(EventBus.registerIfNeed(new Object()));
        assertTrue(EventBus.registerIfNeed(new Producer()));
        // Only screen's handler records the event, since Producer has no subscriber, so the list
        // goes from 0 to 1.
        EventBus.post(new LogoutEvent(false));
        assertEquals(1, received.size());
        EventBus.unregister(screen);
        // After unregister, this post reaches no handler and the count stays 1.
        EventBus.post(new LogoutEvent(false));
        assertEquals(1, received.size());
    }
}
