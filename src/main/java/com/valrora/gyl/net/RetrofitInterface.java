/*
 * Declares the app's Retrofit endpoints as POST calls, each returning an RxJava Observable of
 * BaseGenericResult that wraps the expected payload. Nothing is sent until a caller subscribes.
 * Every endpoint except the three file uploads is form-encoded with a single "data" field. The
 * uploads are multipart: they send the file parts in the body and data, sign and time as query
 * parameters.
 */
package com.valrora.gyl.net;

import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.AdvanceDetailBean;
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.BankBean;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.bean.BullentinBean;
import com.valrora.gyl.bean.CollectionBean;
import com.valrora.gyl.bean.CommentBean;
import com.valrora.gyl.bean.CommentDetailBean;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.ConfirmOrderBean;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.bean.IntegralBean;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.bean.KeywordBean;
import com.valrora.gyl.bean.LogisticsInfoBean;
import com.valrora.gyl.bean.MutilOrderBean;
import com.valrora.gyl.bean.MyWalletBean;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.bean.OrderSubmitSuccessBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.bean.PosterBean;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.bean.StatusBean;
import com.valrora.gyl.bean.SystemConfigBean;
import com.valrora.gyl.bean.TempletBean;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.bean.UnReadMessageCountBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are appended to the Retrofit base URL. getAllBank's path starts
 * with a slash, so Retrofit resolves it from the host root instead. Calls whose result is only
 * success or failure are typed Object, and list screens receive a List payload. Some pairs share a
 * result type but hit different paths, such as getPendingAdvanceList and getApplayedAdvanceList,
 * or getAdvanceListByRoleStatus and getAdvanceListByRoleStatus2, so the caller must pick the right
 * one. uploadMultiPicture sends a list of parts in one request, while the other two uploads send a
 * single part.
 */
public interface RetrofitInterface {
    /**
     * 登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/loginvaliad")
    Observable<BaseGenericResult<UserBean>> login(@Field("data") String data);

    /**
     * 注册
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/userresign")
    Observable<BaseGenericResult<UserBean>> register(@Field("data") String data);

    /**
     * 认证公司
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appcompanyauth/companyauth")
    Observable<BaseGenericResult<UserBean>> certification(@Field("data") String data);

    /**
     * 新增公司信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appcompanyauth/writecompany")
    Observable<BaseGenericResult<UserBean>> addCompanyInfo(@Field("data") String data);

    /**
     * 获取公司详情
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appcompanyauth/getcompanydetail")
    Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(@Field("data") String data);

    /**
     * 获取银行信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/jiaheShopping/appcompanyauth/getallbank")
    Observable<BaseGenericResult<List<BankBean>>> getAllBank(@Field("data") String data);

    /**
     * 首页信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appindex/getindexdata")
    Observable<BaseGenericResult<HomeIndexBean>> getIndexData(@Field("data") String data);

    /**
     * 设置密码
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/updateuserpassword")
    Observable<BaseGenericResult<Object>> setPwd(@Field("data") String data);

    /**
     * 进行签到
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/usersign")
    Observable<BaseGenericResult<StatusBean>> signIn(@Field("data") String data);

    /**
     * 修改密码
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/updateusercpassword")
    Observable<BaseGenericResult<Object>> modifyPwd(@Field("data") String data);

    /**
     * 上传头像
     *
     * @param part
     * @param data
     * @param sign
     * @param time
     * @return
     */
    // multipart/form-data=formDatas中设置multipart=true
    @Multipart
    @POST("applogin/updateUserHeadImg")
    Observable<BaseGenericResult<FileBean>> modifyPhoto(@Part MultipartBody.Part part, @Query("data") String data, @Query("sign") String sign, @Query("time") String time);

    // multipart/form-data=formDatas中设置multipart=true
    @Multipart
    @POST("appfile/uploadFile")
    Observable<BaseGenericResult<FileBean>> uploadPhoto(@Part MultipartBody.Part part, @Query("data") String data, @Query("sign") String sign, @Query("time") String time);

    // multipart/form-data=formDatas中设置multipart=true
    @Multipart
    @POST("appfile/uploadMultiFile")
    Observable<BaseGenericResult<FileBean>> uploadMultiPicture(@Part List<MultipartBody.Part> part, @Query("data") String data, @Query("sign") String sign, @Query("time") String time);

    /**
     * 修改用户信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/updateusername")
    Observable<BaseGenericResult<Object>> modifyUserName(@Field("data") String data);

    /**
     * 获取验证码
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/sendCode")
    Observable<BaseGenericResult<Object>> getCode(@Field("data") String data);

    /**
     * 根据手机号查用户信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/getuserbyphone")
    Observable<BaseGenericResult<UserTokenBean>> getUserInfoByPhone(@Field("data") String data);

    /**
     * 修改个人手机
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/updateuserphone")
    Observable<BaseGenericResult<Object>> modifyPhone(@Field("data") String data);

    /**
     * 修改个人邮箱
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("applogin/updateemail")
    Observable<BaseGenericResult<Object>> modifyEmail(@Field("data") String data);

    /**
     * 获取搜索列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appproduct/getproducts")
    Observable<BaseGenericResult<List<ProductListDetailBean>>> getProductList(@Field("data") String data);

    /**
     * 收藏商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appfavorite/addfavoriteorder")
    Observable<BaseGenericResult<CollectionBean>> addCollectionOrder(@Field("data") String data);

    /**
     * 取消收藏商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appfavorite/cancelfavoriteorder")
    Observable<BaseGenericResult<Object>> cancelCollectionOrder(@Field("data") String data);

    /**
     * 获取我的收藏列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appfavorite/myfavoritelist")
    Observable<BaseGenericResult<List<FavoriteBean>>> getFavoriteList(@Field("data") String data);

    /**
     * 获取商品描述
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appproduct/getproductinfo")
    Observable<BaseGenericResult<ProductDetailBean>> getProductDetail(@Field("data") String data);

    /**
     * 添加收货地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appreceiveaddress/addreceiveaddress")
    Observable<BaseGenericResult<Object>> addAddress(@Field("data") String data);

    /**
     * 更新收货地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appreceiveaddress/updatereceive")
    Observable<BaseGenericResult<Object>> updateAddress(@Field("data") String data);

    /**
     * 删除收货地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appreceiveaddress/deletereceive")
    Observable<BaseGenericResult<Object>> deleteAddress(@Field("data") String data);

    /**
     * 获取我的收货地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appreceiveaddress/myreceiveaddress")
    Observable<BaseGenericResult<List<AddressBean>>> getAddressList(@Field("data") String data);


    /**
     * 获取地址详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appreceiveaddress/getaddressinfo")
    Observable<BaseGenericResult<AddressBean>> getAddressById(@Field("data") String data);

    /**
     * 合并订单信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/toaddMutiorder")
    Observable<BaseGenericResult<MutilOrderBean>> addMutilOrder(@Field("data") String data);

    /**
     * 获取再次购买
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/getOrderInfoByCollection")
    Observable<BaseGenericResult<OrderAgainListBean>> getOrderInfoByCollection(@Field("data") String data);

    /**
     * 获取确认购买信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/confirmorder")
    Observable<BaseGenericResult<ConfirmOrderBean>> confirmOrder(@Field("data") String data);

    /**
     * 提交订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/toaddorder")
    Observable<BaseGenericResult<OrderSubmitSuccessBean>> submit(@Field("data") String data);

    /**
     * 更新订单状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/updateOrderState")
    Observable<BaseGenericResult<Object>> changeOrderStatus(@Field("data") String data);

    /**
     * 添加评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appraise/addorderpj")
    Observable<BaseGenericResult<Object>> addOrderComment(@Field("data") String data);

    /**
     * 订单付款首款
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/topayoorderdj")
    Observable<BaseGenericResult<PayInfoBean>> payDeposit(@Field("data") String data);

    /**
     * 根据token获取系统配置信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appsysset/getsysset")
    Observable<BaseGenericResult<SystemConfigBean>> getSystemConfig(@Field("data") String data);

    /**
     * 我的订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/myorderdetails")
    Observable<BaseGenericResult<List<OrderListBean>>> getOrderListByStatus(@Field("data") String data);

    /**
     * 根据token获取最新一条公告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appsysset/getleastnotice")
    Observable<BaseGenericResult<BullentinBean>> getBulletin(@Field("data") String data);

    /**
     * 根据token获取热搜词
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appproduct/getHotSearch")
    Observable<BaseGenericResult<List<KeywordBean>>> getHotList(@Field("data") String data);

    /**
     * 获取商品分类列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appindex/getproducttypes")
    Observable<BaseGenericResult<List<ProductTypeBean>>> getProductTypeList(@Field("data") String data);

    /**
     * 首页更多列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appindex/gethotproducts")
    Observable<BaseGenericResult<List<HomeIndexBean.ProductsDetailRespons>>> getMoreList(@Field("data") String data);


    /**
     * 创建商品海报
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appproduct/createProductCard")
    Observable<BaseGenericResult<PosterBean>> createPoster(@Field("data") String data);

    /**
     * 获取订单物流信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/getwlcompany")
    Observable<BaseGenericResult<List<LogisticsInfoBean>>> getLogisticsInfo(@Field("data") String data);


    /**
     * 评论列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appraise/myraisedetails")
    Observable<BaseGenericResult<List<CommentBean>>> getCommentListByType(@Field("data") String data);

    /**
     * 评论详情
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("appraise/getpropjinfo")
    Observable<BaseGenericResult<CommentDetailBean>> getCommentDetail(@Field("data") String data);

    /**
     * 添加评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appraise/addpjadvance")
    Observable<BaseGenericResult<Object>> addAdvanceComment(@Field("data") String data);

    /**
     * 商品评论列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appraise/getproductpjlist")
    Observable<BaseGenericResult<List<ProductCommentBean>>> getProductCommentList(@Field("data") String data);

    /**
     * 我的推荐列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apptjcompany/mytjcompanys")
    Observable<BaseGenericResult<List<RecommendListBean>>> getRecommendListByType(@Field("data") String data);

    /**
     * 推荐详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apptjcompany/gettjcompanydetail")
    Observable<BaseGenericResult<RecommendListBean>> getRecommendById(@Field("data") String data);

    /**
     * 保存供应商信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apptjcompany/addtjcompany")
    Observable<BaseGenericResult<Object>> saveRecommend(@Field("data") String data);

    /**
     * 供应商获取可以下载的默认合同地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/getGysConcatFile")
    Observable<BaseGenericResult<TempletBean>> getCgSigningTemplete(@Field("data") String data);

    /**
     * 公司修改基本信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appcompanyauth/updatecompanyinfo")
    Observable<BaseGenericResult<Object>> updateCompanyBaseInfo(@Field("data") String data);

    /**
     * 修改收款信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appcompanyauth/updatecompanyZhinfo")
    Observable<BaseGenericResult<Object>> updateCompanyAccountInfo(@Field("data") String data);

    /**
     * 上传采购合同信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/uploadcgconcat")
    Observable<BaseGenericResult<Object>> signing(@Field("data") String data);

    /**
     * 确认到货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/confirmreceivegoods")
    Observable<BaseGenericResult<Object>> receiptGoodsVoucher(@Field("data") String data);


    /**
     * 发货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/sendgoods")
    Observable<BaseGenericResult<Object>> sendGoodsVoucher(@Field("data") String data);

    /**
     * 订单尾款 付款
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/topayordertailmoney")
    Observable<BaseGenericResult<PayInfoBean>> payLastParagraph(@Field("data") String data);

    /**
     * 获取发票列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appinvoice/myinvoice")
    Observable<BaseGenericResult<List<InvoiceListBean>>> getInvoiceList(@Field("data") String data);

    /**
     * 获取发票详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appinvoice/getinvoincedetail")
    Observable<BaseGenericResult<InvoiceDetailBean>> getInvoiceDetailById(@Field("data") String data);

    /**
     * 开票
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/updateOrderInvoince")
    Observable<BaseGenericResult<Object>> invoice(@Field("data") String data);

    /**
     * 添加发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appinvoice/addinvoice")
    Observable<BaseGenericResult<Object>> createInvoice(@Field("data") String data);

    /**
     * 编辑发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appinvoice/updateinvoice")
    Observable<BaseGenericResult<Object>> updataInvoice(@Field("data") String data);

    /**
     * 供应商获取已申请预收款列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/getadvancecompany")
    Observable<BaseGenericResult<List<AdvanceBean>>> getPendingAdvanceList(@Field("data") String data);

    /**
     * 经销商获取已申请预收款列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/getapplyforadvancelist")
    Observable<BaseGenericResult<List<AdvanceBean>>> getApplayedAdvanceList(@Field("data") String data);

    /**
     * 缴纳保证金
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/topayadvancebzj")
    Observable<BaseGenericResult<PayInfoBean>> payMargin(@Field("data") String data);

    /**
     * 签署合同保证金校验
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/dzfcheck")
    Observable<BaseGenericResult<Object>> advanceCheckContractAndMargin(@Field("data") String data);

    /**
     * 供应商修改预收款选中状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/updateadvancechoose")
    Observable<BaseGenericResult<Object>> advanceSigning(@Field("data") String data);

    /**
     * 经销商申请预收款
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/applyadvancemoney")
    Observable<BaseGenericResult<Object>> applyAdvance(@Field("data") String data);

    /**
     * 供应商获取预收款列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/dzfgetdzapplaylist")
    Observable<BaseGenericResult<List<AdvanceListBean>>> getAdvanceListByRoleStatus(@Field("data") String data);

    /**
     * 经销商获取预收款列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/mydzapplaylist")
    Observable<BaseGenericResult<List<AdvanceListBean>>> getAdvanceListByRoleStatus2(@Field("data") String data);

    /**
     * 经销商获取预收款详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/getadvanceinfo")
    Observable<BaseGenericResult<AdvanceDetailBean>> getAdvanceDetail(@Field("data") String data);

    /**
     * 签署协议预付款校验
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/dzfcheckapply")
    Observable<BaseGenericResult<Object>> advanceCheckApply(@Field("data") String data);


    /**
     * 付款首付款
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/dzfuploaddzpz")
    Observable<BaseGenericResult<PayInfoBean>> payAdvance(@Field("data") String data);

    /**
     * 经销商获取公司信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appadvance/dzfgetdzdetail")
    Observable<BaseGenericResult<ApplayAdvanceCompanyBean>> getApplayAdvanceCompanyInfo(@Field("data") String data);

    /**
     * 充值提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appwallet/rechargemoney")
    Observable<BaseGenericResult<PayInfoBean>> topUpAndWightdraw(@Field("data") String data);

    /**
     * 余额明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appwallet/walletdetails")
    Observable<BaseGenericResult<List<BlanceBean>>> getBlanceList(@Field("data") String data);

    /**
     * 待返款明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appwallet/repaiddetails")
    Observable<BaseGenericResult<List<ToBeRetrunBean>>> getToBeReturnedList(@Field("data") String data);

    /**
     * 积分明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appwallet/integraldetails")
    Observable<BaseGenericResult<List<IntegralBean>>> getIntegral(@Field("data") String data);

    /**
     * 我的钱包
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appwallet/getWallet")
    Observable<BaseGenericResult<MyWalletBean>> getMyWallet(@Field("data") String data);

    /**
     * 获取未读系统消息数量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appmessage/getUnReadMessageCnt")
    Observable<BaseGenericResult<UnReadMessageCountBean>> getUnreadMessage(@Field("data") String data);

    /**
     * 获取消息列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appmessage/getmessages")
    Observable<BaseGenericResult<List<NotificationBean>>> getNotificationList(@Field("data") String data);

    /**
     * 获取消息详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appmessage/getmessagebyid")
    Observable<BaseGenericResult<NotificationBean>> getMessageById(@Field("data") String data);

    /**
     * 订单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apporder/orderdeatil")
    Observable<BaseGenericResult<OrderDetailBean>> getOrderDetail(@Field("data") String data);

    /**
     * 添加意见反馈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appfeedback/addfeedback")
    Observable<BaseGenericResult<Object>> addFeedback(@Field("data") String data);

    /**
     * 查询支付类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appsysset/getpaystyle")
    Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(@Field("data") String data);

}
