/*
 * Part of the backend replacement (see Server): services, top-up and VIP: app_center/life and updateCard, app_order/*, app_vip/*.
 */
package backend;

class ServiceApi {

    static void register(Server server) {
    }
}
