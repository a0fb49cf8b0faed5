/*
 * Builds every backend address from BASE plus a path, either as a static constant or as a small
 * method that adds a query. url(path, pairs) and params(pairs) share one convention: arguments
 * alternate name and value, null values are dropped and collections become comma-joined text, so
 * callers can pass optional fields straight through. Many nested classes only give another name to
 * a shared constant or builder, so a path changed in the shared block reaches every alias. All
 * upload-token factories end in requestUploadToken, and several callback interfaces chain default
 * methods so an implementer overrides only the steps it needs.
 */
package com.cyberia.tourGuide.app;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.UploadTokenResponse;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Every URL of the app's backend, built on the base that the system property tourguide.server
 * gives, with the parameter maps that go with them. Members that name one endpoint under several
 * names share one definition.
 */
public final class ServerAPI {

    /**
     * Read once, when the class is first loaded; changing the system property later moves no
     * existing constant. It must stay declared above every url() constant, because static fields
     * are set in textual order and a constant placed earlier would read BASE as null and begin
     * with "null".
     */
    public static final String BASE = base(System.getProperty("tourguide.server", "http://127.0.0.1:8080/"));

    private static String base(String server) {
        // Adds a missing trailing slash so paths join cleanly: a property value "api" becomes
        // "api/" and url("cities") then gives "api/cities"; a value that already ends in "/" is
        // kept unchanged.
        return server.endsWith("/") ? server : server + "/";
    }

    static String url(String path) {
        // Plain concatenation with no encoding, so path must already be URL-safe and should not
        // start with "/", or the result holds a double slash.
        return BASE + path;
    }

    /** path with the query of name/value pairs; null values are left out. */
    static String url(String path, Object... pairs) {
        // Arguments alternate name, value, name, value: an odd count throws
        // ArrayIndexOutOfBoundsException at the last name, and a non-String name throws
        // ClassCastException. Uri.Builder encodes each pair and keeps argument order. Example:
        // url("labels", "type", 3) gives BASE + "labels?type=3", and url("local_people", "city",
        // null) gives BASE + "local_people" with no query.
        Uri.Builder builder = Uri.parse(url(path)).buildUpon();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                builder.appendQueryParameter((String) pairs[i], text(pairs[i + 1]));
            }
        }
        return builder.build().toString();
    }

    /** Form parameters from name/value pairs; null values are left out. */
    static Map<String, String> params(Object... pairs) {
        // Same pairing and null rule as url(), but a HashMap keeps no order, and a name given
        // twice keeps its last non-null value.
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], text(pairs[i + 1]));
            }
        }
        return map;
    }

    private static String text(Object value) {
        // Collections become comma-joined text, so a list of 3 and 7 gives "3,7"; anything else
        // goes through String.valueOf, so an Integer 5 gives "5" and a Boolean gives "true" or
        // "false".
        return value instanceof Collection ? TextUtils.join(",", (Collection<?>) value) : String.valueOf(value);
    }

    // ---- shared endpoints, named below under their callers' names ----

    static final String CITIES = url("cities");
    /**
     * LANGUAGES backs four public names: Language.url, LanguageApi.url, LanguageUrls.listUrl and
     * Languages.listUrl.
     */
    static final String LANGUAGES = url("languages");
    /**
     * USER is returned by six User members, so changing this path moves all of them.
     */
    static final String USER = url("user");
    /**
     * USER_UPDATE sits behind buildModifyUserUrl and the four User methods that forward to it.
     */
    static final String USER_UPDATE = url("user/update");
    static final String USER_CHECK = url("user/check");
    static final String LOGIN_URL = url("user/login");
    static final String VERIFY_CODE = url("user/verify_code");
    static final String PASSWORD_RESET = url("user/password/reset");
    static final String ROUTE_ADD = url("routes/add");
    static final String ROUTE_MODIFY_URL = url("routes/modify");
    static final String RESTAURANT_DETAIL = url("restaurants/detail");
    /**
     * GUIDER_PRICE is shared by ApiPaths.hourlyWageUrl, Guide.updatePriceUrl and Guider.priceUrl.
     */
    static final String GUIDER_PRICE = url("guider/price");
    static final String ORDER_CREATE = url("orders/create");
    static final String ORDER_DETAIL = url("orders/detail");
    /**
     * PICKED_ROUTES is GuideZone.URL_GET_FETCH_ROUTES, which GuideZoneActivity loads, and
     * PickedRouteApi.listUrl.
     */
    static final String PICKED_ROUTES = url("picked_routes");
    static final String PICKED_ROUTES_MANAGE = url("picked_routes/manage");
    /**
     * HOME_BANNERS is ApiPaths.bannerUrl; BannerUrls.url is DISCOVER_BANNERS instead, a different
     * path.
     */
    static final String HOME_BANNERS = url("home/banners");
    static final String HOME_CATEGORIES = url("home/categories");
    static final String DISCOVER_BANNERS = url("discover/banners");
    static final String MESSAGES = url("messages");

    static String homeRoutesUrl(int type, String city) {
        // type is an int, so it is always in the query; a null city is dropped, e.g.
        // homeRoutesUrl(2, null) gives BASE + "home/routes?type=2". Routes.getListUrl forwards
        // here.
        return url("home/routes", "type", type, "city", city);
    }

    static String guiderDetailUrl(Object guiderId) {
        return url("guiders/detail", "id", guiderId);
    }

    static String labelsUrl(int type) {
        // Reached by ApiPaths.buildTagUrl, getTagsUrl, tagListUrl and ApiPaths.labelsUrl; all of
        // them give the same "labels?type=" address.
        return url("labels", "type", type);
    }

    static String routeCommentsUrl(Object routeId) {
        return url("routes/comments", "route_id", routeId);
    }

    static String routeDetailUrl(Object routeId) {
        return url("routes/detail", "id", routeId);
    }

    static String routePageUrl(Object routeId) {
        // pages/route is the web page for a route, while routeDetailUrl above is routes/detail.
        // RuleApi.routeDetailUrl and RouteDetailPage.buildUrl return this page, not the
        // routes/detail address.
        return url("pages/route", "id", routeId);
    }

    static String localPeopleUrl(Object city) {
        return url("local_people", "city", city);
    }

    static String spotsUrl(Object city, Object type, Object latitude, Object longitude) {
        // Every argument is optional and the query follows argument order: spotsUrl("x", null,
        // 30.5, 120.1) gives BASE + "spots?city=x&latitude=30.5&longitude=120.1".
        // SpotApi.buildSpotsUrl and SpotApi.buildUrl both forward here.
        return url("spots", "city", city, "type", type, "latitude", latitude, "longitude", longitude);
    }

    public static class ApiPaths {
        public static final String ADD_ROUTE = ROUTE_ADD;
        public static final String ROUTE_CREATE = ROUTE_ADD;
        public static final String MODIFY_ROUTE = ROUTE_MODIFY_URL;
        public static final String ROUTE_MODIFY = ROUTE_MODIFY_URL;
        public static final String EDIT_ROUTE = url("routes/edit");
        public static final String BILL_LIST = url("guider/bills");
        public static final String CREATE_ORDER_URL = ORDER_CREATE;
        public static final String MY_IMAGES = url("guider/images");
        public static final String DELETE_IMAGE = url("guider/images/delete");
        public static final String UPDATE_SERVICE_TIME = url("guider/service_time");
        public static final String bannerUrl = HOME_BANNERS;
        public static final String certificationUrl = url("guider/certification");
        public static final String commentUrl = url("guider/images/add");
        public static final String messageList = MESSAGES;
        public static final String deleteMessage = url("messages/delete");
        public static final String feedbackUrl = url("feedback");
        public static final String guideInfoUrl = url("guider/info");
        public static final String hourlyWageUrl = GUIDER_PRICE;
        public static final String restaurantDetail = RESTAURANT_DETAIL;
        public static final String saveLabelsUrl = url("labels/save");

        public static Map<String, String> feedbackParams(Context context, String content, String contact) {
            // A null contact is dropped, so the map then holds content alone.
            return params("content", content, "contact", contact);
        }

        public static Map<String, String> buildFeedbackParams(Context context, String content) {
            // Passes a null contact, so the result has at most the single key "content".
            return feedbackParams(context, content, null);
        }

        public static String buildSearchUrl(String keyword, String type) {
            return url("search", "keyword", keyword, "type", type);
        }

        public static String buildTagUrl(int type) {
            // buildTagUrl, getTagsUrl and tagListUrl call ApiPaths.labelsUrl below, which forwards
            // to the outer builder.
            return labelsUrl(type);
        }

        public static String getTagsUrl(int type) {
            return labelsUrl(type);
        }

        public static String labelsUrl(int type) {
            // Must stay qualified with ServerAPI: inside ApiPaths the bare name labelsUrl resolves
            // to this method, so an unqualified call would recurse until StackOverflowError.
            return ServerAPI.labelsUrl(type);
        }

        public static String tagListUrl(int type) {
            return labelsUrl(type);
        }

        public static String buildUrl(Object poiId) {
            // Adds an id query to restaurants/detail; restaurantDetail above is the same path with
            // no query.
            return url("restaurants/detail", "id", poiId);
        }

        public static String commentListUrl(Object routeId) {
            return routeCommentsUrl(routeId);
        }

        public static String getRouteCommentsUrl(Object routeId) {
            return routeCommentsUrl(routeId);
        }

        public static String getCategoryUrl() {
            return HOME_CATEGORIES;
        }

        public static String getDestinationUrl(Object spotId) {
            return url("destinations", "id", spotId);
        }

        public static String getGuiderCommentsUrl(Object guiderId, Object routeId) {
            // Both ids are optional and each null one is dropped, so a guider id of 4 alone gives
            // "guiders/comments?guider_id=4".
            return url("guiders/comments", "guider_id", guiderId, "route_id", routeId);
        }

        public static String getGuiderDetailUrl(Object guiderId) {
            return guiderDetailUrl(guiderId);
        }

        public static String guiderDetailUrl(Object guiderId) {
            // Qualified for the same reason as labelsUrl: the bare name here means this method.
            // getGuiderDetailUrl and guiderDetail go through it, and Guider.detailUrl calls the
            // outer one directly.
            return ServerAPI.guiderDetailUrl(guiderId);
        }

        public static String guiderDetail(Object guiderId) {
            return guiderDetailUrl(guiderId);
        }

        public static String getGuiderFilterUrl(Object gender, Object language, Object startTime, Object endTime,
                                                Object zone) {
            // Every filter is optional; only the non-null ones reach the query, in the order
            // gender, language, start_time, end_time, zone.
            return url("guiders/filter", "gender", gender, "language", language, "start_time", startTime,
                    "end_time", endTime, "zone", zone);
        }

        public static String getGuiderRoutesUrl(Object guiderId) {
            return url("guiders/routes", "guider_id", guiderId);
        }

        public static String markReadUrl() {
            return url("messages/read");
        }
    }

    public static class User {
        public static final String LOGIN = LOGIN_URL;
        public static final String THIRD_PARTY_LOGIN = url("user/login/third_party");
        public static final String CHECK_ACCOUNT = USER_CHECK;
        public static final String USER_CHECK_URL = USER_CHECK;
        public static final String usernameCheckUrl = USER_CHECK;
        public static final String USER_INFO = USER;
        public static final String USER_PROFILE_URL = USER;
        public static final String userInfoUrl = USER;
        public static final String VOUCHER_LIST = url("user/vouchers");
        public static final String resetPasswordUrl = PASSWORD_RESET;

        public static class VerifyCodeType {
            public static final String USER_REGISTER = "register";
        }

        public static String getUserInfoUrl() {
            return USER;
        }

        public static String infoUrl() {
            return getUserInfoUrl();
        }

        public static String selfUrl() {
            return getUserInfoUrl();
        }

        public static String buildModifyUserUrl() {
            return USER_UPDATE;
        }

        public static String editProfileUrl() {
            return buildModifyUserUrl();
        }

        public static String getUpdateUserUrl() {
            return buildModifyUserUrl();
        }

        public static String profileUrl() {
            return buildModifyUserUrl();
        }

        public static String updateUrl() {
            return buildModifyUserUrl();
        }

        public static String getLoginUrl() {
            return LOGIN_URL;
        }

        public static Map<String, String> buildLoginParams(Context context, String phone, String password) {
            // Sends phone and password as form fields; a null one is left out rather than sent
            // empty. getLoginParams forwards here.
            return params("phone", phone, "password", password);
        }

        public static Map<String, String> getLoginParams(Context context, String phone, String password) {
            return buildLoginParams(context, phone, password);
        }

        public static String registerUrl() {
            return url("user/register");
        }

        public static Map<String, String> buildRegisterParams(Context context, String phone, String password,
                                                              String invitationCode) {
            // A null invitation code is dropped, so a sign-up without one sends only phone and
            // password.
            return params("phone", phone, "password", password, "invitation_code", invitationCode);
        }

        public static Map<String, String> registerParams(Object nickname, Object age, Object gender, Object city) {
            // Profile fields, unlike buildRegisterParams; any null one is dropped, and age or
            // gender values go through String.valueOf.
            return params("nickname", nickname, "age", age, "gender", gender, "city", city);
        }

        public static String getSendVerifyCodeUrl() {
            return VERIFY_CODE;
        }

        public static String sendVerifyCodeUrl() {
            return getSendVerifyCodeUrl();
        }

        public static Map<String, String> getSendVerifyCodeParams(String phone, String type) {
            // Passing VerifyCodeType.USER_REGISTER as type gives the pair type=register;
            // verifyCodeParams forwards here.
            return params("phone", phone, "type", type);
        }

        public static Map<String, String> verifyCodeParams(String phone, String type) {
            return getSendVerifyCodeParams(phone, type);
        }

        public static String getFindPasswordUrl() {
            return PASSWORD_RESET;
        }

        public static Map<String, String> getResetPasswordParams(Context context, String phone, String password,
                                                                 String code) {
            return params("phone", phone, "password", password, "code", code);
        }

        public static String getModifyPasswordUrl() {
            return url("user/password");
        }

        public static String getMyRoutesUrl() {
            return url("user/routes");
        }

        public static String exchangeCoupon() {
            return url("user/vouchers/exchange");
        }

        public static Map<String, String> exchangeCouponParams(String number) {
            return params("number", number);
        }

        public static String getSecurityCodeUrl() {
            return url("user/security_code");
        }

        public static String getWithdrawUrl() {
            return url("user/withdraw");
        }
    }

    // ---- uploads: one token request behind every factory and callback name ----

    /**
     * Asks the server for an upload token for the params' image type or bucket; the token is kept
     * in the preferences and handed to the callback.
     */
    static Request<UploadTokenResponse> requestUploadToken(Context context, Upload.Token.UploadParams params,
                                                           Object tag, UploadApi.UploadToken.ImageUploadListener callback) {
        // imageType wins over type: with imageType "route" and type "card" the token is asked for
        // "route". bucket goes into the query whenever it is set, even beside a type.
        String type = params.imageType != null ? params.imageType : params.type;
        String url = url("upload/token", "type", type, "bucket", params.bucket);
        // The key handed to UploadTokenListener names the type, or the bucket when there is none:
        // type "card" gives "upload_token_card", bucket "image" alone gives "upload_token_image",
        // and with neither it is "upload_token_null".
        String key = "upload_token_" + (type != null ? type : params.bucket);
        // The application context is passed, so the pending listener holds no reference to the
        // calling screen. Success and failure go to different listeners, both built around the
        // same callback.
        return RequestManager.getInstance().get(url, UploadTokenResponse.class,
                new UploadTokenListener(context.getApplicationContext(), key, callback),
                new UploadTokenErrorListener(callback), tag, true);
    }

    /** Thumbnail of an uploaded image, by its key. */
    static String thumbnail(String key) {
        // Returns the encoded key with a fixed query suffix and no BASE or host in front, e.g. "a
        // b/c" gives "a%20b/c?imageView2/2/w/240". Three GuideAuthRequests methods return this.
        return GuideAuthRequests.encodeKey(key) + "?imageView2/2/w/240";
    }

    public static class UploadApi {
        public static class ImageTypes {
            public static final String ROUTE = "route";
        }

        public static class UploadToken {
            /** The answer of the upload-token request: the token, or a failure. */
            public interface ImageUploadListener {
                void onSuccess(String token);

                void onFailure();
            }
        }

        public static class RouteRequestFactory {
            public static class RouteRequestParams extends Upload.Token.UploadParams {
            }

            public static Request<UploadTokenResponse> requestToken(Context context, Upload.Token.UploadParams params,
                                                                    Object tag, UploadToken.ImageUploadListener callback) {
                return requestUploadToken(context, params, tag, callback);
            }
        }
    }

    public static class Upload {
        public static class ImageTypes {
            public static final String CARD = "card";
        }

        public static class Bucket {
            public static final String bucketImage = "image";
        }

        public static class Token {
            /** What the token is for: an image type (imageType or type) or a bucket. */
            public static class UploadParams {
                /**
                 * Read before type; type counts only when imageType is null. bucket is sent
                 * alongside either.
                 */
                public String imageType;
                public String type;
                public String bucket;
            }

            /**
             * Adds nothing to ImageUploadListener, so any Callback can be passed wherever that
             * listener is taken.
             */
            public interface Callback extends UploadApi.UploadToken.ImageUploadListener {
            }

            /** Returns the token request (its answer is an UploadTokenResponse). */
            public static Request getUploadToken(Context context, UploadParams params, Object tag,
                                                 UploadApi.UploadToken.ImageUploadListener callback) {
                return requestUploadToken(context, params, tag, callback);
            }
        }

        public static class ImageUploader {
            public interface ImageUploadListener extends UploadApi.UploadToken.ImageUploadListener {
                @Override
                default void onSuccess(String token) {
                    // Success goes to onComplete, which does nothing by default; onFailure has no
                    // default here, so an implementer still has to write it.
                    onComplete(token);
                }

                default void onComplete(String token) {
                }
            }
        }

        public static class RouteRequestFactory {
            public static class RouteRequestParams extends Token.UploadParams {
            }

            public static Request<UploadTokenResponse> create(Context context, Token.UploadParams params, Object tag,
                                                              UploadApi.UploadToken.ImageUploadListener callback) {
                return requestUploadToken(context, params, tag, callback);
            }
        }
    }

    public static class GuideAuthRequests {
        public static class ImageTypes {
            /**
             * The same value as UploadApi.ImageTypes.ROUTE and Routes.ImageTypes.uploadType, so
             * all three ask for the same token type.
             */
            public static final String ROUTE = UploadApi.ImageTypes.ROUTE;
        }

        public static String encodeKey(String key) {
            // Percent-encodes the key but leaves "/" alone, so key folders stay path segments: "a
            // b/c" gives "a%20b/c".
            return Uri.encode(key, "/");
        }

        public static String getSmallImage(String key) {
            return thumbnail(key);
        }

        public static String getThumbnailUrl(String key) {
            return thumbnail(key);
        }

        public static String smallImageUrl(String key) {
            return thumbnail(key);
        }

        public static class UploadRequests {
            public static class RouteRequestParams extends Upload.Token.UploadParams {
            }

            public interface UploadCallback extends UploadApi.UploadToken.ImageUploadListener {
                @Override
                default void onFailure() {
                    // Failure goes to onError, empty by default; onSuccess stays abstract, so an
                    // implementer still writes it.
                    onError();
                }

                default void onError() {
                }
            }

            public static Request<UploadTokenResponse> fetchUploadToken(Context context, Upload.Token.UploadParams params,
                                                                        Object tag, UploadApi.UploadToken.ImageUploadListener callback) {
                return requestUploadToken(context, params, tag, callback);
            }

            public static Request<UploadTokenResponse> requestToken(Context context, Upload.Token.UploadParams params,
                                                                    Object tag, UploadApi.UploadToken.ImageUploadListener callback) {
                return requestUploadToken(context, params, tag, callback);
            }

            public static Request<UploadTokenResponse> requestUploadToken(Context context, Upload.Token.UploadParams params,
                                                                          Object tag, UploadApi.UploadToken.ImageUploadListener callback) {
                // Must stay qualified: this nested method has the same name and parameters, so an
                // unqualified call would call itself until StackOverflowError. fetchUploadToken
                // and requestToken above call the nested one, which lands here.
                return ServerAPI.requestUploadToken(context, params, tag, callback);
            }
        }

        public static class UploadTokenRequest {
            public interface UploadCallback extends UploadApi.UploadToken.ImageUploadListener {
                @Override
                default void onSuccess(String token) {
                    // Success runs onSuccess, onTokenReceived, then onUploadSucceeded, all with
                    // defaults; overriding an earlier step stops the later ones unless it calls
                    // on. Since every method has a default, a callback can be an empty
                    // implementation.
                    onTokenReceived(token);
                }

                default void onTokenReceived(String token) {
                    onUploadSucceeded(token);
                }

                default void onUploadSucceeded(String token) {
                }

                @Override
                default void onFailure() {
                    // Failure follows the same chain: onFailure, onTokenFailed, then
                    // onUploadFailed, which is empty.
                    onTokenFailed();
                }

                default void onTokenFailed() {
                    onUploadFailed();
                }

                default void onUploadFailed() {
                }
            }
        }
    }

    public static class Routes {
        public static final String DELETE_ROUTE = url("user/routes/delete");

        public static class ImageTypes {
            public static final String uploadType = UploadApi.ImageTypes.ROUTE;
        }

        public static String getListUrl(int type, String city) {
            return homeRoutesUrl(type, city);
        }

        public static class RouteRequestFactory {
            public static class RouteRequestParams extends Upload.Token.UploadParams {
            }

            public static Request<UploadTokenResponse> createRequest(Context context, Upload.Token.UploadParams params,
                                                                     Object tag, UploadApi.UploadToken.ImageUploadListener callback) {
                return requestUploadToken(context, params, tag, callback);
            }
        }
    }

    public static class RouteApi {
        public static String getDetailUrl(Object routeId) {
            return routeDetailUrl(routeId);
        }

        public static class RouteRequestFactory {
            public interface ImageUploadListener extends UploadApi.UploadToken.ImageUploadListener {
            }
        }
    }

    public static class routeApi {
        public static String getDetailUrl(Object routeId) {
            // RouteApi, routeApi, RouteDetailApi, RouteDetailData and CommunityRouteApi all return
            // routes/detail for a route id, so one change to routeDetailUrl moves them all.
            return routeDetailUrl(routeId);
        }
    }

    public static class RouteDetailApi {
        public static String buildUrl(Object routeId) {
            return routeDetailUrl(routeId);
        }

        public static String getUrl(Object routeId) {
            return routeDetailUrl(routeId);
        }

        public static String createPointUrl() {
            return url("routes/points/create");
        }
    }

    public static class RouteDetailData {
        public static String buildUrl(Object routeId) {
            return routeDetailUrl(routeId);
        }
    }

    public static class RouteDetailPage {
        public static String buildUrl(Object routeId) {
            // Returns the pages/route web page, not the routes/detail data address of
            // RouteDetailData.
            return routePageUrl(routeId);
        }
    }

    public static class RouteUrls {
        public static String buildRouteUrl(Object city) {
            // Returns the local_people address filtered by city; no routes path is involved.
            return localPeopleUrl(city);
        }
    }

    public static class CategoryRoutes {
        public static String buildUrl(Object limit, Object offset, Object type, Object categoryId, Object city) {
            // All five are optional; limit and offset go first in the query, e.g. 10 and 20 give
            // "routes/category?limit=10&offset=20" when the rest are null.
            return url("routes/category", "limit", limit, "offset", offset, "type", type, "category_id", categoryId,
                    "city", city);
        }
    }

    public static class CommentApi {
        public static final String commentUrl = url("routes/comments/add");

        public static Map<String, String> commentParams(Object comment, Object score, Object routeId) {
            // The comment text goes out under the name content, the route id as route_id.
            return params("content", comment, "score", score, "route_id", routeId);
        }

        public static String getRouteCommentsUrl(Object routeId) {
            return routeCommentsUrl(routeId);
        }
    }

    public static class RouteCommentApi {
        public static String getRouteComments(Object routeId) {
            return routeCommentsUrl(routeId);
        }
    }

    public static class CommunityRouteApi {
        public static final String pickRouteUrl = url("community/routes/pick");

        public static String getRouteDetailUrl(Object routeId) {
            return routeDetailUrl(routeId);
        }

        public static Map<String, String> buildPickRouteParams(Object routeId, Object pricePerPerson, Object duration,
                                                               Object minPeopleCount, Object maxPeopleCount,
                                                               Object meetTime, Object meetPlaceName,
                                                               Object costDescription, Object latitude,
                                                               Object departureDates, Object longitude,
                                                               Object seeYouPlace) {
            // Form names differ from argument names: minPeopleCount becomes min_people and
            // meetPlaceName meet_place. departureDates may be a Collection, sent comma-joined. All
            // parameters are Object, so a swapped argument still compiles; departureDates sits
            // between latitude and longitude in the signature.
            return params("route_id", routeId, "price_per_person", pricePerPerson, "duration", duration,
                    "min_people", minPeopleCount, "max_people", maxPeopleCount, "meet_time", meetTime,
                    "meet_place", meetPlaceName, "cost_description", costDescription, "latitude", latitude,
                    "departure_dates", departureDates, "longitude", longitude, "see_you_place", seeYouPlace);
        }
    }

    public static class myRoutes {
        public static String getUrl() {
            return url("community/routes/mine");
        }
    }

    public static class GuideZone {
        /**
         * Same address as PickedRouteApi.listUrl below; GuideZoneActivity loads its count from
         * here.
         */
        public static final String URL_GET_FETCH_ROUTES = PICKED_ROUTES;
    }

    public static class PickedRouteApi {
        public static final String listUrl = PICKED_ROUTES;
        public static final String manageUrl = PICKED_ROUTES_MANAGE;
    }

    public static class CityList {
        /**
         * The list CityChooseActivityGuide requests; CityUrls.cityListUrl and CityUrls.url are the
         * same address.
         */
        public static final String URL = CITIES;
    }

    public static class CityUrls {
        public static final String cityListUrl = CITIES;
        public static final String url = CITIES;
    }

    public static class DiscoverUrls {
        public static String buildDiscoverUrl(Object city) {
            return url("discover", "city", city);
        }
    }

    public static class BannerUrls {
        public static final String url = DISCOVER_BANNERS;
    }

    public static class Home {
        public static final String GUIDER_MY_MESSAGE = MESSAGES;
    }

    public static class SpotApi {
        public static String buildSpotsUrl(Object city, Object type, Object latitude, Object longitude) {
            return spotsUrl(city, type, latitude, longitude);
        }

        public static String buildUrl(Object city, Object type, Object latitude, Object longitude) {
            return spotsUrl(city, type, latitude, longitude);
        }
    }

    public static class ScenicShops {
        public enum Type {
            REST_ROOM, HOTEL, FOOD, SHOPPING
        }
    }

    public static class Guide {
        public static final String updateInfoUrl = url("guider/info/update");
        public static final String updatePriceUrl = GUIDER_PRICE;

        public static String communityRoutesUrl() {
            return url("community/routes");
        }

        public static String orderStatisticsUrl() {
            // guider/statistics/orders, one level below Statistics.getOrderStatisticsUrl's
            // guider/statistics; the two are different addresses.
            return url("guider/statistics/orders");
        }
    }

    public static class Statistics {
        public static String getOrderStatisticsUrl() {
            return url("guider/statistics");
        }
    }

    public static class GuideUrls {
        public static final String submitUrl = url("guider/certification_info/submit");

        public static Map<String, String> buildSubmitParams(Object uid, Object phone, Object city, Object services,
                                                            Object guideId, Object guideCard) {
            // services may be a Collection, sent as comma-joined text; any null field is left out
            // of the form.
            return params("uid", uid, "phone", phone, "city", city, "services", services, "guide_id", guideId,
                    "guide_card", guideCard);
        }

        public static String getCertificationInfoUrl(Object uid) {
            return url("guider/certification_info", "uid", uid);
        }
    }

    public static class GuideService {
        public static String getServiceListUrl(Object routeId, Object date, Object needCar, Object people) {
            // needCar goes through String.valueOf, so a Boolean gives "true" or "false"; null
            // arguments are dropped.
            return url("routes/services", "route_id", routeId, "date", date, "need_car", needCar, "people", people);
        }
    }

    public static class Guider {
        public static final String priceUrl = GUIDER_PRICE;
        public static final String walletUrl = url("guider/wallet");

        public static String detailUrl(Object guiderId) {
            return guiderDetailUrl(guiderId);
        }

        public static String getNearbyUrl(Object city, Object latitude, Object longitude) {
            // city, latitude and longitude are each optional and dropped when null.
            return url("guiders/nearby", "city", city, "latitude", latitude, "longitude", longitude);
        }
    }

    public static class GuiderOrder {
        public static final String orderInfo = url("guider/orders/complete");
        public static final String orderExtra = url("guider/orders/accept");
    }

    public static class Order {
        public static final String orderListUrl = url("orders");

        public static String detailUrl() {
            // detailUrl and getDetailUrl both return ORDER_DETAIL, and neither address carries an
            // order id.
            return ORDER_DETAIL;
        }

        public static String getDetailUrl() {
            return ORDER_DETAIL;
        }

        public static String getCreateOrderUrl() {
            return ORDER_CREATE;
        }

        public static String getStartTimesUrl(Object routeId) {
            return url("orders/start_times", "route_id", routeId);
        }

        public static String getChargeUrl() {
            return url("orders/charge");
        }
    }

    public static class Orders {
        public static final String GUIDER_ORDER_LIST = url("guider/orders");
        public static final String initiateOrderList = url("orders/initiated");
    }

    public static class OrderApi {
        public static final String cancelUrl = url("orders/cancel");
        public static final String commentUrl = url("orders/comment");

        public static Map<String, String> buildCommentParams(Object content, Object parentId, Object destinationStar,
                                                             Object guideStar, Object routeStar, Object guideId,
                                                             Object showToGuide, Object tradeId) {
            // Eight optional fields mapped to snake_case names; a null star rating is left out
            // rather than sent as zero.
            return params("content", content, "parent_id", parentId, "destination_star", destinationStar,
                    "guide_star", guideStar, "route_star", routeStar, "guide_id", guideId,
                    "show_to_guide", showToGuide, "trade_id", tradeId);
        }
    }

    public static class Language {
        public static final String url = LANGUAGES;
    }

    public static class LanguageApi {
        public static final String url = LANGUAGES;
    }

    public static class LanguageUrls {
        public static final String listUrl = LANGUAGES;
    }

    public static class Languages {
        public static final String listUrl = LANGUAGES;
    }

    /** Web pages the app shows. */
    public static class RuleApi {
        public static final String url = url("pages/withdraw_rule");
        public static final String COUPON_RULE = url("pages/coupon_rule");
        public static final String calendarUrl = url("pages/calendar");

        public static String getCalendarUrl(boolean hasDates) {
            // picked is 1 when hasDates is true, else 0; calendarUrl above is the same page
            // without picked.
            return url("pages/calendar", "picked", hasDates ? 1 : 0);
        }

        public static String priceCalendarUrl(Object routeId, Object phone, Object guideId) {
            return url("pages/price_calendar", "route_id", routeId, "phone", phone, "guide_id", guideId);
        }

        public static String getShareUrl(Object routeId) {
            return url("pages/route/share", "id", routeId);
        }

        public static String guiderDetailUrl(Object guiderId) {
            // The pages/guider web page, unlike the outer guiderDetailUrl's guiders/detail; inside
            // RuleApi the bare name means this method.
            return url("pages/guider", "id", guiderId);
        }

        public static String routeDetailUrl(Object routeId) {
            return routePageUrl(routeId);
        }

        public static String ruleDetailUrl(Object routeId) {
            return url("pages/route/rules", "id", routeId);
        }

        public static String ruleNoticeUrl(Object routeId) {
            return url("pages/route/notice", "id", routeId);
        }
    }

    public static class ShareApi {
        public static final String splashUrl = url("splash");
        public static final String versionUrl = url("version");

        public static String shareSuccessUrl(Object pageUrl) {
            // The page address goes in as a query value, which Uri.Builder encodes, so its own ?
            // and & stay part of the value.
            return url("share/success", "url", pageUrl);
        }
    }

    public static class Push {
        public static String getRegisterUrl() {
            return url("push/register");
        }
    }

    public static class UploadTrace {
        public static String getUrl() {
            return url("trace");
        }
    }

    public static class Withdraw {
        public static final String explainUrl = url("pages/withdraw_explain");
    }

    public static class likeApi {
        public static final String url = url("routes/like");
    }
}
