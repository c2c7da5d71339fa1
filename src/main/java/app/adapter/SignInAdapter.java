/*
 * Shows each WidgetBean as a day cell: 第N天 from day, and the money followed by 元.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.WidgetBean;

/**
 * The sign-in days grid: each day with its reward, signed days marked.
 */
public class SignInAdapter extends ListBaseAdapter {
    public List dataList = new ArrayList<WidgetBean>();

    public SignInAdapter(Activity activity) {
        super(activity, R.layout.item_sign_in);
    }

    @Override
    public List list() {
        return dataList;
    }

    @Override
    public void bind(View view, Object item) {
        WidgetBean bean = (WidgetBean) item;
        ((TextView) view.findViewById(R.id.tv_name)).setText("第" + bean.day + "天");
        ((TextView) view.findViewById(R.id.tv_sub)).setText(bean.money + "元");
        // Only status 1 sets activated. Any other value clears it, which matters when a reused
        // cell last showed a signed day.
        view.setActivated(bean.status == 1);
    }
}
