/*
 * Shows a destination and a row of three route tabs. initView writes the "address" and "point"
 * arguments into two text views and selects the first tab. Clicking a tab selects it alone. The
 * start, road and full-view buttons only show a toast that navigation is unavailable.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BNRecyclerView;
import com.belnevo.haohuo.belnevo.widget.BNScrollLayout;
import com.belnevo.haohuo.belnevo.widget.BNScrollView;

/**
 * Stand-in: the route result of a map navigation service, which is not here. It shows the
 * destination from the "address" and "point" arguments; the tabs only switch selection and the
 * navigation buttons say the service is unavailable.
 */
public class DemoRouteResultFragment extends BaseFragment {

    @BindView(R.id.rl_button)
    RelativeLayout mRl_button;
    @BindView(R.id.rv)
    BNRecyclerView mRecyclerView;
    @BindView(R.id.content_scroll)
    BNScrollView scrollView;
    @BindView(R.id.layout_3tab)
    LinearLayout layoutTab;
    @BindView(R.id.layout_scroll)
    BNScrollLayout scrollLayout;
    @BindView(R.id.route_0)
    LinearLayout mLayout_tab0;
    @BindView(R.id.route_1)
    LinearLayout mLayout_tab1;
    @BindView(R.id.route_2)
    LinearLayout mLayout_tab2;
    @BindView(R.id.btn_start_navi)
    TextView btn_start_navi;
    @BindView(R.id.btn_road)
    Button btn_road;
    @BindView(R.id.btn_fullView)
    Button btn_fullView;

    /**
     * Create through this factory so that getArguments is set when initView reads "address" and
     * "point".
     */
    public static DemoRouteResultFragment newInstance(Bundle args) {
        DemoRouteResultFragment fragment = new DemoRouteResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_route_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        TextView tv_point = (TextView) view.findViewById(R.id.tv_point);
        // A missing key makes getString return null, which the TextView shows as empty text.
        tv_address.setText(args.getString("address"));
        tv_point.setText(args.getString("point"));
        // Tab 0 starts selected, so exactly one tab is selected from the start.
        mLayout_tab0.setSelected(true);
    }

    @Override
    public void loadData() {

    }

    @Override
    @OnClick({R.id.route_0, R.id.route_1, R.id.route_2, R.id.btn_start_navi, R.id.btn_road, R.id.btn_fullView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.route_0:
            case R.id.route_1:
            case R.id.route_2:
                // Each tab is set to whether it was the clicked view, e.g. clicking route_1 gives
                // false, true, false.
                mLayout_tab0.setSelected(view == mLayout_tab0);
                mLayout_tab1.setSelected(view == mLayout_tab1);
                mLayout_tab2.setSelected(view == mLayout_tab2);
                break;
            case R.id.btn_start_navi:
            case R.id.btn_road:
            case R.id.btn_fullView:
                // All three buttons share this one message.
                ToastUtils.show(getActivity(), "导航服务不可用");
                break;
        }
    }
}
