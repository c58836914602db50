/*
 * Drives the login, registration, phone binding, logout, feedback and profile-edit screens with
 * Robolectric by typing into views and clicking, then checks both the toast shown and the records
 * left in the ApiServer's Store. Before each test, setUp starts the server, takes its Store and
 * clears UserSession, so a test that needs a user either calls loggedIn() or logs in through a
 * screen. Server answers arrive later, so await and awaitToast poll a condition while idling the
 * main looper, and click idles once so that synchronous handlers run. next() builds the activity
 * from the intent a screen has just started, which is how the tests follow the app from screen to
 * screen.
 */
package com.dorretro.vacation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.LocationUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import server.ApiServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, each driven on its screen as a user would, checked against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Re-read after the server restart in registerFromLoginScreen, so that later assertions use
     * whatever Store ApiServer reports at that point.
     */
    private Store store;

    @Before
    public void setUp() {
        ApiServer.start();
        store = ApiServer.store();
        UserSession.setUser(null);
    }

    /** Idles the main looper until the condition holds (the answer has arrived). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Gives up after 600 rounds of 25 ms, about 15 seconds, without failing, so every caller
        // follows with its own assertion and a timeout shows up as a failed assert rather than a
        // hang.
        for (int i = 0; i < 600 && !done.call(); i++) {
            Thread.sleep(25);
            // The sleep lets the server's answer arrive, and idling then runs the callbacks that
            // answer posted to the main thread, which is what makes the condition change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitToast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Asserting again after the wait turns a timed-out wait into a failure that shows the
        // expected and the actual toast.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Runs the click handler directly, and the idle below runs only what it posted at once, so
        // anything that waits on the server still needs await.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seed user 1 logged in with the token the stand-in knows for it. */
    private static void loggedIn() {
        // Only the access token is set, and seed-token-1 is the token that user 1 holds on the
        // server, which the logout test later expects to be removed.
        User user = new User();
        user.setAccessToken("seed-token-1");
        UserSession.setUser(user);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the intent is null and this line throws a NullPointerException
        // instead of failing the assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void passwordLoginThenDailyPoints() throws Exception {
        // The controller is kept so that the finished login screen can be destroyed explicitly
        // further down.
        ActivityController<AtyLogin> screen = Robolectric.buildActivity(AtyLogin.class).setup();
        final AtyLogin login = screen.get();
        type(login, R.id.edit_user_name, "13800000000");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.btn_login);
        // one main-looper task at a time, so the screen is gone before the points answer is handled
        for (int i = 0; i < 400 && !login.isFinishing(); i++) {
            // When the looper is idle the test sleeps so the login answer can arrive; otherwise it
            // runs exactly one queued task and checks isFinishing again, stopping after 400
            // rounds.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Destroying the login screen before the remaining tasks run means the daily-points toast
        // must still appear without that activity.
        screen.pause().stop().destroy();

        awaitToast("今日积分获取成功" + store.rules.loginIntegral);
        assertTrue(store.user(1).tokens.contains(UserSession.getUser().getAccessToken()));
        // User 1 is expected to start at 300 points, so a loginIntegral of 10, for example, must
        // leave exactly 310 after this single login.
        assertEquals(300 + store.rules.loginIntegral, store.user(1).integral);
        // the password is kept only for a user who asked to remember it
        assertEquals("", LocationUtil.getString(login, "password", ""));
    }

    @Test
    public void loginRefusals() throws Exception {
        AtyLogin login = Robolectric.buildActivity(AtyLogin.class).setup().get();
        type(login, R.id.edit_user_name, "13800000000");
        click(login, R.id.btn_login);
        // The empty-password check happens before any request, so its toast is already present
        // right after the click and no waiting is needed.
        assertEquals(login.getString(R.string.password_is_null), ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_password, "654321");
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        assertFalse(UserSession.isLoggedIn());
        // A refused login adds no token, so user 1 still holds exactly one.
        assertEquals(1, store.user(1).tokens.size());
        assertFalse(login.isFinishing());

        // no hidden test login from the avatar in this (release) build
        for (int i = 0; i < 12; i++) click(login, R.id.img_head);
        // About one second of idling gives any login started by the avatar taps time to toast; the
        // latest toast must still be the wrong-password one.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLogin() throws Exception {
        // The third-party login takes the openid, name, gender and province from these properties,
        // as the Store record checked below shows; finally clears them even if the wait fails, so
        // they cannot reach other tests.
        System.setProperty("wechat.openid", "wx-openid-7");
        System.setProperty("wechat.name", "微信小张");
        System.setProperty("wechat.gender", "女");
        System.setProperty("wechat.province", "浙江省");
        try {
            AtyLogin login = Robolectric.buildActivity(AtyLogin.class).setup().get();
            click(login, R.id.rl_third_login);
            awaitToast("今日积分获取成功" + store.rules.loginIntegral);
        } finally {
            for (String key : new String[]{"openid", "name", "gender", "province"}) {
                System.clearProperty("wechat." + key);
            }
        }
        // The new account is expected to be the last entry appended to store.users.
        Store.User added = store.users.get(store.users.size() - 1);
        assertEquals("wx-openid-7", added.openid);
        assertEquals("微信小张", added.nickname);
        // Gender is given as text in the property and stored as the number 2.
        assertEquals(2, added.gender);
        assertEquals("浙江省", added.province);
        assertTrue(added.tokens.contains(UserSession.getUser().getAccessToken()));
    }

    @Test
    public void registerFromLoginScreen() throws Exception {
        AtyLogin login = Robolectric.buildActivity(AtyLogin.class).setup().get();
        // The view with id iv_sina_login is the registration entry on the login screen.
        click(login, R.id.iv_sina_login);
        AtyRegister register = next(login, AtyRegister.class);
        type(register, R.id.edit_regist_phone, "13800000000");
        type(register, R.id.edit_regist_password1, "abc123");
        type(register, R.id.edit_regist_password2, "abc123");
        click(register, R.id.btn_greister);
        // 13800000000 is the number that logs in as user 1 above, so the server refuses it and the
        // screen stays open.
        awaitToast("该手机号已注册");
        assertFalse(register.isFinishing());

        // with no server the failure reaches the screen too
        ApiServer.stop();
        click(register, R.id.btn_greister);
        await(() -> !"注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("注册".equals(ShadowToast.getTextOfLatestToast()));
        ApiServer.start();
        store = ApiServer.store();

        // All three fields are typed again with a number that is not yet registered, so this
        // attempt is accepted and the screen finishes.
        type(register, R.id.edit_regist_phone, "13612345678");
        type(register, R.id.edit_regist_password1, "abc123");
        type(register, R.id.edit_regist_password2, "abc123");
        click(register, R.id.btn_greister);

        awaitToast("注册成功！");
        Store.User added = store.users.get(store.users.size() - 1);
        assertEquals("13612345678", added.username);
        assertEquals("abc123", added.password);
        assertTrue(register.isFinishing());
    }

    @Test
    public void loginWithoutRealNameThenBindPhone() throws Exception {
        // This number logs in as user 2, who has no real name yet, so after the points toast the
        // app starts BindingActivity.
        AtyLogin login = Robolectric.buildActivity(AtyLogin.class).setup().get();
        type(login, R.id.edit_user_name, "13900000000");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.btn_login);
        awaitToast("今日积分获取成功" + store.rules.loginIntegral);

        BindingActivity binding = next(login, BindingActivity.class);
        type(binding, R.id.edit_phone, "13911112222");
        click(binding, R.id.btn_obtain_verification_code);
        awaitToast("验证码已发送");
        // The code is read directly from store.codes, where the server recorded the code it sent
        // to this phone.
        type(binding, R.id.edit_verification_code, store.codes.get("13911112222"));
        type(binding, R.id.edit_real_name, "王芳");
        click(binding, R.id.btn_binding);

        awaitToast("认证成功");
        assertEquals("13911112222", store.user(2).phone);
        assertEquals("王芳", store.user(2).realName);
        assertTrue(binding.isFinishing());
    }

    @Test
    public void logout() throws Exception {
        loggedIn();
        AtySetting setting = Robolectric.buildActivity(AtySetting.class).setup().get();
        click(setting, R.id.rl_login_out);

        await(() -> !UserSession.isLoggedIn());
        // Logout must remove user 1's token on the server, not only clear the local session.
        assertTrue(store.user(1).tokens.isEmpty());
        // The default "x" is passed so that a missing key can be told apart from a stored empty
        // value.
        assertEquals("", LocationUtil.getString(setting, "access_token", "x"));
        next(setting, AtyLogin.class);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedback() throws Exception {
        loggedIn();
        AtyFeedBack feedBack = Robolectric.buildActivity(AtyFeedBack.class).setup().get();
        // Empty content is refused without a request, so its toast is checked at once.
        click(feedBack, R.id.button_submit);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        type(feedBack, R.id.autoCompleteTextView, "希望多些亲子活动");
        click(feedBack, R.id.button_submit);
        awaitToast("提交成功！");
        assertEquals("希望多些亲子活动", store.feedbacks.get(0).content);
        // The feedback is filed under uid 1, the user whose token loggedIn() set.
        assertEquals(1, store.feedbacks.get(0).uid);
    }

    @Test
    public void editProfileWithNewAvatar() throws Exception {
        // A 64x64 blue PNG written to a fresh temp folder gives the picker a picture to list, and
        // the picture.folder property points the picker at that folder.
        File folder = Files.createTempDirectory("pictures").toFile();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "me.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picture.folder", folder.getPath());
        loggedIn();
        final AtyUserSetting edit = Robolectric.buildActivity(AtyUserSetting.class).setup().get();
        // The form fills from user 1's profile asynchronously; waiting for the nickname keeps that
        // load from overwriting the edits that follow.
        await(() -> "小李".equals(((EditText) edit.findViewById(R.id.edit_username)).getText().toString()));

        click(edit, R.id.ll_sex);
        PopupWindow sex = shadowOf(edit.getApplication()).getLatestPopupWindow();
        // The tv_camera item of the sex popup is chosen, and the save is later expected to store
        // gender 2.
        sex.getContentView().findViewById(R.id.tv_camera).performClick();
        type(edit, R.id.tv_edit_realname, "李小明");
        type(edit, R.id.tv_edit_signature, "爱旅行");

        click(edit, R.id.ll_avator);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // The grid is the second child of the picker's root layout, and clicking item 0 selects
        // the picture and sets the picker's result.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The picker's result code and intent are passed to the edit screen by hand, because these
        // two activities were built separately and Robolectric does not deliver results between
        // them.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        System.clearProperty("picture.folder");
        // Choosing the picture already uploads it and sets user 1's avatar to an /upload/ path,
        // before the title-bar save is pressed.
        await(() -> store.user(1).avatar.contains("/upload/"));

        click(edit, R.id.tv_titleRight);
        await(() -> "李小明".equals(store.user(1).realName));
        Store.User user = store.user(1);
        assertEquals(2, user.gender);
        assertEquals("爱旅行", user.signature);
        // The birthday was not edited, so it must survive the save unchanged.
        assertEquals("1990-05-01", user.birthday);
        // The upload key is the part of the avatar path after its last slash, so ".../upload/abc"
        // gives "abc", whose stored fileName must start with compress_, showing that a compressed
        // copy was sent.
        String upload = user.avatar.substring(user.avatar.lastIndexOf('/') + 1);
        assertTrue(store.uploads.get(upload).fileName.startsWith("compress_"));
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
    }
}
