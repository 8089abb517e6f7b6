/*
 * Retrofit endpoints on the news-feed host: a news list fetched from a caller-given path, and live
 * TV info by channel ID.
 */
package com.elmeria.mznews;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MZNewsService {

    String saeServiceUrl = "http://news-feed.example/";

    @GET("{newspath}")
    Observable<List<NewsList>> getSaeServerNews(@Path("newspath") String newspath);

    @GET("livetv/livetv.php")
    Observable<LiveTV> getLiveTVInfo(@Query("channelid") int channelid);
}
