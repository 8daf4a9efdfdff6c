/*
 * Lets a user create or edit an option made of a title, a reason text, up to nine pictures,
 * labels, an optional linked goods id and an optional sort value, then submits it. initView reads
 * the "from" extra and asks the presenter for settings and, when editing, for the saved option.
 * The presenter answers through the ReleaseOptionView callbacks (getInfo, getOption, getLable,
 * getImageUrl), which fill the state that onClick later packs into the submit map. Pictures are
 * uploaded as soon as they are picked, and only the returned URLs kept in picList are submitted.
 * Labels are held both in the lables list and as one chip view per entry in wordwrapview.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.OptionInfo;
import com.belnevo.haohuo.belnevo.bean.SavaImg;
import com.belnevo.haohuo.belnevo.bean.SelectImgBean;
import com.belnevo.haohuo.belnevo.bean.XuanXBean;
import com.belnevo.haohuo.belnevo.ui.activity.LablesActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ReleaseOptionView;
import com.belnevo.haohuo.belnevo.ui.presenter.ReleaseOptionPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.ValuesDialog;
import com.belnevo.haohuo.belnevo.widget.WordWrapView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseOptionActivity extends BaseActivity  implements ReleaseOptionView{
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.tv_get_info)
    TextView tv_get_info;
    @BindView(R.id.wordwrapview)
    WordWrapView wordwrapview;
    @BindView(R.id.ln_add_tag)
    LinearLayout ln_add_tag;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_release)
    TextView tv_release;
    /**
     * Media last returned by the picker. It is passed back as the preselection, so reopening the
     * picker keeps the earlier choices.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private CommonAdapter<SelectImgBean> adapter;
    /**
     * Grid cells: type 1 holds a picked image and type 0 is the add tile. The grid starts with a
     * single add tile.
     */
    private List<SelectImgBean> dataList = new ArrayList<>();
    private SelectImgBean selectImgBean = new SelectImgBean();
    /**
     * Label texts sent as label_ids. Each entry normally has a chip in wordwrapview, and a chip's
     * delete icon removes both the chip and the entry.
     */
    private ArrayList<String> lables = new ArrayList<>();
    private MyLoading myLoading;
    /**
     * Server URLs of the uploaded pictures, replaced as a whole by getImageUrl. The first one is
     * sent as pic.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private String userId;
    private ReleaseOptionPresenter presenter = new ReleaseOptionPresenter(this, this);
    /**
     * type is set by getInfo or getOption and sent unchanged on submit.
     */
    private String type;
    private String bid;
    /**
     * Goods id chosen in AddOptionActivity. It stays empty unless that screen returns result code
     * 401.
     */
    private String goodsId = "";
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.tv_srot)
    TextView tv_srot;
    private String sorttitle = "";
    private String sortvalue = "";
    private String sortdanwei = "";
    /**
     * Sent as issortdate. getInfo sets it to "1" when the sort row is shown and "0" when it is
     * hidden.
     */
    private String issortdate = "0";
    /**
     * Request map for getXXInfo and getOption, holding bid and, when editing, id.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * 1 edits an existing option (id and bid extras), 2 adds one under bid, and any other value
     * skips both fetches.
     */
    private int from = 0;
    private String gid = "";
    /**
     * True while a saved option is loading, so text put into ed_title at that point does not start
     * a label lookup.
     */
    private boolean isEdit = false;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_option;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_title)
                .transparentBar()             //透明状态栏
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        from = getIntent().getIntExtra("from", 0);
        myLoading = new MyLoading(this);
        // The edit case also fetches the saved option and raises isEdit before its answer can set
        // the title; getOption lowers it again.
        if (from == 2) {
            bid = getIntent().getStringExtra("bid");
            map.put("bid", bid);
            presenter.getXXInfo(map);
        } else if (from == 1) {
            gid = getIntent().getStringExtra("id");
            bid = getIntent().getStringExtra("bid");
            map.put("bid", bid);
            map.put("id", gid);
            presenter.getXXInfo(map);
            //编辑
            presenter.getOption(map);
            isEdit = true;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Seeds the grid with one add tile so the picker can be opened before any image exists.
        selectImgBean.setType(0);
        dataList.add(selectImgBean);
        adapter = new CommonAdapter<SelectImgBean>(this, R.layout.select_img_item_1, dataList) {
            @Override
            protected void convert(ViewHolder holder, SelectImgBean selectImgBean, int position) {
                // Only picked images load a picture; type 0 cells keep the layout's own image.
                if (selectImgBean.getType() == 1) {
                    ImageView img_select = holder.getView(R.id.img_select);
                    Glide.with(ReleaseOptionActivity.this).load(selectImgBean.getLocalMedia().getPath())
                            .apply(RequestOptions.centerCropTransform())
                            .into(img_select);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any cell, image or add tile, opens the picker with the current selection preset.
                // Its result comes back in onActivityResult under request code 188.
                PictureSelector.create(ReleaseOptionActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(0)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选
                        .previewImage(false)// 是否可预览图片
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .compressGrade(4)// 压缩档次
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .compress(true)// 是否压缩
                        .compressMode(2)// 压缩模式
                        .glideOverride(ScreenUtil.dip2px(ReleaseOptionActivity.this, 100), ScreenUtil.dip2px(ReleaseOptionActivity.this, 100))// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(true)// 是否显示gif图片
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .forResult(188);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        ed_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while isEdit is true, so filling the title from a saved option does not
                // replace its labels. Otherwise every change sends the whole title as the lookup
                // key, and getLable then replaces all current chips.
                if (!isEdit) {
                    Map<String, String> map = new HashMap<>();
                    map.put("key", s.toString());
                    presenter.getlbbykeyone(map);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles the five bound clicks by view id. Each branch either closes the screen, opens
     * another screen for a result, shows the sort dialog or submits.
     */
    @Override
    @OnClick({R.id.ln_left,  R.id.ln_add_tag , R.id.tv_get_info,R.id.rl_sort,R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_left:
                finish();
                break;
            case R.id.tv_get_info:
                // The result is handled under request code 400, where result code 401 carries
                // goodsId.
                startActivityForResult(new Intent(this, AddOptionActivity.class), 400);
                break;
            case R.id.ln_add_tag:
                Intent intent = new Intent(this, LablesActivity.class);
                Bundle bundle = new Bundle();
                // The label screen needs a title, so the click stops with a toast when the title
                // is empty.
                if (ed_title.getText().toString().isEmpty()) {
                    ToastUtils.show(this, "请填写选项标题");
                    return;
                }
                bundle.putString("title", ed_title.getText().toString());
                // The current labels go along with the request; a label added there comes back
                // with result code 202.
                bundle.putStringArrayList("lables", lables);
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_sort:
                ValuesDialog dialog = new ValuesDialog(this, new ValuesDialog.onItemClick() {
                    @Override
                    public void getOnClick(String title, String value, String unit) {
                        // An empty title shows placeholder text and leaves any earlier sort values
                        // in place, so those are still sent.
                        if (title.isEmpty()) {
                            tv_srot.setText("无数据可不填");
                        } else {
                            tv_srot.setText(title + value + unit);
                            sorttitle = title;
                            sortvalue = value;
                            sortdanwei = unit;
                        }
                    }
                }).builder();
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.tv_release:
                Map<String, String> params = new HashMap<>();
                params.put("uid", userId);
                params.put("bid", bid);
                params.put("gid", goodsId);
                // Title and reason are both required; either one empty stops the submit with a
                // toast before the presenter is called.
                if (ed_title.getText().toString().isEmpty()) {
                    ToastUtils.show(this, "请填写选项标题");
                    return;
                }

                if (ed_content.getText().toString().isEmpty()) {
                    ToastUtils.show(this, "请填写选项入选理由");
                    return;
                }
                params.put("title", ed_title.getText().toString());
                // huodong_id carries the option id only when editing; other cases send it empty.
                if (from == 1) {
                    params.put("huodong_id", gid);
                } else {
                    params.put("huodong_id", "");
                }
                params.put("type", type);
                // pic is the first uploaded URL. pics is the list's toString, for example "[u1,
                // u2]", brackets and comma-space separators included.
                if (picList.size() > 0) {
                    params.put("pic", picList.get(0));
                    params.put("pics", picList.toString());
                } else {
                    params.put("pic", "");
                    params.put("pics", "");
                }
                params.put("content", ed_content.getText().toString());
                // Brackets are cut from the list's toString: labels a and b give "[a, b]", which
                // becomes "a, b".
                if (lables.size() > 0) {
                    String ids = lables.toString();
                    params.put("label_ids", ids.substring(1, ids.length() - 1));
                } else {
                    params.put("label_ids", "");
                }
                params.put("issortdate", issortdate);
                params.put("sorttitle", sorttitle);
                params.put("sortvalue", sortvalue);
                params.put("sortdanwei", sortdanwei);
                presenter.addInfo(params);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports RESULT_OK (-1). The label and goods screens use their own result
        // codes (202, 401), so those are only checked in the else branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // The picker returns the whole selection, so the grid is rebuilt from it rather
                // than appended to.
                selectList.clear();
                selectList.addAll(list);
                dataList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    SelectImgBean bean = new SelectImgBean();
                    bean.setLocalMedia(selectList.get(i));
                    bean.setType(1);
                    dataList.add(bean);
                }
                // An add tile is kept while fewer than nine images are picked: 3 images give 4
                // cells, and 9 images give 9 cells with no tile.
                if (selectList.size() < 9) {
                    SelectImgBean bean = new SelectImgBean();
                    bean.setLocalMedia(null);
                    bean.setType(0);
                    dataList.add(bean);
                }
                adapter.notifyDataSetChanged();
                List<File> list1 = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    L.i("=====>" + selectList.get(i).getPath());
                    list1.add(new File(selectList.get(i).getPath()));
                }
                // Every selected file is uploaded again on each pick. getImageUrl then replaces
                // picList with the returned URLs.
                presenter.upLoadImg(userId, list1);
                if (!selectList.isEmpty()) {
                    L.i("====" + selectList.get(0).getPath());
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == 202) {
                // Each returned label gets a chip inflated from tab_layout_item. Its delete icon
                // removes the chip and the first equal entry in lables.
                View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
                String lable = data.getStringExtra("lable");
                TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
                ImageView img_jin = (ImageView) inflate.findViewById(R.id.img_jin);
                tv_tag.setText(lable);
                lables.add(lable);
                img_jin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wordwrapview.removeView(inflate);
                        lables.remove(lable);
                    }
                });
                wordwrapview.addView(inflate);
            }
        } else if (requestCode == 400) {
            if (resultCode == 401) {
                // Replaces any earlier goods id; it is sent as gid on submit.
                goodsId = data.getStringExtra("goodsId");
            }
        }
    }

    @Override
    public void getImageUrl(List<SavaImg.SubmitTaskPicBean> picture_json) {
        picList.clear();
        for (int i = 0; i < picture_json.size(); i++) {
            picList.add(picture_json.get(i).getImg_url());
        }
    }

    @Override
    public void getInfo(XuanXBean bean) {
        type = bean.getType();
        // showtype "1" reveals the goods button and "3" hides the picture grid; any other value
        // leaves both as laid out.
        if (bean.getShowtype().equals("1")) {
            tv_get_info.setVisibility(View.VISIBLE);
        } else if (bean.getShowtype().equals("3")) {
            recyclerView.setVisibility(View.GONE);
        }
        // ispiao "1" hides the sort row and sends issortdate "0"; any other value shows the row
        // and sends "1".
        if (bean.getIspiao().equals("1")) {
            rl_sort.setVisibility(View.GONE);
            issortdate = "0";
        } else {
            rl_sort.setVisibility(View.VISIBLE);
            issortdate = "1";
        }

    }

    @Override
    public void getError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void getSuc() {
        ToastUtils.show(this, "添加选项成功");
        finish();
    }

    @Override
    public void getOption(OptionInfo optionInfo) {
        ed_title.setText(optionInfo.getTitle());
        ed_content.setText(optionInfo.getContent());
        SelectImgBean bean = new SelectImgBean();
        bean.setType(1);
        // The saved picture is shown through a LocalMedia holding only its path, added after the
        // cells already in the grid.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(optionInfo.getPic());
        bean.setLocalMedia(localMedia);
        dataList.add(bean);
        adapter.notifyDataSetChanged();
        type = optionInfo.getType();
        bid = optionInfo.getBid();
        // label_ids is split on commas. Each piece is added to lables as it stands, and every
        // entry then gets a chip.
        String[] split = optionInfo.getLabel_ids().split(",");
        for (int i = 0; i < split.length; i++) {
            lables.add(split[i]);
        }
        for (int i = 0; i < lables.size(); i++) {
            final View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
            final TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
            ImageView img_jin = (ImageView) inflate.findViewById(R.id.img_jin);
            tv_tag.setText(lables.get(i));
            img_jin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wordwrapview.removeView(inflate);
                    // Removal goes by the chip's current text, so with duplicate labels the first
                    // equal entry is removed.
                    lables.remove(tv_tag.getText().toString());
                }
            });
            tv_tag.setText(lables.get(i));
            wordwrapview.addView(inflate);
        }
        // The title was set above while isEdit was true. Lowering it here makes later title edits
        // ask for label suggestions again.
        isEdit = false;
        // The sort row shows the saved values only when title, value and unit are all non-empty;
        // otherwise it is hidden.
        if (!optionInfo.getSorttitle().isEmpty() && !optionInfo.getSortvalue().isEmpty() && !optionInfo.getSortdanwei().isEmpty()) {
            rl_sort.setVisibility(View.VISIBLE);
            tv_srot.setText(optionInfo.getSorttitle()+optionInfo.getSortvalue()+optionInfo.getSortdanwei());
            sorttitle = optionInfo.getSorttitle();
            sortvalue = optionInfo.getSortvalue();
            sortdanwei = optionInfo.getSortdanwei();
        } else {
            rl_sort.setVisibility(View.GONE);
        }
    }

    @Override
    public void startUpImage() {
        myLoading.show();
    }

    @Override
    public void upImageSuc() {
        myLoading.dismiss();
    }

    @Override
    public void upImageFail() {
        ToastUtils.show(this, "图片上传失败");
        myLoading.dismiss();
    }

    @Override
    public void getLable(List<String> labelList) {
        // Replaces rather than merges: the list and every chip are cleared before the suggested
        // labels are added.
        lables.clear();
        wordwrapview.removeAllViews();
        lables.addAll(labelList);
        for (int i = 0; i < lables.size(); i++) {
            final View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
            final TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
            ImageView img_jin = (ImageView) inflate.findViewById(R.id.img_jin);
            img_jin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wordwrapview.removeView(inflate);
                    lables.remove(tv_tag.getText().toString());
                }
            });
            tv_tag.setText(lables.get(i));
            wordwrapview.addView(inflate);
        }
    }

    /**
     * These three view callbacks do nothing here, so any loading state or message sent through
     * them is not shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }
}
