/*
 * Shows a two-column product category browser. The left list holds the top-level types. Selecting
 * one rebuilds the right grid as a full-width title row for that type, followed by one cell per
 * child type. The type tree arrives in showData, which selects the first type, and each left tap
 * calls selectType again. A right tap opens ProductListActivity with the tapped row's type id.
 * Both lists are filled in place, because the adapters, the span lookup and the click handler all
 * read them by position.
 */
package com.valrora.gyl.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpFragment;
import com.valrora.gyl.bean.ClassifyRightBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.contract.ClassifyFragmentContract;
import com.valrora.gyl.presenter.ClassifyFragmentPresenter;
import com.valrora.gyl.view.activity.ProductListActivity;
import com.valrora.gyl.view.adapter.ClassifyLeftAdapter;
import com.valrora.gyl.view.adapter.ClassifyRightAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: top-level types on the left; on the right the selected type's name and its children. A
 * tap on the right opens ProductListActivity for that type (the title stands for the whole type).
 */
public class ClassifyFragment extends BaseMvpFragment<ClassifyFragmentContract.View, ClassifyFragmentPresenter>
        implements ClassifyFragmentContract.View {
    @BindView(R.id.rcv_classify_left)
    RecyclerView rcvClassifyLeft;
    @BindView(R.id.rcv_classify_right)
    RecyclerView rcvClassifyRight;
    private List<ProductTypeBean> leftList = new ArrayList<>();
    private List<ClassifyRightBean> rightList = new ArrayList<>();
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_classify;
    }

    @Override
    public ClassifyFragmentPresenter initPresenter() {
        return new ClassifyFragmentPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        rcvClassifyLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftAdapter = new ClassifyLeftAdapter(leftList);
        rcvClassifyLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectType(position);
            }
        });

        // Three columns, so three children fill one row.
        rcvClassifyRight.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rightAdapter = new ClassifyRightAdapter(rightList);
        // Children (image + text) take one of three columns; the other kinds take a whole row.
        rightAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // For example, a type with four children gives a title of span 3, then a row of
                // three cells and a row with one cell.
                return rightList.get(position).getItemType() == ClassifyRightBean.IMG_TEXT ? 1 : 3;
            }
        });
        rcvClassifyRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                // The id is sent as a String. A title row sends its own type's id, and a child row
                // sends the child's id.
                intent.putExtra("type_id", "" + rightList.get(position).getTypeId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the type tree; the rows arrive in showData.
        mPresenter.getProductTypeList();
    }

    @Override
    public void showData(List<ProductTypeBean> result) {
        leftList.clear();
        leftList.addAll(result);
        // Each new result resets the selection to the first type.
        selectType(0);
    }

    /**
     * Marks the left row as the only selected one and fills the right column from it.
     */
    private void selectType(int position) {
        // Position 2 of five rows, for example, enables only row 2 and disables the other four.
        for (int i = 0; i < leftList.size(); i++) {
            leftList.get(i).setEnable(i == position);
        }
        leftAdapter.notifyDataSetChanged();
        // The right column is rebuilt from scratch: first one TITLE row with the type's own name
        // and id, then the children in their given order.
        ProductTypeBean type = leftList.get(position);
        rightList.clear();
        ClassifyRightBean title = new ClassifyRightBean();
        title.setItemType(ClassifyRightBean.TITLE);
        title.setChildName(type.getType_name());
        title.setTypeId(type.getType_id());
        rightList.add(title);
        // A type without children shows only its title row.
        if (type.getChildren() != null) {
            for (ProductTypeBean child : type.getChildren()) {
                ClassifyRightBean bean = new ClassifyRightBean();
                bean.setItemType(ClassifyRightBean.IMG_TEXT);
                bean.setChildName(child.getType_name());
                bean.setChildImg(child.getType_img());
                bean.setTypeId(child.getType_id());
                rightList.add(bean);
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }
}
