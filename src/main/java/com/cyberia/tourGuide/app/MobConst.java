/*
 * Holds fixed string keys and nothing else: top-level constants whose values are lowercase keys
 * with home_, discovery_ or me_ prefixes, and a nested group of page identifiers. Every value is a
 * compile-time constant String, so the compiler inlines it into each class that reads it, and a
 * changed value only reaches those callers once they are recompiled.
 */
package com.cyberia.tourGuide.app;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read the keys
 * through the class name without an instance.
 */
public final class MobConst {

	/**
	 * The home_ and discovery_ keys come first. No two constants in the class share a value, so
	 * each key identifies exactly one entry.
	 */
	public static final String HOME_HOME_BANNER = "home_banner";
	
	public static final String HOME_ROUTERECOMMENDED_ID = "home_routerecommended_id";
	
	public static final String HOME_GUIDENEARBY_ID = "home_guidenearby_id";
	
	public static final String DISCOVERY_DESTINATION_ID = "discovery_destination_id";
	
	/**
	 * The me_ keys follow. A key for an entry reached from another entry extends that entry's key
	 * with a suffix, e.g. me_more plus _about gives me_more_about, and me_mycoupon plus _exchange
	 * gives me_mycoupon_exchange.
	 */
	public static final String ME_MYWALLET = "me_mywallet";
	
	public static final String ME_MYCOUPON = "me_mycoupon";
	
	public static final String ME_MORE = "me_more";
	
	public static final String ME_MYORDER = "me_myorder";
	
	public static final String ME_INFORMATION = "me_information";

	public static final String ME_SCHEDULEMANAGEMENT = "me_schedulemanagement";

	public static final String ME_ROUTEMANAGEMENT = "me_routemanagement";
	
	public static final String ME_LOGIN = "me_login";
	
	public static final String ME_MYCOUPON_EXCHANGE = "me_mycoupon_exchange";
	
	public static final String ME_MORE_ABOUT = "me_more_about";
	
	public static final String ME_UPDATE = "me_update";
	
	public static final String ME_MORE_CLEARANCE = "me_more_clearance";
	
	public static final String ME_MORE_FEEDBACK = "me_more_feedback";
	
	public static final String ME_MORE_HELP = "me_more_help";
	
	public static final String ME_MORE_LOGOUT = "me_more_logout";
	
	/**
	 * Each page identifier is a two-digit number, a hyphen and a word, numbered 01 through 29 with
	 * no gaps. The number is part of the string, so keeping it unique keeps the identifiers
	 * distinct.
	 */
	public static class PageAnalysis {

		// 认证信息
		public static final String RENZHENGXINXI = "16-renzhengxinxi";
		// 搜索结果页
		public static final String SOUSUORESULT = "29-sousuoresult  ";
		// 搜索
		public static final String SOUSUO = "28-sousuo";
		// 导游评论
		public static final String DINGDANPINGLUN = "27-dingdanpinglun";
		// 创建账号
		public static final String ZHUCE2 = "26-zhuce2";
		// 创建账号
		public static final String ZHUCE1 = "25-zhuce1";
		// 找回密码
		public static final String ZHAOMIMA = "24-zhaomima";
		// 登录
		public static final String DENGLU = "23-denglu";
		// 设置(修改密码，邮箱，手机号码，交易密码)
		public static final String SHEZHI = "22-shezhi";
		// 客服
		public static final String KEFU = "21-kefu";
		// 消息表
		public static final String XIAOXIBIAO = "20-xiaoxibiao";
		// 提现
		public static final String TIXIAN = "19-tixian";
		// 钱包
		public static final String QIANBAO = "18-qianbao";
		// 达人专区
		public static final String DARENZHUANQU = "17-darenzhuanqu";
		// 个人资料
		public static final String GERENZILIAO = "15-gerenziliao";
		// 达人资料
		public static final String DARENZILIAO = "14-darenziliao";
		// 导游产品详情
		public static final String DINGDANXIANGQING = "13-dingdanxiangqing";
		// 游客线路
		public static final String YOUKEXIANLU = "12-youkexianlu";
		// 支付
		public static final String ZHIFU = "11-zhifu";
		// 下单
		public static final String XIADAN = "10-xiadan";
		// 详情（线路/定制，目的地线路，城市/地标线路）
		public static final String XIANGQING = "09-xiangqing";
		// 目的地线路
		public static final String DIBIAOXIANLU = "08-dibiaoxianlu";
		// 产品列表（类型列表，标签搜索）
		public static final String LEIXINGXIANLU = "07-leixingxianlu";
		// 产品列表（线路定制，目的地）
		public static final String BIAOQIANXIANLU = "06-biaoqianxianlu";
		// 产品列表（线路购买，目的地之旅）
		public static final String CITYXIANLU = "05-cityxianlu";
		// 我的
		public static final String WO = "04-wo";
		// 消息
		public static final String XIAOXI = "03-xiaoxi";
		// 发现(目的地，导游)
		public static final String FAXIAN = "02-faxian";
		// 导游首页，最新线路
		public static final String SOUYE = "01-souye";
	}

}
