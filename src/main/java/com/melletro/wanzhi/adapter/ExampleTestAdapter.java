/*
 * Gives a base adapter with no layout or data. Its convert casts each item to PlainBean and then
 * calls the empty onBindDefault hook, which subclasses may override.
 */
package com.melletro.wanzhi.adapter;

import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import app.model.PlainBean;

public class ExampleTestAdapter extends BaseQuickAdapter {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PlainBean bean = (PlainBean) item;
        onBindDefault();
    }

    public void onBindDefault() {
    }

    protected ExampleTestAdapter() {
        super(0, null);
    }
}
