/*
 * Checks that a presenter whose view is detached delivers no callback, while the server still
 * completes the request. A feedback post through TicketPresenter and a daily points load through
 * DetailPresenter are both detached right after they start. The test then waits for the server to
 * record the work and runs the main looper, so that any late callback would reach the Recorder.
 */
package com.dorretro.vacation.presenter;

import android.os.Looper;

import com.dorretro.vacation.contract.CommentDeleteContract;
import com.dorretro.vacation.contract.IntegralContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.CommentContentRequest;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rule the presenters share, against the API stand-in: a view that is detached gets no answer,
 * though the server still does the work (TicketPresenter, DetailPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    /** Records each callback as "name:value". */
    static class Recorder implements CommentDeleteContract.View2, IntegralContract.View2 {
        /**
         * Stays empty unless a presenter calls back, and the final assertion relies on that.
         */
        final List<String> calls = new ArrayList<>();

        public void onFeedbackSuccess(String s) { calls.add("posted:" + s); }
        public void onFeedbackFailure(String s) { calls.add("postFailed:" + s); }
        public void onPointsLoaded(IntegralResponse r) { calls.add("points:" + r.getIntegral()); }
        public void showPointsError(String s) { calls.add("pointsError:" + s); }
    }

    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        // The server is started before each test, because both presenters reach it at once.
        ApiServer.start();
    }

    @Test
    public void detachedViewGetsNothing() throws Exception {
        AddressRequest token = new AddressRequest();
        token.setAccessToken("seed-token-1");
        CommentContentRequest feedback = new CommentContentRequest();
        feedback.setAccessToken("seed-token-1");
        feedback.setContent("路线很好");
        TicketPresenter ticket = new TicketPresenter(view);
        ticket.sendFeedback(feedback);
        // Detaching straight after the request, before any reply can arrive, is the case under
        // test.
        ticket.detachView(view);
        DetailPresenter points = new DetailPresenter(view);
        points.loadDailyIntegral(token);
        points.detachView(view);
        // Waits at most 600 × 25 ms, 15 seconds, for the feedback to reach the store.
        for (int i = 0; i < 600 && ApiServer.store().feedbacks.isEmpty(); i++) {
            Thread.sleep(25);
        }
        // Runs the main looper 20 times over about half a second, so that any queued callback
        // would be delivered before the check.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(1, ApiServer.store().feedbacks.size());
        // The user's points must be 300 plus the rule's login amount, so the points request was
        // served even though no one heard the answer.
        assertEquals(300 + ApiServer.store().rules.loginIntegral, ApiServer.store().user(1).integral);
        assertEquals(new ArrayList<String>(), view.calls);
    }
}
