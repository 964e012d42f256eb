/*
 * A bottom sheet for choosing the spec of a product again from a previous order. onCreate reads
 * the spec groups (product_specChoose, each with child specs) and the spec combinations
 * (product_spec, each with comma-joined spec_ids, a name and a price). It clears every checked
 * flag, then re-checks the children listed in the combination whose id equals ps_id, or the first
 * child of each group if none matches. changePriceAndParam turns the checked children into the
 * matching combination and shows its price and name. OK sends that combination, with the row
 * position, to OrderAgainActivity.setSpec.
 */
package com.valrora.gyl.customview.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.view.activity.OrderAgainActivity;
import com.valrora.gyl.view.adapter.OrderAgainProductParamAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderAgainProductParamterPopup extends BottomPopupView implements View.OnClickListener {
    private OrderAgainListBean.OrderListDetailRespons productDetailBean;
    private TextView tvParamTitle;
    private TextView tvParamPrice, tvSelectOk;
    private TextView tvParam;
    private ImageView imgView, imgClosePopup;
    private RecyclerView recyclerView;
    private OrderAgainProductParamAdapter adapter;
    /**
     * The checked flags on these groups' children are the selection state. The adapter receives
     * this list, and changePriceAndParam reads it.
     */
    private List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons> chooseList;
    private List<OrderAgainListBean.OrderListDetailRespons.ProductSpecDetailRespons> productSpecList;
    private String specName;
    /**
     * specId, specName and specPrice hold the last matched combination. If nothing has matched,
     * they stay 0, null and "", and OK sends those values.
     */
    private int specId;
    String specPrice = "";
    /**
     * Passed unchanged to setSpec so the activity knows which order row the spec belongs to.
     */
    private int position;
    /**
     * Defaults to 1. It is only exposed through its accessors and logged on OK, and it is not
     * passed to setSpec.
     */
    private int currentNum = 1;

    private OrderAgainActivity orderAgainActivity;

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public OrderAgainProductParamterPopup(Context context) {
        super(context);
    }

    public OrderAgainProductParamterPopup(OrderAgainActivity context, OrderAgainListBean.OrderListDetailRespons bean, int position) {
        super(context);
        this.productDetailBean = bean;
        this.orderAgainActivity = context;
        this.position = position;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_product_parameter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        imgView = findViewById(R.id.img_product_param);
        if (null != productDetailBean.getProduct_img()) {
            GlideUtils.with(getContext(), productDetailBean.getProduct_img(), imgView);
        }
        tvParamTitle = findViewById(R.id.tv_param_title);
        tvParamTitle.setText(CommonUtils.getString(productDetailBean.getProduct_name()));
        tvParam = findViewById(R.id.tv_param);
        tvParamPrice = findViewById(R.id.tv_param_price);
        recyclerView = findViewById(R.id.rcv_product_detail_paramater);
        imgClosePopup = findViewById(R.id.img_close_popup);
        tvSelectOk = findViewById(R.id.tv_select_ok);
        tvSelectOk.setOnClickListener(this);
        imgClosePopup.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
            chooseList = productDetailBean.getProduct_specChoose();
            productSpecList = productDetailBean.getProduct_spec();

        // find the spec that was chosen in the previous order
        String ps_id = productDetailBean.getPs_id();
        OrderAgainListBean.OrderListDetailRespons.ProductSpecDetailRespons productSpecBean = null;
        for (int i = 0; i < productDetailBean.getProduct_spec().size(); i++) {
            int spec_id = productDetailBean.getProduct_spec().get(i).getSpec_id();
            if (spec_id == Integer.valueOf(ps_id)) {
                productSpecBean = productDetailBean.getProduct_spec().get(i);
                break;
            }
        }

        // Clearing every flag first means only the children chosen below end up checked, whatever
        // state the beans carried in.
        for (int i = 0; i < productDetailBean.getProduct_specChoose().size(); i++) {
            OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons bean = productDetailBean.getProduct_specChoose().get(i);
            if (null != bean) {
                List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> list = bean.getChildSpec();
                if (null != list && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setChecked(false);
                    }
                }
            }
        }


        if (productSpecBean != null) {
            String spec_ids = productSpecBean.getSpec_ids();// "spec_ids":"1,2"
            if (!CommonUtils.isEmpty(spec_ids)) {
                // "1,2" splits into "1" and "2". Each id is looked for in every group, and the
                // break stops at the first match within a group while the search goes on in the
                // remaining groups.
                String[] split = spec_ids.split(",");
                if (null != split && split.length > 0) {

                    for (int i = 0; i < split.length; i++) {
                        String id = split[i];
                        // check the child spec with this id in every spec group
                        for (int j = 0; j < productDetailBean.getProduct_specChoose().size(); j++) {
                            OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons bean1 = productDetailBean.getProduct_specChoose().get(j);
                            for (int k = 0; k < bean1.getChildSpec().size(); k++) {
                                OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons bean2 = bean1.getChildSpec().get(k);
                                if (bean2.getSpec_id().equals(id)) {
                                    bean1.getChildSpec().get(k).setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }


        } else {// no previous spec: check the first child of every group
            // If no combination matched ps_id, the first child of each non-empty group is
            // preselected, so a combination can usually be shown at once.
            if (null != chooseList && chooseList.size() > 0) {
                for (int i = 0; i < chooseList.size(); i++) {
                    List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> list = chooseList.get(i).getChildSpec();
                    if (null != list && list.size() > 0) {
                        list.get(0).setChecked(true);
                    }
                }
            }

        }
        // The adapter is given this popup as well as the list, and changePriceAndParam is public.
        adapter = new OrderAgainProductParamAdapter(chooseList, this);
        recyclerView.setAdapter(adapter);

        // Runs once here so that the price and name views match the preselection before any tap.
        changePriceAndParam();
    }

    /**
     * Shows the price and name of the spec matching the checked child specs.
     */
    public void changePriceAndParam() {
        // Collects the ids of all checked children, so a group with several checked children adds
        // all of them.
        ArrayList<Integer> chooseIds = new ArrayList<>();

        for (int i = 0; i < chooseList.size(); i++) {
            List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> list = chooseList.get(i).getChildSpec();
            if (null != list && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isChecked()) {
                        // Child spec ids must be numeric strings, or Integer.valueOf throws.
                        chooseIds.add(Integer.valueOf(list.get(j).getSpec_id()));
                    }
                }
            }
        }
        // Sorting makes the key independent of group order: checked ids 2 and 1 become [1, 2],
        // then "1,2,".
        Collections.sort(chooseIds);

        String ids = "";
        for (int i = 0; i < chooseIds.size(); i++) {
            ids += chooseIds.get(i) + ",";
        }

        if (null != productSpecList && productSpecList.size() > 0) {
            for (int i = 0; i < productSpecList.size(); i++) {
                // the joined ids end with a comma, so append one before comparing
                String specIds = productSpecList.get(i).getSpec_ids() + ",";
                // A combination matches only when its spec_ids lists the same ids in ascending
                // order with no inner spaces; trim strips only the ends. If none match, the fields
                // and views keep their previous values.
                if (ids.trim().equals(specIds.trim())) {
                    specId = productSpecList.get(i).getSpec_id();
                    specName = productSpecList.get(i).getSpec_name();
                    specPrice = productSpecList.get(i).getSpec_selling_price() + "";
                    tvParamPrice.setText(specPrice);
                    tvParam.setText(specName);
                    break;
                }
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // A 1920 px tall screen gives 1632 px.
        return (int) (CommonUtils.getScreenHeight(getContext()) * .85);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_popup:
                dismiss();
                break;
            case R.id.tv_select_ok:
                LogUtils.d("specIds" + specId + "name" + specName);
                LogUtils.d("购买数量" + currentNum);
                // Sends the values set by the last successful changePriceAndParam, then closes the
                // sheet.
                orderAgainActivity.setSpec(specId, specName, specPrice, position);
                dismiss();
                break;
        }
    }

}
