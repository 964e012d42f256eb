/*
 * Lets the user pick one option from each spec group of a product, plus a purchase quantity, then
 * hands the choice back to ProductDetailActivity. onCreate preselects the first option of every
 * group, builds the list with a quantity footer, and calls changePriceAndParam. That method maps
 * the set of checked option ids onto one entry of the product's spec list, shows its name and
 * price, and records its specId. The plus and minus footer buttons go through checkInventory,
 * which keeps the count between 1 and the product stock. The confirm button hands control to the
 * activity, which can then read specId and currentNum through the getters.
 */
package com.valrora.gyl.customview.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.view.activity.ProductDetailActivity;
import com.valrora.gyl.view.adapter.ProductParamAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductParamterPopup extends BottomPopupView implements View.OnClickListener {
    private ImageView imgView;
    private TextView tvParamTitle,tvParam,tvParamPrice;
    private RecyclerView recyclerView;
    private ImageView imgClosePopup;
    private List<ProductDetailBean.ProductSpecChooseDetailRespons> chooseList;
    private List<ProductDetailBean.ProductSpecDetailRespons> productSpecList;
    private ProductParamAdapter adapter;
    private ProductDetailBean productDetailBean;
    private TextView tvNum,tvNumAdd,tvNumDel;
    private TextView tvSelectOk;
    /**
     * Name of the matched spec entry; it stays null until changePriceAndParam finds a match.
     */
    private String specName;
    //规格Id
    private int specId;
    /**
     * Purchase count, re-read from the footer text on every plus or minus tap.
     */
    private int currentNum = 1;
    private ProductDetailActivity productDetailActivity;

    public ProductParamterPopup(Context context) {
        super(context);
    }

    /**
     * onCreate and the confirm button rely on the bean and activity set here; the single-argument
     * constructor sets neither.
     */
    public ProductParamterPopup(ProductDetailActivity context, ProductDetailBean productDetailBean) {
        super(context);
        this.productDetailBean = productDetailBean;
        this.productDetailActivity = context;
    }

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

    @Override
    protected void onCreate() {
        super.onCreate();
        imgView = findViewById(R.id.img_product_param);
        if (productDetailBean.getProduct_imgs()!=null && productDetailBean.getProduct_imgs().size()>0) {
            GlideUtils.with(getContext(),productDetailBean.getProduct_img(), imgView);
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        chooseList = productDetailBean.getProduct_specChoose();
        productSpecList = productDetailBean.getProduct_spec();
        // The spec list, footer and quantity controls are built only when the product has at least
        // one spec group.
        if (chooseList!=null && chooseList.size()>0) {
            for (int i = 0; i < chooseList.size(); i++) {
                List<ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> childSpec = chooseList.get(i).getChildSpec();
                // Checking the first option in every group gives a complete combination, so the
                // first price lookup can match a spec entry.
                if (childSpec!=null && childSpec.size()>0) {
                    childSpec.get(0).setChecked(true);
                }
            }
            adapter = new ProductParamAdapter(chooseList, this);
            recyclerView.setAdapter(adapter);
            //改变价格和规格
            changePriceAndParam();
            //添加足布局，设置购买数量
            View view = View.inflate(getContext(), R.layout.item_param_footer,null);
            tvNumAdd = view.findViewById(R.id.tv_num_add);
            tvNumAdd.setOnClickListener(this);
            tvNumDel = view.findViewById(R.id.tv_num_del);
            tvNumDel.setOnClickListener(this);
            tvNum = view.findViewById(R.id.tv_num);
            adapter.addFooterView(view);
        }
    }
    /**
     * 改变价格和规格
     */
    public void changePriceAndParam() {
        // Only the checked flags are read, so callers must update them before calling this.
        ArrayList<Integer> selectedSpecIds = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            List<ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> childSpec = chooseList.get(i).getChildSpec();
            if (childSpec !=null && childSpec.size()>0) {
                for (int j = 0; j < childSpec.size(); j++) {
                    if (childSpec.get(j).isChecked()) {
                        selectedSpecIds.add(Integer.valueOf(childSpec.get(j).getSpec_id()));
                    }
                }
            }
        }
        //排序
        Collections.sort(selectedSpecIds);
        String selectedIds = "";
        for (int i = 0; i < selectedSpecIds.size(); i++) {
            selectedIds = selectedIds + selectedSpecIds.get(i) + ",";
        }
        if (productSpecList!=null && productSpecList.size() > 0) {
            for (int i = 0; i < productSpecList.size(); i++) {
                // A trailing comma is appended to match the key's format, so the entry "3,7"
                // matches "3,7,". trim only strips the ends, so the stored ids must already be
                // ascending with no spaces. The first match wins; with no match, specId, specName
                // and the shown texts keep their previous values.
                String spec_ids = productSpecList.get(i).getSpec_ids() + ",";
                if (selectedIds.trim().equals(spec_ids.trim())) {
                    specId = productSpecList.get(i).getSpec_id();
                    specName = productSpecList.get(i).getSpec_name();
                    String price =  productSpecList.get(i).getSpec_selling_price() + "";
                    tvParamPrice.setText(price);
                    tvParam.setText(specName);
                    return;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_product_parameter;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of screen height, for example 1700 px on a 2000 px screen.
        return (int) (CommonUtils.getScreenHeight(getContext()) * 0.85);
    }
    /**
     * 检测商品库存
     */
    public void checkInventory(boolean isAdd){
        // The count is re-read from the displayed text, so tvNum's text, not the field, is what
        // counts.
        currentNum = Integer.valueOf(tvNum.getText().toString());
        if (isAdd) {//加
            int num = productDetailBean.getProduct_num();
            // Increments stop at product_num: with stock 3 and 3 shown, a tap only shows a
            // stock-exceeded toast. The minus branch never goes below 1.
            if (currentNum < num) {
                currentNum += 1;
                tvNum.setText(String.valueOf(currentNum));
            } else {
                ToastUtils.showCustomToast(getContext(),"购买数量已超过库存数");
            }
        } else {//减
            if (currentNum > 1) {
                currentNum -= 1;
                tvNum.setText(String.valueOf(currentNum));
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close_popup:
                dismiss();
                break;
            case R.id.tv_num_add://加
                checkInventory(true);
                break;
            case R.id.tv_num_del://减
                checkInventory(false);
                break;
            case R.id.tv_select_ok:
                LogUtils.d("specIds" + specId + "name" + specName);
                LogUtils.d("购买数量" + currentNum);
                if (productDetailActivity != null) {
                    // When enterClicked is set, the activity goes straight to order confirmation;
                    // otherwise it only receives the spec name and a selected flag. The popup
                    // closes in both cases.
                    if (productDetailActivity.enterClicked){
                        productDetailActivity.comfirmOrder();
                    } else {
                        productDetailActivity.setParamText(specName);
                        productDetailActivity.setSelectedParam(true);
                    }
                }
                dismiss();
                break;
        }
    }
}
