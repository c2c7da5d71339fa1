/*
 * Lists the apps in one category and shows a simulated latency for whichever app is tapped. The
 * type extra, a code from 5 to 9, picks both the title and the entries added to items. items is
 * then shared with the grid's adapter, so a tap writes the latency into the tapped entry and
 * refreshes the grid. No network traffic is involved, since each latency is a random number.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import app.adapter.ListItemAdapter;
import app.model.ProbeTarget;

public class TestAppSpeedActivity extends BaseActivity {


    public ListItemAdapter adapter;


    @BindView(R.id.gridView)
    public GridView gridView;

    @Override
    public void initView() {

        if (getIntent().getExtras() != null) {


            // With no extras at all, type keeps its default of 5. With extras but no type key,
            // getInt returns 0, which matches no case, so the title is left alone and the grid
            // stays empty.
            type = getIntent().getExtras().getInt("type");

            switch (type) {
                case 5:

                    setTitleText("购物测速");
                    break;

                case 6:

                    setTitleText("视频测速");
                    break;

                case 7:

                    setTitleText("游戏测速");
                    break;

                case 8:

                    setTitleText("直播测速");
                    break;

                case 9:

                    setTitleText("资讯测速");
                    break;
            }
        }


        // Each code adds three or four entries in display order. For example, type 5 gives three
        // shopping apps and type 6 gives four video apps.
        switch (type) {
            case 5:

                items.add(new ProbeTarget(R.drawable.icon_shopping_1,"拼多多"));
                items.add(new ProbeTarget(R.drawable.icon_shopping_2,"淘宝"));
                items.add(new ProbeTarget(R.drawable.icon_shopping_3,"京东"));

                break;

            case 6:
                items.add(new ProbeTarget(R.drawable.icon_video_1,"爱奇艺"));
                items.add(new ProbeTarget(R.drawable.icon_video_2,"腾讯视频"));
                items.add(new ProbeTarget(R.drawable.icon_video_3,"优酷视频"));
                items.add(new ProbeTarget(R.drawable.icon_video_4,"哔哩哔哩"));
                break;

            case 7:

                items.add(new ProbeTarget(R.drawable.icon_game_1,"地铁跑酷"));
                items.add(new ProbeTarget(R.drawable.icon_game_2,"王者荣耀"));
                items.add(new ProbeTarget(R.drawable.icon_game_3,"和平精英"));
                items.add(new ProbeTarget(R.drawable.icon_game_4,"梦幻西游"));
                break;

            case 8:

                items.add(new ProbeTarget(R.drawable.icon_live_1,"抖音"));
                items.add(new ProbeTarget(R.drawable.icon_live_2,"快手"));
                items.add(new ProbeTarget(R.drawable.icon_live_3,"小红书"));
                items.add(new ProbeTarget(R.drawable.icon_live_4,"微视"));
                break;

            case 9:

                items.add(new ProbeTarget(R.drawable.icon_news_1,"UC浏览器"));
                items.add(new ProbeTarget(R.drawable.icon_news_2,"知乎"));
                items.add(new ProbeTarget(R.drawable.icon_news_3,"网易新闻"));
                items.add(new ProbeTarget(R.drawable.icon_news_4,"今日头条"));
                break;

        }

        // The adapter receives the same list object that the click handler later edits.
        adapter = new ListItemAdapter(this, items);

        gridView.setAdapter(adapter);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // shows a simulated latency of 20 to 49 ms
                items.get(position).latency =(new Random().nextInt(30)+20 + "ms");


                // The adapter is pointed at the same list again, and notifyDataSetChanged redraws
                // the grid. Each tap replaces the previous value; for example, nextInt(30)
                // returning 12 gives "32ms".
                adapter.items = TestAppSpeedActivity.this.items;

                adapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_app_speed;
    }

    /**
     * Filled once in initView and shared with the adapter.
     */
    public ArrayList<ProbeTarget> items = new ArrayList<>();
    /**
     * Used as the category when the activity starts with no extras.
     */
    public int type = 5;
    public static final int DEFAULT_CODE = 0;

}
