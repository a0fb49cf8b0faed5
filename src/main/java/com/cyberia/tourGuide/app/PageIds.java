/*
 * Holds string constants that name app pages and page elements. Lowercase ids sit at the top
 * level, grouped under home, discovery and me comments, and numbered page codes sit in the nested
 * PageCodes class. Every field is a static final String initialised from a literal, so each is a
 * compile-time constant that can be inlined, used in switch labels or used as a map key.
 */
package com.cyberia.tourGuide.app;

/**
 * Class for unique id of the pages in app.
 */
public final class PageIds {
    //home page
    public static final String HOME_BANNER               = "home_banner";
    /**
     * Each id is lowercase, starts with its page prefix and differs from every other id in this
     * class, so one value names one element.
     */
    public static final String HOME_GUIDE_NEARBY_ID      = "home_guidenearby_id";
    public static final String HOME_ROUTE_RECOMMENDED_ID = "home_routerecommended_id";

    //discovery page
    public static final String DISCOVERY_DESTINATION_ID  = "discovery_destination_id";

    //me page
    public static final String ME_MY_ORDER = "me_myorder";
    /**
     * The exchange id extends the coupon id with a suffix, the same nesting that the me_more ids
     * below use for entries under More.
     */
    public static final String ME_MY_COUPON = "me_mycoupon";
    public static final String ME_MY_COUPON_EXCHANGE = "me_mycoupon_exchange";
    public static final String ME_INFORMATION = "me_information";
    public static final String ME_MORE = "me_more";
    public static final String ME_MORE_CLEARANCE = "me_more_clearance";
    public static final String ME_MORE_HELP = "me_more_help";
    public static final String ME_MORE_FEEDBACK = "me_more_feedback";
    public static final String ME_MORE_ABOUT = "me_more_about";
    public static final String ME_MORE_LOGOUT = "me_more_logout";
    public static final String ME_UPDATE = "me_update";
    public static final String ME_LOGIN = "me_login";
    public static final String ME_MY_WALLET = "me_mywallet";
    public static final String ME_ROUTE_MANAGEMENT = "me_routemanagement";
    /**
     * Constant names split words with underscores where the values run them together, as in
     * me_schedulemanagement.
     */
    public static final String ME_SCHEDULE_MANAGEMENT = "me_schedulemanagement";

    /**
     * Class for unique code of the pages in app.
     */
    public static class PageCodes {
        /**
         * Each code is a two-digit sequence number, a hyphen and a lowercase label. The numbers
         * run from 01 to 29 with no gaps or repeats, so the next page would take 30.
         */
        public static final String HOME              = "01-souye";       //首页
        public static final String DISCOVER          = "02-faxian";      //发现页
        public static final String MESSAGE           = "03-xiaoxi";      //消息页
        public static final String ME                = "04-wo";          //我的
        public static final String CITY_ROUTE        = "05-cityxianlu";  //城市线路
        public static final String TAG_ROUTE         = "06-biaoqianxianlu";                //标签线路
        public static final String TYPE_ROUTE        = "07-leixingxianlu";                 //类型线路
        public static final String LANDMARK_ROUTE    = "08-dibiaoxianlu";                  //地标线路
        public static final String DETAIL            = "09-xiangqing";  //线路详情
        public static final String ORDER_PLACE       = "10-xiadan";     //下单
        public static final String PAYMENT           = "11-zhifu";      //支付
        public static final String GUEST_ROUTE       = "12-youkexianlu";                   //客导线路
        public static final String ORDER_DETAIL      = "13-dingdanxiangqing";              //我的-订单-订单详情
        public static final String EXPERT_PROFILE    = "14-darenziliao";                   //个人-头像-达人
        public static final String PERSONAL_PROFILE  = "15-gerenziliao";                   //个人-头像-普通
        public static final String CERTIFICATION_INFO= "16-renzhengxinxi";                 //个人-头像-认证信息
        public static final String EXPERT_COLUMN     = "17-darenzhuanqu";                  //我的-达人专区
        public static final String WALLET            = "18-qianbao";    //我的-钱包
        public static final String WITHDRAW          = "19-tixian";     //我的-钱包-提现
        public static final String MESSAGE_LIST      = "20-xiaoxibiao";                    //我的-我的消息
        public static final String SUPPORT           = "21-kefu";       //同行人-客服
        public static final String SETTINGS          = "22-shezhi";     //我的-设置齿轮
        public static final String LOGIN             = "23-denglu";     //登录
        public static final String PASSWORD_RESET    = "24-zhaomima";   //登录-找回密码
        /**
         * The two register steps share a label stem and differ only in the trailing digit, while
         * their sequence numbers, 25 and 26, still keep them distinct.
         */
        public static final String REGISTER_STEP1    = "25-zhuce1";     //注册-1
        public static final String REGISTER_STEP2    = "26-zhuce2";     //注册-2
        public static final String ORDER_COMMENT     = "27-dingdanpinglun";                //评论
        public static final String SEARCH            = "28-sousuo"; //发现页，搜索
        public static final String SEARCH_RESULT     = "29-sousuoresult  ";                //发现页，搜索结果

    }
}
