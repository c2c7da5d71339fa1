package app.common.base.view.contract;

/**
 * A screen of the game library: its layout, then its views, then its data.
 */
public interface IBaseView {
    int getLayoutId();

    void initView();

    void initData();
}
