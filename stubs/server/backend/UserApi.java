/*
 * Part of the backend replacement (see Server): accounts. app_user/* (SMS code, register, login,
 * third-party login and binding, forgotten password), the password changes and real-name
 * verification of app_center, the user's own info (app_center/get), the texts of app_word/get and
 * app_version/get.
 */
package backend;

import com.google.gson.JsonObject;

class UserApi {

    static void register(Server server) {
        Store store = server.store;
        server.open("app_user/getCode", call -> {
            String phone = call.need("phone", "请输入手机号");
            if (store.userByPhone(phone) != null) {
                throw new Server.Refused("该手机号已注册");
            }
            store.sendCode(phone);
            return Server.ok(null);
        });
        server.open("app_user/register", call -> {
            String phone = call.need("phone", "请输入手机号");
            String password = call.need("password", "请输入登录密码");
            String salepwd = call.need("salepwd", "请输入交易密码");
            if (store.userByPhone(phone) != null) {
                throw new Server.Refused("该手机号已注册");
            }
            User inviter = null;
            String inviteCode = call.str("inviteCode");
            if (inviteCode != null && !inviteCode.trim().isEmpty()) {
                for (User user : store.users) {
                    if (user.inviteCode.equalsIgnoreCase(inviteCode.trim())) {
                        inviter = user;
                    }
                }
                if (inviter == null) {
                    throw new Server.Refused("邀请码不存在");
                }
            }
            store.checkCode(phone, call.str("result"));
            return Server.ok(info(store, store.signIn(store.newUser(phone, password, salepwd, inviter))));
        });
        server.open("app_user/login", call -> Server.ok(info(store, store.signIn(account(store, call)))));
        server.open("app_user/loginOther", call -> {
            String id = call.need("id", "授权失败");
            for (User user : store.users) {
                if (id.equals("1".equals(call.str("type")) ? user.qqId : user.wechatId)) {
                    return Server.ok(info(store, store.signIn(user)));
                }
            }
            throw new Server.Refused("20000", "账号未绑定");
        });
        server.open("app_user/bind", call -> {
            String id = call.need("id", "授权失败");
            User user = account(store, call);
            if ("1".equals(call.str("type"))) {
                user.qqId = id;
            } else {
                user.wechatId = id;
            }
            return Server.ok(info(store, store.signIn(user)));
        });
        server.open("app_user/findCode", call -> {
            String phone = call.need("phone", "请输入手机号");
            if (store.userByPhone(phone) == null) {
                throw new Server.Refused("该手机号未注册");
            }
            store.sendCode(phone);
            return Server.ok(null);
        });
        server.open("app_user/findPassword", call -> {
            User user = store.userByPhone(call.need("phone", "请输入手机号"));
            if (user == null) {
                throw new Server.Refused("该手机号未注册");
            }
            String password = call.need("password", "请输入新密码");
            store.checkCode(user.phone, call.str("code"));
            user.password = password;
            user.token = null;
            return Server.ok(null);
        });
        server.on("app_center/reset", call -> {
            if (!call.user.password.equals(call.str("oldPassword"))) {
                throw new Server.Refused("原密码错误");
            }
            call.user.password = call.need("password", "请输入新密码");
            return Server.ok(null);
        });
        server.on("app_center/saleCode", call -> {
            if (!call.user.phone.equals(call.str("phone"))) {
                throw new Server.Refused("请输入本账号的手机号");
            }
            store.sendCode(call.user.phone);
            return Server.ok(null);
        });
        server.on("app_center/salePassword", call -> {
            String salepwd = call.need("salepwd", "请输入新交易密码");
            store.checkCode(call.user.phone, call.str("result"));
            call.user.salepwd = salepwd;
            return Server.ok(null);
        });
        server.on("app_center/certCode", call -> {
            store.sendCode(call.user.phone);
            return Server.ok(null);
        });
        server.on("app_center/finish", call -> {
            String truename = call.need("truename", "请输入真实姓名");
            String cardNo = call.need("card_no", "请输入身份证号");
            if (!cardNo.matches("\\d{17}[\\dXx]")) {
                throw new Server.Refused("身份证号格式不正确");
            }
            store.checkCode(call.user.phone, call.str("code"));
            call.user.truename = truename;
            call.user.card_no = cardNo;
            call.user.finish = "1";
            return Server.answer("0", "认证成功");
        });
        server.on("app_center/get", call -> Server.ok(info(store, call.user), MeApi.figures(store, call.user)));
        server.on("app_word/get", call -> {
            JsonObject word = new JsonObject();
            word.add("content", store.data.getAsJsonObject("words").get(call.need("type", "缺少类型")));
            return Server.ok(word);
        });
        server.open("app_version/get", call -> {
            JsonObject version = store.data.getAsJsonObject("version").deepCopy();
            version.addProperty("verify", "0");
            version.addProperty("news", version.get("version_no").getAsString().equals(call.str("version_no")) ? "1" : "0");
            return Server.ok(version);
        });
    }

    /** The account of "phone" + "password". */
    static User account(Store store, Server.Call call) throws Server.Refused {
        User user = store.userByPhone(call.need("phone", "请输入手机号"));
        if (user == null || !user.password.equals(call.str("password"))) {
            throw new Server.Refused("手机号或密码错误");
        }
        return user;
    }

    /** The Userinfobean of a user, as login and app_center/get answer it. */
    static JsonObject info(Store store, User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("appuser_id", user.appuser_id);
        info.addProperty("token", user.token);
        info.addProperty("phone", user.phone);
        info.addProperty("qq_key", store.data.get("qq_key").getAsString());
        info.addProperty("nickname", user.nickname);
        info.addProperty("logo", store.base + "img/logo.png");
        info.addProperty("diamond", user.diamond.toPlainString());
        info.addProperty("gold", String.valueOf(user.gold));
        info.addProperty("level", user.level);
        info.addProperty("open_store", user.open_store);
        info.addProperty("finish", user.finish);
        return info;
    }
}
