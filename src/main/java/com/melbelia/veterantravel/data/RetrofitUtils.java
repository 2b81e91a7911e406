/*
 * Exposes the app's server calls through one shared object. Each public method passes its
 * arguments to the matching method of an APIService proxy and returns the resulting RxJava
 * Observable of HttpResult, without subscribing to it. The proxy is built from the Retrofit
 * instance returned by the inherited getRetrofit() when getInstance() first constructs the object.
 * Callers get the object through getInstance(), then subscribe to what each method returns. Four
 * methods change arguments before forwarding: calculateRentOrderAmount converts and picks values,
 * getIntegral can drop one, walletApply adds one and getCoupon reorders two; the rest forward them
 * unchanged.
 */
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
import com.frame.android.data.RetrofitHttp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends RetrofitHttp to reach getRetrofit(). No method here subscribes, picks a scheduler or
 * handles errors, so all three are left to the code that receives the Observable.
 */
public class RetrofitUtils extends RetrofitHttp {

    /**
     * Holds the shared instance. It is null until the first getInstance() call, and nothing in
     * this class resets it afterwards.
     */
    private static RetrofitUtils utils = null;
    /**
     * Retrofit proxy for the APIService interface. It is assigned once per construction in the
     * instance initializer and read by every forwarding method, none of which checks it for null.
     */
    private APIService API_SERVICE;



    /**
     * On the first call the null test fails to find an instance and constructs one. Every later
     * call returns that stored object, so the proxy below is built once for the program's normal
     * use.
     */
    public static RetrofitUtils getInstance() {
        if (utils == null) {
            utils = new RetrofitUtils();
        }
        return utils;
    }

    {
        // Instance initializers run inside every constructor, after the RetrofitHttp constructor
        // returns, so getRetrofit() sees whatever the superclass set up. Retrofit's create turns
        // the annotated APIService interface into the proxy that every method below delegates to.
        API_SERVICE = getRetrofit().create(APIService.class);
    }

    /**
     * Plain pass-through. The returned Observable is handed back untouched, so both the request's
     * result and any failure reach the caller only through its own subscription.
     */
    public Observable<HttpResult<String>> getMsgCode(String param1) {
        return API_SERVICE.getMsgCode(param1);
    }

    /**
     * All four arguments are Strings matched by position, so swapping two of them still compiles.
     * The order here must stay identical to APIService.register.
     */
    public Observable<HttpResult<String>> register(String param1, String param2, String param3, String param4) {
        return API_SERVICE.register(param1, param2, param3, param4);
    }

    /**
     * Both login variants return the same Login payload type, so a caller can handle the result of
     * either with one code path.
     */
    public Observable<HttpResult<Login>> login(String param1, String param2) {
        return API_SERVICE.login(param1, param2);
    }

    public Observable<HttpResult<Login>> loginByCode(String param1, String param2) {
        return API_SERVICE.loginByCode(param1, param2);
    }

    public Observable<HttpResult<String>> forgetPassword(String param1, String param2, String param3) {
        return API_SERVICE.forgetPassword(param1, param2, param3);
    }

    /**
     * Five positional Strings, forwarded in the same order. As with the other all-String calls,
     * only matching the APIService declaration keeps each value in its intended field.
     */
    public Observable<HttpResult<String>> changePassword(String param1, String param2, String param3, String param4, String param5) {
        return API_SERVICE.changePassword(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<List<BannerBean>>> homeBanner() {
        return API_SERVICE.homeBanner();
    }

    /**
     * The two Double parameters are boxed, so null is accepted and forwarded unchanged. The two
     * ints come first and cannot be null.
     */
    public Observable<HttpResult<List<RentCar>>> getMapCarList(int param1, int param2, Double param3, Double param4) {
        return API_SERVICE.getMapCarList(param1, param2, param3, param4);
    }

    public Observable<HttpResult<List<Network>>> getServiceList() {
        return API_SERVICE.getServiceList();
    }

    public Observable<HttpResult<Feedback>> feedback(String param1, String param2, String param3) {
        return API_SERVICE.feedback(param1, param2, param3);
    }

    public Observable<HttpResult<UserInfo>> getUserInfo(String param1, String param2) {
        return API_SERVICE.getUserInfo(param1, param2);
    }

    public Observable<HttpResult<UserInfo>> updateUserInfo(String param1, String param2, String param3, String param4, String param5, String param6) {
        return API_SERVICE.updateUserInfo(param1, param2, param3, param4, param5, param6);
    }

    public Observable<HttpResult<String>> updateContactInfo(String param1, String param2, String param3, String param4, String param5) {
        return API_SERVICE.updateContactInfo(param1, param2, param3, param4, param5);
    }

    /**
     * Two ints come before the String here. Other list calls such as getRentCarOrder put the ints
     * last, so the int positions vary from call to call.
     */
    public Observable<HttpResult<UserMessage>> getUserMessageInfo(int param1, int param2, String param3) {
        return API_SERVICE.getUserMessageInfo(param1, param2, param3);
    }

    public Observable<HttpResult<String>> realName(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        return API_SERVICE.realName(param1, param2, param3, param4, param5, param6, param7, param8);
    }

    public Observable<HttpResult<List<Coupon>>> getCouponList(int param1, int param2, String param3, String param4, String param5) {
        return API_SERVICE.getCouponList(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<List<District>>> getNetworkCountyList(String param1) {
        return API_SERVICE.getNetworkCountyList(param1);
    }

    /**
     * The Double pair leads here. It is the reverse of getMapCarList, where two ints come before
     * the Double pair.
     */
    public Observable<HttpResult<List<Network>>> getNetworkList(Double param1, Double param2, String param3) {
        return API_SERVICE.getNetworkList(param1, param2, param3);
    }

    public Observable<HttpResult<List<RentCarType>>> getRentCarBigType() {
        return API_SERVICE.getRentCarBigType();
    }

    public Observable<HttpResult<List<RentCarType>>> getRentCarType(String param1) {
        return API_SERVICE.getRentCarType(param1);
    }

    /**
     * Fourteen positional arguments. param1, param2 and param8 are ints, and param13 and param14
     * are primitive doubles that cannot be null, unlike the boxed Double pairs in getMapCarList
     * and getNetworkList. The other nine are Strings, so they rely on position alone.
     */
    public Observable<HttpResult<List<RentCar>>> getRentCarList(int param1, int param2, String param3, String param4, String param5, String param6, String param7, int param8, String param9, String param10,String param11,String param12,double param13,double param14) {
        return API_SERVICE.getRentCarList(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10,param11,param12,param13,param14);
    }

    /**
     * Returns a String payload rather than a typed bean, so the caller interprets the text itself.
     */
    public Observable<HttpResult<String>> carIsOnlineStatus(String param1, String param2, String param3, String param4) {
        return API_SERVICE.carIsOnlineStatus(param1, param2, param3, param4);
    }
    public Observable<HttpResult<RentCar>> getRentCarDetail(String param1) {
        return API_SERVICE.getRentCarDetail(param1);
    }

    public Observable<HttpResult<List<RentCar>>> getRemoteCarList(int param1, int param2, Double param3, Double param4) {
        return API_SERVICE.getRemoteCarList(param1, param2, param3, param4);
    }

    public Observable<HttpResult<List<Evaluation>>> getCarEvaluationList(int param1, int param2, String param3) {
        return API_SERVICE.getCarEvaluationList(param1, param2, param3);
    }

    public Observable<HttpResult<RentCarTypeDetail>> getRentCarTypeDetail(String param1) {
        return API_SERVICE.getRentCarTypeDetail(param1);
    }

    public Observable<HttpResult<NetworkDetail>> getNetworkDetail(String param1) {
        return API_SERVICE.getNetworkDetail(param1);
    }

    public Observable<HttpResult<List<RentCar>>> getNetworkCarList(String param1, int param2, int param3) {
        return API_SERVICE.getNetworkCarList(param1, param2, param3);
    }

    public Observable<HttpResult<List<Brand>>> getBrandList() {
        return API_SERVICE.getBrandList();
    }

    /**
     * Fifty-six arguments are forwarded in order. Nearly all are String, so a shift in the
     * APIService parameter list still compiles and sends values to the wrong fields. param48 and
     * param49 are the only Double parameters, which is the one place the compiler would catch a
     * misalignment.
     */
    public Observable<HttpResult<String>> applyForShare(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, String param15, String param16, String param17, String param18, String param19, String param20, String param21, String param22, String param23, String param24, String param25, String param26, String param27, String param28, String param29, String param30, String param31, String param32, String param33, String param34, String param35, String param36, String param37, String param38, String param39, String param40, String param41, String param42, String param43, String param44, String param45, String param46, String param47, Double param48, Double param49, String param50, String param51, String param52, String param53, String param54, String param55, String param56) {
        return API_SERVICE.applyForShare(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19, param20, param21, param22, param23, param24, param25, param26, param27, param28, param29, param30, param31, param32, param33, param34, param35, param36, param37, param38, param39, param40, param41, param42, param43, param44, param45, param46, param47, param48, param49, param50, param51, param52, param53, param54, param55, param56);
    }

    /**
     * The rent and carpool order lists take the same five parameter types in the same order. They
     * differ only in the APIService method called and the element type of the list.
     */
    public Observable<HttpResult<List<RentCarOrder>>> getRentCarOrder(String param1, String param2, String param3, int param4, int param5) {
        return API_SERVICE.getRentCarOrder(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<List<CarpoolOrder>>> getCarpoolOrder(String param1, String param2, String param3, int param4, int param5) {
        return API_SERVICE.getCarpoolOrder(param1, param2, param3, param4, param5);
    }

    /**
     * Shares the RentCarOrder element type with getRentCarOrder. It takes one String fewer and
     * calls a different APIService method.
     */
    public Observable<HttpResult<List<RentCarOrder>>> getShareOrder(String param1, String param2, int param3, int param4) {
        return API_SERVICE.getShareOrder(param1, param2, param3, param4);
    }

    public Observable<HttpResult<RentCarOrderDetail>> getRentCarOrderDetail(String param1, String param2, String param3, String param4) {
        return API_SERVICE.getRentCarOrderDetail(param1, param2, param3, param4);
    }

    public Observable<HttpResult<String>> cancelRentOrder(String param1, String param2, String param3) {
        return API_SERVICE.cancelRentOrder(param1, param2, param3);
    }

    public Observable<HttpResult<CarpoolOrderDetail>> getCarpoolOrderDetail(String param1, String param2, String param3) {
        return API_SERVICE.getCarpoolOrderDetail(param1, param2, param3);
    }

    public Observable<HttpResult<String>> join(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11) {
        return API_SERVICE.join(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11);
    }

    /**
     * Fifteen Strings and one primitive double at position 15, which can never be null. The
     * payload is a SubmitOrderInfo object, not the plain String most submit calls return.
     */
    public Observable<HttpResult<SubmitOrderInfo>>
    submitRentCarOrder(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, double param15, String param16) {
        return API_SERVICE.submitRentCarOrder(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16);
    }

    public Observable<HttpResult<String>> isDepositPayment(String param1, String param2) {
        return API_SERVICE.isDepositPayment(param1, param2);
    }

    public Observable<HttpResult<List<WaitReceiveOrder>>> getCarpoolList(String param1, String param2, int param3, int param4, String param5) {
        return API_SERVICE.getCarpoolList(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<String>> cancelCarpoolOrder(String param1, String param2, String param3) {
        return API_SERVICE.cancelCarpoolOrder(param1, param2, param3);
    }

    public Observable<HttpResult<HaveCarpoolOrder>> isHaveCarpoolOrder(String param1, String param2) {
        return API_SERVICE.isHaveCarpoolOrder(param1, param2);
    }

    /**
     * The fee comes back as a String payload. param4 is a boxed Double, so a null value is
     * forwarded as is.
     */
    public Observable<HttpResult<String>> getCarpoolJourneyFee(String param1, String param2, String param3, Double param4, String param5, String param6) {
        return API_SERVICE.getCarpoolJourneyFee(param1, param2, param3, param4, param5, param6);
    }

    /**
     * Five of the sixteen arguments are boxed Doubles, at positions 4, 5, 8, 9 and 15. These are
     * the places where a shifted APIService parameter list would fail to compile. Elsewhere a
     * shift would compile and misplace values.
     */
    public Observable<HttpResult<String>> submitCarpoolOrder(String param1, String param2, String param3, Double param4, Double param5, String param6, String param7, Double param8, Double param9, String param10, String param11, String param12, String param13, String param14, Double param15, String param16) {
        return API_SERVICE.submitCarpoolOrder(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16);
    }

    public Observable<HttpResult<List<CarpoolJourney>>> getCarpoolJourney(String param1, String param2, int param3, int param4) {
        return API_SERVICE.getCarpoolJourney(param1, param2, param3, param4);
    }

    public Observable<HttpResult<CarpoolDetail>> carpoolOrderDetail(String param1, String param2, String param3) {
        return API_SERVICE.carpoolOrderDetail(param1, param2, param3);
    }

    public Observable<HttpResult<Wallet>> getUserWallet(String param1, String param2) {
        return API_SERVICE.getUserWallet(param1, param2);
    }

    /**
     * Takes the same three Strings as the WeChat variant below. This variant's payload is a
     * String, while the WeChat one returns a WeChatInfo bean.
     */
    public Observable<HttpResult<String>> depositPaymentForAli(String param1, String param2, String param3) {
        return API_SERVICE.depositPaymentForAli(param1, param2, param3);
    }

    public Observable<HttpResult<WeChatInfo>> depositPaymentForWeChat(String param1, String param2, String param3) {
        return API_SERVICE.depositPaymentForWeChat(param1, param2, param3);
    }

    public Observable<HttpResult<List<Message>>> getMessageList(String param1, String param2, int param3, int param4, String param5) {
        return API_SERVICE.getMessageList(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<String>> readMessage(int param1, String param2) {
        return API_SERVICE.readMessage(param1, param2);
    }

    public Observable<HttpResult<Phone>> getKeFu() {
        return API_SERVICE.getKeFu();
    }

    public Observable<HttpResult<BankCard>> getBankCardInfo(String param1, String param2) {
        return API_SERVICE.getBankCardInfo(param1, param2);
    }

    public Observable<HttpResult<String>> updateBankInfo(String param1, String param2, String param3, String param4) {
        return API_SERVICE.updateBankInfo(param1, param2, param3, param4);
    }

    /**
     * Seventeen Strings forwarded by position. The compiler checks only the count and the types,
     * so the order must match APIService.saveInvoiceInfo exactly.
     */
    public Observable<HttpResult<String>> saveInvoiceInfo(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, String param15, String param16, String param17) {
        return API_SERVICE.saveInvoiceInfo(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17);
    }

    /**
     * The Alipay and WeChat invoice payments take the same four Strings. The result type is the
     * only difference at this level.
     */
    public Observable<HttpResult<String>> invoiceAliPay(String param1, String param2, String param3, String param4) {
        return API_SERVICE.invoiceAliPay(param1, param2, param3, param4);
    }

    public Observable<HttpResult<WeChatInfo>> invoiceWeChatPay(String param1, String param2, String param3, String param4) {
        return API_SERVICE.invoiceWeChatPay(param1, param2, param3, param4);
    }

    public Observable<HttpResult<String>> walletApply(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        // Callers supply eight values, and the ninth argument is always the literal "1.0". No
        // caller of this method can change it.
        return API_SERVICE.walletApply(param1, param2, param3, param4, param5, param6, param7, param8,"1.0");
    }

    /**
     * Four Strings followed by two ints, forwarded in the same order.
     */
    public Observable<HttpResult<List<ConnectCar>>> getConnectCar(String param1, String param2, String param3, String param4, int param5, int param6) {
        return API_SERVICE.getConnectCar(param1, param2, param3, param4, param5, param6);
    }

    public Observable<HttpResult<ConnectDetail>> connectCarDetail(String param1, String param2, String param3) {
        return API_SERVICE.connectCarDetail(param1, param2, param3);
    }

    public Observable<HttpResult<TransferExcess>> affirmConnectCar(String param1, String param2, String param3, String param4) {
        return API_SERVICE.affirmConnectCar(param1, param2, param3, param4);
    }

    /**
     * connectCarDeal and dealCar have identical signatures of thirteen Strings. They differ only
     * in which APIService method receives them, so a call to the wrong one still compiles.
     */
    public Observable<HttpResult<String>> connectCarDeal(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13) {
        return API_SERVICE.connectCarDeal(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13);
    }

    public Observable<HttpResult<String>> dealCar(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13) {
        return API_SERVICE.dealCar(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13);
    }

    public Observable<HttpResult<String>> submitEvaluateInfo(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
        return API_SERVICE.submitEvaluateInfo(param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }

    public Observable<HttpResult<RentReletOrder>> submitRentReletOrder(String param1, String param2, String param3, String param4, String param5, String param6) {
        return API_SERVICE.submitRentReletOrder(param1, param2, param3, param4, param5, param6);
    }

    /**
     * Always calls calculateRentOrderAmountusepoint. param1 to param7 pass through unchanged, and
     * the branches decide only the last two of its nine arguments: the text form of param8, and
     * either param9 or param10.
     */
    public Observable<HttpResult<RentAmount>> calculateRentOrderAmount(String param1, String param2, String param3, String param4, String param5, String param6, String param7, double param8, String param9, String param10) {
        // A zero param8 is sent as the literal "0", because concatenation would produce "0.0".
        // -0.0 also compares equal to 0 and takes this branch.
        if (param8 == 0) {
            // param9 is dereferenced here, so a null param9 throws NullPointerException before any
            // request is built. If param9 is empty, param10 is sent in its place. If it is
            // non-empty, param9 is sent and param10 is ignored. Example: param8 = 0, param9 = "",
            // param10 = "X" sends "0" and "X".
            if (param9.equals(""))
                return API_SERVICE.calculateRentOrderAmountusepoint(param1, param2, param3, param4, param5, param6, param7, "0", param10);
            else
                return API_SERVICE.calculateRentOrderAmountusepoint(param1, param2, param3, param4, param5, param6, param7, "0", param9);
        } else {

            // Non-zero amounts become text through concatenation, which uses Double's string form:
            // 12.5 gives "12.5", 3 gives "3.0", and 0.0001 gives "1.0E-4". The choice between
            // param9 and param10 then follows the same rule as the zero branch.
            if (param9.equals(""))
                return API_SERVICE.calculateRentOrderAmountusepoint(param1, param2, param3, param4, param5, param6, param7, param8 + "", param10);
            else
                return API_SERVICE.calculateRentOrderAmountusepoint(param1, param2, param3, param4, param5, param6, param7, param8 + "", param9);
        }
    }

    public Observable<HttpResult<EvaluateInfo>> orderEvaluateInfo(String param1, String param2, String param3, String param4, String param5) {
        return API_SERVICE.orderEvaluateInfo(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<RemoteCar>> getRemoteCarDetail(String param1, String param2, String param3) {
        return API_SERVICE.getRemoteCarDetail(param1, param2, param3);
    }

    /**
     * Takes only three Strings but returns the same SubmitOrderInfo type as submitRentCarOrder, so
     * one handler can process either result.
     */
    public Observable<HttpResult<SubmitOrderInfo>> submitRemoteCarOrder(String param1, String param2, String param3) {
        return API_SERVICE.submitRemoteCarOrder(param1, param2, param3);
    }

    public Observable<HttpResult<AuthPage>> getAuthPage() {
        return API_SERVICE.getAuthPage();
    }

    public Observable<HttpResult<String>> getAuthPageInfo(String param1) {
        return API_SERVICE.getAuthPageInfo(param1);
    }


    public Observable<HttpResult<UpdateInfo>> updateInfo(String param1, String param2) {
        return API_SERVICE.updateInfo(param1, param2);
    }

    public Observable<HttpResult<List<MarkPosition>>> carPosition(String param1, String param2) {
        return API_SERVICE.carPosition(param1, param2);
    }

    public Observable<HttpResult<List<InvitedUser>>> myInvitedUserList(String param1, int param2, int param3) {
        return API_SERVICE.myInvitedUserList(param1, param2, param3);
    }

    /**
     * Rebate comes from the base package rather than the bean package, unlike the other result
     * types in this class.
     */
    public Observable<HttpResult<List<Rebate>>> rebate(String param1, String param2, int param3, int param4) {
        return API_SERVICE.rebate(param1, param2, param3, param4);
    }

    /**
     * Three Strings followed by three ints, all forwarded in the same order.
     */
    public Observable<HttpResult<List<AccountDetail>>> accountList(String param1, String param2, String param3, int param4, int param5, int param6) {
        return API_SERVICE.accountList(param1, param2, param3, param4, param5, param6);
    }

    public Observable<HttpResult<String>> aliPay(String param1, String param2, String param3, String param4, String param5) {
        return API_SERVICE.aliPay(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<WeChatInfo>> weChatPay(String param1, String param2, String param3, String param4, String param5) {
        return API_SERVICE.weChatPay(param1, param2, param3, param4, param5);
    }

    public Observable<HttpResult<String>> aliPayExcess(String param1, String param2, String param3, String param4, String param5, String param6) {
        return API_SERVICE.aliPayExcess(param1, param2, param3, param4, param5, param6);
    }

    public Observable<HttpResult<WeChatInfo>> weChatPayExcess(String param1, String param2, String param3, String param4, String param5, String param6) {
        return API_SERVICE.weChatPayExcess(param1, param2, param3, param4, param5, param6);
    }

    public Observable<HttpResult<QiNiuToken>> getQiNiuToken() {
        return API_SERVICE.getQiNiuToken();
    }

    /**
     * The first two parameters are boxed Long and Integer, so null can be passed through. The
     * payload is an Integer rather than a String.
     */
    public Observable<HttpResult<Integer>> updateRed(Long param1, Integer param2, String param3) {
        return API_SERVICE.updateRed(param1, param2, param3);
    }

    public Observable<HttpResult<Libaolist>> getLibao(String param1) {
        return API_SERVICE.getLibao(param1);
    }

    public Observable<HttpResult<UseRedbean>> getRed(String param1, String param2, int param3, int param4) {
        return API_SERVICE.getRed(param1, param2, param3, param4);
    }

    public Observable<HttpResult<UserAwardBean>> selectUserAward(String param1, int param2) {
        return API_SERVICE.selectUserAward(param1, param2);
    }

    public Observable<HttpResult<MemberLvlList>> getListMemberLvlList(String param1) {
        return API_SERVICE.getListMemberLvlList(param1);
    }

    /**
     * Three-argument overload. It forwards to the APIService method of the same shape, without the
     * payment type and card values.
     */
    public Observable<HttpResult<Object>> memberLvlRecharge(String param1, int param2, int param3) {
        return API_SERVICE.memberLvlRecharge(param1, param2, param3);
    }
    /**
     * Five-argument overload that also forwards paytype and cardid. Java picks the overload by
     * argument count, so adding or removing the last two values switches which server call is
     * made.
     */
    public Observable<HttpResult<Object>> memberLvlRecharge(String param1, int param2, int param3,int paytype,String cardid) {
        return API_SERVICE.memberLvlRecharge(param1, param2, param3,paytype,cardid);
    }
    public Observable<HttpResult<VIPFrendbean>> selectUserList(String param1, int param2, int param3, int param4) {
        return API_SERVICE.selectUserList(param1, param2, param3, param4);
    }

    /**
     * The amount is a primitive double forwarded as a number, not as text, unlike
     * calculateRentOrderAmount.
     */
    public Observable<HttpResult<String>> awardChangeMoney(String param1, double param2) {
        return API_SERVICE.awardChangeMoney(param1, param2);
    }

    /**
     * Takes seven arguments with four trailing ints. allawardList below takes one int fewer, so an
     * argument list built for one won't compile against the other.
     */
    public Observable<HttpResult<List<AccountDetail>>> awardList(String param1, String param2, String param3, int param4, int param5, int param6, int param7) {
        return API_SERVICE.awardList(param1, param2, param3, param4, param5, param6, param7);
    }

    public Observable<HttpResult<List<AccountDetail>>> allawardList(String param1, String param2, String param3, int param4, int param5, int param6) {
        return API_SERVICE.allawardList(param1, param2, param3, param4, param5, param6);
    }

    public Observable<HttpResult<PerformanceRanking>> performanceRanking(String param1, String param2) {
        return API_SERVICE.performanceRanking(param1, param2);
    }
    /**
     * The int comes first here, followed by two Strings.
     */
    public Observable<HttpResult<String>> ReCharge(int param1, String param2,String param3) {
        return API_SERVICE.ReCharge(param1, param2,param3);
    }
    /**
     * Chooses between two server calls based on param4. Example: getIntegral("a", 1, 10, 0)
     * becomes getIntegralno("a", 1, 10), while getIntegral("a", 1, 10, 2) forwards all four
     * values.
     */
    public Observable<HttpResult<ArrayList<PointBean>>> getIntegral(String param1, int param2, int param3, int param4) {
        // Zero means no param4 is sent at all. The three-argument getIntegralno call is used
        // instead of sending 0.
        if (param4 == 0){
            return API_SERVICE.getIntegralno(param1, param2, param3);
        }else {
            // Any non-zero param4, including negative values, is forwarded unchanged.
            return API_SERVICE.getIntegral(param1, param2, param3, param4);
        }

    }
    /**
     * Same call as the zero branch of getIntegral, for callers that never have a fourth value.
     */
    public Observable<HttpResult<ArrayList<PointBean>>> getIntegralno(String param1, int param2, int param3) {

        return API_SERVICE.getIntegralno(param1, param2, param3);
    }
    /**
     * The payload is typed as Object, so the caller has to inspect or convert the result itself.
     */
    public Observable<HttpResult<Object>> findRecommendCars() {
        return API_SERVICE.findRecommendCars();
    }
    /*新首页的数据*/
    public Observable<HttpResult<NewHomeBean>> indexData() {

        // No arguments. The typed NewHomeBean payload is returned as the proxy produced it.
        return API_SERVICE.indexData();
    }
    /*首页分享*/
    public Observable<HttpResult<DiscountCouponInfoList>> getShareWelfare() {

        // No arguments. The result type is DiscountCouponInfoList.
        return API_SERVICE.getShareWelfare();
    }
    /*领取优惠券*/
    public Observable<HttpResult<String>> getCoupon(String param1,String cardid) {
        // The two values are passed to APIService in reverse order: cardid first, then param1.
        // Lining them up with this method's parameter order would change what the server receives.
        return API_SERVICE.getCoupon(cardid,param1);
    }

    /*预定*/
    public Observable<HttpResult<Object>> submitReserverOrder(String param1, String param2,String param3, String param4, String param5,String param6, String param7){
        // Seven positional Strings. The result is typed as Object, so the caller decides how to
        // read it.
        return API_SERVICE.submitReserverOrder(param1,param2,param3,param4,param5,param6,param7);
    }

    /*人脸识别查询*/
    public Observable<HttpResult<FaceRecognitionBean>> selectFaceRecognition(String userId, String token){
        // The userId and token parameters are named here, unlike most methods, and are forwarded
        // in that order.
        return API_SERVICE.selectFaceRecognition(userId,token);
    }
    /*修改或者添加人脸识别*/
    public Observable<HttpResult<Object>> updateFaceRecognition(String userId, String token,String image){
        // The image is passed as a String after userId and token. The result is an untyped Object.
        return API_SERVICE.updateFaceRecognition(userId,token,image);
    }

    /**产品对象查询*/
    public Observable<HttpResult<Object>> getgoods(String userId){
        // Single String argument. The payload is typed as Object, like the other recently added
        // calls.
        return API_SERVICE.getgoods(userId);
    }
}
