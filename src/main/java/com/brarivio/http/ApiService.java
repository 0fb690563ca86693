/*
 * Declares the app's REST endpoints as a Retrofit interface. ApiManagerTaobao turns it into a
 * proxy, and each call POSTs to a path resolved against that proxy's base URL. Gson parses each
 * reply into the wrapper class named in the return type. Apart from uploadPic, which sends
 * multipart parts, every call sends a SortedMap as the JSON body, so its keys go out in sorted
 * order. Results are RxJava Observables, so no request is sent until a caller subscribes.
 */
package com.brarivio.http;

import com.brarivio.bean.Czhilvbean;
import com.brarivio.bean.Detailbean;
import com.brarivio.bean.Fwlvbean;
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.bean.NewhomeBean;
import com.brarivio.bean.Orderbean;
import com.brarivio.bean.Rebatesbean;
import com.brarivio.bean.Taobaobean;
import com.brarivio.bean.Userinfobean;
import com.brarivio.bean.Wordbean;
import com.brarivio.bean.Yucuibean;
import com.brarivio.bean.apply_listbean;
import com.brarivio.bean.appvipbean;
import com.brarivio.bean.categorybean;
import com.brarivio.bean.enginebean;
import com.brarivio.bean.findbean;
import com.brarivio.bean.friend_listbean;
import com.brarivio.bean.lead_listbean;
import com.brarivio.bean.listMybean;
import com.brarivio.bean.orderstorebean;
import com.brarivio.bean.sign_listbean;
import com.brarivio.bean.versionbean;
import com.brarivio.bean.yugulvbean;
import com.brarivio.bean.zensonlistbean;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Paths have no leading slash, so they append to the base path; under a base ending in app-api/,
 * app_user/login resolves to app-api/app_user/login. GlobalParams.encrypt fills a SortedMap of
 * this same type, putting the result under a data key.
 */
public interface ApiService {



    /**
     * 图片上传接口
     */
    @Multipart
    @POST("app_pic/upload")
    Observable<BaseResult<String>> uploadPic(@PartMap Map<String, RequestBody> params);


    /**
     * 发送短信
     */
    @POST("app_user/getCode")
    Observable<BaseResult> getCode(@Body SortedMap<String, Object> params);

    /**
     * 发送短信
     */
    @POST("app_center/certCode")
    Observable<BaseResult> certCode(@Body SortedMap<String, Object> params);

    /**
     * 找回短信
     */
    @POST("app_user/findCode")
    Observable<BaseResult> findCode(@Body SortedMap<String, Object> params);

    /**
     * 卖家短信
     */
    @POST("app_row/sellerCode")
    Observable<BaseResult> sellerCode(@Body SortedMap<String, Object> params);


    /**
     * 修改短信
     */
    @POST("app_center/saleCode")
    Observable<BaseResult> saleCode(@Body SortedMap<String, Object> params);

    /**
     * 修改支付密码
     */
    @POST("app_center/salePassword")
    Observable<BaseResult> salePassword(@Body SortedMap<String, Object> params);

    /**
     * 修改登陆密码
     */
    @POST("app_user/findPassword")
    Observable<BaseResult> findPassword(@Body SortedMap<String, Object> params);

    /**
     * 金豆订单
     */
    @POST("app_order/q_list")
    Observable<Base2Result<Czhilvbean>> q_list(@Body SortedMap<String, Object> params);
    /**
     * 宝详情
     */
    @POST("app_order/detail")
    Observable<Base2Result<Yucuibean>> detail(@Body SortedMap<String, Object> params);

    /**
     * 挂点入赏对话框
     */
    @POST("app_taobao/getDetail")
    Observable<BaseResult<Detailbean>> getDetail(@Body SortedMap<String, Object> params);

    /**
     * 金豆订单提交
     */
    @POST("app_order/q_card")
    Observable<BaseResult> q_card(@Body SortedMap<String, Object> params);

    /**
     * 外卖订单
     */
    @POST("app_order/order_list")
    Observable<Base2Result<Czhilvbean>> czhilv(@Body SortedMap<String, Object> params);

    /**
     * 外卖订单
     */
    @POST("app_order/card")
    Observable<BaseResult<String>> card(@Body SortedMap<String, Object> params);

    /**
     * Sits in the same app_order family as card and returns a string in data.
     */
    @POST("app_order/phone")
    Observable<BaseResult<String>> phone(@Body SortedMap<String, Object> params);
    /**
     * Raw BaseResult leaves data untyped, so Gson fills it with generic maps, lists, strings or
     * numbers rather than a bean; only response and desc are reliably typed.
     */
    @POST("app_order/q_phone")
    Observable<BaseResult> q_phone(@Body SortedMap<String, Object> params);

    /**
     * 返利订单
     */
    @POST("app_order/rebate_list")
    Observable<BaseResult<Rebatesbean>> rebate_list(@Body SortedMap<String, Object> params);

    /**
     * The method name differs from the path: Myorder posts to app_item/item_list and expects a
     * list of Orderbean.
     */
    @POST("app_item/item_list")
    Observable<Base2Result<Orderbean>> Myorder(@Body SortedMap<String, Object> params);

    /**
     * 服务蛟点过普
     */
    @POST("app_center/life")
    Observable<BaseResult<Fwlvbean>> life(@Body SortedMap<String, Object> params);
    /**
     * 挂点过普列表像
     */
    @POST("app_word/get")
    Observable<BaseResult<Wordbean>> getword(@Body SortedMap<String, Object> params);
    /**
     * 首页
     */
    @POST("app_home/find")
    Observable<BaseResult<NewhomeBean>> findhome(@Body SortedMap<String, Object> params);

    /**
     * findCat and findKeyword share BasehomeResult, so alongside the HotGoodsbean list in data
     * they also receive a homecarbean list in data2.
     */
    @POST("app_home/findCat")
    Observable<BasehomeResult<HotGoodsbean>> findCat(@Body SortedMap<String, Object> params);

    @POST("app_home/findKeyword")
    Observable<BasehomeResult<HotGoodsbean>> findKeyword(@Body SortedMap<String, Object> params);

    /**
     * getuser reads two payloads, the Userinfobean in data and a Userdata2infobean in data2.
     */
    @POST("app_center/get")
    Observable<BaseuserResult<Userinfobean>> getuser(@Body SortedMap<String, Object> params);
    /**
     * cat_detail/专区主页
     */
    @POST("app_taobao/cat_detail")
    Observable<Base2Result<HotGoodsbean>> cat_detail(@Body SortedMap<String, Object> params);

    /**
     * hot/热销
     */
    @POST("app_home/findHot")
    Observable<Base2Result<HotGoodsbean>> findHot(@Body SortedMap<String, Object> params);
    /**
     * Methods ending in 2 post to app_rowFast and the unsuffixed ones to app_row; the two order
     * lists also differ in wrapper, Base2Result here versus BaseListResult with a string data2.
     */
    @POST("app_rowFast/order_list")
    Observable<Base2Result<zensonlistbean>> order_list2(@Body SortedMap<String, Object> params);
    /**
     * order_list/团队订单
     */
    @POST("app_row/order_list")
    Observable<BaseListResult<zensonlistbean>> order_list(@Body SortedMap<String, Object> params);

    /**
     * Returns apply records as a plain data array with no extra payload.
     */
    @POST("app_apply/apply_list")
    Observable<Base2Result<apply_listbean>> apply_list(@Body SortedMap<String, Object> params);

    /**
     * Order actions below use raw BaseResult; the same action on app_row and app_rowFast needs the
     * matching method, the one ending in 2 for app_rowFast.
     */
    @POST("app_row/order_cancel")
    Observable<BaseResult> order_cancel(@Body SortedMap<String, Object> params);
    @POST("app_rowFast/order_cancel")
    Observable<BaseResult> order_cancel2(@Body SortedMap<String, Object> params);
    @POST("app_row/order_sure")
    Observable<BaseResult> order_sure(@Body SortedMap<String, Object> params);
    @POST("app_rowFast/order_sure")
    Observable<BaseResult> order_sure2(@Body SortedMap<String, Object> params);
    /**
     * order_angry and order_b_del exist only under app_rowFast in this interface.
     */
    @POST("app_rowFast/order_angry")
    Observable<BaseResult> order_angry(@Body SortedMap<String, Object> params);
    @POST("app_rowFast/order_b_del")
    Observable<BaseResult> order_b_del(@Body SortedMap<String, Object> params);
    @POST("app_row/order_cert")
    Observable<BaseResult> order_cert(@Body SortedMap<String, Object> params);
    @POST("app_rowFast/order_cert")
    Observable<BaseResult> order_cert2(@Body SortedMap<String, Object> params);
    /**
     * face_seller posts to app_row; face_seller2 below sends the same action to app_rowFast.
     */
    @POST("app_row/face_seller")
    Observable<BaseResult> face_seller(@Body SortedMap<String, Object> params);

    /**
     * order_store pairs a list of orderstorebean in data with one orderstore2bean object in data2.
     */
    @POST("app_rowFast/order_store")
    Observable<Base7Result<orderstorebean>> order_store(@Body SortedMap<String, Object> params);
    @POST("app_rowFast/face_seller")
    Observable<BaseResult> face_seller2(@Body SortedMap<String, Object> params);
    /**
     * Raw result, so any data the server returns stays untyped.
     */
    @POST("app_rowFast/group_buy")
    Observable<BaseResult> group_buy(@Body SortedMap<String, Object> params);
    /**
     * app_sign/sign_list
     */
    @POST("app_sign/sign_list")
    Observable<BaseResult<sign_listbean>> sign_list(@Body SortedMap<String, Object> params);
    /**
     * sign_add returns a string in data, unlike sign_list, which parses a sign_listbean object.
     */
    @POST("app_sign/sign_add")
    Observable<BaseResult<String>> sign_add(@Body SortedMap<String, Object> params);
    /**
     * app_group_reward/fruit_list  将实体
     */
    @POST("app_group_reward/fruit_list")
    Observable<Base2Result<yugulvbean>> fruit_list(@Body SortedMap<String, Object> params);
    /**
     * app_group_reward/reward_list 间接实体
     */
    @POST("app_group_reward/reward_list")
    Observable<Base6Result<yugulvbean>> reward_list(@Body SortedMap<String, Object> params);
    /**
     * app_group_reward/list
     */
    @POST("app_group_reward/list")
    Observable<BaseshouyiResult<yugulvbean>> Mylist(@Body SortedMap<String, Object> params);
    /**
     * app_engine/list
     */
    @POST("app_engine/list")
    Observable<BaseResult<enginebean>> app_engine(@Body SortedMap<String, Object> params);
    /**
     * Shares the app_engine prefix with app_engine and buy but returns a list of listMybean.
     */
    @POST("app_engine/listMy")
    Observable<Base2Result<listMybean>> listMy(@Body SortedMap<String, Object> params);
    /**
     * app_friend/friend_list
     */
    @POST("app_friend/friend_list")
    Observable<Base4Result<friend_listbean>> friend_list(@Body SortedMap<String, Object> params);

    /**
     * Returns lead records as a plain data array.
     */
    @POST("app_lead/lead_list")
    Observable<Base2Result<lead_listbean>> lead_list(@Body SortedMap<String, Object> params);
    /**
     * getpay maps to app_vip/get; cost on the same prefix returns a string in data instead.
     */
    @POST("app_vip/get")
    Observable<BaseResult<appvipbean>> getpay(@Body SortedMap<String, Object> params);
    @POST("app_vip/cost")
    Observable<BaseResult<String>> cost(@Body SortedMap<String, Object> params);
//    生成注册邀请码
    @POST("app_center/go")
    Observable<BaseResult> go(@Body SortedMap<String, Object> params);
    /**
     * app_center/share
     */
    @POST("app_center/share")
    Observable<BaseshareResult<String>> share(@Body SortedMap<String, Object> params);
    /**
     * app_center/bind is declared twice: bingtaobao leaves the payload untyped, while Bangding
     * parses data as Taobaobean from the same request body type.
     */
    @POST("app_center/bind")
    Observable<BaseResult> bingtaobao(@Body SortedMap<String, Object> params);

    //    提现
    @POST("app_center/finish")
    Observable<BaseResult> finish(@Body SortedMap<String, Object> params);
    /**
     * Raw result; callers get only response and desc as typed strings.
     */
    @POST("app_center/reset")
    Observable<BaseResult> reset(@Body SortedMap<String, Object> params);

    /**
     * Raw result like the other action endpoints.
     */
    @POST("app_engine/buy")
    Observable<BaseResult> buy(@Body SortedMap<String, Object> params);
    /**
     * 版本信息
     */
    @POST("app_version/get")
    Observable<BaseResult<versionbean>> app_version(@Body SortedMap<String, Object> params);
    /**
     * app_user/bind is a different endpoint from app_center/bind and returns a Userinfobean, as
     * register does.
     */
    @POST("app_user/bind")
    Observable<BaseResult<Userinfobean>> bind(@Body SortedMap<String, Object> params);
    /**
     * Posts to app_center/find, not the app_home/find used by findhome, and returns a findbean.
     */
    @POST("app_center/find")
    Observable<BaseResult<findbean>> find(@Body SortedMap<String, Object> params);
    /**
     * Sits under app_row with the other seller and order calls and returns a raw result.
     */
    @POST("app_row/buyCode")
    Observable<BaseResult> buyCode(@Body SortedMap<String, Object> params);
    /**
     * Raw result; only the status strings are typed.
     */
    @POST("app_center/updateCard")
    Observable<BaseResult> updateCard(@Body SortedMap<String, Object> params);
    /**
     * 意见反馈
     */
    @POST("app_center/feedback")
    Observable<BaseResult> feedback(@Body SortedMap<String, Object> params);
/**
     * 订单申诉
     */
    @POST("app_apply/add")
    Observable<BaseResult> add(@Body SortedMap<String, Object> params);
    /**
     * 注册
     */
    @POST("app_user/register")
    Observable<BaseResult<Userinfobean>> register(@Body SortedMap<String, Object> params);
    /**
     * login and loginOther share register's wrapper, so all three return a Userinfobean in data.
     */
    @POST("app_user/login")
    Observable<BaseResult<Userinfobean>> login(@Body SortedMap<String, Object> params);
    @POST("app_user/loginOther")
    Observable<BaseResult<Userinfobean>> loginOther(@Body SortedMap<String, Object> params);


    /**
     * Returns categories as a data array of categorybean.
     */
    @POST("app_taobao/category")
    Observable<Base2Result<categorybean>> category(@Body SortedMap<String, Object> params);

    /**
     * Same path as bingtaobao, but this one parses data as a Taobaobean.
     */
    @POST("app_center/bind")
    Observable<BaseResult<Taobaobean>> Bangding(@Body SortedMap<String, Object> params);




}
