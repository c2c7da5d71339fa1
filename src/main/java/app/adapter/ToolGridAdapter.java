/*
 * Lists fourteen fixed tools, each a NamedPort whose name is the label and whose value is the icon
 * drawable, and binds them into item_tool_grid cells. items is public, so a subclass can replace
 * the whole list in its constructor, as SpeedTestAdapter does. list returns whatever items holds
 * at the time of the call.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.Arrays;
import java.util.List;

import app.model.NamedPort;

/**
 * The tools grid: each cell a tool's icon and name, in the order FunsFragment maps the
 * positions to screens.
 */
public class ToolGridAdapter extends ListBaseAdapter {
    /**
     * A tool's position here is the index its cell reports. Inserting, removing or reordering an
     * entry therefore shifts the meaning of every later position.
     */
    public List<NamedPort> items = Arrays.asList(
            new NamedPort("流量监控", R.drawable.icon_tool_traffic),
            new NamedPort("设备检测", R.drawable.icon_tool_devices),
            new NamedPort("WIFI修复", R.drawable.icon_tool_repair),
            new NamedPort("噪音检测", R.drawable.icon_tool_noise),
            new NamedPort("手机查询", R.drawable.icon_tool_query),
            new NamedPort("购物测速", R.drawable.icon_tool_shopping),
            new NamedPort("视频测速", R.drawable.icon_tool_video),
            new NamedPort("游戏测速", R.drawable.icon_tool_game),
            new NamedPort("直播测速", R.drawable.icon_tool_live),
            new NamedPort("资讯测速", R.drawable.icon_tool_news),
            new NamedPort("网络延时", R.drawable.icon_tool_ping),
            new NamedPort("WIFI体检", R.drawable.icon_tool_health),
            new NamedPort("手机详情", R.drawable.icon_tool_phone),
            new NamedPort("网速表", R.drawable.icon_tool_speed));

    public ToolGridAdapter(Context context) {
        super(context, R.layout.item_tool_grid);
    }

    @Override
    public List list() {
        return items;
    }

    @Override
    public void bind(View view, Object object) {
        // value is passed to setImageResource, so each entry's second argument must be a drawable
        // resource id.
        NamedPort item = (NamedPort) object;
        ((ImageView) view.findViewById(R.id.img_logo)).setImageResource(item.value);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.name);
    }
}
