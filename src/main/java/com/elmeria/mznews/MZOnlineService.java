/*
 * Retrofit endpoints on the city news site, returning RxJava Observables that fetch an article
 * list by channel and page, or one article's detail.
 */
package com.elmeria.mznews;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface MZOnlineService {

    String serviceUrl = "http://meizhou.2500city.com/";

    // 获取新闻详情接口
    @GET
    Observable<MZOnlineNewsDetailResp> getOnlineNewsDetail(@Url String url);

    // 获取新闻列表接口
    @GET("serviceapi/openNews/ArticleList")
    Observable<MZOnlineNewsResp> getOnlineNews(@Query("cid") int channel,
                                               @Query("page") int page);

}
