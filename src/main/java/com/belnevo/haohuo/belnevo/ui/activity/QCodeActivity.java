/*
 * Shows invite posters in a horizontal list and shares the invite link through a social share
 * board. initView reads the saved link and QR code image address and builds an adapter over
 * shareBeanList. It then asks the presenter for the share styles. The presenter's getList callback
 * refills that same list and refreshes the adapter, so each poster draws its own background with
 * the shared link and QR code over it. The share button opens a board limited to five targets.
 * Picking one builds a web share of the link with the QR code as thumbnail, and onActivityResult
 * passes results on to the share SDK.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.ShareBean;
import com.belnevo.haohuo.belnevo.ui.ibview.QCodeView;
import com.belnevo.haohuo.belnevo.ui.presenter.QCodePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite poster: the invite QR code and link saved at login ("invite_qrcode", "invite_link"),
 * one poster per share style the server lists; bt_share shares the invite link.
 */
public class QCodeActivity extends BaseActivity implements QCodeView {

    /**
     * Built at field initialisation with this activity as both view and lifecycle owner, so it
     * already exists when initView calls getShareStyle.
     */
    private QCodePresenter presenter = new QCodePresenter(this, this);
    private MyLoading myLoading;
    /**
     * The adapter keeps this reference, so getList changes the list in place instead of assigning
     * a new one.
     */
    private List<ShareBean> shareBeanList = new ArrayList<>();
    private CommonAdapter<ShareBean> adapter;
    /**
     * Read once in initView; a later change to the saved values is not seen until the activity is
     * created again.
     */
    private String invite_link, invite_qrcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void initView() {
        LinearLayout titleBar = findViewById(R.id.title_bar);
        BaseBar baseBar = findViewById(R.id.base_bar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Clicks go to onClick, which reacts only to bt_share.
        findViewById(R.id.bt_share).setOnClickListener(this);
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("邀请好友");
        myLoading = new MyLoading(this);
        // Both values are read before the adapter is created, so the first convert call already
        // sees them.
        invite_link = (String) MySharePreferencesUtils.getParam(this, "invite_link", "");
        invite_qrcode = (String) MySharePreferencesUtils.getParam(this, "invite_qrcode", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // convert runs for each bound item; only the background image differs per item, while the
        // link text and QR code are the same on every poster.
        adapter = new CommonAdapter<ShareBean>(this, R.layout.qcode_item, shareBeanList) {
            @Override
            protected void convert(ViewHolder holder, ShareBean shareBean, int position) {
                Glide.with(QCodeActivity.this).load(shareBean.getPic()).into((ImageView) holder.getView(R.id.img_bg));
                holder.setText(R.id.tv_link, invite_link);
                Glide.with(QCodeActivity.this).load(invite_qrcode).into((ImageView) holder.getView(R.id.img_qrcode));
            }
        };
        recyclerView.setAdapter(adapter);
        // Requested last, after the adapter is attached, so getList can safely call
        // notifyDataSetChanged.
        presenter.getShareStyle();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_share) {
            // The board only lists these five platforms; nothing is shared until one is tapped and
            // the click callback runs.
            ShareAction shareAction = new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // Each tap builds a new ShareAction for the chosen platform, with the
                            // link as both target and description and the QR code image as
                            // thumbnail.
                            UMWeb web = new UMWeb(invite_link);
                            web.setTitle("邀请你一起来赚钱");
                            web.setDescription(invite_link);
                            web.setThumb(new UMImage(QCodeActivity.this, invite_qrcode));
                            new ShareAction(QCodeActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener).share();
                        }
                    });
            ShareBoardConfig config = new ShareBoardConfig();
            // Board items get no background shape.
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            shareAction.open(config);
        }
    }

    /**
     * Receives the outcome of every share started here; onStart does nothing, and the other
     * outcomes show a toast, with the error message appended on failure.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show(QCodeActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show(QCodeActivity.this, "失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show(QCodeActivity.this, "取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the results of the platform apps it launched to finish a share and
        // report it through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getList(List<ShareBean> list) {
        // Clearing before adding replaces the posters instead of appending; an empty list leaves
        // the strip empty.
        shareBeanList.clear();
        shareBeanList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showLoading() {
        myLoading.show();
    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }
}
