/*
 * Part of the backend replacement (see Server): home and shop: app_home/*, app_taobao/*, app_center/find and go.
 */
package backend;

class HomeApi {

    static void register(Server server) {
    }
}
