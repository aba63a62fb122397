package com.telnodex.colorelax.network.api;

import com.telnodex.colorelax.model.AblumBean;
import com.telnodex.colorelax.model.BannerBean;
import com.telnodex.colorelax.model.BaseBean;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 功能：网络的api接口
 */
public interface ColorRelaxNetApi {
    //banner图片信息
    @GET("GetBannerInfo")
    Observable<BannerBean> getBannerInfo();

    //获取图片信息
    @GET("GetSimpleImageInfo")
    Observable<AblumBean> getInfo(
            @Query("uno") String uno,
            @Query("device") String device,
            @Query("operateinfo") String operateinfo,
            @Query("version") String version
            );

    //获取imageinspiration的数据
    @FormUrlEncoded
    @POST("weibo/getWeiboList")
    Observable<DiscoverBean> getInspiration(
            @Field("method") String method,
            @Field("type") String type,
            @Field("myid") String myid,
            @Field("page") String page,
            @Field("channel") String channel,
            @Field("access_token") String access_token,
            @Field("version") String version,
            @Field("mid") String mid,
            @Field("img_id") String img_id
    );

    //获取画廊页的广场数据
    @FormUrlEncoded
    @POST("likes/weibo")
    Observable<DiscoverBean> getGalleryInfo(
            @Field("method") String method,
            @Field("page") String page,
            @Field("access_token") String accessToken,
            @Field("uid") String channelId);

    //举报
    @FormUrlEncoded
    @POST("Inform/add")
    Observable<BaseBean> reportGallery(
            @Field("method") String method,
            @Field("type_id") int type_id,
            @Field("myid") String myid,
            @Field("wid") String wid,
            @Field("reason") String reason,
            @Field("access_token") String accessToken,
            @Field("version") String version);

}
