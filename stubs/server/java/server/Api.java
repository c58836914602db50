/* Stand-in for the app's API server (api.holiday.example): its answers, one case per path. */
package server;

import server.ApiServer.Refused;
import server.Store.Activity;
import server.Store.Address;
import server.Store.Comment;
import server.Store.Follow;
import server.Store.Good;
import server.Store.Like;
import server.Store.Order;
import server.Store.PointRecord;
import server.Store.SignUp;
import server.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The answers of the stand-in, one case per path: each computed from the request and the store. */
class Api {
    /**
     * Items per page for every paged list. page() cuts a list into runs of this length, so 23
     * items make pages 0, 1 and 2 with 10, 10 and 3 items.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Prefix of each URL that upload() returns: a file stored as 42.jpg is reported as BASE +
     * "/upload/42.jpg".
     */
    static final String BASE = "https://api.holiday.example";

    /** The envelope for r, or null for an unknown path. */
    static Object answer(Store s, Req r) {
        // Only Refused is caught here. Any other exception leaves this method. A refusal becomes
        // an envelope with its own code and message and null data, so route() and its helpers stop
        // at the first failed check just by throwing.
        try {
            Object data = route(s, r);
            // NO_PATH is compared by identity, so no route's data can be mistaken for it. An
            // unknown path gives null rather than an envelope.
            if (data == NO_PATH) return null;
            // A Done brings its own success message, such as the login message. Any other data
            // gets the generic "success".
            if (data instanceof Done) return ApiServer.envelope(ApiServer.OK, ((Done) data).msg, ((Done) data).data);
            return ApiServer.envelope(ApiServer.OK, "success", data);
        } catch (Refused e) {
            return ApiServer.envelope(e.code, e.getMessage(), null);
        }
    }

    /**
     * Sentinel returned by route()'s default branch. It is a private fresh Object, equal only to
     * itself.
     */
    private static final Object NO_PATH = new Object();

    /** Data with a message of its own. */
    static class Done {
        final String msg;
        final Object data;

        Done(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /**
     * Shorthand for a Done with a message and an empty map as data, so the data slot holds an
     * empty object and not null.
     */
    static Done done(String msg) {
        return new Done(msg, new LinkedHashMap<>());
    }

    /**
     * Builds a refusal with the FAIL code but does not throw it. Callers write "throw refuse(...)"
     * so the compiler also sees that the branch ends.
     */
    static Refused refuse(String msg) {
        return new Refused(ApiServer.FAIL, msg);
    }

    /**
     * Resolves the caller from the access-token parameter or stops the request with NO_AUTH. A
     * missing token gets one message, and a token matching no user gets another, for example one
     * already removed by user/loginout.
     */
    static User auth(Store s, Req r) {
        String token = r.get("access-token");
        if (token == null) throw new Refused(ApiServer.NO_AUTH, "请先登录");
        User u = s.userByToken(token);
        if (u == null) throw new Refused(ApiServer.NO_AUTH, "登录已失效,请重新登录");
        return u;
    }

    /** The user of the token if one is sent and known, else null (pages readable without login). */
    static User optionalUser(Store s, Req r) {
        return s.userByToken(r.get("access-token"));
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values: obj("a", 1, "b", 2) gives
     * {a=1, b=2} in that order. Keys must be Strings or the cast throws. An odd count makes kv[i +
     * 1] run past the end and throw.
     */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Dispatches on the request path. Each case returns the answer's data (or a Done with its own
     * message) or throws Refused through refuse() or auth(). An unknown path returns NO_PATH.
     * Cases change the store's lists in place before returning, so the side effects of an answer
     * are already recorded when the envelope is built.
     */
    private static Object route(Store s, Req r) {
        switch (r.path) {
            // ---- user ----
            case "user/login": {
                // Users are scanned in order and the first with this username decides, since
                // register refuses a name already taken. An unknown name and a wrong password get
                // different messages.
                String name = r.get("username"), pw = r.get("password");
                if (name == null || pw == null) throw refuse("请输入手机号和密码");
                for (User u : s.users) {
                    if (name.equals(u.username)) {
                        if (!pw.equals(u.password)) throw refuse("密码错误");
                        return new Done("登录成功", login(u));
                    }
                }
                throw refuse("该用户不存在");
            }
            case "user/loginwexin": {
                String openid = r.get("openid");
                if (openid == null) throw refuse("微信授权失败");
                User found = null;
                // The loop does not stop at a match, so if several users shared this openid the
                // last one would be used.
                for (User u : s.users) if (openid.equals(u.openid)) found = u;
                // An unknown openid signs the user up on the spot from the profile fields sent
                // along. The nickname falls back to 微信用户 and sex to 0. An existing user's stored
                // profile is left unchanged.
                if (found == null) {
                    found = new User();
                    found.id = s.newId();
                    found.openid = openid;
                    found.nickname = r.get("nickname", "微信用户");
                    found.avatar = r.get("headimgurl");
                    found.gender = r.getInt("sex", 0);
                    found.province = r.get("province");
                    found.city = r.get("city");
                    s.users.add(found);
                }
                return new Done("登录成功", login(found));
            }
            case "user/register": {
                String name = r.get("username"), pw = r.get("password");
                if (name == null || pw == null) throw refuse("请输入手机号和密码");
                // A 1 followed by exactly ten digits, eleven in all: 13800138000 passes,
                // 1380013800 does not.
                if (!name.matches("1\\d{10}")) throw refuse("手机号格式不正确");
                if (!pw.equals(r.get("repassword"))) throw refuse("两次密码不一致");
                for (User u : s.users) if (name.equals(u.username)) throw refuse("该手机号已注册");
                User u = new User();
                u.id = s.newId();
                u.username = name;
                u.password = pw;
                // The default nickname takes the last four digits, so 13800138000 becomes 用户8000.
                // The pattern check above guarantees there are enough characters.
                u.nickname = "用户" + name.substring(name.length() - 4);
                s.users.add(u);
                // Registration signs the new user straight in, returning a token just as
                // user/login does.
                return new Done("注册成功", login(u));
            }
            case "user/sendmessage": {
                // Only signed-in users may ask for a code, but the code is keyed by the phone
                // sent, not by the user.
                auth(s, r);
                String phone = r.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw refuse("手机号格式不正确");
                // Six digits, zero-padded: nextInt giving 4217 stores 004217. This method only
                // stores the code, and a later request for the same phone replaces it.
                String code = String.format("%06d", new Random().nextInt(1000000));
                s.codes.put(phone, code);
                return done("验证码已发送");
            }
            case "user/bindrealname": {
                User u = auth(s, r);
                String phone = r.get("phone"), code = r.get("code"), name = r.get("realname");
                if (phone == null || name == null) throw refuse("请填写手机号和真实姓名");
                // The code must equal the last one stored for that phone. With no stored entry,
                // equals(null) is false, so the request is refused.
                if (code == null || !code.equals(s.codes.get(phone))) throw refuse("验证码错误");
                // Removed once used, so the same code cannot bind a second time.
                s.codes.remove(phone);
                u.phone = phone;
                u.realName = name;
                return done("认证成功");
            }
            case "user/loginout": {
                User u = auth(s, r);
                // Removes only the token of this request. Tokens from the user's other logins stay
                // valid.
                u.tokens.remove(r.get("access-token"));
                return done("已退出登录");
            }
            case "user/integraldaily": {
                User u = auth(s, r);
                // Once per calendar day, by the server's default time zone. Today's date string is
                // compared with the one stored, so a second call on the same day gains 0 and makes
                // no addPoints call.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                int gained = 0;
                if (!today.equals(u.lastDaily)) {
                    u.lastDaily = today;
                    gained = s.rules.loginIntegral;
                    s.addPoints(u, gained, "每日登录");
                }
                // On a repeat call the answer carries 0 rather than a refusal.
                return Shapes.integral(gained);
            }
            case "user/agreement":
                return Shapes.content(s.agreement);
            case "user/checkupdate":
                return Shapes.version(s);

            // ---- home ----
            case "home/main":
                // Both home paths first build the full filtered and sorted list, then page() cuts
                // out the requested page.
                return Shapes.homeMain(s, r, page(r, listActivities(s, r, true)));
            case "home/mainmore":
                return Shapes.activityPage(s, r, page(r, listActivities(s, r, false)));
            case "home/advertising":
                return Shapes.ads(s);
            case "home/addetail": {
                // The first ad whose id equals the requested one answers with its rich text. If
                // none matches, the request is refused.
                for (Store.Ad a : s.ads) if (a.id == r.getInt("id", -1)) return Shapes.content(a.richText);
                throw refuse("广告不存在");
            }
            case "home/activitydetail": {
                // Detail can be read without logging in. In that case me is null and is passed on
                // as such.
                User me = optionalUser(s, r);
                return Shapes.activityDetail(s, activity(s, r, "id"), me, r);
            }
            case "home/activitydel": {
                User u = auth(s, r);
                Activity a = activity(s, r, "id");
                if (a.uid != u.id) throw refuse("只能删除自己发布的活动");
                s.activities.remove(a);
                // Deleting an activity also drops its sign-ups, comments and likes, so none of
                // them points at a missing activity. Follows and point records are not touched.
                s.signUps.removeIf(x -> x.activityId == a.id);
                s.comments.removeIf(x -> x.activityId == a.id);
                s.likes.removeIf(x -> x.activityId == a.id);
                return done("删除成功");
            }
            case "home/activitycomment": {
                Activity a = activity(s, r, "id");
                User me = optionalUser(s, r);
                List<Comment> list = new ArrayList<>();
                for (Comment c : s.comments) if (c.activityId == a.id) list.add(c);
                // Newest comments first. page() then slices the sorted list.
                list.sort(Comparator.comparing((Comment c) -> c.createdAt).reversed());
                return Shapes.commentPage(s, page(r, list), me);
            }
            case "home/writecomment": {
                User u = auth(s, r);
                Activity a = activity(s, r, "id");
                String content = r.get("content");
                // Blank or whitespace-only text is refused, but the text is stored as sent,
                // untrimmed.
                if (content == null || content.trim().isEmpty()) throw refuse("评论内容不能为空");
                Comment c = new Comment();
                c.id = s.newId();
                c.activityId = a.id;
                c.uid = u.id;
                c.content = content;
                c.createdAt = Store.now();
                s.comments.add(c);
                return done("评论成功");
            }
            case "home/commentdel": {
                User u = auth(s, r);
                // A missing id reads as -1. Returning right after remove() keeps the for-each loop
                // from stepping over a list it has just changed, which would throw.
                int id = r.getInt("id", -1);
                for (Comment c : s.comments) {
                    if (c.id == id) {
                        if (c.uid != u.id) throw refuse("只能删除自己的评论");
                        s.comments.remove(c);
                        return done("删除成功");
                    }
                }
                throw refuse("评论不存在");
            }
            case "home/applyconfirmget": {
                User u = auth(s, r);
                return Shapes.applyConfirm(s, activity(s, r, "id"), u);
            }
            case "home/applyconfirmpost": {
                User u = auth(s, r);
                Activity a = activity(s, r, "id");
                String name = r.get("realname"), phone = r.get("phone");
                int num = r.getInt("personnum", 1);
                // Checks run in this order and the first failure is the answer: missing fields,
                // count, own activity, already signed up, status, per-person limit, capacity.
                if (name == null || phone == null) throw refuse("请填写姓名和联系电话");
                if (num < 1) throw refuse("报名人数至少为1");
                if (a.uid == u.id) throw refuse("不能报名自己发布的活动");
                if (s.signUp(u.id, a.id) != null) throw refuse("您已报名该活动");
                // 2 is the status that activity/release gives a new activity, and it is the only
                // status accepted here.
                if (a.status != 2) throw refuse("该活动已截止报名");
                // A personLimit or canParticipants of 0 means no limit. With capacity 20 and
                // s.joined giving 18, a sign-up for 3 is refused (18 + 3 > 20), while one for 2 is
                // taken.
                if (a.personLimit > 0 && num > a.personLimit) throw refuse("每人最多报名" + a.personLimit + "人");
                if (a.canParticipants > 0 && s.joined(a.id) + num > a.canParticipants) throw refuse("报名人数已满");
                SignUp x = new SignUp();
                x.id = s.newId();
                x.activityId = a.id;
                x.uid = u.id;
                x.realname = name;
                x.phone = phone;
                x.personnum = num;
                x.createdAt = Store.now();
                s.signUps.add(x);
                // Joining earns the activity's points at once. applycancel deducts the same
                // current amount again.
                if (a.integral > 0) s.addPoints(u, a.integral, "参与活动");
                return done("报名成功");
            }
            case "home/applylist": {
                User u = auth(s, r);
                Activity a = activity(s, r, "id");
                List<SignUp> list = new ArrayList<>();
                for (SignUp x : s.signUps) if (x.activityId == a.id) list.add(x);
                // Any signed-in user can list an activity's sign-ups. The caller goes to the shape
                // along with the page.
                return Shapes.signUpPage(s, page(r, list), u);
            }
            case "home/applycancel": {
                User u = auth(s, r);
                int id = r.getInt("id", -1);
                SignUp found = null;
                // The id is first taken as a sign-up id owned by the caller. If none matches, it
                // is taken as an activity id and looked up through s.signUp(uid, activityId), as
                // the sign-up check uses it.
                for (SignUp x : s.signUps) if (x.id == id && x.uid == u.id) found = x;
                if (found == null) found = s.signUp(u.id, id);
                if (found == null) throw refuse("您未报名该活动");
                s.signUps.remove(found);
                Activity a = s.activity(found.activityId);
                // Points are taken back only while the activity still exists and gives points, and
                // the deduction uses its integral as it is now.
                if (a != null && a.integral > 0) s.addPoints(u, -a.integral, "取消报名");
                return done("已取消报名");
            }

            // ---- activity ----
            case "activity/releaseinit":
                return Shapes.releaseInit(s);
            case "activity/release": {
                User u = auth(s, r);
                String title = r.get("title");
                if (title == null) throw refuse("请填写活动标题");
                Store.AtyType t = s.type(r.getInt("cid", -1));
                if (t == null) throw refuse("请选择活动类型");
                int cost = s.rules.releaseCost;
                // not enough points: nothing is published, the answer asks to pay (need_pay 1, the recharge page)
                if (u.integral < cost) return new Done("积分不足", Shapes.charge(u, cost));
                // From here on the user has enough points. The activity is built from the request
                // fields, and those not sent keep getInt's and get's fallbacks.
                Activity a = new Activity();
                a.id = s.newId();
                a.uid = u.id;
                a.cid = t.id;
                a.title = title;
                a.isOnline = r.getInt("is_online", 0);
                a.phone = r.get("phone");
                a.sponsor = r.get("sponsor");
                a.whetherCheck = r.getInt("whether_check", 0);
                a.activityStart = r.get("activity_start");
                a.activityEnd = r.get("activity_end");
                a.applyStart = r.get("apply_start");
                a.applyEnd = r.get("apply_end");
                a.canParticipants = r.getInt("can_participants", 0);
                a.personLimit = r.getInt("personlimit", 0);
                a.province = r.get("province");
                a.city = r.get("city");
                a.district = r.get("district");
                a.location = r.get("location");
                // orZero stores a NaN coordinate from getDouble as 0.
                a.lat = orZero(r.getDouble("lat"));
                a.lng = orZero(r.getDouble("lng"));
                a.activityCost = r.get("activitycost", "0");
                a.activityDetail = r.get("activitydetail");
                // New activities start at status 2, the one status applyconfirmpost accepts.
                a.status = 2;
                a.createdAt = Store.now();
                // Every uploaded file is stored. The field activitygraph sets the cover, and every
                // other field is appended to the picture group in the order the map yields them.
                // If several files arrive as activitygraph, the last one becomes the cover.
                for (Req.Upload f : r.files.values()) {
                    String url = upload(s, f);
                    if (f.field.equals("activitygraph")) a.activityGraph = url;
                    else a.pictureGroup.add(url);
                }
                s.activities.add(a);
                // The cost and the publishing reward are two separate addPoints calls with their
                // own reasons. For example, cost 10 and reward 5 leave the balance 5 lower.
                if (cost > 0) s.addPoints(u, -cost, "发布活动");
                if (s.rules.publishIntegral > 0) s.addPoints(u, s.rules.publishIntegral, "发布活动奖励");
                return new Done("发布成功", Shapes.payment(a, cost));
            }

            // ---- my ----
            case "my/home": {
                User u = auth(s, r);
                // Own home page: the user is both the subject and the viewer.
                return Shapes.person(s, u, u);
            }
            case "my/finduser": {
                User me = auth(s, r);
                User u = s.user(r.getInt("uid", -1));
                if (u == null) throw refuse("用户不存在");
                return Shapes.person(s, u, me);
            }
            case "my/attention": {
                User me = auth(s, r);
                User u = s.user(r.getInt("uid", -1));
                if (u == null) throw refuse("用户不存在");
                if (u.id == me.id) throw refuse("不能关注自己");
                // Toggle. removeIf reports whether a follow existed: if so it is now gone,
                // otherwise one is added. Two calls in a row therefore return to the starting
                // state, and the message tells which way it went.
                boolean removed = s.follows.removeIf(f -> f.uid == me.id && f.targetUid == u.id);
                if (!removed) {
                    Follow f = new Follow();
                    f.uid = me.id;
                    f.targetUid = u.id;
                    f.createdAt = Store.now();
                    s.follows.add(f);
                }
                return new Done(removed ? "已取消关注" : "关注成功", Shapes.attention(s, me, u));
            }
            case "my/attentionrecord": {
                User me = auth(s, r);
                int type = r.getInt("type", 1);
                List<Follow> list = new ArrayList<>();
                // type 2 lists the caller's followers; any other value lists the users the caller
                // follows.
                for (Follow f : s.follows) if (type == 2 ? f.targetUid == me.id : f.uid == me.id) list.add(f);
                return Shapes.attentionPage(s, page(r, list), me, type);
            }
            case "my/activitylike": {
                User me = auth(s, r);
                Activity a = activity(s, r, "activity_id");
                // At most one like per user and activity. A second like is refused rather than
                // toggled, unlike follows.
                if (s.liked(me.id, a.id)) throw refuse("您已经赞过了");
                Like l = new Like();
                l.uid = me.id;
                l.activityId = a.id;
                l.createdAt = Store.now();
                s.likes.add(l);
                return done("点赞成功");
            }
            case "my/activitylikecancel": {
                User me = auth(s, r);
                int id = r.getInt("id", -1);
                // Here id is the activity id, not a like id. If there is nothing to remove, the
                // request is refused.
                if (!s.likes.removeIf(l -> l.uid == me.id && l.activityId == id)) throw refuse("您还没有赞过该活动");
                return done("已取消点赞");
            }
            case "my/activitylikerecord": {
                User me = auth(s, r);
                List<Like> list = new ArrayList<>();
                // Likes whose activity no longer exists are skipped.
                for (Like l : s.likes) if (l.uid == me.id && s.activity(l.activityId) != null) list.add(l);
                list.sort(Comparator.comparing((Like l) -> l.createdAt).reversed());
                return Shapes.likePage(s, page(r, list));
            }
            case "my/activitybypage": {
                User me = auth(s, r);
                // uid defaults to the caller, so without it this lists the caller's own
                // activities. type 2 lists those the user signed up for, 3 those the user liked,
                // and anything else those the user published.
                int uid = r.getInt("uid", me.id);
                int type = r.getInt("type", 1);
                List<Activity> list = new ArrayList<>();
                for (Activity a : s.activities) {
                    boolean in = type == 2 ? s.signUp(uid, a.id) != null : type == 3 ? s.liked(uid, a.id) : a.uid == uid;
                    if (in) list.add(a);
                }
                list.sort(Comparator.comparing((Activity a) -> a.createdAt).reversed());
                return Shapes.activityPage(s, r, page(r, list));
            }
            case "my/personaldata": {
                User u = auth(s, r);
                // GET reads the profile; any other method updates it.
                if (r.method.equals("GET")) return Shapes.profile(u);
                // Only fields present in the request change and the others keep their values. A
                // field sent as an empty string is stored empty.
                if (r.get("nickname") != null) u.nickname = r.get("nickname");
                // The current gender is getInt's fallback here.
                if (r.get("gender") != null) u.gender = r.getInt("gender", u.gender);
                if (r.get("birthday") != null) u.birthday = r.get("birthday");
                if (r.get("province") != null) u.province = r.get("province");
                if (r.get("city") != null) u.city = r.get("city");
                if (r.get("district") != null) u.district = r.get("district");
                if (r.get("lat") != null) u.lat = r.get("lat");
                if (r.get("lng") != null) u.lng = r.get("lng");
                if (r.get("real_name") != null) u.realName = r.get("real_name");
                if (r.get("signature") != null) u.signature = r.get("signature");
                // A file under avatar or file_ becomes the new avatar. If both are sent, the one
                // iterated last wins.
                for (Req.Upload f : r.files.values()) if (f.field.equals("avatar") || f.field.equals("file_")) u.avatar = upload(s, f);
                return new Done("修改成功", Shapes.profile(u));
            }
            case "my/feedback": {
                User u = auth(s, r);
                String content = r.get("content");
                if (content == null || content.trim().isEmpty()) throw refuse("请填写反馈内容");
                Store.Feedback f = new Store.Feedback();
                f.uid = u.id;
                f.content = content;
                f.createdAt = Store.now();
                s.feedbacks.add(f);
                return done("感谢您的反馈");
            }
            case "my/integralgain": {
                auth(s, r);
                return Shapes.rules(s);
            }

            // ---- mall ----
            case "mall/mallstatus":
                // The data is the status as text, for example "1", not a number.
                return String.valueOf(s.mallStatus);
            case "mall/home":
                return Shapes.mallHome(s, optionalUser(s, r));
            case "mall/gooddetail":
                return Shapes.good(good(s, r, "id"));
            case "mall/confirmorder": {
                User u = auth(s, r);
                return Shapes.confirmOrder(s, good(s, r, "id"), u);
            }
            case "mall/createorder": {
                User u = auth(s, r);
                Good g = good(s, r, "good_id");
                int count = r.getInt("count", 1);
                if (count < 1) throw refuse("兑换数量至少为1");
                Address addr = null;
                // The address must belong to the caller, so another user's address id is treated
                // as missing.
                for (Address a : s.addresses) if (a.id == r.getInt("address_id", -1) && a.uid == u.id) addr = a;
                if (addr == null) throw refuse("请选择收货地址");
                // Stock and balance are both checked before anything changes, so a refused order
                // leaves stock, points and orders untouched.
                if (g.remaining < count) throw refuse("库存不足");
                // Three of a 200-point good cost 600 points.
                int cost = g.integral * count;
                if (u.integral < cost) throw refuse("积分不足");
                g.remaining -= count;
                Order o = new Order();
                o.id = s.newId();
                // The order number is local time to the second followed by the new store id. An
                // order with id 57 ends in 57, so two orders in the same second still differ.
                o.ordersn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
                o.uid = u.id;
                o.goodId = g.id;
                o.addressId = addr.id;
                o.count = count;
                o.integral = cost;
                o.createdAt = Store.now();
                s.orders.add(o);
                s.addPoints(u, -cost, "兑换" + g.name);
                return done("兑换成功");
            }
            case "mall/redeem": {
                User u = auth(s, r);
                List<Order> list = new ArrayList<>();
                for (Order o : s.orders) if (o.uid == u.id) list.add(o);
                list.sort(Comparator.comparing((Order o) -> o.createdAt).reversed());
                return Shapes.orderPage(s, page(r, list));
            }
            case "mall/integralrecord": {
                User u = auth(s, r);
                List<PointRecord> list = new ArrayList<>();
                for (PointRecord p : s.points) if (p.uid == u.id) list.add(p);
                list.sort(Comparator.comparing((PointRecord p) -> p.createdAt).reversed());
                return Shapes.pointPage(page(r, list));
            }
            case "mall/shippingaddress": {
                User u = auth(s, r);
                List<Address> list = new ArrayList<>();
                for (Address a : s.addresses) if (a.uid == u.id) list.add(a);
                return Shapes.addresses(list);
            }
            case "mall/shippingaddress_addedit": {
                User u = auth(s, r);
                Address a;
                // With an id this edits one of the caller's addresses. Without an id a new address
                // is made for the caller.
                if (r.get("id") != null) {
                    a = null;
                    for (Address x : s.addresses) if (x.id == r.getInt("id", -1) && x.uid == u.id) a = x;
                    if (a == null) throw refuse("地址不存在");
                } else {
                    a = new Address();
                    a.id = s.newId();
                    a.uid = u.id;
                }
                String name = r.get("client_name"), phone = r.get("client_phone"), where = r.get("exact_location");
                // The check comes before any field is set, so a refused edit leaves the stored
                // address as it was.
                if (name == null || phone == null || where == null) throw refuse("请填写完整的收货信息");
                a.clientName = name;
                a.clientPhone = phone;
                a.province = r.get("province");
                a.city = r.get("city");
                a.district = r.get("district");
                a.exactLocation = where;
                a.isDefault = r.getInt("is_default", 0);
                // contains() tells an edited address, already in the list, from a new one, so no
                // address is added twice.
                if (!s.addresses.contains(a)) s.addresses.add(a);
                // Marking one address as default clears the flag on the caller's other addresses,
                // leaving at most one default among them. Saving with is_default 0 leaves the
                // others unchanged.
                if (a.isDefault == 1) for (Address x : s.addresses) if (x.uid == u.id && x != a) x.isDefault = 0;
                return done("保存成功");
            }
            case "mall/shippingaddressdelete": {
                User u = auth(s, r);
                int id = r.getInt("id", -1);
                // Only the caller's own address with this id is removed. Anything else is refused
                // as missing.
                if (!s.addresses.removeIf(a -> a.id == id && a.uid == u.id)) throw refuse("地址不存在");
                return done("删除成功");
            }
            default:
                // Unknown paths reach answer() as the sentinel, which turns them into null.
                return NO_PATH;
        }
    }

    /**
     * Issues a fresh 32-character hex token (a random UUID without its four dashes) and adds it to
     * the user's tokens. Earlier tokens stay valid, so several logins can be active at once.
     */
    private static Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.tokens.add(token);
        return Shapes.login(u, token);
    }

    /**
     * Finds the activity whose id is under key: home paths use id, likes use activity_id. A
     * missing key reads as -1. If no activity is found, the request is refused.
     */
    static Activity activity(Store s, Req r, String key) {
        Activity a = s.activity(r.getInt(key, -1));
        if (a == null) throw refuse("活动不存在");
        return a;
    }

    /**
     * Same lookup for goods: mall/createorder sends good_id, the other mall paths send id.
     */
    static Good good(Store s, Req r, String key) {
        Good g = s.good(r.getInt(key, -1));
        if (g == null) throw refuse("商品不存在");
        return g;
    }

    /**
     * home/main and home/mainmore: activity_type (a type id, 0/absent = all), is_recommend (1 = only
     * recommended; home/main always recommends), search_type (1 nearest first from lat/lng, 2 hottest first,
     * 3 by the users one follows (without a token: by publishers someone follows), else newest first).
     */
    static List<Activity> listActivities(Store s, Req r, boolean recommendOnly) {
        int type = r.getInt("activity_type", 0);
        int search = r.getInt("search_type", 0);
        boolean rec = recommendOnly || r.getInt("is_recommend", 0) == 1;
        User me = optionalUser(s, r);
        List<Activity> list = new ArrayList<>();
        for (Activity a : s.activities) {
            if (type > 0 && a.cid != type) continue;
            if (rec && a.isRecommend != 1) continue;
            if (search == 3 && (me != null ? !s.follows(me.id, a.uid) : s.followerCount(a.uid) == 0)) continue;
            list.add(a);
        }
        // search 1 sorts by distance, nearest first. search 2 sorts by likes plus joined, highest
        // first, so 4 likes and 6 joined (10) come before 7 likes and 1 joined (8). Any other
        // value sorts newest first. List.sort is stable, so ties keep store order.
        if (search == 1) list.sort(Comparator.comparingDouble(a -> Shapes.distance(a, r)));
        else if (search == 2) list.sort(Comparator.comparingInt((Activity a) -> s.likeCount(a.id) + s.joined(a.id)).reversed());
        else list.sort(Comparator.comparing((Activity a) -> a.createdAt).reversed());
        return list;
    }

    /** One page of a list: pages count from 0 (the app's first request sends page 0), PAGE_SIZE each. */
    static <T> Page<T> page(Req r, List<T> all) {
        Page<T> p = new Page<>();
        // A negative page is raised to 0.
        p.page = Math.max(0, r.getInt("page", 0));
        p.total = all.size();
        // Rounds up: 23 items give (23 + 9) / 10 = 3 pages, and 0 items give 0.
        p.totalPage = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // A page past the end clamps from to the size and yields an empty item list, not an error:
        // page 5 of 23 items gives from 23 and no items.
        int from = Math.min(all.size(), p.page * PAGE_SIZE);
        // The slice is copied, so the page does not depend on the source list staying unchanged.
        p.items = new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        return p;
    }

    static class Page<T> {
        int page, total, totalPage;
        List<T> items;

        /**
         * True while a later page exists: page 1 of 3 gives true, page 2 gives false, and an empty
         * list (0 pages) gives false.
         */
        boolean hasNext() {
            return page + 1 < totalPage;
        }
    }

    /**
     * The upload is stored in s.uploads under a fresh store id plus the original extension, taken
     * from the last dot: photo.v2.jpg keeps .jpg. A name without a dot gets .png. The returned URL
     * points under BASE + "/upload/".
     */
    static String upload(Store s, Req.Upload f) {
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : ".png";
        String name = s.newId() + ext;
        s.uploads.put(name, f);
        return BASE + "/upload/" + name;
    }

    /**
     * Only NaN becomes 0. Every other value, infinities included, passes through unchanged.
     */
    static double orZero(double d) {
        return Double.isNaN(d) ? 0 : d;
    }
}
