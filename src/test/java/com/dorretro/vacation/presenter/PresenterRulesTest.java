package com.dorretro.vacation.presenter;

import android.os.Looper;

import com.dorretro.vacation.contract.CommentDeleteContract;
import com.dorretro.vacation.contract.IntegralContract;
import com.dorretro.vacation.contract.LoginContract;
import com.dorretro.vacation.contract.MessageListContract;
import com.dorretro.vacation.contract.UserProfileContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.CommentContentRequest;
import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;
import com.dorretro.vacation.dao.net.respone.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the presenters share, against the API stand-in, one presenter of each family
 * (A: DetailPresenter2, B: TicketPresenter, C: DetailPresenter / StatusPresenter / LoginPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    /** Records each callback as "name:value". */
    static class Recorder implements UserProfileContract.View2, CommentDeleteContract.View2,
            IntegralContract.View2, MessageListContract.View2, LoginContract.View {
        final List<String> calls = new ArrayList<>();

        public void onUserInfoLoaded(UserProfile p) { calls.add("profile:" + p.getUserName()); }
        public void onLoadError(String s) { calls.add("loadError:" + s); }
        public void onPostCommentSuccess(String s) { calls.add("posted:" + s); }
        public void onPostCommentFailure(String s) { calls.add("postFailed:" + s); }
        public void onPointsLoaded(IntegralResponse r) { calls.add("points:" + r.getIntegral()); }
        public void showPointsError(String s) { calls.add("pointsError:" + s); }
        public void showUserInfo(String s) { calls.add("logout:" + s); }
        public void showError(String s) { calls.add("error:" + s); }
        public void showLoginSuccess(int hasRealname, String token) { calls.add("login:" + hasRealname); }
    }

    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        ApiServer.start();
    }

    private static AddressRequest token(String token) {
        AddressRequest r = new AddressRequest();
        r.setAccessToken(token);
        return r;
    }

    private static CommentContentRequest feedback(String token) {
        CommentContentRequest r = new CommentContentRequest();
        r.setAccessToken(token);
        r.setContent("路线很好");
        return r;
    }

    private void awaitCalls(int n) throws InterruptedException {
        for (int i = 0; i < 600 && view.calls.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void answerReachesSuccessCallback() throws Exception {
        new DetailPresenter2(view).loadMyOrders(token("seed-token-1"));
        new TicketPresenter(view).postComment(feedback("seed-token-1"));
        new DetailPresenter(view).loadAccountSummary(token("seed-token-1"));
        awaitCalls(3);

        assertTrue(view.calls.toString(), view.calls.containsAll(Arrays.asList(
                "profile:小李", "posted:感谢您的反馈", "points:" + ApiServer.store().rules.loginIntegral)));
    }

    @Test
    public void refusedCallReachesFailureCallbackWithServerMessage() throws Exception {
        new DetailPresenter2(view).loadMyOrders(token("unknown"));
        new TicketPresenter(view).postComment(feedback("unknown"));
        new StatusPresenter(view).loadUserInfo(token("unknown"));
        LoginRequest login = new LoginRequest();
        login.setUsername("13800000000");
        login.setPassword("wrong");
        new LoginPresenter(view).login(RuntimeEnvironment.getApplication(), login);
        awaitCalls(4);

        assertTrue(view.calls.toString(), view.calls.containsAll(Arrays.asList(
                "loadError:登录已失效,请重新登录", "postFailed:登录已失效,请重新登录",
                "error:登录已失效,请重新登录", "error:密码错误")));
        assertEquals(4, view.calls.size());
    }

    @Test
    public void detachedViewGetsNothing() throws Exception {
        TicketPresenter ticket = new TicketPresenter(view);
        ticket.postComment(feedback("seed-token-1"));
        ticket.detachView(view);
        DetailPresenter points = new DetailPresenter(view);
        points.loadAccountSummary(token("seed-token-1"));
        points.detachView(view);
        DetailPresenter2 profile = new DetailPresenter2(view);
        profile.loadMyOrders(token("seed-token-1"));
        profile.detachView(view);
        for (int i = 0; i < 600 && ApiServer.store().feedbacks.isEmpty(); i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(1, ApiServer.store().feedbacks.size());
        assertEquals(300 + ApiServer.store().rules.loginIntegral, ApiServer.store().user(1).integral);
        assertEquals(new ArrayList<String>(), view.calls);
    }
}
