/*
 * Reuses ToolGridAdapter's cell layout and binding, but replaces its items with eight fixed
 * entries.
 */
package app.adapter;

import android.content.Context;

import com.melletro.wanzhi.R;

import java.util.Arrays;

import app.model.NamedPort;

/**
 * The speed tools grid, in the order FunsFragment maps its positions (offset by 6) to screens.
 */
public class SpeedTestAdapter extends ToolGridAdapter {
    public SpeedTestAdapter(Context context) {
        super(context);
        // The list is fixed-size, from Arrays.asList. From 网络延时 on, the order differs from the
        // parent's: 手机详情 follows directly, and 电池信息 appears only here.
        items = Arrays.asList(
                new NamedPort("视频测速", R.drawable.icon_tool_video),
                new NamedPort("游戏测速", R.drawable.icon_tool_game),
                new NamedPort("直播测速", R.drawable.icon_tool_live),
                new NamedPort("资讯测速", R.drawable.icon_tool_news),
                new NamedPort("网络延时", R.drawable.icon_tool_ping),
                new NamedPort("手机详情", R.drawable.icon_tool_phone),
                new NamedPort("电池信息", R.drawable.icon_tool_battery),
                new NamedPort("网速表", R.drawable.icon_tool_speed));
    }
}
