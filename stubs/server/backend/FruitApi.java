/*
 * Part of the backend replacement (see Server): fruit world: app_engine/*, app_row/*, app_rowFast/*, app_pic/upload, app_order/q_*.
 */
package backend;

class FruitApi {

    static void register(Server server) {
    }
}
