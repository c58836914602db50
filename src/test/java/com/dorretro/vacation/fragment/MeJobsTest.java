/*
 * Launches the main screen logged in as seed user 1 at a 360dp by 1000dp screen, opens the me tab
 * and waits for the profile name. It then drives the me tab and the screens it leads to. These are
 * the profile with its published, joined and liked lists, the likes list, a friend's page with
 * following, the follow and fan lists with unfollow, the messages and the points rules. The last
 * tests cover a refused and a revoked token. Views held in fields are read by name through
 * StartApp.field. Rows are read once the RecyclerView has enough laid-out children.
 */
package com.dorretro.vacation.fragment;

import static com.dorretro.vacation.StartApp.field;
import static com.dorretro.vacation.StartApp.texts;
import static com.dorretro.vacation.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.activity.AttentionInfoActivity;
import com.dorretro.vacation.activity.AtyDetail;
import com.dorretro.vacation.activity.AtyFriendInfo;
import com.dorretro.vacation.activity.AtyLogin;
import com.dorretro.vacation.activity.AtyMessage;
import com.dorretro.vacation.activity.AtySystemMessage;
import com.dorretro.vacation.activity.IntegralActivity;
import com.dorretro.vacation.activity.LikeActivity;
import com.dorretro.vacation.activity.MainActivity;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Store;

/** The me tab and the social screens, driven from the app's start as the seed user 1 (小李). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MeJobsTest {
    /**
     * Created in openMeTab and destroyed in close, so every test starts from a fresh launch.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private UserFragment me;
    private Store store;

    @Before
    public void openMeTab() {
        User user = new User();
        user.setAccessToken("seed-token-1");
        UserSession.setUser(user);
        controller = StartApp.launch();
        main = controller.get();
        store = ApiServer.store();
        // After the tab click the fragment manager holds the UserFragment; the loop keeps the last
        // one found, and me stays null if there is none.
        main.findViewById(R.id.tab_me).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) me = (UserFragment) f;
        }
        // The seed nickname showing means the profile request has finished.
        until(() -> "小李".equals(text(me, "textViewUsername")));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String text(Object screen, String field) {
        return ((TextView) field(screen, field)).getText().toString();
    }

    /**
     * Same check as DetailScreens.next: the started intent must target the class before the screen
     * is built from it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Row i of the first list (RecyclerView) on the screen, once it is laid out. */
    private static View row(Activity a, int listId, int i) {
        // until polls until the list has more than i children. getChildAt counts laid-out
        // children, not adapter positions, so i must fall within what fits on screen.
        RecyclerView list = a.findViewById(listId);
        until(() -> list.getChildCount() > i);
        // Returns the i-th laid-out child, which matches adapter position i only while the list is
        // scrolled to its top.
        return list.getChildAt(i);
    }

    @Test
    public void myPageShowsMyProfileAndMyThreeLists() {
        // All profile values come from store user 1 in the seed data.
        assertEquals("北京市 北京市", text(me, "textViewUserlocation"));
        assertEquals("300", text(me, "textViewIntegral"));
        assertEquals("13800000000", text(me, "textViewCode"));
        assertEquals("周末一起去爬山", text(me, "textViewSignature"));
        // The 我发布 count follows the store's activities with uid 1, as the later removal that turns
        // it into 0 shows.
        assertEquals("我发布 3", text(me, "textViewMine"));
        assertEquals("我参与 1", text(me, "textViewJoin"));
        assertEquals("我喜欢 2", text(me, "textViewLike"));
        // Waits for the published list to load before checking its newest title.
        until(() -> texts(me.getView()).contains("话剧欣赏之夜"));   // newest of mine
        assertTrue(texts(me.getView()).contains("话剧欣赏之夜"));

        ((TextView) field(me, "textViewJoin")).performClick();
        // The joined tab replaces the list's rows instead of adding to them.
        until(() -> texts(me.getView()).contains("香山秋季登山"));
        assertFalse(texts(me.getView()).contains("话剧欣赏之夜"));

        ((TextView) field(me, "textViewLike")).performClick();
        until(() -> texts(me.getView()).contains("798艺术区导览"));
        assertTrue(texts(me.getView()).contains("香山秋季登山"));

        // with nothing of mine published, my tab no longer shows the liked list
        synchronized (store) {
            // Changes the list while holding the store's monitor, so it cannot interleave with
            // other code that synchronizes on the store.
            store.activities.removeIf(a -> a.uid == 1);
        }
        ((TextView) field(me, "textViewMine")).performClick();
        // The label turning to 0 shows the reload finished before the absence of the old rows is
        // checked.
        until(() -> "我发布 0".equals(text(me, "textViewMine")));
        assertFalse(texts(me.getView()).contains("香山秋季登山"));
    }

    @Test
    public void aFriendsPageFromMyLikesAndFollowingThem() {
        ((TextView) field(me, "textViewLike")).performLongClick();
        // A long click, not a plain click, on the liked count opens the likes screen.
        LikeActivity likes = next(main, LikeActivity.class);
        View laowang = row(likes, R.id.xrecyclerview_paylist, 0);          // 798艺术区导览, liked last, by 老王
        assertEquals("老王", ((TextView) laowang.findViewById(R.id.tv_like_name)).getText().toString());
        // The avatar image of the row opens that publisher's page.
        laowang.findViewById(R.id.img_like_userinfo).performClick();

        // The friend's page is started from the likes screen, so next reads that screen's shadow.
        AtyFriendInfo friend = next(likes, AtyFriendInfo.class);
        until(() -> "老王".equals(text(friend, "textViewUsername")));
        assertEquals("上海市 上海市", text(friend, "textViewUserlocation"));
        // The friend's published count comes from store activities with uid 3, which the removal
        // below clears.
        assertEquals("我发布 4", text(friend, "textViewMine"));
        until(() -> texts(friend.getWindow().getDecorView()).contains("科技馆亲子日"));
        // with nothing of his published, his tab no longer shows the joined list
        ((TextView) field(friend, "textViewJoin")).performClick();
        until(() -> texts(friend.getWindow().getDecorView()).contains("香山秋季登山"));
        synchronized (store) {
            store.activities.removeIf(a -> a.uid == 3);
        }
        ((TextView) field(friend, "textViewMine")).performClick();
        until(() -> "我发布 0".equals(text(friend, "textViewMine")));
        assertFalse(texts(friend.getWindow().getDecorView()).contains("香山秋季登山"));

        // Compared before and after the tap, so the change from 0 to 1 comes from this follow
        // alone.
        assertEquals(0, store.followerCount(3));
        ((TextView) field(friend, "textViewFollow")).performClick();
        // The store is checked first, as the follow goes through the server; the button label is
        // checked after.
        until(() -> store.follows(1, 3));
        assertEquals(1, store.followerCount(3));
        until(() -> "相互关注".equals(text(friend, "textViewFollow")));

        ((TextView) field(me, "textViewAttention1")).performClick();
        // The follow list is opened from the me tab of the main screen, which now includes the
        // newly followed user.
        AttentionInfoActivity follows = next(main, AttentionInfoActivity.class);
        until(() -> texts(follows.getWindow().getDecorView()).contains("老王"));
        assertTrue(texts(follows.getWindow().getDecorView()).contains("阿花"));
    }

    @Test
    public void myFollowListAndUnfollow() {
        ((TextView) field(me, "textViewAttention1")).performClick();
        AttentionInfoActivity follows = next(main, AttentionInfoActivity.class);
        // The seed follow list's first row, whose button shows 相互关注.
        View ahua = row(follows, R.id.xrecyclerview_paylist, 0);
        assertEquals("阿花", ((TextView) ahua.findViewById(R.id.tv_attention_name)).getText().toString());
        assertEquals("相互关注", ((TextView) ahua.findViewById(R.id.btn_attention)).getText().toString());

        // Tapping the follow button unfollows through the server.
        ahua.findViewById(R.id.btn_attention).performClick();
        until(() -> !store.follows(1, 2));
        // With that row gone the list is empty and shows its message view instead.
        View empty = follows.findViewById(R.id.textView_message);
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(texts(follows.getWindow().getDecorView()).contains("阿花"));

        // The fans tab is a separate list, so the unfollowed user still appears there as a fan.
        follows.findViewById(R.id.tv_title_fans).performClick();
        until(() -> texts(follows.getWindow().getDecorView()).contains("老王"));
        assertTrue(texts(follows.getWindow().getDecorView()).contains("阿花"));
    }

    @Test
    public void myLikedActivitiesOpenTheirDetail() {
        ((TextView) field(me, "textViewLike")).performLongClick();
        LikeActivity likes = next(main, LikeActivity.class);
        // This first call only waits for two rows to be laid out before the publisher's name is
        // looked for.
        row(likes, R.id.xrecyclerview_paylist, 1);
        assertTrue(texts(likes.getWindow().getDecorView()).contains("阿花"));    // 香山秋季登山's publisher
        // Row 1's action image opens the detail of that liked activity.
        row(likes, R.id.xrecyclerview_paylist, 1).findViewById(R.id.img_action).performClick();
        Intent detail = shadowOf(likes).getNextStartedActivity();
        assertEquals(AtyDetail.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes sure KEY_ACTIVITY_ID was really set to activity 1.
        assertEquals(1, detail.getIntExtra(AtyDetail.KEY_ACTIVITY_ID, 0));
    }

    @Test
    public void myMessagesAndOneMessage() {
        // The message icon on the main screen opens the message list, whose first row is the
        // system message group.
        main.findViewById(R.id.iv_messge).performClick();
        AtyMessage messages = next(main, AtyMessage.class);
        View first = row(messages, R.id.recycler_view, 0);
        assertEquals("系统消息", ((TextView) first.findViewById(R.id.textView_messagetitle)).getText().toString());
        assertEquals("每天首次登录获得积分", ((TextView) first.findViewById(R.id.textView_messagedetail)).getText().toString());

        // Tapping the title area opens the message detail with the same text.
        first.findViewById(R.id.ll_messagetitle).performClick();
        AtySystemMessage message = next(messages, AtySystemMessage.class);
        assertEquals("每天首次登录获得积分", ((TextView) message.findViewById(R.id.textView_message)).getText().toString());
        assertEquals("消息详情", ((TextView) message.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void thePointsRules() {
        ((TextView) field(me, "textViewIntegral")).performClick();
        // A click on the points label opens the rules screen.
        IntegralActivity rules = next(main, IntegralActivity.class);
        View login = row(rules, R.id.recycler_view, 0);
        assertEquals("每日登录", ((TextView) login.findViewById(R.id.tv_integral_name)).getText().toString());
        assertEquals("#每天首次登录获得积分", ((TextView) login.findViewById(R.id.tv_integral_time)).getText().toString());
        // Expected values of the first three rows in order, read from each row's tv_number.
        String[] values = {"5", "10", "-10"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], ((TextView) row(rules, R.id.recycler_view, i).findViewById(R.id.tv_number)).getText().toString());
        }
        // Tapping a rule's info area shows its name as a toast.
        login.findViewById(R.id.rl_integral_info).performClick();
        assertEquals("每日登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedTokenLogsOutToLoginAndALoginReloadsTheTab() {
        // The session token is replaced by one the server does not accept, and a tab reload then
        // logs the user out and starts the login screen.
        User stale = new User();
        stale.setAccessToken("expired");
        UserSession.setUser(stale);
        ((TextView) field(me, "textViewMine")).performClick();
        until(() -> !UserSession.isLoggedIn());
        assertFalse(UserSession.isLoggedIn());
        // The login screen is started from the main screen, so its shadow holds the intent.
        assertEquals(AtyLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Changed in the store before logging back in, so the new name showing proves the tab
        // reloaded after postLoginSuccess.
        store.user(1).nickname = "小李子";
        User user = new User();
        user.setAccessToken("seed-token-1");
        UserSession.setUser(user);
        // Tells the app a login happened; the me tab reacts by reloading its profile.
        UserSession.postLoginSuccess();
        until(() -> "小李子".equals(text(me, "textViewUsername")));
        assertEquals("小李子", text(me, "textViewUsername"));
    }

    @Test
    public void aRevokedTokenOnTheJoinedTabIsToldAndALoginReloadsThatTab() {
        // Clearing user 1's tokens in the store makes the session's seed-token-1 refused on the
        // next request, which the joined tab reports with a toast.
        store.user(1).tokens.clear();
        ((TextView) field(me, "textViewJoin")).performClick();
        until(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        // A new token is added to the store and set in the session before postLoginSuccess, so the
        // reload that brings the joined list back uses an accepted token.
        store.user(1).tokens.add("seed-token-2");
        User user = new User();
        user.setAccessToken("seed-token-2");
        UserSession.setUser(user);
        UserSession.postLoginSuccess();
        until(() -> texts(me.getView()).contains("香山秋季登山"));
    }
}
