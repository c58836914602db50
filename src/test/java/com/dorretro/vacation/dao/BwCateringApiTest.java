package com.dorretro.vacation.dao;

import android.os.Looper;

import com.dorretro.vacation.dao.net.BaseSubscriber;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.request.ProfileUpdateRequest;
import com.dorretro.vacation.dao.net.respone.LoginResponse;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.dao.net.respone.ResponeHomeHot;
import com.dorretro.vacation.dao.net.respone.ResponePerson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import rx.Observable;
import rx.Subscriber;
import server.ApiServer;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BwCateringApi against the API stand-in: login and its refusal, a paged list, a multipart upload.
 */
@RunWith(RobolectricTestRunner.class)
public class BwCateringApiTest {

    @Before
    public void setUp() {
        ApiServer.start();
    }

    /** Idles the main looper until the answer has landed in box[0]. */
    private static Object await(Object[] box) throws InterruptedException {
        for (int i = 0; i < 600 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (box[0] == null) Thread.sleep(25);
        }
        return box[0];
    }

    /** What a login observable ends in: its value or its error. */
    private static Object result(Observable<?> o) throws InterruptedException {
        final Object[] box = new Object[1];
        o.subscribe(new Subscriber<Object>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                box[0] = e;
            }

            public void onNext(Object t) {
                box[0] = t;
            }
        });
        return await(box);
    }

    /** What a BaseSubscriber hands on: the data, or the message of onFailure. */
    private static <T> Object answer(Observable<com.dorretro.vacation.dao.net.respone.ResponseBean<T>> o) throws InterruptedException {
        final Object[] box = new Object[1];
        o.subscribe(new BaseSubscriber<T>() {
            protected void onSuccess(T t, String msg) {
                box[0] = t;
            }

            protected void onFailure(String msg) {
                box[0] = msg;
            }
        });
        return await(box);
    }

    @Test
    public void loginGivesTheTokenOrTheServersRefusal() throws Exception {
        LoginRequest login = new LoginRequest();
        login.setUsername("13800000000");
        login.setPassword("123456");
        LoginResponse ok = (LoginResponse) result(BwCateringApi.login(login));
        assertTrue(ApiServer.store().users.get(0).tokens.contains(ok.getAccessToken()));

        login.setPassword("654321");
        BwCateringApi.APIException refused = (BwCateringApi.APIException) result(BwCateringApi.login(login));
        assertEquals("密码错误", refused.getTipMessage());

        // an answer that is not a success reaches onFailure with the server's message
        AddressRequest stale = new AddressRequest();
        stale.setToken("no-such-token");
        assertEquals("登录已失效,请重新登录", answer(BwCateringApi.getPersonInfo(stale)));
        stale.setToken(ok.getAccessToken());
        assertEquals("小李", ((ResponePerson) answer(BwCateringApi.getPersonInfo(stale))).getUser().getNickname());
    }

    @Test
    public void pagedListCarriesItsPageInfo() throws Exception {
        ActivitySearchRequest request = new ActivitySearchRequest();
        request.setAtyId("0");
        request.setSortType("0");
        request.setCategoryType("0");
        request.setLastId("0");
        request.setLatitude("39.92");
        request.setLongitude("116.46");
        request.setType("0");
        request.setPlatform("android");
        ResponeHomeHot first = (ResponeHomeHot) answer(BwCateringApi.searchActivities(request));
        PageInfo page = first.getTotal();
        int all = ApiServer.store().activities.size();
        assertEquals(0, page.getPage());
        assertTrue(page.hasNext());
        assertEquals(10, first.getList().size());

        request.setLastId(String.valueOf(page.nextPage()));
        ResponeHomeHot second = (ResponeHomeHot) answer(BwCateringApi.searchActivities(request));
        assertEquals(1, second.getTotal().getPage());
        assertFalse(second.getTotal().hasNext());
        assertEquals(all - 10, second.getList().size());
        assertFalse(second.getList().get(0).title().isEmpty());
    }

    @Test
    public void profileUpdateUploadsTheAvatarAsAFilePart() throws Exception {
        File avatar = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(avatar.toPath(), bytes);
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setAccessToken("seed-token-1");
        request.setSignature("去海边");
        request.setAvatar(avatar.getPath());
        final Object[] box = new Object[1];
        BwCateringApi.updateProfile(request).subscribe(new BaseSubscriber<Object>() {
            protected void onSuccess(Object o, String msg) {
                box[0] = msg;
            }

            protected void onFailure(String msg) {
                box[0] = "failed: " + msg;
            }
        });
        assertEquals("修改成功", await(box));

        Store.User user = ApiServer.store().users.get(0);
        assertEquals("去海边", user.signature);
        String name = user.avatar.substring(user.avatar.lastIndexOf('/') + 1);
        assertArrayEquals(bytes, ApiServer.store().uploads.get(name).bytes);
    }
}
