/*
 * Part of the backend replacement (see Server): one account of the in-memory state.
 */
package backend;

import java.math.BigDecimal;

public class User {
    public String id;
    public String appuser_id;
    public String token;
    public String phone;
    public String password;
    public String salepwd;
    /** This user's own invite code, and the id of the user whose code they registered with. */
    public String inviteCode;
    public String inviter;
    /** Money balance (yuan) and fruit balance. */
    public BigDecimal diamond = BigDecimal.ZERO;
    public int gold;
    public String nickname;
    public String level = "0";
    public String open_store = "0";
    /** Real-name: "0" not verified, "1" verified. */
    public String finish = "0";
    public String truename;
    /** Where others pay this user (shown to the other side of a gift or a market trade). */
    public String alipay_no;
    public String wechat_no;
    public String bank_name;
    public String bank_open;
    public String bank_no;
    public String card_no;
    /** The fuel card (app_center/updateCard). */
    public String yk_no;
    public String taobaoToken;
    public String wechatId;
    public String qqId;
    public String createtime;

    /** The pay password must match, or the request is refused. */
    public void payPassword(String salepwd) throws Server.Refused {
        if (!this.salepwd.equals(salepwd)) {
            throw new Server.Refused("交易密码错误");
        }
    }
}
