/* Stand-in for the app's API server (api.holiday.example): the data of its answers, in the app's keys. */
package server;

import server.Api.Page;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Api.obj;

/** The `data` of each answer, keyed as the app's response classes (dao/net/respone, bean/) read them. */
class Shapes {

    static Map<String, Object> login(User u, String token) {
        return obj("access_token", token, "has_realname", u.realName != null && u.phone != null ? 1 : 0);
    }

    /** PageInfo: page counts from 0. */
    static Map<String, Object> pageInfo(Page<?> p) {
        return obj("page", p.page, "total_page", p.totalPage, "total", p.total);
    }

    static Object content(String text) {
        return obj("content", text == null ? "" : text);
    }

    static Object version(Store s) {
        return obj("version", s.version, "version_code", s.versionCode, "version_desc", "当前已是最新版本", "version_d_url", "");
    }

    static Object integral(int gained) {
        return obj("integral", gained, "new_info", 0); // points given by this call (0 if already given today)
    }

    static List<Object> types(Store s) {
        List<Object> list = new ArrayList<>();
        for (Store.AtyType t : s.types) list.add(obj("id", t.id, "name", t.name, "icon", t.icon));
        return list;
    }

    static List<Object> adList(Store s) {
        List<Object> list = new ArrayList<>();
        for (Store.Ad a : s.ads) {
            boolean rich = a.richText != null && !a.richText.isEmpty();
            list.add(obj("id", a.id, "img_url", a.imgUrl, "link", a.link == null ? "" : a.link,
                    "rich_text", rich ? a.richText : "", "has_rich_text", rich ? 1 : 0));
        }
        return list;
    }

    static Object ads(Store s) {
        return obj("ads", adList(s));
    }

    /** home/main serves both getHomeMain (types + ads) and getHomeMainParams (also the recommended page). */
    static Object homeMain(Store s, Req r, Page<Activity> p) {
        return obj("activity_types", types(s), "ads", adList(s), "list", activities(s, p.items, r), "page", pageInfo(p));
    }

    static Object activityPage(Store s, Req r, Page<Activity> p) {
        return obj("list", activities(s, p.items, r), "page", pageInfo(p));
    }

    static List<Object> activities(Store s, List<Activity> items, Req r) {
        List<Object> list = new ArrayList<>();
        for (Activity a : items) list.add(activity(s, a, r));
        return list;
    }

    /** One activity of a list (IHomeHot, IUserList). */
    static Map<String, Object> activity(Store s, Activity a, Req r) {
        User pub = s.user(a.uid);
        Store.AtyType t = s.type(a.cid);
        return obj("id", a.id, "title", a.title, "activitygraph", a.activityGraph == null ? "" : a.activityGraph,
                "activitycost", num(a.activityCost), "can_participants", a.canParticipants,
                "real_participants", s.joined(a.id), "likecount", s.likeCount(a.id), "distance", (int) distance(a, r),
                "status", a.status, "activity_status", a.status,
                "publisher_membergrade", pub == null ? 0 : pub.memberGrade, "cid", a.cid, "type_name", t == null ? "" : t.name,
                "city", orEmpty(a.city), "location", orEmpty(a.location), "activity_start", orEmpty(a.activityStart),
                "activity_end", orEmpty(a.activityEnd), "is_recommend", a.isRecommend);
    }

    static Object activityDetail(Store s, Activity a, User me, Req r) {
        Map<String, Object> m = activity(s, a, r);
        User pub = s.user(a.uid);
        m.put("uid", a.uid);
        m.put("publisher", pub == null ? "" : orEmpty(pub.nickname));
        m.put("publisher_avatar", pub == null ? "" : orEmpty(pub.avatar));
        m.put("phone", orEmpty(a.phone));
        m.put("sponsor", orEmpty(a.sponsor));
        m.put("is_online", a.isOnline);
        m.put("whether_check", a.whetherCheck);
        m.put("personlimit", a.personLimit);
        m.put("max_participants", a.canParticipants);
        m.put("province", orEmpty(a.province));
        m.put("district", orEmpty(a.district));
        m.put("lat", a.lat);
        m.put("lng", a.lng);
        m.put("apply_start", orEmpty(a.applyStart));
        m.put("apply_end", orEmpty(a.applyEnd));
        m.put("activitydetail", orEmpty(a.activityDetail));
        m.put("picturegroup", a.pictureGroup);
        m.put("integral", a.integral);
        int comments = 0;
        for (Comment c : s.comments) if (c.activityId == a.id) comments++;
        m.put("comment_count", comments);
        m.put("is_collected", me != null && s.liked(me.id, a.id));
        m.put("is_apply", me != null && s.signUp(me.id, a.id) != null ? 1 : 0);
        m.put("is_mine", me != null && me.id == a.uid ? 1 : 0);
        m.put("is_attention", me != null && s.follows(me.id, a.uid) ? 1 : 0);
        return m;
    }

    static Object applyConfirm(Store s, Activity a, User me) {
        return obj("activity_id", a.id, "title", a.title, "activitygraph", orEmpty(a.activityGraph),
                "max_participants", a.canParticipants, "can_participants", a.canParticipants, "real_participants", s.joined(a.id),
                "personlimit", a.personLimit, "activitycost", num(a.activityCost),
                "activity_time", orEmpty(a.activityStart) + " 至 " + orEmpty(a.activityEnd), "integral", a.integral,
                "realname", orEmpty(me.realName), "phone", me.phone != null ? me.phone : orEmpty(me.username),
                "is_apply", s.signUp(me.id, a.id) != null ? 1 : 0);
    }

    /** home/applylist: the sign-ups of an activity (ActivityItem). */
    static Object signUpPage(Store s, Page<SignUp> p, User me) {
        List<Object> list = new ArrayList<>();
        for (SignUp x : p.items) {
            User u = s.user(x.uid);
            // as SignAdapter reads ActivityItem: cover the name, title the avatar, location the phone,
            // max_people the number signed up, joined 1 = cancellable (mine), state the id applycancel takes
            list.add(obj("cover", orEmpty(x.realname), "title", u == null ? "" : orEmpty(u.avatar), "location", orEmpty(x.phone),
                    "max_people", String.valueOf(x.personnum), "date", x.createdAt, "joined", x.uid == me.id ? 1 : 0,
                    "state", x.id));
        }
        return obj("list", list, "page", pageInfo(p));
    }

    static Object commentPage(Store s, Page<Comment> p, User me) {
        List<Object> list = new ArrayList<>();
        for (Comment c : p.items) {
            User u = s.user(c.uid);
            // as CommentAdapter reads ItemSummary: name, icon the avatar, desc the text, url the date, count 1 = deletable
            list.add(obj("id", c.id, "name", u == null ? "" : orEmpty(u.nickname), "icon", u == null ? "" : orEmpty(u.avatar),
                    "desc", c.content, "url", c.createdAt, "count", me != null && me.id == c.uid ? 1 : 0));
        }
        return obj("list", list, "page", pageInfo(p));
    }

    static Object releaseInit(Store s) {
        return obj("integral", s.rules.releaseCost);
    }

    static Object charge(User u, int cost) {
        return obj("charge_info", "<h3>积分不足</h3><p>发布活动需要" + cost + "积分，您现有" + u.integral
                + "积分。</p><p>充值或成为Vip后即可发布。</p>", "need_pay", 1);
    }

    static Object payment(Activity a, int cost) {
        return obj("id", a.id, "charge_info", cost > 0 ? "发布活动扣除" + cost + "积分" : "发布活动不扣积分", "need_pay", 0);
    }

    /** my/home (me) and my/finduser (someone else, seen by me). */
    static Object person(Store s, User u, User me) {
        int publish = 0, join = 0, like = 0;
        List<Activity> mine = new ArrayList<>();
        for (Activity a : s.activities) {
            if (a.uid == u.id) {
                publish++;
                mine.add(a);
            }
            if (s.signUp(u.id, a.id) != null) join++;
            if (s.liked(u.id, a.id)) like++;
        }
        mine.sort((x, y) -> y.createdAt.compareTo(x.createdAt));
        Page<Activity> p = new Page<>();
        p.total = mine.size();
        p.totalPage = (mine.size() + Api.PAGE_SIZE - 1) / Api.PAGE_SIZE;
        p.items = mine.subList(0, Math.min(Api.PAGE_SIZE, mine.size()));
        boolean iFollow = s.follows(me.id, u.id), followsMe = s.follows(u.id, me.id);
        int followState = iFollow && followsMe ? 3 : iFollow ? 2 : 1;
        String location = (orEmpty(u.province) + " " + orEmpty(u.city)).trim();
        Map<String, Object> user = obj("id", u.id, "nickname", orEmpty(u.nickname), "avatar", orEmpty(u.avatar),
                "gender", String.valueOf(u.gender), "birthday", orEmpty(u.birthday), "province", orEmpty(u.province), "city", orEmpty(u.city),
                "district", orEmpty(u.district), "lat", orEmpty(u.lat), "lng", orEmpty(u.lng), "real_name", orEmpty(u.realName),
                "signature", orEmpty(u.signature), "integral", u.integral, "attention", s.followCount(u.id),
                "fans", s.followerCount(u.id), "publish", publish, "join", join, "like", like,
                "membergrade", u.memberGrade, "mobile", u.phone != null ? u.phone : orEmpty(u.username));
        Map<String, Object> info = obj("uid", u.id, "username", orEmpty(u.nickname), "follow_state", followState,
                "sex", u.gender, "location", location, "signature", orEmpty(u.signature), "avatar", orEmpty(u.avatar),
                "integral", u.integral, "code", String.valueOf(u.id), "attention_count", s.followCount(u.id),
                "fans_count", s.followerCount(u.id), "publish_count", publish, "join_count", join, "like_count", like);
        Object list = activities(s, p.items, null);
        return obj("user", user, "user_info", info, "list", list, "page", pageInfo(p), "new_info", 0);
    }

    /** my/attention: the follow state after the toggle, 1 not following, 2 following, 3 following each other. */
    static Object attention(Store s, User me, User u) {
        boolean iFollow = s.follows(me.id, u.id);
        return obj("attention", iFollow && s.follows(u.id, me.id) ? 3 : iFollow ? 2 : 1);
    }

    /** my/attentionrecord: type 1 the users I follow, 2 my followers (IAttention). */
    static Object attentionPage(Store s, Page<Follow> p, User me, int type) {
        List<Object> list = new ArrayList<>();
        for (Follow f : p.items) {
            User u = s.user(type == 2 ? f.uid : f.targetUid);
            if (u == null) continue;
            boolean iFollow = s.follows(me.id, u.id), followsMe = s.follows(u.id, me.id);
            list.add(obj("user_id", u.id, "username", orEmpty(u.nickname), "signature", orEmpty(u.signature),
                    "attention_state", iFollow && followsMe ? 3 : iFollow ? 2 : 1, "avatar", orEmpty(u.avatar), "attentiondate", f.createdAt));
        }
        return obj("list", list, "page", pageInfo(p));
    }

    /** my/activitylikerecord (ILike). */
    static Object likePage(Store s, Page<Like> p) {
        List<Object> list = new ArrayList<>();
        for (Like l : p.items) {
            Activity a = s.activity(l.activityId);
            User pub = s.user(a.uid);
            list.add(obj("activity_id", a.id, "user_id", a.uid, "username", pub == null ? "" : orEmpty(pub.nickname),
                    "avatar", pub == null ? "" : orEmpty(pub.avatar), "activitygraph", orEmpty(a.activityGraph), "title", a.title,
                    "likedate", l.createdAt));
        }
        return obj("list", list, "page", pageInfo(p));
    }

    static Object profile(User u) {
        return obj("avatar", orEmpty(u.avatar), "username", orEmpty(u.nickname), "sex", u.gender,
                "birthday", orEmpty(u.birthday), "province", orEmpty(u.province), "city", orEmpty(u.city), "district", orEmpty(u.district),
                "real_name", orEmpty(u.realName), "signature", orEmpty(u.signature));
    }

    /** my/integralgain: the points rules, read as NewsResponse and as RewardListResponse. */
    static Object rules(Store s) {
        List<Object> list = new ArrayList<>();
        list.add(obj("title", "每日登录", "sub_title", "每天首次登录获得积分", "login_integral", String.valueOf(s.rules.loginIntegral),
                "participate_integral", "", "publish_integral", ""));
        list.add(obj("title", "参与活动", "sub_title", "报名参与活动获得积分", "login_integral", "",
                "participate_integral", String.valueOf(s.rules.participateIntegral), "publish_integral", ""));
        list.add(obj("title", "发布活动", "sub_title", "发布活动扣除积分", "login_integral", "",
                "participate_integral", "", "publish_integral", String.valueOf(-s.rules.releaseCost)));
        return obj("list", list);
    }

    static Map<String, Object> good(Good g) {
        return obj("id", g.id, "name", g.name, "image", orEmpty(g.image), "integral", g.integral,
                "original_price", num(g.originalPrice), "delivery_cost", num(g.deliveryCost), "remaining", g.remaining,
                "rich_text", orEmpty(g.richText));
    }

    static Object mallHome(Store s, User me) {
        List<Object> goods = new ArrayList<>();
        for (Good g : s.goods) goods.add(good(g));
        return obj("goods", goods, "total_integral", me == null ? 0 : me.integral, "ads", adList(s));
    }

    static Object confirmOrder(Store s, Good g, User me) {
        Address def = null;
        for (Address a : s.addresses) if (a.uid == me.id && (def == null || a.isDefault == 1)) def = a;
        return obj("good", good(g), "address", def == null ? null : address(def), "total_integral", me.integral);
    }

    /** mall/redeem: my orders (IPointChange). */
    static Object orderPage(Store s, Page<Order> p) {
        List<Object> list = new ArrayList<>();
        for (Order o : p.items) {
            Good g = s.good(o.goodId);
            list.add(obj("id", o.id, "ordersn", o.ordersn, "goodname", g == null ? "" : g.name, "image", g == null ? "" : orEmpty(g.image),
                    "integral", o.integral, "count", o.count, "status", o.status == 1 ? "已发货" : "待发货", "created_at", o.createdAt));
        }
        return obj("list", list, "page", pageInfo(p));
    }

    /** mall/integralrecord (IPoint). */
    static Object pointPage(Page<PointRecord> p) {
        List<Object> list = new ArrayList<>();
        for (PointRecord x : p.items) list.add(obj("type", x.type, "integral", (x.integral > 0 ? "+" : "") + x.integral, "created_at", x.createdAt));
        return obj("list", list, "page", pageInfo(p));
    }

    static Map<String, Object> address(Address a) {
        return obj("id", a.id, "client_name", a.clientName, "client_phone", a.clientPhone, "province", orEmpty(a.province),
                "city", orEmpty(a.city), "district", orEmpty(a.district), "exact_location", a.exactLocation, "is_default", a.isDefault);
    }

    static Object addresses(List<Address> list) {
        List<Object> out = new ArrayList<>();
        for (Address a : list) out.add(address(a));
        return obj("list", out);
    }

    /** Metres between an activity and the lat/lng of the request (0 when the request has none). */
    static double distance(Activity a, Req r) {
        double lat = r == null ? Double.NaN : r.getDouble("lat"), lng = r == null ? Double.NaN : r.getDouble("lng");
        if (Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0)) return 0;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(a.lat);
        double dp = p2 - p1, dl = Math.toRadians(a.lng - lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static Number num(String s) {
        try {
            double d = Double.parseDouble(s);
            return d == Math.rint(d) ? (Number) (int) d : (Number) d;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
