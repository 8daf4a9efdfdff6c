/*
 * Category screen: a vertical list of top-level categories on the left, with one row marked as
 * selected, and a RecommendTypeFragment shown in R.id.addView. initView sets up the bar, the
 * adapter and the click handling, asks the presenter for the categories, and adds the fragment.
 * getList puts a local entry with id "0" at the top, marks it checked and sends "0" to the
 * fragment. A tap moves the checked flag and sends the tapped category id to the fragment. The
 * selection is held both in mSelectedPos and in each bean's checked flag, and the two must be
 * changed together.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.Classification;
import com.belnevo.haohuo.belnevo.ui.fragment.RecommendTypeFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.ClassficationView;
import com.belnevo.haohuo.belnevo.ui.presenter.ClassficationPresenter;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseActivity  implements ClassficationView{
    @BindView(R.id.ln_left)
    LinearLayout lnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ln_right)
    LinearLayout lnRight;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;
    /**
     * After getList, index 0 holds the local entry and the presenter's categories follow it.
     */
    private List<Classification.OnecatelistBean> beanList = new ArrayList<>();
    private CommonAdapter<Classification.OnecatelistBean> commonAdapter;
    /**
     * Starts at 0 to match the local entry, which getList marks as checked.
     */
    private int  mSelectedPos = 0;
    private ClassficationPresenter presenter = new ClassficationPresenter(this,this);
    /**
     * Created with a null argument when the activity is built, and added to the container returned
     * by getFragmentContentId.
     */
    private RecommendTypeFragment recommendTypeFragment = RecommendTypeFragment.newInstance(null);
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar()
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("分类");
        baseBar.setImg_right(R.mipmap.search);
        // The right-hand search icon opens SearchActivity.
        baseBar.setOnRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassificationActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        recyclerView_type.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<Classification.OnecatelistBean>(this, R.layout.classification_item, beanList) {
            // Context.getColor(int) exists from API 23 on, which is the level this annotation
            // names.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            protected void convert(ViewHolder holder,Classification.OnecatelistBean s,final int position) {
                TextView tv = holder.getView(R.id.tv_type);
                LinearLayout ln_c = holder.getView(R.id.ln_cont);
                // Both branches set the colour, the bold flag and the background, because recycled
                // holders would otherwise keep the look of the row they showed before.
                if(s.isChecked()){
                    tv.setTextColor(getColor(R.color.text_black_2));
                    tv.getPaint().setFakeBoldText(true);
                    ln_c.setBackground(getResources().getDrawable(R.drawable.classification));

                }else {
                    tv.setTextColor(getColor(R.color.text_black_1));
                    tv.getPaint().setFakeBoldText(false);
                    ln_c.setBackground(null);
                }
                tv.setText(s.getTitle());
            }
        };
        recyclerView_type.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mSelectedPos != position) {//当前选中的position和上次选中的不同
                    beanList.get(mSelectedPos).setChecked( false);//上次选中的改为未选中
                    commonAdapter.notifyItemChanged(mSelectedPos);//刷新未选中
                    mSelectedPos = position;//更新选中的position
                    beanList.get(mSelectedPos).setChecked( true);//选中状态
                    commonAdapter.notifyItemChanged(mSelectedPos);//刷新选中
                }
                // Runs even when the tapped row is already selected, so tapping it again sends its
                // id to the fragment again.
                recommendTypeFragment.UpDate(beanList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The categories are requested before the fragment is added; the list fills when the
        // presenter's result reaches getList.
        presenter.getCateOne();
        addFragment(recommendTypeFragment);
    }

    @Override
    protected int getFragmentContentId() {
        // Container that addFragment places recommendTypeFragment into.
        return R.id.addView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void getList(Classification classification) {
        // Clearing first means a second delivery replaces the rows instead of duplicating them.
        beanList.clear();
        Classification.OnecatelistBean bean = new Classification.OnecatelistBean();
        // The id "0" is also sent to the fragment below, so the first content shown matches the
        // row that is checked.
        bean.setId("0");
        bean.setTitle("推荐专区");
        bean.setChecked(true);
        beanList.add(bean);
        beanList.addAll(classification.getOnecatelist());
        // Selection is not reset here, which matches only while mSelectedPos is still 0 as set on
        // first load.
        commonAdapter.notifyDataSetChanged();
        recommendTypeFragment.UpDate("0");
    }

    @Override
    public void showToast(String s) {

    }
}
