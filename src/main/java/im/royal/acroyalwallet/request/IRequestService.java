/*
 * Declares the Retrofit endpoints used for raw HTTP calls. Every method takes its target address
 * through @Url, so one service instance can reach any path. Each method returns an rx Observable
 * of the undecoded ResponseBody, leaving parsing to whoever subscribes. Methods differ only in
 * HTTP verb, in which headers they attach, and in whether a body or query map is sent. Seven
 * methods send the client headers Terminal, Version and PhoneType, three of those also carry
 * Authorization, and two methods send a header named bearer instead.
 */
package im.royal.acroyalwallet.request;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface IRequestService {

    /**
     * get请求
     * header中带有bearer  token值
     */
    @GET
    Observable<ResponseBody> get(@Header("bearer") String bearer, @Url String url);

    /***
     * get请求
     * header中带有Terminal、Version、PhoneType
     * */
    @GET
    Observable<ResponseBody> get(@Header("Terminal") String Terminal,@Header("Version") String Version, @Header("PhoneType") String PhoneType, @Url String url);

    /**
     * 下载文件
     */
    @Streaming                                 //@Streaming标志，这个请求就不会马上就将请求到的数据
    @GET                                       //缓存在内存中，而是等到需要从响应体中读取数据的时候才会读取
    Observable<ResponseBody> download(@Url String url);

    /**
     * Sent as a POST: an HTTP GET cannot carry the body.
     */
    @POST
    Observable<ResponseBody> getheadbody(@Header("Terminal") String Terminal,@Header("Version") String Version, @Header("PhoneType") String PhoneType,@Header("Authorization") String Authorization ,@Url String url,@Body RequestBody body);

    /**
     * Takes the same client headers and caller-built body as getheadbody, but sends no
     * Authorization header.
     */
    @POST
    Observable<ResponseBody> Logintoken(@Header("Terminal") String Terminal,@Header("Version") String Version,@Header("PhoneType") String PhoneType, @Url String url ,@Body RequestBody body);


    /**
     * post请求,没有Authorization
     */
    @POST
    Observable<ResponseBody> postnotoken(@Header("Terminal") String Terminal,@Header("Version") String Version, @Header("PhoneType") String PhoneType,@Url String url,@Body RequestBody body);

    /**
     * post请求,没有Authorization,请求体里边没有东西
     */
    @POST
    Observable<ResponseBody> postnotokennobody(@Header("Terminal") String Terminal,@Header("Version") String Version, @Header("PhoneType") String PhoneType,@Url String url);

    /**
     * post请求,请求体里边没有东西
     */
    @POST
    Observable<ResponseBody> postHeadnobody(@Header("Terminal") String Terminal,@Header("Version") String Version, @Header("PhoneType") String PhoneType,@Header("Authorization") String Authorization,@Url String url);

    /**
     * post请求,请求头和请求体里边没有东西
     */
    @POST
    Observable<ResponseBody> postnoHeadnobody(@Url String url);

    /**
     * post请求,请求头和请求体里边没有东西
     */
    @POST
    Observable<ResponseBody> postnull(@Url String url);

    /**
     * Has the same shape as getheadbody: client headers, Authorization and a caller-built body.
     */
    @POST
    Observable<ResponseBody> uploadHead(@Header("Terminal") String Terminal,@Header("Version") String Version,@Header("PhoneType") String PhoneType, @Header("Authorization") String Authorization, @Url String url ,@Body RequestBody body);

    @POST
    Observable<ResponseBody> post(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * header中带有bearer token值的post请求
     *
     * @param map
     */
    @POST
    Observable<ResponseBody> postheader(@Header("bearer") String token, @Url String url, @QueryMap Map<String, Object> map);


    /**
     * 提交请求体
     *
     * @param body
     * @return Observable<ResponseBody>
     */
    @POST
    Observable<ResponseBody> upload(@Url String url, @Body RequestBody body);

}
