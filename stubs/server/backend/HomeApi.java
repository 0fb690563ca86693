/*
 * Part of the backend replacement (see Server): home and shop: app_home/*, app_taobao/*, app_center/find and go, and
 * the goods description page.
 * Categories, goods and banners come from data.json ("home", "categories", "goods", "event").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class HomeApi {

    static void register(Server server) {
        Store store = server.store;
        JsonArray categories = store.data.getAsJsonArray("categories");
        JsonObject home = store.data.getAsJsonObject("home");
        // The users who claimed on the event page.
        Set<String> claimed = new HashSet<>();
        server.on("app_home/find", call -> {
            JsonObject data = new JsonObject();
            data.add("images", home.get("images"));
            data.add("newsList", home.get("newsList"));
            data.add("catsList", categories);
            data.add("hotGoods", Server.GSON.toJsonTree(Server.page(hot(store), 0)));
            JsonArray guess = new JsonArray();
            for (JsonElement id : home.getAsJsonArray("guess")) {
                guess.add(goods(store, id.getAsString()));
            }
            data.add("goodsList", guess);
            return Server.ok(data);
        });
        // cats_id "0" (the home tab) or "" is every category; data2 is always the home tabs.
        server.on("app_home/findCat", call -> {
            String cat = call.str("cats_id");
            boolean all = cat == null || cat.isEmpty() || cat.equals("0");
            JsonArray tabs = new JsonArray();
            tabs.add(tab("0", home.get("tab").getAsString()));
            for (JsonElement c : categories) {
                tabs.add(tab(str(c, "cats_id"), str(c, "cat_name")));
            }
            return Server.ok(Server.page(where(store, "cats_id", all ? null : cat), call.num("page")), tabs);
        });
        server.on("app_home/findKeyword", call -> {
            String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim().toLowerCase();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement g : store.data.getAsJsonArray("goods")) {
                if (str(g, "title").toLowerCase().contains(keyword)) {
                    found.add(g);
                }
            }
            return Server.ok(Server.page(found, call.num("page")));
        });
        server.on("app_home/findHot", call -> Server.ok(Server.page(hot(store), call.num("page"))));
        server.on("app_taobao/cat_detail", call ->
                Server.ok(Server.page(where(store, "cats_detail_id", call.need("cats_detail_id", "缺少分类")), call.num("page"))));
        server.on("app_taobao/category", call -> Server.ok(categories));
        server.on("app_taobao/getDetail", call -> {
            if (call.user.taobaoToken == null) {
                throw new Server.Refused("50000", "请先授权淘宝");
            }
            JsonObject goods = goods(store, call.need("num_iid", "缺少商品"));
            if (goods == null) {
                throw new Server.Refused("商品不存在");
            }
            return Server.ok(goods);
        });
        // The description page that the goods detail screen loads: the goods' title and images; 404 for an unknown id.
        server.context("/goods/index.html", exchange -> {
            Server.read(exchange.getRequestBody());
            JsonObject goods = goods(store, MeApi.query(exchange.getRequestURI().getRawQuery()).get("id"));
            StringBuilder page = new StringBuilder("<html><body>");
            if (goods != null) {
                page.append("<h3>").append(str(goods, "title")).append("</h3>");
                for (JsonElement image : goods.getAsJsonObject("small_images").getAsJsonArray("string")) {
                    page.append("<img src=\"").append(image.getAsString()).append("\" width=\"100%\">");
                }
            } else {
                page.append("商品不存在");
            }
            byte[] bytes = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            Server.send(exchange, goods != null ? 200 : 404, "text/html; charset=UTF-8", bytes);
        });
        server.on("app_center/find", call -> {
            JsonObject find = new JsonObject();
            find.addProperty("count", String.valueOf(claimed.size()));
            find.add("word", store.data.getAsJsonObject("event").get("word"));
            find.addProperty("if_show", claimed.contains(call.user.id) ? "0" : "1");
            return Server.ok(find);
        });
        server.on("app_center/go", call -> {
            if (!claimed.add(call.user.id)) {
                throw new Server.Refused("您已领取过了");
            }
            return Server.ok(null);
        });
    }

    private static String str(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString();
    }

    private static JsonObject tab(String id, String name) {
        JsonObject tab = new JsonObject();
        tab.addProperty("cats_id", id);
        tab.addProperty("cat_name", name);
        return tab;
    }

    static JsonObject goods(Store store, String numIid) {
        for (JsonElement g : store.data.getAsJsonArray("goods")) {
            if (str(g, "num_iid").equals(numIid)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods whose field equals value (all goods when value is null). */
    private static List<JsonElement> where(Store store, String field, String value) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement g : store.data.getAsJsonArray("goods")) {
            if (value == null || str(g, field).equals(value)) {
                found.add(g);
            }
        }
        return found;
    }

    /** Best sellers first. */
    private static List<JsonElement> hot(Store store) {
        List<JsonElement> all = where(store, "cats_id", null);
        all.sort((a, b) -> Integer.parseInt(str(b, "volume")) - Integer.parseInt(str(a, "volume")));
        return all;
    }
}
