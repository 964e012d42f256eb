/*
 * A side drawer that turns product types and supplier areas into filter groups and reports the
 * checked choices back to ProductListActivity. onCreate builds FilterBean groups in the order type
 * (1) and area (2), each added only when its list is non-empty, then stock (3) and deposit (4),
 * which are added every time. It hands them to FilterAdapter. The adapter and onClick share
 * filterBeanList and the checked flags on its items: OK reads those flags and calls
 * activity.setParam, and Reset clears them and redraws.
 */
package com.valrora.gyl.customview.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.entity.Province;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.FilterBean;
import com.valrora.gyl.bean.FilterItemBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.view.activity.ProductListActivity;
import com.valrora.gyl.view.adapter.FilterAdapter;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

public class FilterPopup extends DrawerPopupView implements View.OnClickListener {

    /**
     * Filled by onCreate and shared by reference with the adapter, which sets the checked flags
     * that onClick later reads and clears.
     */
    List<FilterBean> filterBeanList = new ArrayList<>();
    private RecyclerView rcvFilter;
    private FilterAdapter adapter;
    List<Province> areList;
    List<ProductTypeBean> productTypeList;

    /**
     * Receives the chosen filter values through setParam when OK is tapped.
     */
    private ProductListActivity activity;

    public FilterPopup(ProductListActivity activity,
                       List<Province> areList,
                       List<ProductTypeBean> productTypeList) {
        super(activity);
        this.activity = activity;
        this.areList = areList;
        this.productTypeList = productTypeList;
    }

    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        rcvFilter = findViewById(R.id.rcv_filter);
        TextView tvReset = findViewById(R.id.tv_filter_reset);
        TextView tvOk = findViewById(R.id.tv_filter_ok);
        tvReset.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcvFilter.setLayoutManager(manager);

        // The numbers passed to setType are the keys that onClick switches on to decide which
        // parameter an item fills. Type ids become strings by concatenation, so id 12 gives "12".
        if (productTypeList != null && productTypeList.size() > 0){
            FilterBean filterTypeBean = new FilterBean();
            filterTypeBean.setTitle("商品类别");
            filterTypeBean.setType(1);
            ArrayList<FilterItemBean> filterItemTypeList = new ArrayList<>();
            for (int i = 0; i < this.productTypeList.size(); i++) {
                FilterItemBean bean = new FilterItemBean();
                bean.setName(this.productTypeList.get(i).getType_name());
                bean.setId(this.productTypeList.get(i).getType_id() + "");
                filterItemTypeList.add(bean);
            }
            filterTypeBean.setContentList(filterItemTypeList);
            filterBeanList.add(filterTypeBean);
        }

        // Area ids are stored as Province returns them, and onClick passes them to setParam
        // unchanged.
        if (areList != null && areList.size() > 0) {
            FilterBean filterAreaBean = new FilterBean();
            filterAreaBean.setTitle("供货商所属区域");
            filterAreaBean.setType(2);
            ArrayList<FilterItemBean> areaList = new ArrayList<>();
            for (int i = 0; i < this.areList.size(); i++) {
                FilterItemBean bean = new FilterItemBean();
                bean.setName(this.areList.get(i).getAreaName());
                bean.setId(this.areList.get(i).getAreaId());
                areaList.add(bean);
            }
            filterAreaBean.setContentList(areaList);
            filterBeanList.add(filterAreaBean);
        }

        // Item id "1" means yes and "0" means no; onClick maps "0" to false and any other id to
        // true.
        FilterBean filterBean = new FilterBean();
        filterBean.setTitle("是否有货");
        filterBean.setType(3);
        ArrayList<FilterItemBean> list = new ArrayList<>();
        FilterItemBean yes = new FilterItemBean();
        yes.setId("1");
        yes.setName("  是  ");// 放一个空格美观点
        FilterItemBean no = new FilterItemBean();
        no.setId("0");
        no.setName("  否  ");
        list.add(yes);
        list.add(no);
        filterBean.setContentList(list);
        filterBeanList.add(filterBean);

        // This group uses the same "1"/"0" id scheme as the stock group, read as type 4 in
        // onClick.
        FilterBean ensurePayBean = new FilterBean();
        ensurePayBean.setTitle("是否需要定金");
        ensurePayBean.setType(4);
        ArrayList<FilterItemBean> ensureList = new ArrayList<>();

        FilterItemBean enYes = new FilterItemBean();
        enYes.setId("1");
        enYes.setName("  是  ");
        FilterItemBean enNo = new FilterItemBean();
        enNo.setId("0");
        enNo.setName("  否  ");
        ensureList.add(enYes);
        ensureList.add(enNo);
        ensurePayBean.setContentList(ensureList);
        filterBeanList.add(ensurePayBean);


        // The adapter shows the groups in the order they were added, so a missing type or area
        // list just shifts the later groups up.
        adapter = new FilterAdapter(filterBeanList);

        rcvFilter.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // For each group only its first checked item counts, and its id is stored by group
            // type. A group with nothing checked leaves its value null. For example, if only area
            // "31" is checked, the call is setParam(null, "31", null, null).
            case R.id.tv_filter_ok:
                // 遍历出选项
                String typeid = null;
                String areaid = null;
                Boolean isStock = null;
                Boolean isEnsure = null;
                for (int i = 0; i < filterBeanList.size(); i++) {
                    FilterBean filterBean = filterBeanList.get(i);
                    if (filterBean == null) {
                        continue;
                    } else {
                        int type = filterBean.getType();
                        List<FilterItemBean> contentList = filterBean.getContentList();
                        if (contentList != null && contentList.size() > 0) {
                            for (int j = 0; j < contentList.size(); j++) {
                                FilterItemBean filterItemBean = contentList.get(j);
                                if (filterItemBean.isChecked()) {
                                    switch (type) {
                                        case 1:
                                            typeid = filterItemBean.getId();
                                            break;
                                        case 2:
                                            areaid = filterItemBean.getId();
                                            break;
                                        case 3:
                                            // Boxed Boolean so that null can mean "not chosen": id
                                            // "1" gives true, "0" gives false.
                                            isStock = filterItemBean.getId().equals("0") ? false : true;
                                            break;
                                        case 4 :
                                            isEnsure = filterItemBean.getId().equals("0") ? false : true;
                                            break;
                                    }
                                    // The break inside the switch only leaves the switch; this one
                                    // leaves the item loop once the first checked item of the
                                    // group is found.
                                    break;
                                }
                            }
                        }
                    }
                }

                // The activity gets the values before the drawer closes.
                activity.setParam(typeid, areaid, isStock,isEnsure);
                dismiss();
                break;
            case R.id.tv_filter_reset:
                // 重置每个条目
                for (int i = 0; i < filterBeanList.size(); i++) {
                    FilterBean filterBean = filterBeanList.get(i);
                    if (filterBean == null) {
                        continue;
                    } else {
                        List<FilterItemBean> contentList = filterBean.getContentList();
                        if (contentList != null && contentList.size() > 0) {
                            for (int j = 0; j < contentList.size(); j++) {
                                FilterItemBean filterItemBean = contentList.get(j);
                                // 重置状态
                                filterItemBean.setChecked(false);
                            }
                        }
                    }
                }
                // 刷新适配器
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
