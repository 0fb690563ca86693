/*
 * Part of the backend replacement (see Server): fruit world: app_engine/* (fruit trees), app_row/* (gifts
 * of fruit between users), app_rowFast/* (the market: buy orders and the sales matched to them; the
 * buyer pays the seller outside the app, so only fruit moves here), app_pic/upload (payment proof),
 * app_order/q_* (fruit exchanged for phone credit or fuel card, 10 fruit = 1 yuan).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class FruitApi {

    static final long DAY = 24L * 3600 * 1000;

    /** A gift: state "0" waiting for the receiver, "1" delivered, "2" rejected or cancelled. */
    static class Gift {
        String id, code, createdate = Store.now(), state = "0";
        User from, to;
        int num;
    }

    /** A buy order of the market; num is what it still wants. */
    static class BuyOrder {
        String id, money, createtime = Store.now();
        User buyer;
        int num;
        boolean deleted;
    }

    /** A sale into a buy order: "0" waiting for payment, "1" proof uploaded, "2" complained, "3" done, "4" cancelled. */
    static class Match {
        String id, cert, createdate = Store.now(), state = "0";
        BuyOrder order;
        User seller;
        int num;
    }

    /** Fruit exchanged: type "0" phone credit, "1" fuel card. */
    static class Exchange {
        User user;
        String type;
        JsonObject row = new JsonObject();
    }

    static void register(Server server) {
        Store store = server.store;
        List<Gift> gifts = new ArrayList<>();
        List<BuyOrder> orders = new ArrayList<>();
        List<Match> matches = new ArrayList<>();
        List<Exchange> exchanges = new ArrayList<>();

        server.on("app_engine/list", call -> {
            int today = 0, held = 0, total = 0;
            for (Store.Tree tree : store.trees) {
                if (tree.user.equals(call.user.id)) {
                    int days = days(tree);
                    if (days < tree.day) {
                        today += tree.daily;
                        held++;
                    }
                    total += tree.daily * days;
                }
            }
            List<JsonObject> kinds = new ArrayList<>();
            for (JsonElement e : store.data.getAsJsonArray("engines")) {
                JsonObject kind = e.getAsJsonObject().deepCopy();
                kind.addProperty("last_num", Math.max(0, kind.get("last_num").getAsInt() - owned(store, call.user, kind)));
                kinds.add(kind);
            }
            JsonObject data = new JsonObject();
            data.addProperty("tom_product", String.valueOf(today));
            data.addProperty("td_product", String.valueOf(held));
            data.addProperty("th_product", String.valueOf(total));
            data.add("engineViews", Server.GSON.toJsonTree(Server.page(kinds, call.num("page"))));
            return Server.ok(data);
        });
        server.on("app_engine/buy", call -> {
            JsonObject kind = null;
            for (JsonElement e : store.data.getAsJsonArray("engines")) {
                if (e.getAsJsonObject().get("engine_id").getAsString().equals(call.str("engine_id"))) {
                    kind = e.getAsJsonObject();
                }
            }
            if (kind == null) {
                throw new Server.Refused("果树不存在");
            }
            int num = count(call, "num");
            call.user.payPassword(call.str("salepwd"));
            if (owned(store, call.user, kind) + num > kind.get("last_num").getAsInt()) {
                throw new Server.Refused("超出限购数量");
            }
            int cost = kind.get("gold").getAsInt() * num;
            take(call.user, cost);
            store.record(call.user, "fruit", "购买果树", null, BigDecimal.valueOf(-cost));
            for (int i = 0; i < num; i++) {
                Store.Tree tree = new Store.Tree();
                tree.user = call.user.id;
                tree.engine_id = kind.get("engine_id").getAsString();
                tree.name = kind.get("name").getAsString();
                tree.logo = kind.get("logo").getAsString();
                tree.daily = kind.get("daily").getAsInt();
                tree.day = kind.get("day").getAsInt();
                tree.bought = System.currentTimeMillis();
                tree.createtime = Store.now();
                store.trees.add(tree);
            }
            return Server.ok(null);
        });
        server.on("app_engine/listMy", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = store.trees.size() - 1; i >= 0; i--) {
                Store.Tree tree = store.trees.get(i);
                if (tree.user.equals(call.user.id)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("engine_no", tree.engine_id);
                    row.addProperty("name", tree.name);
                    row.addProperty("logo", tree.logo);
                    row.addProperty("daily", String.valueOf(tree.daily));
                    row.addProperty("day", String.valueOf(days(tree)));
                    row.addProperty("day_max", String.valueOf(tree.day));
                    row.addProperty("output", String.valueOf(tree.daily * days(tree)));
                    row.addProperty("createtime", tree.createtime);
                    rows.add(row);
                }
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });

        // Gifts: the sender confirms with an SMS code, which is also the password the receiver
        // needs to accept; nothing moves until the receiver accepts or the sender confirms delivery.
        server.on("app_row/sellerCode", call -> {
            store.sendCode(call.user.phone);
            return Server.ok(null);
        });
        server.on("app_row/face_seller", call -> {
            int num = count(call, "num");
            User to = store.userById(call.need("id", "请输入对方ID"));
            if (to == null) {
                throw new Server.Refused("对方ID不存在");
            }
            if (to == call.user) {
                throw new Server.Refused("不能赠送给自己");
            }
            if (call.user.gold < num) {
                throw new Server.Refused("果子不足");
            }
            store.checkCode(call.user.phone, call.str("result"));
            Gift gift = new Gift();
            gift.id = String.valueOf(gifts.size() + 1);
            gift.code = call.str("result");
            gift.from = call.user;
            gift.to = to;
            gift.num = num;
            gifts.add(gift);
            return Server.ok(null);
        });
        server.on("app_row/order_list", call -> {
            boolean received = call.num("type") == 0;
            String state = call.num("category") == 0 ? "0" : "1";
            List<JsonObject> rows = new ArrayList<>();
            for (int i = gifts.size() - 1; i >= 0; i--) {
                Gift gift = gifts.get(i);
                if ((received ? gift.to : gift.from) == call.user && gift.state.equals(state)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("row_id", gift.id);
                    row.addProperty("num", String.valueOf(gift.num));
                    row.addProperty("createdate", gift.createdate);
                    row.addProperty("get_id", gift.to.id);
                    row.addProperty("give_id", gift.from.id);
                    row.addProperty("logo", store.base + "img/logo.png");
                    row.add("buttonView", buttons("1", "1", "1", "0"));
                    row.add("sellerView", payee(received ? gift.from : gift.to));
                    rows.add(row);
                }
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });
        server.on("app_row/order_cert", call -> {
            Gift gift = gift(gifts, call);
            if (gift.to != call.user) {
                throw new Server.Refused("只有受赠方可以领取");
            }
            if (!gift.code.equals(call.str("result"))) {
                throw new Server.Refused("赠送密码错误");
            }
            deliver(store, gift);
            return Server.ok(null);
        });
        server.on("app_row/order_sure", call -> {
            Gift gift = gift(gifts, call);
            if (gift.from != call.user) {
                throw new Server.Refused("只有赠送方可以确认送达");
            }
            deliver(store, gift);
            return Server.ok(null);
        });
        server.on("app_row/order_cancel", call -> {
            gift(gifts, call).state = "2";
            return Server.ok(null);
        });

        // The market.
        server.on("app_rowFast/group_buy", call -> {
            int num = count(call, "num");
            BigDecimal money = call.amount("money", "请输入单价", "请输入正确的单价");
            call.user.payPassword(call.str("salePwd"));
            BuyOrder order = new BuyOrder();
            order.id = String.valueOf(orders.size() + 1);
            order.buyer = call.user;
            order.money = money.toPlainString();
            order.num = num;
            orders.add(order);
            return Server.ok(null);
        });
        server.on("app_rowFast/order_store", call -> {
            String keywords = call.str("keywords") == null ? "" : call.str("keywords").trim();
            List<JsonObject> rows = new ArrayList<>();
            int listed = 0, matching = 0, traded = 0;
            for (int i = orders.size() - 1; i >= 0; i--) {
                BuyOrder order = orders.get(i);
                if (listed(order)) {
                    listed++;
                    if (keywords.isEmpty() || keywords.equals(order.buyer.id)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("row_buy_id", order.id);
                        row.addProperty("id", order.buyer.id);
                        row.addProperty("money", order.money);
                        row.addProperty("num", String.valueOf(order.num));
                        row.addProperty("createtime", order.createtime);
                        row.addProperty("logo", store.base + "img/logo.png");
                        rows.add(row);
                    }
                }
            }
            for (Match match : matches) {
                if ("012".contains(match.state)) {
                    matching++;
                } else if (match.state.equals("3")) {
                    traded += match.num;
                }
            }
            JsonObject figures = new JsonObject();
            figures.addProperty("sumOrderBy", String.valueOf(traded));
            figures.addProperty("order_match", String.valueOf(matching));
            figures.addProperty("order_count", String.valueOf(listed));
            return Server.ok(Server.page(rows, call.num("page")), figures);
        });
        server.on("app_rowFast/face_seller", call -> {
            BuyOrder order = null;
            for (BuyOrder o : orders) {
                if (o.id.equals(call.str("row_buy_id")) && listed(o)) {
                    order = o;
                }
            }
            if (order == null) {
                throw new Server.Refused("求购单已下架");
            }
            if (order.buyer == call.user) {
                throw new Server.Refused("不能出售给自己");
            }
            int num = count(call, "num");
            if (num > order.num) {
                throw new Server.Refused("超出求购数量");
            }
            take(call.user, num);
            store.record(call.user, "fruit", "果市出售", null, BigDecimal.valueOf(-num));
            order.num -= num;
            Match match = new Match();
            match.id = String.valueOf(matches.size() + 1);
            match.order = order;
            match.seller = call.user;
            match.num = num;
            matches.add(match);
            return Server.ok(null);
        });
        server.on("app_rowFast/order_list", call -> {
            int category = call.num("category");
            List<JsonObject> rows = new ArrayList<>();
            if (category == 0) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    BuyOrder order = orders.get(i);
                    if (order.buyer == call.user && listed(order)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("row_buy_id", order.id);
                        row.addProperty("id", order.buyer.id);
                        row.addProperty("category", "0");
                        row.addProperty("money", order.money);
                        row.addProperty("num", String.valueOf(order.num));
                        row.addProperty("createdate", order.createtime);
                        row.addProperty("logo", store.base + "img/logo.png");
                        row.add("buttonView", buttons("0", "0", "0", "0"));
                        rows.add(row);
                    }
                }
            }
            for (int i = matches.size() - 1; i >= 0 && category > 0; i--) {
                Match match = matches.get(i);
                boolean buyer = match.order.buyer == call.user;
                if ((buyer || match.seller == call.user) && (category == 1 ? "012" : "3").contains(match.state)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("rowfast_id", match.id);
                    row.addProperty("row_buy_id", match.order.id);
                    row.addProperty("category", buyer ? "0" : "1");
                    row.addProperty("sid", match.seller.id);
                    row.addProperty("bid", match.order.buyer.id);
                    row.addProperty("money", match.order.money);
                    row.addProperty("num", String.valueOf(match.num));
                    row.addProperty("createdate", match.createdate);
                    row.addProperty("logo", store.base + "img/logo.png");
                    String state = match.state;
                    row.add("buttonView", buyer
                            ? buttons("1", flag(state, "0"), flag(state, "0"), flag(state, "1"))
                            : buttons("1", "0", flag(state, "12"), "0"));
                    row.add("sellerView", payee(buyer ? match.seller : match.order.buyer));
                    rows.add(row);
                }
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });
        server.on("app_rowFast/order_b_del", call -> {
            for (BuyOrder order : orders) {
                if (order.id.equals(call.str("row_buy_id")) && order.buyer == call.user) {
                    if (!listed(order)) {
                        throw new Server.Refused("订单状态不允许此操作");
                    }
                    order.deleted = true;
                    return Server.ok(null);
                }
            }
            throw new Server.Refused("订单不存在");
        });
        server.on("app_rowFast/order_cert", call -> {
            Match match = match(matches, call, true, "0");
            match.cert = call.need("cert", "请上传凭证");
            match.state = "1";
            return Server.ok(null);
        });
        server.on("app_rowFast/order_angry", call -> {
            match(matches, call, true, "1").state = "2";
            return Server.ok(null);
        });
        server.on("app_rowFast/order_cancel", call -> {
            Match match = match(matches, call, true, "0");
            match.state = "4";
            match.seller.gold += match.num;
            store.record(match.seller, "fruit", "果市出售取消", null, BigDecimal.valueOf(match.num));
            return Server.ok(null);
        });
        server.on("app_rowFast/order_sure", call -> {
            Match match = match(matches, call, false, "12");
            match.state = "3";
            match.order.buyer.gold += match.num;
            store.record(match.order.buyer, "fruit", "果市买入", null, BigDecimal.valueOf(match.num));
            return Server.ok(null);
        });
        server.on("app_pic/upload", call -> {
            byte[] pic = part(call, "pic");
            if (pic == null || pic.length == 0) {
                throw new Server.Refused("请选择图片");
            }
            String path = "/img/upload/" + call.user.id + "-" + (store.files.size() + 1) + ".png";
            store.files.put(path, pic);
            return Server.ok(store.base + path.substring(1));
        });

        // Exchange: num fruit for num/10 yuan of phone credit or on the fuel card.
        for (String type : new String[] {"0", "1"}) {
            server.on(type.equals("0") ? "app_order/q_phone" : "app_order/q_card", call -> {
                int num = count(call, "num");
                if (type.equals("1") && (call.user.yk_no == null || call.user.yk_no.isEmpty())) {
                    throw new Server.Refused("请先添加油卡");
                }
                take(call.user, num);
                String yuan = BigDecimal.valueOf(num).divide(BigDecimal.TEN).stripTrailingZeros().toPlainString();
                store.record(call.user, "fruit", type.equals("0") ? "话费兑换" : "油卡兑换", null, BigDecimal.valueOf(-num));
                Exchange exchange = new Exchange();
                exchange.user = call.user;
                exchange.type = type;
                exchange.row.addProperty("money", yuan);
                exchange.row.addProperty("cardname", yuan + (type.equals("0") ? "元话费" : "元油卡"));
                exchange.row.addProperty("card_no", type.equals("0") ? call.user.phone : call.user.yk_no);
                exchange.row.addProperty("createtime", Store.now());
                exchange.row.addProperty("status", "1");
                exchanges.add(exchange);
                return Server.ok(null);
            });
        }
        server.on("app_order/q_list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = exchanges.size() - 1; i >= 0; i--) {
                Exchange exchange = exchanges.get(i);
                if (exchange.user == call.user && exchange.type.equals(call.str("type"))) {
                    rows.add(exchange.row);
                }
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });
    }

    /** Whole days a tree has grown, at most its cycle. */
    static int days(Store.Tree tree) {
        return (int) Math.min(tree.day, (System.currentTimeMillis() - tree.bought) / DAY);
    }

    static int owned(Store store, User user, JsonObject kind) {
        int n = 0;
        for (Store.Tree tree : store.trees) {
            if (tree.user.equals(user.id) && tree.engine_id.equals(kind.get("engine_id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** A positive whole number field. */
    static int count(Server.Call call, String name) throws Server.Refused {
        try {
            int n = Integer.parseInt(call.need(name, "请输入数量"));
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Server.Refused("请输入正确的数量");
    }

    static void take(User user, int fruit) throws Server.Refused {
        if (user.gold < fruit) {
            throw new Server.Refused("果子不足");
        }
        user.gold -= fruit;
    }

    static JsonObject buttons(String info, String cancel, String sure, String angry) {
        JsonObject buttons = new JsonObject();
        buttons.addProperty("info_button", info);
        buttons.addProperty("cancel_button", cancel);
        buttons.addProperty("sure_button", sure);
        buttons.addProperty("angry_button", angry);
        return buttons;
    }

    /** "1" when the state is one of "states". */
    static String flag(String state, String states) {
        return states.contains(state) ? "1" : "0";
    }

    /** Where the other side of a gift or trade is paid. */
    static JsonObject payee(User user) {
        JsonObject payee = new JsonObject();
        payee.addProperty("truename", user.truename);
        payee.addProperty("alipay_no", user.alipay_no);
        payee.addProperty("wechat_no", user.wechat_no);
        payee.addProperty("bank_name", user.bank_name);
        payee.addProperty("bank_open", user.bank_open);
        payee.addProperty("bank_no", user.bank_no);
        return payee;
    }

    /** The caller's waiting gift "row_id". */
    static Gift gift(List<Gift> gifts, Server.Call call) throws Server.Refused {
        for (Gift gift : gifts) {
            if (gift.id.equals(call.str("row_id")) && (gift.from == call.user || gift.to == call.user)) {
                if (!gift.state.equals("0")) {
                    throw new Server.Refused("订单状态已变更");
                }
                return gift;
            }
        }
        throw new Server.Refused("订单不存在");
    }

    static void deliver(Store store, Gift gift) throws Server.Refused {
        if (gift.from.gold < gift.num) {
            throw new Server.Refused("赠送方果子不足");
        }
        gift.from.gold -= gift.num;
        gift.to.gold += gift.num;
        store.record(gift.from, "fruit", "赠送", null, BigDecimal.valueOf(-gift.num));
        store.record(gift.to, "fruit", "受赠", null, BigDecimal.valueOf(gift.num));
        gift.state = "1";
    }

    static boolean listed(BuyOrder order) {
        return !order.deleted && order.num > 0;
    }

    /** The caller's match "rowfast_id", as its buyer or its seller, in one of "states". */
    static Match match(List<Match> matches, Server.Call call, boolean buyer, String states) throws Server.Refused {
        for (Match match : matches) {
            if (match.id.equals(call.str("rowfast_id")) && (buyer ? match.order.buyer : match.seller) == call.user) {
                if (!states.contains(match.state)) {
                    throw new Server.Refused("订单状态不允许此操作");
                }
                return match;
            }
        }
        throw new Server.Refused("订单不存在");
    }

    /** The bytes of the multipart part "name"; null when absent. */
    static byte[] part(Server.Call call, String name) {
        if (call.contentType == null || !call.contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9);
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"") && part.endsWith("\r\n")) {
                return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
