/*
 * Drives the points mall from the app's launch as seed user 1. The mall tab lists goods and the
 * user's points, and a good's detail leads to the redeem screen. There an address is added or
 * picked, and redeeming either lowers the store's points and adds history entries or is refused
 * with the server's message. Helpers find a row by its exact text and climb to the RecyclerView's
 * direct child to click it. They also follow screens started either by an activity or through the
 * application context.
 */
package com.dorretro.vacation.activity;

import static com.dorretro.vacation.StartApp.until;
import static com.dorretro.vacation.activity.DetailScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Store;

/** The points mall, from the app's start: goods, a product, redeeming with a new address, addresses. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Read again in openMall after launch, so checks compare against the store the launched app
     * talks to.
     */
    private Store store;
    private ActivityController<MainActivity> app;

    @Before
    public void setUp() {
        DetailScreens.login();
        store = ApiServer.store();
    }

    /** The main screen is closed after each test, as the app would be (it releases its tabs). */
    @After
    public void tearDown() {
        // Null when a test built its screen directly without launching the app, as
        // editAndDeleteAnAddress does.
        if (app != null) app.pause().stop().destroy();
    }

    /** Opens the mall tab of the app's main screen and waits for its goods. */
    private MainActivity openMall() throws Exception {
        app = StartApp.launch();
        store = ApiServer.store();
        final MainActivity main = app.get();
        main.findViewById(R.id.tab_mall).performClick();
        // The first good's name showing anywhere in the window means the mall's list has loaded.
        until(() -> texts(main).contains(store.goods.get(0).name));
        return main;
    }

    private static java.util.List<String> texts(Activity activity) {
        return StartApp.texts(activity.getWindow().getDecorView());
    }

    /** Taps the row that shows this text (the row itself holds the click). */
    private static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text view until its parent is a RecyclerView, so the click lands
        // on the row view. If the text is not found, find returns null and getParent throws.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search in child order for the first TextView whose whole text equals the
        // string. Partial matches do not count, and hidden views are searched too, unlike
        // DetailScreens.shown.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen started through the application context (the adapters start screens that way). */
    private static <T extends Activity> T nextFromApp(Class<T> type) {
        // Reads the application's shadow, not an activity's. getNextStartedActivity removes the
        // intent from the queue, so each started screen can be followed only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private AtyConfirmChange openConfirm(MainActivity main) throws Exception {
        tapRow(main, store.goods.get(0).name);
        final AtyProductDetail detail = nextFromApp(AtyProductDetail.class);
        // The product detail is ready once it shows the good's remaining stock in the form 剩余N件.
        until(() -> texts(detail).contains("剩余" + store.goods.get(0).remaining + "件"));
        detail.findViewById(R.id.button_confirm_change).performClick();
        final AtyConfirmChange confirm = next(detail, AtyConfirmChange.class);
        // The confirm screen is ready once it shows the user's points, so callers start from a
        // fully loaded screen.
        until(() -> texts(confirm).contains("我的积分：" + store.user(1).integral));
        return confirm;
    }

    @Test
    public void mallTabShowsMyPointsAndTheGoods() throws Exception {
        MainActivity main = openMall();
        assertTrue(texts(main).contains(String.valueOf(store.user(1).integral)));
        assertTrue(texts(main).contains(store.goods.get(1).name));
    }

    @Test
    public void theMallTabShowsMyPointsOnceILogIn() throws Exception {
        com.dorretro.vacation.bean.User user = UserSession.getUser();
        UserSession.setUser(null);
        final MainActivity main = openMall();
        UserSession.setUser(user);
        UserSession.postLoginSuccess();
        until(() -> texts(main).contains(String.valueOf(store.user(1).integral)));
    }

    @Test
    public void redeemWithANewAddressDeductsThePointsAndShowsInTheHistories() throws Exception {
        MainActivity main = openMall();
        final AtyConfirmChange confirm = openConfirm(main);
        // Read after the confirm screen loaded and before redeeming, so the later check is exactly
        // one deduction of the first good's price.
        int before = store.user(1).integral;
        int price = store.goods.get(0).integral;

        confirm.findViewById(R.id.ll_adress).performClick();
        final AtyAdressList list = next(confirm, AtyAdressList.class);
        // The list is waited for by the seed address's name before its add button is used.
        until(() -> texts(list).contains(store.addresses.get(0).clientName));
        list.findViewById(R.id.tv_titleRight).performClick();
        AtyNewAdress add = next(list, AtyNewAdress.class);
        ((EditText) add.findViewById(R.id.editText_name)).setText("王五");
        ((EditText) add.findViewById(R.id.editText_phone)).setText("13600000000");
        ((EditText) add.findViewById(R.id.editText_detail)).setText("湖滨路1号");
        // Saving returns to the list, which must show the new name before that row is tapped.
        add.findViewById(R.id.button_save).performClick();
        until(() -> texts(list).contains("王五"));
        // Tapping the new row picks it for the confirm screen, which shows the name and phone
        // separated by two spaces.
        tapRow(list, "王五");
        until(() -> texts(confirm).contains("王五  13600000000"));

        confirm.findViewById(R.id.button_confirm).performClick();
        // The confirm screen finishes once the server accepts the order; only then is the store's
        // balance checked.
        until(confirm::isFinishing);
        assertEquals(before - price, store.user(1).integral);

        // Both history screens are opened from the main window and started through the application
        // context. The points list shows the good's name after 兑换.
        main.findViewById(R.id.ll_point_history).performClick();
        final AtyPointChange changes = nextFromApp(AtyPointChange.class);
        until(() -> texts(changes).contains(store.goods.get(0).name));
        main.findViewById(R.id.ll_point).performClick();
        final AtyPoint points = nextFromApp(AtyPoint.class);
        until(() -> texts(points).contains("兑换" + store.goods.get(0).name));
    }

    @Test
    public void aRedemptionWithTooFewPointsIsRefusedWithTheServersMessage() throws Exception {
        final AtyConfirmChange confirm = openConfirm(openMall());
        confirm.findViewById(R.id.ll_adress).performClick();
        final AtyAdressList list = next(confirm, AtyAdressList.class);
        until(() -> texts(list).contains(store.addresses.get(0).clientName));
        tapRow(list, store.addresses.get(0).clientName);
        // Points are zeroed in the store only after the confirm screen loaded, so the screen still
        // shows the old balance and the refusal must come from the server's reply.
        store.user(1).integral = 0;

        confirm.findViewById(R.id.button_confirm).performClick();
        until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused attempt the store holds a single order, so the attempt added none, and
        // the confirm screen stays open.
        assertTrue(store.orders.size() == 1 && !confirm.isFinishing());
    }

    @Test
    public void editAndDeleteAnAddress() throws Exception {
        // Built directly without the main screen, so app stays null and tearDown skips it.
        final AtyAdressList list = Robolectric.buildActivity(AtyAdressList.class).setup().get();
        final Store.Address seed = store.addresses.get(0);
        until(() -> texts(list).contains(seed.clientName));
        // The seed holds a single address (the store is empty after one delete), so the first edit
        // icon found belongs to it.
        list.findViewById(R.id.imageView_edit).performClick();
        AtyNewAdress edit = next(list, AtyNewAdress.class);
        ((EditText) edit.findViewById(R.id.editText_name)).setText("赵六");
        edit.findViewById(R.id.button_save).performClick();
        until(() -> texts(list).contains("赵六"));
        // The edit changes the same Store.Address object held by the store rather than adding a
        // new one.
        assertEquals("赵六", seed.clientName);

        list.findViewById(R.id.imageView_edit).performClick();
        AtyNewAdress delete = next(list, AtyNewAdress.class);
        // On the edit screen the title-bar right button deletes the address.
        delete.findViewById(R.id.tv_titleRight).performClick();
        until(() -> !texts(list).contains("赵六"));
        assertTrue(store.addresses.isEmpty());
    }
}
