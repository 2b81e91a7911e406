package com.melbelia.veterantravel.data;

import com.melbelia.veterantravel.base.Rebate;
import com.melbelia.veterantravel.bean.AccountDetail;
import com.melbelia.veterantravel.bean.AuthPage;
import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.Brand;
import com.melbelia.veterantravel.bean.CarpoolDetail;
import com.melbelia.veterantravel.bean.CarpoolJourney;
import com.melbelia.veterantravel.bean.CarpoolOrder;
import com.melbelia.veterantravel.bean.CarpoolOrderDetail;
import com.melbelia.veterantravel.bean.ConnectCar;
import com.melbelia.veterantravel.bean.ConnectDetail;
import com.melbelia.veterantravel.bean.Coupon;
import com.melbelia.veterantravel.bean.DiscountCouponInfoList;
import com.melbelia.veterantravel.bean.District;
import com.melbelia.veterantravel.bean.EvaluateInfo;
import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.FaceRecognitionBean;
import com.melbelia.veterantravel.bean.Feedback;
import com.melbelia.veterantravel.bean.HaveCarpoolOrder;
import com.melbelia.veterantravel.bean.InvitedUser;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.MarkPosition;
import com.melbelia.veterantravel.bean.MemberLvlList;
import com.melbelia.veterantravel.bean.Message;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.NetworkDetail;
import com.melbelia.veterantravel.bean.NewHomeBean;
import com.melbelia.veterantravel.bean.PerformanceRanking;
import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.PointBean;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.RemoteCar;
import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.RentReletOrder;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.bean.UseRedbean;
import com.melbelia.veterantravel.bean.UserAwardBean;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.bean.VIPFrendbean;
import com.melbelia.veterantravel.bean.WaitReceiveOrder;
import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.frame.android.bean.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    /**
     * 用户注册
     *
     * @param mobile   手机号
     * @param vcode    验证码
     * @param password 密码
     * @return
     */
    @POST("api/auths/register.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> register(
            @Field("mobile") String mobile,
            @Field("vcode") String vcode,
            @Field("password") String password,
            @Field("sessionCode") String sessionCode);

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @return
     */
    @POST("api/common/msgAPP.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> getMsgCode(
            @Field("mobile") String mobile);

    /**
     * 用户登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @return
     */
    @POST("api/auths/login.json")
    @FormUrlEncoded
    Observable<HttpResult<Login>> login(
            @Field("mobile") String mobile,
            @Field("password") String password);


    /**
     * 用户登录
     *
     * @param mobile 手机号
     * @param code   验证码
     * @return
     */
    @POST("api/auths/loginByCode.json")
    @FormUrlEncoded
    Observable<HttpResult<Login>> loginByCode(
            @Field("mobile") String mobile,
            @Field("code") String code);


    /**
     * 忘记密码
     *
     * @param mobile   手机号
     * @param vcode    验证码
     * @param password 新密码
     * @return
     */
    @POST("api/auths/resetPassword.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> forgetPassword(
            @Field("mobile") String mobile,
            @Field("vcode") String vcode,
            @Field("password") String password);

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param password
     * @param userId
     * @param sessionid
     * @return
     */
    @POST("api/app_user/updatePassword.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> changePassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword,
            @Field("password") String password,
            @Field("userId") String userId,
            @Field("sessionid") String sessionid);


    /**
     * 获取基本信息
     *
     * @param userId    用户ID
     * @param sessionid sessionID
     * @return
     */
    @POST("api/app_user/view.json")
    @FormUrlEncoded
    Observable<HttpResult<UserInfo>> getUserInfo(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid);

    /**
     * 更新用户信息
     * 如果参数传空则不进行该字段的修改
     *
     * @param avatar    头像地址
     * @param nickname  昵称
     * @param name      姓名
     * @param driving   驾驶证编号
     * @param id
     * @param sessionid
     * @return
     */
    @POST("api/app_user/update.json")
    @FormUrlEncoded
    Observable<HttpResult<UserInfo>> updateUserInfo(
            @Field("avatar") String avatar,
            @Field("nickname") String nickname,
            @Field("name") String name,
            @Field("driving") String driving,
            @Field("id") String id,
            @Field("sessionid") String sessionid);

    /**
     * 获取钱包广告
     *
     * @return
     */
    @POST("api/common/advertise.json")
    Observable<HttpResult<List<BannerBean>>> homeBanner();


    /**
     * 用户反馈
     *
     * @param sessionid
     * @param content
     * @param image
     * @return
     */
    @POST("api/common/feedback.json")
    @FormUrlEncoded
    Observable<HttpResult<Feedback>> feedback(
            @Field("sessionid") String sessionid,
            @Field("content") String content,
            @Field("image") String image);

    /**
     * 获取消息列表
     *
     * @param userId     用户ID
     * @param sessionid  sessionID
     * @param pageNumber 页数
     * @param pageSize   每页显示条数
     * @param targetType USER,CAR_SHAREHOLDER
     * @return
     */
    @POST("api/common/message/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<Message>>> getMessageList(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("targetType") String targetType);

    /**
     * 获取用户消息
     *
     * @param pageNumber
     * @param pageSize
     * @param sessionid
     * @return
     */
    @POST("api/common/userMessage/list.json")
    @FormUrlEncoded
    Observable<HttpResult<UserMessage>> getUserMessageInfo(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("sessionid") String sessionid);

    /**
     * 消息设置为已读
     *
     * @param id        消息ID
     * @param sessionid sessionID
     * @return
     */
    @POST("api/common/message/readMessage.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> readMessage(
            @Field("id") int id,
            @Field("sessionid") String sessionid);

    /**
     * 获取用户钱包信息
     *
     * @param userId    用户ID
     * @param sessionid sessionId
     * @return
     */
    @POST("api/app_user/getUserWallet")
    @FormUrlEncoded
    Observable<HttpResult<Wallet>> getUserWallet(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid);

    /**
     * 获取汽车品牌列表
     *
     * @return
     */
    @POST("api/vehicle_mounted/brandList.json")
    Observable<HttpResult<List<Brand>>> getBrandList();

    /**
     * 分享汽车
     *
     * @param plateNumber               车牌号
     * @param carTypeId                 车型id
     * @param attachedModel             相配车内和外
     * @param carBrand                  商家名称
     * @param carModel                  车辆型号
     * @param carColour                 车辆颜色
     * @param gearType                  变速器类型
     * @param seating                   座位数
     * @param registrationTime          注册时间
     * @param useYears                  使用年限
     * @param age                       年龄
     * @param engine                    发动机
     * @param gasolineType              汽柴油类型
     * @param drivingLicense            行驶证号码
     * @param vehicleLicenseImage       车辆营业执照
     * @param commercialInsuranceImage  商业保险
     * @param trafficAccidentInsuranceI 交通事故保险
     * @param symbolAnnualTrialImage    标志年检证明
     * @param carPhotoImage             车辆照片
     * @param name                      联系人姓名
     * @param mobile                    联系人电话
     * @param idCard                    身份证号码
     * @param idCardImageZ              身份证正面
     * @param idCardImageF              身份证负面
     * @param address                   联系人地址
     * @param emergencyContact          紧急联系人姓名
     * @param emergencycontactMobile    紧急联系人电话
     * @param emergencycontactCard      紧急联系人身份证号码
     * @param relationship              紧急联系人关系
     * @param startTime                 营运时间段-开始
     * @param endTime                   营运时间段--结束
     * @param rentPrice                 出租价格
     * @param dayPrice                  日租价
     * @param monthPrice                月租价
     * @param prescheduledStarttime     预约开始时间
     * @param prescheduledEndtime       预约结束时间
     * @param dailyMileage              每日里程数
     * @param rentStarttime             出租开始时间
     * @param rentEndtime               出租结束时间
     * @param dayStarttime              日租开始时间
     * @param dayEndtime                日租结束时间
     * @param monthStarttime            月出出租开始时间
     * @param monthEndtime              月出租结束时间
     * @param anchoredType              停靠地点类型
     * @param handoverCaraddress        交车地点
     * @param accessPoint               网点地点
     * @param wangdainId                网点
     * @param latitude                  纬度
     * @param longitude                 经度
     * @param carTaking                 取车方式
     * @param carreturnMode             还车方式
     * @param ownerMessage              车主留言
     * @param userType                  用户类型    1车主 2用户
     * @param userId
     * @param sessionid
     * @return
     */
    @POST("api/vehicle_mounted/save.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> applyForShare(
            @Field("plateNumber") String plateNumber,
            @Field("carTypeId") String carTypeId,
            @Field("attachedModel") String attachedModel,
            @Field("carBrand") String carBrand,
            @Field("carModel") String carModel,
            @Field("carColour") String carColour,
            @Field("gearType") String gearType,
            @Field("seating") String seating,
            @Field("registrationTime") String registrationTime,
            @Field("useYears") String useYears,
            @Field("age") String age,
            @Field("engine") String engine,
            @Field("gasolineType") String gasolineType,
            @Field("drivingLicense") String drivingLicense,
            @Field("vehicleLicenseImage") String vehicleLicenseImage,
            @Field("commercialInsuranceImage") String commercialInsuranceImage,
            @Field("trafficAccidentInsuranceImage") String trafficAccidentInsuranceI,
            @Field("symbolAnnualTrialImage") String symbolAnnualTrialImage,
            @Field("carPhotoImage") String carPhotoImage,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("idCard") String idCard,
            @Field("idCardImageZ") String idCardImageZ,
            @Field("idCardImageF") String idCardImageF,
            @Field("address") String address,
            @Field("emergencyContact") String emergencyContact,
            @Field("emergencycontactMobile") String emergencycontactMobile,
            @Field("emergencycontactCard") String emergencycontactCard,
            @Field("relationship") String relationship,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("rentPrice") String rentPrice,
            @Field("dayPrice") String dayPrice,
            @Field("monthPrice") String monthPrice,
            @Field("prescheduledStarttime") String prescheduledStarttime,
            @Field("prescheduledEndtime") String prescheduledEndtime,
            @Field("dailyMileage") String dailyMileage,
            @Field("rentStarttime") String rentStarttime,
            @Field("rentEndtime") String rentEndtime,
            @Field("dayStarttime") String dayStarttime,
            @Field("dayEndtime") String dayEndtime,
            @Field("monthStarttime") String monthStarttime,
            @Field("monthEndtime") String monthEndtime,
            @Field("anchoredType") String anchoredType,
            @Field("handoverCaraddress") String handoverCaraddress,
            @Field("accessPoint") String accessPoint,
            @Field("wangdainId") String wangdainId,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude,
            @Field("carTaking") String carTaking,
            @Field("carreturnMode") String carreturnMode,
            @Field("ownerMessage") String ownerMessage,
            @Field("userType") String userType,
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("id") String id);

    /**
     * 获取汽车分享列表
     *
     * @param isRemote         是否支持异地提还车
     * @param carTypeId        车辆类型
     * @param carBrand         品牌
     * @param sort             排序
     * @param carTaking        取车方式
     * @param carreturnMode    还车方式
     * @param userId
     * @param userType         用户类型
     * @param sessionid
     * @param canRent
     * @return
     */

    @POST("api/vehicle_mounted/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCar>>> getRentCarList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("carTaking") String carTaking,
            @Field("carreturnMode") String carreturnMode,
            @Field("isRemote") String isRemote,
            @Field("carTypeId") String carTypeId,
            @Field("carBrand") String carBrand,
            @Field("sort") int sort,
            @Field("userId") String userId,
            @Field("userType") String userType,
            @Field("sessionid") String sessionid,
            @Field("canRent") String canRent, @Field("latitude") double latitude
            , @Field("longitude") double longitude);

    /**
     * 获取汽车详情
     *
     * @param id 汽车ID
     * @return
     */
    @POST("api/vehicle_mounted/view.json")
    @FormUrlEncoded
    Observable<HttpResult<RentCar>> getRentCarDetail(
            @Field("id") String id);

    /**
     * 获取车辆评价列表
     *
     * @param pageNumber
     * @param pageSize
     * @param carId      车辆ID
     * @return
     */
    @POST("api/index/evaluate/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<Evaluation>>> getCarEvaluationList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("carId") String carId);

    /**
     * 修改车辆上架状态
     *
     * @param anchoredType
     * @return
     */
    @POST("api/vehicle_mounted/update.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> carIsOnlineStatus(
            @Field("carId") String carId,
            @Field("shangjiaStatus") String anchoredType,
            @Field("userId") String userId,
            @Field("sessionid") String sessionid);


    /**
     * 获取预约租车车型--父类
     *
     * @return
     */
    @POST("api/SelfdrivingCartype/listAll")
    Observable<HttpResult<List<RentCarType>>> getRentCarBigType();

    /**
     * 获取预约租车车型--子类
     *
     * @param parentId
     * @return
     */
    @POST("api/SelfdrivingCartype/listAll")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCarType>>> getRentCarType(
            @Field("parentId") String parentId);

    /**
     * 根据车型ID获取车型详情
     *
     * @param id
     * @return
     */
    @POST("api/SelfdrivingCartype/view.json")
    @FormUrlEncoded
    Observable<HttpResult<RentCarTypeDetail>> getRentCarTypeDetail(
            @Field("id") String id);

    /**
     * 预约租车
     *
     * @param name
     * @param phone
     * @param carType      车型ID
     * @param seat         座位数Id
     * @param address      地址
     * @param leaseType
     * @param date         租车日期Id
     * @return
     */
    @POST("api/index/submitReserverOrder")
    @FormUrlEncoded
    Observable<HttpResult<Object>> submitReserverOrder(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("carType") String carType,
            @Field("seat") String seat,
            @Field("address") String address,
            @Field("leaseType") String leaseType,
            @Field("date") String date);

    /**
     * 获取首页推荐车辆
     *
     * @return
     */
    @GET("api/index/findRecommendCars")
    Observable<HttpResult<Object>> findRecommendCars();


    /**
     * 获取异地车辆详情
     *
     * @param userId    用户ID
     * @param sessionid sessionID
     * @param orderId   接车订单ID
     * @return
     */
    @POST("api/index/differentOrderDetails.json")
    @FormUrlEncoded
    Observable<HttpResult<RemoteCar>> getRemoteCarDetail(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderId") String orderId);

    /**
     * 获取异地租车车辆
     *
     * @param latitude   纬度
     * @param longitude  经度
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("api/index/vehicle_mounted/findNearbyCarByPage.json")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCar>>> getRemoteCarList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,

            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude);

    /**
     * 获取地图车辆列表
     *
     * @param pageNumber
     * @param pageSize
     * @param latitude   纬度
     * @param longitude  经度
     * @return
     */
    @POST("api/index/vehicle_mounted/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCar>>> getMapCarList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude);

    /**
     * Shares its endpoint with getMapCarList but sends no paging or coordinates, and reads the
     * data as a String instead of a car list.
     */
    @POST("api/index/vehicle_mounted/list.json")
    Observable<HttpResult<String>> getNearbyNetWorkList();


    /**
     * 提交异地租车订单
     *
     * @param userId    用户ID
     * @param sessionid sessionID
     * @param id        接车订单ID
     * @return
     */
    @POST("api/app_user/differentPlacesOrderSubmit.json")
    @FormUrlEncoded
    Observable<HttpResult<SubmitOrderInfo>> submitRemoteCarOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("id") String id);

    /**
     * 提交预约租车订单
     *
     * @param userId        用户ID
     * @param sessionid     sessionID
     * @param carId         车辆ID
     * @param rentType      租车类型,1-出租，2-天租，3-月租
     * @param starTime      取车时间
     * @param endTime       还车时间
     * @param carTaking     接车方式
     * @param pickUpPlace   1
     * @param carReturnMode 还车方式
     * @param returnLocation
     * @param discountId
     * @param deposit
     * @param totalPrice
     * @param surplusMoney
     * @return
     */
    @POST("api/app_user/selfdrivingOrderSubmit.json")
    @FormUrlEncoded
    Observable<HttpResult<SubmitOrderInfo>> submitRentCarOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("carId") String carId,
            @Field("rentType") String rentType,
            @Field("starTime") String starTime,
            @Field("endTime") String endTime,
            @Field("car_taking") String carTaking,
            @Field("pick_up_place") String pickUpPlace,
            @Field("car_return_mode") String carReturnMode,
            @Field("return_location") String returnLocation,
            @Field("discount_id") String discountId,
            @Field("vehicleDeposit") String deposit,
            @Field("orderAmount") String totalPrice,
            @Field("returnCarServiceId") String surplusMoney,
            @Field("useIntegral") double integral,
            @Field("driverDay") String driverDay);


    /**
     * @param carId     车辆id
     * @param rentType  租车类型
     * @param starTime  取车时间
     * @param endTime   还车时间
     * @param sessionid sessionID
     * @param discount  优惠券id
     * @return
     */
    @POST("api/app_user/selfdrivingOrderAmount.json")
    @FormUrlEncoded
    Observable<HttpResult<RentAmount>> calculateRentOrderAmount(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("rentType") String rentType,
            @Field("starTime") String starTime,
            @Field("endTime") String endTime,
            @Field("discount_id") String discount,
            @Field("carId") String carId,
            @Field("useIntegral") String integral);

    /**
     * This overload and the next share the name, the endpoint and the first eight fields, and Java
     * picks one by argument count. This one sends 9 fields, with type last. The next sends 10,
     * adding driverDay before type. Adding or removing a String parameter on either can make calls
     * silently bind to the other overload. Unlike calculateRentOrderAmount and the submit call,
     * useIntegral is a String here.
     */
    @POST("api/app_user/selfdrivingOrderAmount.json")
    @FormUrlEncoded
    Observable<HttpResult<RentAmount>> calculateRentOrderAmountusepoint(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("rentType") String rentType,
            @Field("starTime") String starTime,
            @Field("endTime") String endTime,
            @Field("discount_id") String discount,
            @Field("carId") String carId,
            @Field("useIntegral") String integral,
            @Field("type") String type);

    /**
     * Same endpoint as the nine-field overload, plus driverDay. When driverDay is null, Retrofit
     * leaves the field out and the request body matches the shorter overload.
     */
    @POST("api/app_user/selfdrivingOrderAmount.json")
    @FormUrlEncoded
    Observable<HttpResult<RentAmount>> calculateRentOrderAmountusepoint(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("rentType") String rentType,
            @Field("starTime") String starTime,
            @Field("endTime") String endTime,
            @Field("discount_id") String discount,
            @Field("carId") String carId,
            @Field("useIntegral") String integral,
            @Field("driverDay") String driverDay,
            @Field("type") String type);

    /**
     * 取消预约租车订单
     *
     * @param userId    用户ID
     * @param sessionid
     * @param orderId   租车订单ID
     * @return
     */
    @POST("api/app_user/selfdrivingOrder/cancel.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> cancelRentOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderId") String orderId);

    /**
     * 获取预约租车订单列表
     *
     * @param userId      用户ID
     * @param sessionid
     * @param ordersatus  0待付款，1待上传资料，2待付款余款，3待审核，4待分车主，5待取车，6已取车，7待租客还车，8待车主收车，9提还车审核，-1已取消
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("api/app_user/selfdrivingOrder/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCarOrder>>> getRentCarOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderStatus") String ordersatus,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * 获取分享订单列表
     *
     * @param userId
     * @param sessionid
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("api/app_user/shareOrder/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCarOrder>>> getShareOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * 获取预约租车订单详情
     *
     * @param userId
     * @param sessionid
     * @param orderId
     * @return
     */
    @POST("api/app_user/selfdrivingOrderDetails.json")
    @FormUrlEncoded
    Observable<HttpResult<RentCarOrderDetail>> getRentCarOrderDetail(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderId") String orderId,
            @Field("type") String type);


    /**
     * 修改个人资料
     *
     * @param userId       用户id
     * @param name         姓名
     * @param tel          电话
     * @param relationship 关系
     * @param sessionid
     * @return
     */
    @POST("api/app_user/updateUserRelatives.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> updateContactInfo(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("tel") String tel,
            @Field("relationship") String relationship,
            @Field("sessionid") String sessionid);

    /**
     * 获取顺风车行程
     *
     * @param userId
     * @param sessionid
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("api/app_user/userTripList.json")
    @FormUrlEncoded
    Observable<HttpResult<List<CarpoolJourney>>> getCarpoolJourney(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 下顺风车订单
     *
     * @param userId
     * @param sessionid
     * @param startAddress
     * @param startAreaCode
     * @param endAddress
     * @param endAreaCode
     * @param num
     * @param startTime
     * @param mark
     * @return
     */
    @POST("api/app_user/shunfengOrderSubmit.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> submitCarpoolOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("startAddress") String startAddress,
            @Field("currentAddressLong") Double currentAddressLong,
            @Field("currentAddressLat") Double currentAddressLat,
            @Field("startArea") String startAreaCode,
            @Field("endAddress") String endAddress,
            @Field("destinationLong") Double destinationLong,
            @Field("destinationLat") Double destinationLat,
            @Field("endArea") String endAreaCode,
            @Field("num") String num,
            @Field("startTime") String startTime,
            @Field("remark") String mark,
            @Field("isCity") String isCity,
            @Field("distance") Double distance,
            @Field("isPedestal") String isPedestal);

    /**
     * Takes the same isCity, distance and isPedestal keys as submitCarpoolOrder, so a quoted fee
     * and a submitted order can be built from the same inputs. The passenger count goes out as
     * people here but as num on submit. A null distance is left out.
     */
    @POST("api/app_user/getShunFengOrderAmount.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> getCarpoolJourneyFee(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("isCity") String isCity,
            @Field("distance") Double distance,
            @Field("isPedestal") String isPedestal,
            @Field("people") String people
    );

    /**
     * userTripId is optional: when null, Retrofit leaves the key out and only the paging fields
     * and session are sent.
     */
    @POST("api/app_user/driverTripList.json")
    @FormUrlEncoded
    Observable<HttpResult<List<WaitReceiveOrder>>> getCarpoolList(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("userTripId") String userTripId
    );

    /**
     * 是否有顺风车订单
     *
     * @param userId
     * @param sessionid
     * @return
     */
    @POST("api/app_user/shunfeng/exist.json")
    @FormUrlEncoded
    Observable<HttpResult<HaveCarpoolOrder>> isHaveCarpoolOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid
    );

    /**
     * 获取顺风车订单列表
     *
     * @param userId
     * @param sessionid
     * @param orderstatus (FINISH 完结, CANCEL 取消, FETCH_THE_CAR 接车中, PENDING_ORDERS 待接单, SENT_THE_VEHICLE 送车中, TRANSACTION 交易)
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("api/app_user/shunfengOrder/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<CarpoolOrder>>> getCarpoolOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderStatus") String orderstatus,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * 获取顺风车订单详情
     *
     * @param userId
     * @param sessionid
     * @param sn
     * @return
     */
    @POST("api/app_user/ShunfengOrderDetails.json")
    @FormUrlEncoded
    Observable<HttpResult<CarpoolOrderDetail>> getCarpoolOrderDetail(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderSn") String sn);

    /**
     * 获取顺风车订单详情
     *
     * @param userId
     * @param sessionid
     * @param sn
     * @return
     */
    @POST("api/app_user/ShunfengOrderDetails.json")
    @FormUrlEncoded
    Observable<HttpResult<CarpoolDetail>> carpoolOrderDetail(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("orderSn") String sn);

    /**
     * 取消顺风车订单
     *
     * @param userId
     * @param sessionid
     * @param id
     * @return
     */
    @POST("api/app_user/cancelUserTrip.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> cancelCarpoolOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("userTripId") String id);

    /**
     * 申请加盟
     *
     * @param userId      用户ID
     * @param sessionid   sessionID
     * @param userType    1车主 2用户
     * @param joinType
     * @param joinTime
     * @param name
     * @param mobile
     * @param idCard
     * @param bankCard
     * @param address
     * @param jobContent
     * @return
     */
    @POST("api/app_user/joinUser/save.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> join(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("userType") String userType,
            @Field("joinType") String joinType,
            @Field("joinTime") String joinTime,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("idCard") String idCard,
            @Field("bankCard") String bankCard,
            @Field("address") String address,
            @Field("jobContent") String jobContent);

    /**
     * 申请提续租单
     *
     * @param userId
     * @param sessionid
     * @param carId
     * @param rentType
     * @param endTime
     * @param orderId
     * @return
     */
    @POST("api/app_user/relet/selfdrivingOrderSubmit.json")
    @FormUrlEncoded
    Observable<HttpResult<RentReletOrder>> submitRentReletOrder(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("id") String carId,
            @Field("rentType") String rentType,
            @Field("endTime") String endTime,
            @Field("carId") String orderId);

    /**
     * 获取银行卡信息
     *
     * @param userId
     * @param sessionid
     * @return
     */
    @POST("api/app_user/getBankInfo.json")
    @FormUrlEncoded
    Observable<HttpResult<BankCard>> getBankCardInfo(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid);

    /**
     * 添加修改银行卡信息
     *
     * @param id
     * @param sessionid
     * @param bankCard
     * @param UpName
     * @return
     */
    @POST("api/app_user/updateBankInfo.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> updateBankInfo(
            @Field("id") String id,
            @Field("sessionid") String sessionid,
            @Field("bankCard") String bankCard,
            @Field("bankName") String UpName);


    /**
     * 获取支付信息
     *
     * @param userId    用户ID
     * @param sessionid
     * @param payType
     * @param orderId
     * @param orderType
     * @return
     */
    @POST("api/order/pay.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> aliPay(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType,
            @Field("orderId") String orderId,
            @Field("orderType") String orderType
    );

    /**
     * 获取支付信息
     *
     * @param userId
     * @param sessionid
     * @param payType
     * @param orderId
     * @param orderType
     * @return
     */
    @POST("api/order/pay.json")
    @FormUrlEncoded
    Observable<HttpResult<WeChatInfo>> weChatPay(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType,
            @Field("orderId") String orderId,
            @Field("orderType") String orderType
    );

    /**
     * 检查版本更新以及经销码
     *
     * @param version
     * @param device
     * @return
     */
    @POST("api/common/version.json")
    @FormUrlEncoded
    Observable<HttpResult<UpdateInfo>> updateInfo(
            @Field("version") String version,
            @Field("device") String device);

    /**
     * 获取订单评价信息
     *
     * @param userId    用户ID
     * @param sessionid
     * @param partId    车辆ID
     * @param carId     订单id
     * @return EvaluateInfo
     */
    @POST("api/evaluate_info/list.json")
    @FormUrlEncoded
    Observable<HttpResult<EvaluateInfo>> orderEvaluateInfo(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("carId") String partId,
            @Field("orderId") String carId,
            @Field("orderType") String orderType);

    /**
     * 提交订单评价
     *
     * @param userId
     * @param sessionid
     * @param carId
     * @param orderId
     * @param orderNumber
     * @param orderType
     * @param content
     * @param star
     * @param userType
     * @return
     */
    @POST("api/evaluate_info/save.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> submitEvaluateInfo(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("carId") String carId,
            @Field("orderId") String orderId,
            @Field("orderNumber") String orderNumber,
            @Field("orderType") String orderType,
            @Field("content") String content,
            @Field("star") String star,
            @Field("userType") String userType);

    /**
     * 获取七牛云token
     *
     * @return
     */
    @POST("api/common/getQiNiuToken.json")
    Observable<HttpResult<QiNiuToken>> getQiNiuToken();

    /**
     * 获取客服电话
     *
     * @return
     */
    @POST("api/common/getKeFu.json")
    Observable<HttpResult<Phone>> getKeFu();

    /**
     * 获取网点列表
     *
     * @return
     */
    @POST("api/service_centre/list.json")
    Observable<HttpResult<List<Network>>> getServiceList();

    /**
     * 按位置和区域获取网点列表
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param areaId
     * @return
     */
    @POST("api/service_centre/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<Network>>> getNetworkList(
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude,
            @Field("areaId") String areaId);

    /**
     * 获取网点详情
     *
     * @param id
     * @return
     */
    @POST("api/service_centre/view.json")
    @FormUrlEncoded
    Observable<HttpResult<NetworkDetail>> getNetworkDetail(
            @Field("id") String id);

    /**
     * 获取网点车辆列表
     *
     * @param wangdainId 网点
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("api/service_centre/car/list.json")
    @FormUrlEncoded
    Observable<HttpResult<List<RentCar>>> getNetworkCarList(
            @Field("wangdainId") String wangdainId,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * 获取区县列表
     *
     * @param parentId
     * @return
     */
    @POST("api/common/getArea.json")
    @FormUrlEncoded
    Observable<HttpResult<List<District>>> getNetworkCountyList(
            @Field("parentId") String parentId);

    /**
     * 获取优惠券列表
     *
     * @param pageNumber
     * @param pageSize
     * @param userId
     * @param sessionid
     * @param status     (0 生效 1-已使用)
     * @return
     */
    @POST("api/app_user/getUserCoupon")
    @FormUrlEncoded
    Observable<HttpResult<List<Coupon>>> getCouponList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("userid") String userId,
            @Field("sessionid") String sessionid,
            @Field("status") String status
    );

    /**
     * 领取优惠券
     *
     * @param couponId
     * @param sessionid
     * @return
     */
    @POST("api/app_user/getCoupon.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> getCoupon(
            @Field("couponId") String couponId,
            @Field("sessionid") String sessionid);

    /**
     * 获取用户可连接车辆
     *
     * @param status    (PENDING_ORDERS 待接车, TRANSACTION 交易中;)
     * @param sessionid
     * @params userType"1"//用户类型 1车主 2用户
     * @return
     */
    @POST("api/transfer_car/orderList.json")
    @FormUrlEncoded
    Observable<HttpResult<List<ConnectCar>>> getConnectCar(
            @Field("transferStatus") String status,
            @Field("userType") String userType,
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取结算须知
     *
     * @param id
     * @param sessionid
     * @return
     */
    @POST("api/transfer_car/view.json")
    @FormUrlEncoded
    Observable<HttpResult<ConnectDetail>> connectCarDetail(
            @Field("userId") String id,
            @Field("sessionid") String sessionid,
            @Field("orderid") String orderid);

    /**
     * 接车
     * @param userid 用户id
     * @param sessionid 会话id
     * @param sn 订单sn
     * @param carid 车辆id
     * @param orderid 订单id
     * @param userType 用户类型 1车主 2用户
     * @param startime 接车日期
     * @param starcarmileage 接车里程
     * @param starmileageimage 接车里程图片
     * @param staroilmass 接车油量
     * @param staroilmassimage 接车油量图片
     * @param imgList 其他信息图片
     * @param remark 备注
     * @return
     */
    @POST("api/transfer_car/save.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> connectCarDeal(
            @Field("userid") String userid,
            @Field("sessionid") String sessionid,
            @Field("sn") String sn,
            @Field("carid") String carid,
            @Field("orderid") String orderid,
            @Field("userType") String userType,
            @Field("startime") String startime,
            @Field("starcarmileage") String starcarmileage,
            @Field("starmileageimage") String starmileageimage,
            @Field("staroilmass") String staroilmass,
            @Field("staroilmassimage") String staroilmassimage,
            @Field("imgList") String imgList,
            @Field("remark") String remark
    );

    /**
     * 还车
     *
     * @param userid 用户id
     * @param sessionid 会话id
     * @param sn 订单sn
     * @param carid 车辆id
     * @param orderid 订单id
     * @param userType 用户类型 1车主 2用户
     * @param endtime 还车时间
     * @param endcarmileage 还车里程
     * @param endmileageimage 还车里程图片
     * @param endoilmass 还车油量
     * @param endoilmassimage 还车油量图片
     * @param imgList 其他信息图片
     * @param remark 备注
     * @return
     */
    @POST("api/transfer_car/crosstown.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> dealCar(
            @Field("userid") String userid,
            @Field("sessionid") String sessionid,
            @Field("sn") String sn,
            @Field("carid") String carid,
            @Field("orderid") String orderid,
            @Field("userType") String userType,
            @Field("endtime") String endtime,
            @Field("endcarmileage") String endcarmileage,
            @Field("endmileageimage") String endmileageimage,
            @Field("endoilmass") String endoilmass,
            @Field("endoilmassimage") String endoilmassimage,
            @Field("imgList") String imgList,
            @Field("remark") String remark
    );

    /**
     * 衔接费用
     *
     * @param userId
     * @param sessionid
     * @param id
     * @return
     */
    @POST("api/transfer_car/api/order/pay.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> aliPayExcess(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType,
            @Field("orderId") String id,
            @Field("carId") String transferCarId,
            @Field("transferId") String transferId
    );

    /**
     * 衔接费用支付信息
     *
     * @param userId
     * @param sessionid
     * @param id
     * @return
     */
    @POST("api/transfer_car/api/order/pay.json")
    @FormUrlEncoded
    Observable<HttpResult<WeChatInfo>> weChatPayExcess(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType,
            @Field("orderId") String id,
            @Field("carId") String transferCarId,
            @Field("transferId") String transferId
    );

    /**
     * 确定结算衔接费
     *
     * @param id
     * @param sessionid
     * @return
     */
    @POST("api/transfer_car/confirm.json")
    @FormUrlEncoded
    Observable<HttpResult<TransferExcess>> affirmConnectCar(
            @Field("userId") String id,
            @Field("sessionid") String sessionid,
            @Field("orderid") String transferCarId,
            @Field("status") String transferId
    );

    /**
     * A POST with no fields and no form encoding, so it goes out with an empty body.
     */
    @POST("api/common/aliPayAppAuthPage.json")
    Observable<HttpResult<AuthPage>> getAuthPage ();

    /**
     * The code is sent under the key sessionCode, the same key register uses for its extra
     * argument.
     */
    @POST("api/common/aliPayAppAuth/confirm.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> getAuthPageInfo (@Field("sessionCode") String code);

    /**
     * Sends only userId and userType, with no sessionid, unlike most user-scoped calls in this
     * interface.
     */
    @POST("api/common/carPosition.json")
    @FormUrlEncoded
    Observable<HttpResult<List<MarkPosition>>> carPosition (
            @Field("userId") String userId,
            @Field("userType") String userType);

    /**
     * Same endpoint as depositPaymentForWeChat. The two differ only in how the response data is
     * typed: this one keeps it as a raw String, the other parses it into WeChatInfo. Pick the
     * method that matches the payType being sent.
     */
    @POST("api/order/depositPayment.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> depositPaymentForAli (
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType);

    /**
     * WeChat-typed twin of depositPaymentForAli. It sends the same three fields and parses the
     * data into WeChatInfo.
     */
    @POST("api/order/depositPayment.json")
    @FormUrlEncoded
    Observable<HttpResult<WeChatInfo>> depositPaymentForWeChat (
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType);

    /**
     * The result comes back as a String, so callers must compare its text rather than a boolean.
     */
    @POST("api/app_user/isDepositPayment.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> isDepositPayment (
            @Field("userId") String userId,
            @Field("sessionid") String sessionid);

    /**
     * money is a double and is turned into text with Java's default formatting. 100 is sent as
     * "100.0" and 0.0001 as "1.0E-4". Callers that need a fixed number of decimals should round
     * before calling. walletApply avoids this by taking its amount as a String.
     */
    @POST("api/app_user/awardChangeMoney.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> awardChangeMoney (
            @Field("sessionid") String sessionid,
            @Field("money") double money);

    /**
     * A GET request, so all four values travel in the query string rather than a form body. Paging
     * uses pageNo instead of pageNumber. The data is a single UseRedbean object rather than a
     * list.
     */
    @GET("api/list/red")
    Observable<HttpResult<UseRedbean>> getRed(
            @Query("userId") String userId,
            @Query("sessionid") String sessionid,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * redId and isDraw are boxed, and a null for either is left out of the form instead of being
     * sent as an empty value. The data comes back as an Integer.
     */
    @POST("api/update/red")
    @FormUrlEncoded
    Observable<HttpResult<Integer>> updateRed(
            @Field("redId") Long redId,
            @Field("isDraw") Integer isDraw,
            @Field("sessionid") String sessionid);

    /**
     * The amount is taken as a String, so the caller controls its exact formatting. The Java
     * parameter OrderSn is sent under the key orderSn. A null version, or any other null field, is
     * left out of the form.
     */
    @POST("api/app_user/extractSubmit.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> walletApply(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("extractType") String extractType,
            @Field("extractMoney") String extractMoney,
            @Field("extractAccount") String extractAccount,
            @Field("trueName") String trueName,
            @Field("payType") String payType,
            @Field("orderSn") String OrderSn,
            @Field("version") String version);

    /**
     * The user ID is sent under the key id, not userId. driverLicense and driving are separate
     * keys and both go out as given. Null image fields are left out of the request.
     */
    @POST("api/app_user/userAuthentication.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> realName(
            @Field("id") String userid,
            @Field("sessionid") String sessionid,
            @Field("name") String name,
            @Field("idCard") String idCard,
            @Field("driverLicense") String driverLicense,
            @Field("driving") String driving,
            @Field("cardPhoto") String cardPhoto,
            @Field("licensePhoto") String licensePhoto);

    /**
     * Same endpoint as invoiceWeChatPay, with the response kept as a String. The invoice ID is
     * passed in a parameter named orderId but sent under the key invoiceId.
     */
    @POST("api/order/postagePayment.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> invoiceAliPay(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType,
            @Field("invoiceId") String orderId);

    /**
     * WeChat-typed twin of invoiceAliPay, with the data parsed into WeChatInfo. The orderId
     * parameter also goes out as invoiceId.
     */
    @POST("api/order/postagePayment.json")
    @FormUrlEncoded
    Observable<HttpResult<WeChatInfo>> invoiceWeChatPay(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("payType") String payType,
            @Field("invoiceId") String orderId);

    /**
     * Every field is a String, so any null value, such as the recipient fields when no mailing
     * info is given, is simply left out of the form. The server sees that field as absent, not
     * empty.
     */
    @POST("api/app_user/saveInvoiceInfo.json")
    @FormUrlEncoded
    Observable<HttpResult<String>> saveInvoiceInfo(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("invoiceType") String invoiceType,//发票类型 1普通发票
            @Field("invoiceContent") String invoiceContent,//发票内容
            @Field("invoiceMoney") String invoiceMoney,//发票金额
            @Field("upType") String upType,//发票抬头类型
            @Field("invoiceUp") String invoiceUp,//发票抬头
            @Field("taxNumber") String taxNumber,//税号
            @Field("remark") String remark,//备注
            @Field("email") String email,//邮箱地址
            @Field("recipients") String recipients,//是否填写收件信息
            @Field("recipientsName") String recipientsName,//收件人
            @Field("recipientsPhone") String recipientsPhone,//收件人电话
            @Field("area") String area,//收件地址[收件地址列表]
            @Field("address") String address,//详细地址
            @Field("orderType") String orderType,//订单类型
            @Field("orderId") String orderId);//订单id

    /**
     * Only sessionid identifies the user here; no userId is sent.
     */
    @POST("api/app_user/myInvitedUserList.json")
    @FormUrlEncoded
    Observable<HttpResult<List<InvitedUser>>> myInvitedUserList(
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * Unlike the bean types above, Rebate comes from the base package. Paging uses pageNumber and
     * pageSize.
     */
    @POST("api/app_user/rebate.json")
    @FormUrlEncoded
    Observable<HttpResult<List<Rebate>>> rebate(
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * The Java parameter is named type, but its value goes out under the key userType. No key
     * named type is sent. awardList below sends both type and userType, so the two methods are not
     * interchangeable even though they hit the same endpoint. The int is always sent, so 0 goes
     * out as "0" rather than being left out.
     */
    @POST("api/fine_balance/list")
    @FormUrlEncoded
    Observable<HttpResult<List<AccountDetail>>> allawardList (
            @Field("sessionid") String sessionid,
            @Field("leixing") String leixing,
            @Field("userId") String userId,
            @Field("userType") int type,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * Same endpoint as allawardList and accountList. Only this variant sends a separate type key
     * alongside userType. Both are primitive ints, so both are always present in the form.
     */
    @POST("api/fine_balance/list")
    @FormUrlEncoded
    Observable<HttpResult<List<AccountDetail>>> awardList (
            @Field("sessionid") String sessionid,
            @Field("leixing") String leixing,
            @Field("userId") String userId,
            @Field("type") int type,
            @Field("userType") int userType,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * Same endpoint and keys as allawardList, in a different order. The form is built in parameter
     * order, but the server reads fields by name, so the order does not change the request's
     * meaning. Watch positional arguments at call sites: leixing and sessionid sit in different
     * slots here.
     */
    @POST("api/fine_balance/list")
    @FormUrlEncoded
    Observable<HttpResult<List<AccountDetail>>> accountList (
            @Field("leixing") String leixing,
            @Field("userId") String userId,
            @Field("sessionid") String sessionid,
            @Field("userType") int userType,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    //  用户重新充值
    @POST("api/memberLvl/parentHelpChirldsReCharge")
    @FormUrlEncoded
    Observable<HttpResult<String>> ReCharge(
            @Field("lvlId") int lvlid,
            @Field("sessionid") String sessionid,
            @Field("mobile") String mobile);

    // 礼包
    @GET("api/libao/getLibao")
    Observable<HttpResult<Libaolist>> getLibao(@Query("sessionid")  String sessionid);

    // 会员列表
    @GET("api/memberLvl/getListMemberLvlList")
    Observable<HttpResult<MemberLvlList>> getListMemberLvlList(@Query("sessionid")  String sessionid);
    //    会员充值
    @POST("api/memberLvl/memberLvlRecharge")
    @FormUrlEncoded
    Observable<HttpResult<Object>> memberLvlRecharge(
            @Field("sessionid") String sessionid,
            @Field("payType") int payType,
            @Field("lvlId") int lvlId);
    /**
     * Overload of memberLvlRecharge that adds giftId and orderSn. giftId is a primitive int and is
     * always sent, so 0 cannot be told apart from "no gift" on the wire. orderSn is left out when
     * null. Java picks between the two overloads by argument count.
     */
    @POST("api/memberLvl/memberLvlRecharge")
    @FormUrlEncoded
    Observable<HttpResult<Object>> memberLvlRecharge(
            @Field("sessionid") String sessionid,
            @Field("payType") int payType,
            @Field("lvlId") int lvlId,@Field("giftId")  int giftId,@Field("orderSn") String XqOrderId);

    /**
     * grade is a primitive int and is always sent in the query string, so 0 is sent as "0".
     */
    @GET("api/memberLvl/selectUserAward")
    Observable<HttpResult<UserAwardBean>> selectUserAward(@Query("sessionid") String sessionid, @Query("grade") int grade);

    /**
     * Same endpoint as getIntegralno, but always sends a type filter, since int cannot be null. To
     * query without a type key, call getIntegralno. The result is declared as ArrayList, not List
     * like the other list calls.
     */
    @GET("api/app_user/getIntegralRecordList.json")
    Observable<HttpResult<ArrayList<PointBean>>> getIntegral(@Query("sessionid")  String sessionid,
                                                              @Query("pageNumber")int pageNumber,
                                                              @Query("pageSize")int pageSize,
                                                              @Query("type")int type);
    /**
     * Same as getIntegral with no type key at all, leaving the filter to the server's default.
     */
    @GET("api/app_user/getIntegralRecordList.json")
    Observable<HttpResult<ArrayList<PointBean>>> getIntegralno(@Query("sessionid")  String sessionid,
                                                                @Query("pageNumber")int pageNumber,
                                                                @Query("pageSize")int pageSize);

    /**
     * Pages with the keys page and rows, not the pageNumber/pageSize or pageNo/pageSize used
     * elsewhere. The server reads these exact names, so they cannot be unified on the client side
     * alone.
     */
    @GET("api/memberLvl/selectUserList")
    Observable<HttpResult<VIPFrendbean>> selectUserList(@Query("sessionid") String sessionid, @Query("grade") int grade,
                                                        @Query("page") int page, @Query("rows") int rows);

    /**
     * A GET with no parameters, so the request carries no session or user information.
     */
    @GET("api/index/getShareWelfare.json")
    Observable<HttpResult<DiscountCouponInfoList>> getShareWelfare();

    /**
     * type is a String here, where the fine_balance list calls take an int. Both values go in the
     * query string.
     */
    @GET("api/memberLvl/performanceRanking")
    Observable<HttpResult<PerformanceRanking>> performanceRanking(@Query("type") String type, @Query("sessionid") String sessionid);

    /**
     * The path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops the base URL's own path. If the base URL's path is /app/, this request goes to
     * /hdshop-api/api//goods/findHome on that host, not under /app/. The doubled slash is kept as
     * written. The data is read as an untyped Object.
     */
    @GET("/hdshop-api/api//goods/findHome")
    Observable<HttpResult<Object>> getgoods(@Query("sessionid")  String sessionid);

    /**
     * A GET with no parameters, so the request carries no session or user information.
     */
    @GET("api/index/indexData")
    Observable<HttpResult<NewHomeBean>> indexData();

    /**
     * The leading slash makes this path absolute on the base URL's host. selectFaceRecognition
     * below has no leading slash and resolves under the base path. The two reach the same
     * api/app_user folder only when the base URL's path is the root.
     */
    @POST("/api/app_user/updateFaceRecognition")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateFaceRecognition(@Field("userId") String userId,
                                                         @Field("faceRecognition") String faceRecognition,
                                                         @Field("sessionid") String sessionid);

    /**
     * The path has no leading slash and resolves under the base URL's path, unlike
     * updateFaceRecognition just above.
     */
    @POST("api/app_user/selectFaceRecognition")
    @FormUrlEncoded
    Observable<HttpResult<FaceRecognitionBean>> selectFaceRecognition(@Field("userId") String userId,
                                                                      @Field("sessionid") String sessionid);
}
