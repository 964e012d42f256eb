/*
 * Each favorite row shows the company name and a nested RecyclerView that lists the collection's
 * orders through a new FavoriteItemAdapter. Tapping any nested order opens OrderDetailActivity
 * with two string extras: the order ids of the whole collection joined by commas, and the
 * collection id. The tapped position is not used. Taps on the favorite icon are sent to this outer
 * adapter's item-child click listener.
 */
package com.valrora.gyl.view.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.view.activity.OrderDetailActivity;

import java.util.List;

/**
 * @Description: 收藏夹列表适配器
 */
public class FavoriteListAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {
    public FavoriteListAdapter(List<FavoriteBean> listBeans) {
        super(R.layout.item_favorite_list, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean item) {
        helper.setText(R.id.tv_company_name, item.getCompany_name());
        List<FavoriteBean.CollectionOrderDetailRespons> favoriteItemBeanList
                = item.getCollection_order();
        // The favorite icon is registered as a child click target, so the host receives the tap
        // with the outer row's position.
        helper.addOnClickListener(R.id.img_favorite);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new inner adapter is built on every bind from the current item's order list, so a
        // reused holder never shows another collection's orders.
        FavoriteItemAdapter favoriteItemAdapter = new FavoriteItemAdapter(favoriteItemBeanList);
        favoriteItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The id list is read from the captured outer item, so every order in the
                // collection is included whichever one was tapped.
                List<FavoriteBean.CollectionOrderDetailRespons> itemBeans = item.getCollection_order();
                StringBuilder sbId = new StringBuilder("");
                for (int i = 0; i < itemBeans.size(); i++) {
                    String order_id = itemBeans.get(i).getOrder_id();
                    // The builder stays empty until the first id is appended, so later ids get a
                    // comma in front. Ids "7" then "9" give "7,9".
                    if (sbId.toString().trim().equals("")) {
                        sbId.append(order_id);
                    } else {
                        sbId.append("," + order_id);
                    }
                }
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // Concatenating with an empty string makes both extras Strings whatever type the
                // getters return.
                intent.putExtra("order_id", "" + sbId.toString());
                intent.putExtra("collect_id", "" + item.getCollection_id());
                mContext.startActivity(intent);
            }
        });
        // A fresh LinearLayoutManager is set on each bind next to the fresh adapter, so the nested
        // list lays out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(favoriteItemAdapter);
    }
}
