/*
 * Part of the backend replacement (see Server): services, top-up and VIP: app_center/life and updateCard,
 * app_order/rebate_list, phone, card, order_list and detail, app_vip/*.
 * A top-up or VIP order paid from the balance is paid at once; an Alipay / WeChat order stays unpaid
 * (the payment services, which would tell the server, are outside) and answers the data their SDK takes.
 */
package backend;

import com.brarivio.http.MD5;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

class ServiceApi {

    /** An order: type "0" phone top-up, "1" fuel-card top-up, "2" VIP. */
    static class Order {
        String no, user, type, card_no, vip_level, createtime;
        /** Amount a month, months, price. */
        BigDecimal num, pay;
        int month;
        /** When it was paid; null while unpaid. */
        Calendar paid;

        /** "-1" 待充值 until paid, then "1" once every month has come, else "0" 充值中. */
        String status() {
            return paid == null ? "-1" : monthDue(paid, month - 1).after(Calendar.getInstance()) ? "0" : "1";
        }
    }

    static void register(Server server) {
        Store store = server.store;
        JsonObject service = store.data.getAsJsonObject("service");
        List<Order> orders = new ArrayList<>();

        server.on("app_center/life", call -> {
            JsonObject life = new JsonObject();
            life.addProperty("yk_no", call.user.yk_no);
            life.addProperty("truename", call.user.truename);
            life.addProperty("phone", call.user.phone);
            life.add("images", service.get("images"));
            return Server.ok(life);
        });
        server.on("app_center/updateCard", call -> {
            call.user.yk_no = call.need("yk_no", "请输入卡号");
            return Server.ok(null);
        });
        server.on("app_order/rebate_list", call -> {
            JsonObject rebates = new JsonObject();
            rebates.add("order_rebates", service.get("order_rebates"));
            rebates.add("lastMoney", service.get("lastMoney"));
            rebates.addProperty("balance", call.user.diamond.toPlainString());
            return Server.ok(rebates);
        });
        server.on("app_order/phone", call -> pay(store, orders, call, topUp(service, call, "0", call.user.phone)));
        server.on("app_order/card", call -> {
            if (call.user.yk_no == null) {
                throw new Server.Refused("请先添加油卡");
            }
            return pay(store, orders, call, topUp(service, call, "1", call.user.yk_no));
        });
        server.on("app_order/order_list", call -> {
            String type = call.str("type");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                if (order.user.equals(call.user.id) && (type == null || type.equals(order.type))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("money", order.num.multiply(BigDecimal.valueOf(order.month)).toPlainString());
                    row.addProperty("card_no", order.card_no);
                    row.addProperty("cardname", order.type.equals("0") ? "话费" : order.type.equals("1") ? "油卡" : "会员");
                    row.addProperty("createtime", order.createtime);
                    row.addProperty("status", order.status());
                    rows.add(row);
                }
            }
            return Server.ok(Server.page(rows, call.num("page")));
        });
        server.on("app_order/detail", call -> {
            // The schedule of a plan before it is bought: num a month, topped up month by month from today.
            String label = "0".equals(call.str("type")) ? "话费" : "油卡";
            JsonArray rows = new JsonArray();
            for (int i = 0; i < call.num("month"); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(monthDue(Calendar.getInstance(), i).getTime()));
                row.addProperty("money", call.str("num"));
                row.addProperty("month", label + " 第" + (i + 1) + "个月");
                row.addProperty("status", "-1");
                rows.add(row);
            }
            return Server.ok(rows);
        });
        server.on("app_vip/get", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("id", call.user.id);
            info.addProperty("logo", store.base + "img/logo.png");
            info.addProperty("finish", call.user.finish);
            info.addProperty("level", call.user.level);
            JsonArray vips = new JsonArray();
            for (JsonElement e : service.getAsJsonArray("vips")) {
                JsonObject vip = e.getAsJsonObject().deepCopy();
                vip.addProperty("if_show", forSale(vip, call.user) ? "1" : "0");
                vips.add(vip);
            }
            info.add("vips", vips);
            return Server.ok(info);
        });
        server.on("app_vip/cost", call -> {
            for (JsonElement e : service.getAsJsonArray("vips")) {
                JsonObject vip = e.getAsJsonObject();
                if (vip.get("vip_id").getAsString().equals(call.str("vip_id"))) {
                    if (!forSale(vip, call.user)) {
                        throw new Server.Refused("该会员套餐暂不可购买");
                    }
                    Order order = order(call.user, "2", call.user.phone, new BigDecimal(vip.get("vip_price").getAsString()), 1);
                    order.pay = order.num;
                    order.vip_level = vip.get("vip_level").getAsString();
                    return pay(store, orders, call, order);
                }
            }
            throw new Server.Refused("没有这个会员套餐");
        });
    }

    /** A package is for sale when data.json offers it and it is above the user's level. */
    static boolean forSale(JsonObject vip, User user) {
        return "1".equals(vip.get("if_show").getAsString())
                && Integer.parseInt(vip.get("vip_level").getAsString()) > Integer.parseInt(user.level);
    }

    /** A top-up of "num" a month for the plan of "month" months; its price is the plan's rebate (in tenths) of the total. */
    static Order topUp(JsonObject service, Server.Call call, String type, String cardNo) throws Server.Refused {
        BigDecimal num = call.amount("num", "请输入金额", "金额格式不正确");
        if (num.compareTo(new BigDecimal(service.get("lastMoney").getAsString())) > 0) {
            throw new Server.Refused("超过直充限额");
        }
        for (JsonElement e : service.getAsJsonArray("order_rebates")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("month").getAsInt() == call.num("month")) {
                Order order = order(call.user, type, cardNo, num, call.num("month"));
                order.pay = num.multiply(BigDecimal.valueOf(order.month)).multiply(plan.get("rebate").getAsBigDecimal())
                        .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
                return order;
            }
        }
        throw new Server.Refused("没有这个充值套餐");
    }

    static Order order(User user, String type, String cardNo, BigDecimal num, int month) {
        Order order = new Order();
        order.user = user.id;
        order.type = type;
        order.card_no = cardNo;
        order.num = num;
        order.month = month;
        order.createtime = Store.now();
        return order;
    }

    /**
     * pay_type 2 pays from the balance now; 0 (Alipay) answers the signed order string, 1 (WeChat)
     * the prepay object; those orders stay unpaid.
     */
    static Object pay(Store store, List<Order> orders, Server.Call call, Order order) throws Server.Refused {
        User user = call.user;
        order.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (orders.size() + 1);
        String payType = call.str("pay_type");
        JsonObject service = store.data.getAsJsonObject("service");
        String key = service.get("pay_key").getAsString();
        String data;
        if ("2".equals(payType)) {
            if (user.diamond.compareTo(order.pay) < 0) {
                throw new Server.Refused("余额不足");
            }
            user.diamond = user.diamond.subtract(order.pay);
            paid(store, user, order);
            data = "";
        } else if ("0".equals(payType)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.no);
            biz.addProperty("total_amount", order.pay.toPlainString());
            biz.addProperty("subject", order.type.equals("2") ? "会员" : order.card_no + "充值");
            // Alipay's alipay.trade.app.pay order string is signed with RSA or RSA2, using the
            // merchant's private key, over the sorted and unencoded parameters. Here sign_type is
            // MD5, and the sign covers the URL-encoded string with pay_key appended.
            data = "app_id=" + service.get("alipay_app_id").getAsString()
                    + "&biz_content=" + encode(biz.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=MD5&timestamp=" + encode(order.createtime) + "&version=1.0";
            data += "&sign=" + MD5.getMD5Str(data + key);
        } else if ("1".equals(payType)) {
            JsonObject wechat = service.getAsJsonObject("wechat");
            JsonObject req = new JsonObject();
            req.add("appid", wechat.get("appid"));
            req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.addProperty("package", "Sign=WXPay");
            req.add("partnerid", wechat.get("partnerid"));
            // In WeChat Pay, the prepayid is returned by WeChat to the merchant's unified order
            // request. Here it is built from the order number, and no request to WeChat is made.
            req.addProperty("prepayid", "wx" + order.no);
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            for (String name : req.keySet()) {
                text.append(name).append('=').append(req.get(name).getAsString()).append('&');
            }
            req.addProperty("sign", MD5.getMD5Str(text + "key=" + key).toUpperCase());
            data = req.toString();
        } else {
            throw new Server.Refused("请选择支付方式");
        }
        orders.add(order);
        return Server.ok(data);
    }

    /** A paid order: the payment recorded, a VIP's level raised, the inviter's commission paid. */
    static void paid(Store store, User user, Order order) {
        order.paid = Calendar.getInstance();
        String category = order.type.equals("2") ? "1" : "0";
        store.record(user, "money", category, "pay", order.pay.negate());
        if (order.vip_level != null && Integer.parseInt(order.vip_level) > Integer.parseInt(user.level)) {
            user.level = order.vip_level;
        }
        User inviter = user.inviter == null ? null : store.userById(user.inviter);
        if (inviter != null) {
            JsonObject rates = store.data.getAsJsonObject("service").getAsJsonObject("commission");
            BigDecimal commission = order.pay.multiply(rates.get(order.type.equals("2") ? "vip" : "topup").getAsBigDecimal())
                    .setScale(2, RoundingMode.HALF_UP);
            inviter.diamond = inviter.diamond.add(commission);
            store.record(inviter, "money", category, "commission", commission);
        }
    }

    static Calendar monthDue(Calendar from, int months) {
        Calendar due = (Calendar) from.clone();
        due.add(Calendar.MONTH, months);
        return due;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
