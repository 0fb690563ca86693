/*
 * Part of the backend replacement (see Server): the me tab: app_sign/*, app_apply/*, app_group_reward/*, app_friend,
 * app_item, app_lead, app_center/share, feedback and bind, the FAQ page, and the figures of app_center/get's data2.
 * Also the stand-in of Taobao's sign-in service (its OAuth authorize page and token endpoint) under /oauth/ of this server, whose tokens
 * app_center/bind takes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class MeApi {

    static void register(Server server) {
        Store store = server.store;
        server.on("app_sign/sign_list", call -> {
            List<String> days = signDays(store, call.user);
            JsonArray signs = new JsonArray();
            for (String day : days) {
                if (day.startsWith(call.num("year") + "-")) {
                    signs.add(row("time", day));
                }
            }
            // 连续签到: the run of days up to today, or up to yesterday while today is not signed yet
            LocalDate day = LocalDate.now();
            if (!days.contains(day.toString())) {
                day = day.minusDays(1);
            }
            int run = 0;
            for (; days.contains(day.toString()); day = day.minusDays(1)) {
                run++;
            }
            JsonObject data = row("day", String.valueOf(run), "count", String.valueOf(days.size()),
                    "num", sum(records(store, call.user, "fruit", "sign")).toPlainString());
            data.add("signs", signs);
            return Server.ok(data);
        });
        server.on("app_sign/sign_add", call -> {
            if (signDays(store, call.user).contains(LocalDate.now().toString())) {
                throw new Server.Refused("今日已签到");
            }
            int reward = store.data.get("signReward").getAsInt();
            call.user.gold += reward;
            store.record(call.user, "fruit", "sign", null, BigDecimal.valueOf(reward));
            return Server.ok(String.valueOf(reward));
        });
        server.on("app_apply/add", call -> {
            User user = call.user;
            if ("0".equals(user.finish)) {
                throw new Server.Refused("请先实名认证");
            }
            user.payPassword(call.str("salePwd"));
            BigDecimal money = call.amount("money", "请输入提现金额", "请输入正确的提现金额");
            if (money.compareTo(user.diamond) > 0) {
                throw new Server.Refused("余额不足");
            }
            user.diamond = user.diamond.subtract(money);
            store.record(user, "money", "apply", null, money.negate());
            return Server.ok(null);
        });
        server.on("app_apply/apply_list", call -> {
            // Only the bank card is open for withdrawal; nothing settles an application, so each stays 提现中
            JsonArray rows = new JsonArray();
            for (Store.Record r : newest(records(store, call.user, "money", "apply"))) {
                rows.add(row("money", r.amount.negate().toPlainString(), "bank_name", "银行卡", "bank_no", "",
                        "createtime", r.createtime, "status", "0"));
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });
        server.on("app_group_reward/list", call -> {
            JsonArray rows = new JsonArray();
            for (Store.Record r : newest(commissions(store, call.user))) {
                rows.add(row("category", r.category, "createtime", r.createtime, "money", r.amount.toPlainString()));
            }
            BigDecimal settled = sum(commissions(store, call.user));
            BigDecimal estimated = total(estimates(store, call.user));
            return Server.ok(Server.page(rows, call.num("page")), row("allMoney", money(settled.add(estimated)),
                    "reMoney", money(settled), "preMoney", money(estimated)));
        });
        server.on("app_group_reward/reward_list", call -> {
            JsonArray rows = estimates(store, call.user);
            JsonObject data2 = row("count", String.valueOf(rows.size()), "preMoney", money(total(rows)));
            data2.add("images", store.data.get("userImages"));
            return Server.ok(Server.page(rows, call.num("page")), data2);
        });
        server.on("app_group_reward/fruit_list", call -> Server.ok(Server.page(fruit(store, call.user, call.str("scene")), call.num("page"))));
        server.on("app_friend/friend_list", call -> {
            List<User> direct = invited(store, Collections.singletonList(call.user));
            List<User> indirect = invited(store, direct);
            List<User> team = new ArrayList<>(direct);
            team.addAll(indirect);
            JsonArray rows = new JsonArray();
            for (User u : newest(call.num("level") == 0 ? direct : indirect)) {
                rows.add(row("id", u.id, "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                        "createtime", u.createtime, "title", u.level, "logo", store.base + "img/logo.png"));
            }
            int today = 0;
            int month = 0;
            for (User u : team) {
                today += u.createtime.startsWith(LocalDate.now().toString()) ? 1 : 0;
                month += u.createtime.startsWith(LocalDate.now().toString().substring(0, 7)) ? 1 : 0;
            }
            return Server.ok(Server.page(rows, call.num("page")), row("today", String.valueOf(today), "month", String.valueOf(month),
                    "group_num", String.valueOf(team.size())));
        });
        server.on("app_item/item_list", call -> {
            // scene "0" the user's own orders, "1" the team's; tk_status "0" all, else that status
            Set<String> phones = new HashSet<>();
            if ("1".equals(call.str("scene"))) {
                List<User> direct = invited(store, Collections.singletonList(call.user));
                for (User u : direct) {
                    phones.add(u.phone);
                }
                for (User u : invited(store, direct)) {
                    phones.add(u.phone);
                }
            } else {
                phones.add(call.user.phone);
            }
            String status = call.str("tk_status");
            JsonArray rows = new JsonArray();
            for (JsonElement e : orders(store, phones)) {
                if (status == null || "0".equals(status) || status.equals(e.getAsJsonObject().get("tk_status").getAsString())) {
                    rows.add(e);
                }
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });
        server.on("app_lead/lead_list", call -> Server.ok(Server.page(store.data.getAsJsonArray("leads"), call.num("page"))));
        server.on("app_center/share", call -> {
            JsonObject share = store.data.getAsJsonObject("share");
            return Server.ok(share.get("poster").getAsString().replace("{code}", call.user.inviteCode),
                    share.get("text").getAsString().replace("{code}", call.user.inviteCode));
        });
        // Feedback is kept with its user and printed on the console, as SMS codes are.
        server.on("app_center/feedback", call -> {
            String content = call.need("content", "请输入反馈内容");
            store.feedback.add(row("user", call.user.id, "content", content, "createtime", Store.now()));
            System.out.println("[Feedback] " + call.user.id + ": " + content);
            return Server.answer("0", "感谢您的反馈");
        });
        // The FAQ page that the me tab opens: the text of words "question".
        server.context("/app/question.html", exchange -> {
            Server.read(exchange.getRequestBody());
            String page = "<html><body>" + store.data.getAsJsonObject("words").get("question").getAsString() + "</body></html>";
            Server.send(exchange, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });

        // Taobao's sign-in service: the authorize page hands out a code on the redirect, the token endpoint trades
        // a code (once) for an access token; app_center/bind takes only tokens it gave out.
        Set<String> codes = new HashSet<>();
        Set<String> tokens = new HashSet<>();
        server.context("/oauth/", exchange -> {
            // The request body is read and thrown away, so the token endpoint takes grant_type and
            // code only from the query string, whereas OAuth 2.0 (RFC 6749) sends token request
            // parameters form-encoded in a POST body.
            Server.read(exchange.getRequestBody());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String answer;
            int status = 200;
            synchronized (store) {
                // Any path ending in /authorize gets the consent page without a check of
                // response_type, which OAuth 2.0 requires to be "code", and without any Taobao
                // login: the link hands a code to whoever opens it, and an absent state is still
                // appended, as "state=null".
                if (exchange.getRequestURI().getPath().endsWith("/authorize")) {
                    String code = UUID.randomUUID().toString().replace("-", "");
                    codes.add(code);
                    // client_id is only echoed into the page text and redirect_uri is used as
                    // given; neither is checked against a registered client, as an OAuth 2.0
                    // authorization server does.
                    String back = query.get("redirect_uri") + "?code=" + code + "&state=" + query.get("state");
                    answer = "<html><body><h3>淘宝授权登录</h3><p>" + query.get("client_id") + " 申请使用你的淘宝账号</p>"
                            + "<a href=\"" + back + "\">授权</a></body></html>";
                    Server.send(exchange, status, "text/html; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // The token request is accepted without client authentication (no client_id or
                // client_secret is read) and without matching the redirect_uri of the authorize
                // step. Codes are single-use as in OAuth 2.0, because remove succeeds only once,
                // but they never expire here, whereas the standard expects short-lived codes.
                if ("authorization_code".equals(query.get("grant_type")) && codes.remove(query.get("code"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.add(token);
                    // expires_in is always 2592000 seconds (30 × 86400, thirty days), but nothing
                    // here ever drops a token from tokens, so app_center/bind keeps accepting it
                    // past that time.
                    answer = Server.GSON.toJson(row("access_token", token, "token_type", "Bearer", "expires_in", "2592000"));
                } else {
                    status = 400;
                    // Every failure, including a missing or wrong grant_type, gets invalid_grant
                    // here; OAuth 2.0 answers an unknown grant_type with unsupported_grant_type.
                    answer = Server.GSON.toJson(row("error", "invalid_grant", "error_description", "授权码无效或已使用"));
                }
            }
            Server.send(exchange, status, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        });
        server.on("app_center/bind", call -> {
            String token = call.need("access_token", "淘宝授权失败");
            if (!tokens.contains(token)) {
                throw new Server.Refused("淘宝授权失败");
            }
            call.user.taobaoToken = token;
            return Server.ok(null);
        });
    }

    /** app_center/get's data2: today's and estimated income, the fruit figures of the three scenes, the tab's images. */
    static JsonObject figures(Store store, User user) {
        List<Store.Record> today = new ArrayList<>();
        for (Store.Record r : commissions(store, user)) {
            if (r.createtime.startsWith(LocalDate.now().toString())) {
                today.add(r);
            }
        }
        JsonObject data2 = row("todayMoney", money(sum(today)), "preMoney", money(total(estimates(store, user))),
                "todayFruit", total(fruit(store, user, "0")).toPlainString(),
                "preFruit", total(fruit(store, user, "1")).toPlainString(),
                "reFruit", total(fruit(store, user, "2")).toPlainString());
        data2.add("images", store.data.get("userImages"));
        return data2;
    }

    /** The user's moves of a kind and category, oldest first. */
    static List<Store.Record> records(Store store, User user, String kind, String category) {
        List<Store.Record> found = new ArrayList<>();
        for (Store.Record r : store.records) {
            if (r.user.equals(user.id) && kind.equals(r.kind) && (category == null || category.equals(r.category))) {
                found.add(r);
            }
        }
        return found;
    }

    /** The days ("yyyy-MM-dd") the user signed in, oldest first. */
    static List<String> signDays(Store store, User user) {
        List<String> days = new ArrayList<>();
        for (Store.Record r : records(store, user, "fruit", "sign")) {
            days.add(r.createtime.substring(0, 10));
        }
        return days;
    }

    /** Settled income: the commissions paid in for the team's top-ups ("0") and VIP purchases ("1"). */
    static List<Store.Record> commissions(Store store, User user) {
        List<Store.Record> found = new ArrayList<>();
        for (Store.Record r : records(store, user, "money", null)) {
            if (r.amount.signum() > 0 && ("0".equals(r.category) || "1".equals(r.category))) {
                found.add(r);
            }
        }
        return found;
    }

    /** Estimated income: the commission of each of the user's orders paid but not yet settled (tk_status "12"). */
    static JsonArray estimates(Store store, User user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : orders(store, Collections.singleton(user.phone))) {
            JsonObject order = e.getAsJsonObject();
            if ("12".equals(order.get("tk_status").getAsString())) {
                rows.add(row("category", "2", "createtime", order.get("create_time").getAsString(),
                        "money", order.get("commission").getAsString()));
            }
        }
        return rows;
    }

    /** The Taobao orders of the data file bought by these phones, newest first, without the buyer's phone. */
    static JsonArray orders(Store store, Set<String> phones) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : newest(store.data.getAsJsonArray("rebateOrders"))) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            if (phones.contains(order.remove("phone").getAsString())) {
                rows.add(order);
            }
        }
        return rows;
    }

    /**
     * Fruit records by scene: "0" today's increase (fruit that came in today, and the day's yield of each tree),
     * "1" still to come from each tree, "2" already yielded by each tree. A tree yields "daily" fruit on each of the
     * "day" days after the day it was bought.
     */
    static JsonArray fruit(Store store, User user, String scene) {
        JsonArray rows = new JsonArray();
        LocalDate today = LocalDate.now();
        if ("0".equals(scene)) {
            for (Store.Record r : newest(records(store, user, "fruit", null))) {
                if (r.amount.signum() > 0 && r.createtime.startsWith(today.toString())) {
                    rows.add(row("category", r.category, "createtime", r.createtime, "money", r.amount.toPlainString()));
                }
            }
        }
        for (Store.Tree t : newest(store.trees)) {
            long days = ChronoUnit.DAYS.between(Instant.ofEpochMilli(t.bought).atZone(ZoneId.systemDefault()).toLocalDate(), today);
            long yielded = Math.min(t.day, days);
            long amount = "0".equals(scene) ? (days >= 1 && days <= t.day ? t.daily : 0)
                    : "1".equals(scene) ? t.daily * (t.day - yielded) : t.daily * yielded;
            if (t.user.equals(user.id) && amount > 0) {
                String time = "0".equals(scene) ? today + t.createtime.substring(10) : t.createtime;
                rows.add(row("category", "tree", "createtime", time, "money", String.valueOf(amount)));
            }
        }
        return rows;
    }

    static List<User> invited(Store store, List<User> inviters) {
        List<User> found = new ArrayList<>();
        for (User u : store.users) {
            for (User inviter : inviters) {
                if (inviter.id.equals(u.inviter)) {
                    found.add(u);
                }
            }
        }
        return found;
    }

    static <T> List<T> newest(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(0, item);
        }
        return list;
    }

    static BigDecimal sum(List<Store.Record> records) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Record r : records) {
            sum = sum.add(r.amount);
        }
        return sum;
    }

    /** The sum of the "money" of rows. */
    static BigDecimal total(JsonArray rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            sum = sum.add(e.getAsJsonObject().get("money").getAsBigDecimal());
        }
        return sum;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An object of string fields from name, value pairs. */
    static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
