/*
 * Part of the backend replacement (see Server): the me tab: app_sign/*, app_apply/*, app_group_reward/*, app_friend, app_item, app_lead, app_center/share and bind.
 */
package backend;

class MeApi {

    static void register(Server server) {
    }
}
