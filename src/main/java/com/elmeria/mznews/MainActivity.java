/*
 * Starts two news requests when the screen is created and appends their titles to one full-screen
 * TextView. Both requests run on the io scheduler and feed the same observer. For each list, the
 * observer joins the titles into one block and passes it to show, which posts it to the UI thread.
 * An error appends its message instead.
 */
package com.elmeria.mznews;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import rx.Observer;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 启动界面 显示两个新闻列表的标题
 */

public class MainActivity extends Activity {

    TextView textView;

    /**
     * Shared by both requests, so blocks and errors land in arrival order; onNext and onError can
     * run on an io thread, hence show.
     */
    private final Observer<List<NewsList>> titlesObserver = new Observer<List<NewsList>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            show(e.getMessage() + "\n");
        }

        @Override
        public void onNext(List<NewsList> newsLists) {
            // One list's titles go on screen together.
            StringBuilder titles = new StringBuilder();
            for (NewsList news : newsLists) {
                titles.append(news.title).append('\n');
            }
            show(titles.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);

        // The map unwraps the response so both streams emit List<NewsList>.
        RetrofitManager.mzRetrofitInstance().create(MZOnlineService.class).getOnlineNews(1, 1)
                .map(new Func1<MZOnlineNewsResp, List<NewsList>>() {
                    @Override
                    public List<NewsList> call(MZOnlineNewsResp resp) {
                        return resp.list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(titlesObserver);
        RetrofitManager.saeRetrofitInstance().create(MZNewsService.class).getSaeServerNews("news")
                .subscribeOn(Schedulers.io())
                .subscribe(titlesObserver);
    }

    /**
     * TextView may only be touched on the UI thread; text is always appended, never replaced.
     */
    private void show(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.append(text);
            }
        });
    }
}
