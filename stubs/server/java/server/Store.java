/* Stand-in for the app's API server (api.holiday.example): its data, in memory. */
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data, in memory; filled from server/seed.json on every ApiServer.start().
 * Plain public lists so that tests can read what a call changed.
 */
public class Store {

    public static class User {
        public int id;
        public String username;       // the phone number used to log in
        public String password;
        public String openid;         // WeChat users
        public String nickname;
        public String avatar;
        public int gender;            // 1 male, 2 female
        public String birthday;
        public String province, city, district, lat, lng;
        public String realName;
        public String phone;          // bound by user/bindrealname
        public String signature;
        public int integral;
        public int memberGrade;
        public String lastDaily;      // day of the last user/integraldaily award
        public List<String> tokens = new ArrayList<>();
    }

    public static class AtyType {
        public int id;
        public String name;
        public String icon;
    }

    public static class Ad {
        public int id;
        public String imgUrl;
        public String link;
        public String richText;
    }

    public static class Activity {
        public int id;
        public int uid;               // publisher
        public int cid;               // activity type
        public String title;
        public int isRecommend;
        public int isOnline;
        public String phone, sponsor;
        public int whetherCheck;
        public String activityStart, activityEnd, applyStart, applyEnd;
        public int canParticipants;
        public int personLimit;
        public String province, city, district, location;
        public double lat, lng;
        public String activityCost;
        public String activityDetail;
        public String activityGraph;
        public List<String> pictureGroup = new ArrayList<>();
        public int integral;          // points a participant gains
        public int status;            // 1 pending review, 2 open for sign-up, 3 ended
        public String createdAt;
    }

    public static class SignUp {
        public int id;
        public int activityId;
        public int uid;
        public String realname, phone;
        public int personnum;
        public String createdAt;
    }

    public static class Comment {
        public int id;
        public int activityId;
        public int uid;
        public String content;
        public String createdAt;
    }

    public static class Like {
        public int activityId;
        public int uid;
        public String createdAt;
    }

    /** uid follows targetUid. */
    public static class Follow {
        public int uid;
        public int targetUid;
        public String createdAt;
    }

    public static class PointRecord {
        public int id;
        public int uid;
        public String type;           // what the points were for
        public int integral;          // + gained, - spent
        public String createdAt;
    }

    public static class Good {
        public int id;
        public String name;
        public String image;
        public int integral;
        public String originalPrice;
        public String deliveryCost;
        public int remaining;
        public String richText;
    }

    public static class Order {
        public int id;
        public String ordersn;
        public int uid;
        public int goodId;
        public int addressId;
        public int count;
        public int integral;
        public int status;            // 0 waiting to ship, 1 shipped
        public String createdAt;
    }

    public static class Address {
        public int id;
        public int uid;
        public String clientName, clientPhone, province, city, district, exactLocation;
        public int isDefault;
    }

    public static class Feedback {
        public int uid;
        public String content;
        public String createdAt;
    }

    /** Points rules (my/integralgain) and the release cost (activity/releaseinit). */
    public static class Rules {
        public int loginIntegral;
        public int participateIntegral;
        public int publishIntegral;
        public int releaseCost;
    }

    public List<User> users = new ArrayList<>();
    public List<AtyType> types = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<SignUp> signUps = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Like> likes = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<PointRecord> points = new ArrayList<>();
    public List<Good> goods = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public Rules rules = new Rules();
    public String agreement;
    public String version;
    public int versionCode;
    public int mallStatus;
    /** Verification codes issued by user/sendmessage, by phone. */
    public Map<String, String> codes = new LinkedHashMap<>();
    /** Files uploaded through multipart calls, served at /upload/{name}. */
    public Map<String, Req.Upload> uploads = new LinkedHashMap<>();
    public int nextId = 1000;

    static Store seed() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("server/seed.json not readable", e);
        }
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByToken(String token) {
        if (token == null) return null;
        for (User u : users) if (u.tokens.contains(token)) return u;
        return null;
    }

    public Activity activity(int id) {
        for (Activity a : activities) if (a.id == id) return a;
        return null;
    }

    public Good good(int id) {
        for (Good g : goods) if (g.id == id) return g;
        return null;
    }

    public AtyType type(int id) {
        for (AtyType t : types) if (t.id == id) return t;
        return null;
    }

    public int joined(int activityId) {
        int n = 0;
        for (SignUp s : signUps) if (s.activityId == activityId) n += Math.max(1, s.personnum);
        return n;
    }

    public int likeCount(int activityId) {
        int n = 0;
        for (Like l : likes) if (l.activityId == activityId) n++;
        return n;
    }

    public boolean liked(int uid, int activityId) {
        for (Like l : likes) if (l.uid == uid && l.activityId == activityId) return true;
        return false;
    }

    public synchronized boolean follows(int uid, int targetUid) {
        for (Follow f : follows) if (f.uid == uid && f.targetUid == targetUid) return true;
        return false;
    }

    public int followCount(int uid) {
        int n = 0;
        for (Follow f : follows) if (f.uid == uid) n++;
        return n;
    }

    public int followerCount(int uid) {
        int n = 0;
        for (Follow f : follows) if (f.targetUid == uid) n++;
        return n;
    }

    public SignUp signUp(int uid, int activityId) {
        for (SignUp s : signUps) if (s.uid == uid && s.activityId == activityId) return s;
        return null;
    }

    /** Adds a points record and moves the user's balance. */
    public void addPoints(User u, int integral, String type) {
        u.integral += integral;
        PointRecord p = new PointRecord();
        p.id = newId();
        p.uid = u.id;
        p.type = type;
        p.integral = integral;
        p.createdAt = now();
        points.add(p);
    }
}
