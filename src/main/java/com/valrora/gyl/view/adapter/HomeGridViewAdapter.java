/*
 * Fills a GridView of product categories, one icon and name per cell. getView reuses recycled
 * cells through a ViewHolder stored in the view's tag, so findViewById runs only when a cell is
 * first inflated. setData swaps in a new list and tells the grid to redraw.
 */
package com.valrora.gyl.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.utils.GlideUtils;

import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeIndexBean.ProductTypesDetailRespons> list;

    @Override
    public int getCount() {
        // The list from the constructor or setData has to be non-null, since its size is read
        // directly.
        return list.size();
    }

    public HomeGridViewAdapter(Context context,List<HomeIndexBean.ProductTypesDetailRespons> list) {
        super();
        this.context = context;
        this.list = list;
    }
    
    public void setData(List<HomeIndexBean.ProductTypesDetailRespons> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;  
        if (convertView == null) {  
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied; the GridView supplies its own layout params.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_home_img_text, null);  
            holder=new ViewHolder();  
              
            holder.imageView=convertView.findViewById(R.id.iv_item_gridview);  
            holder.text=convertView.findViewById(R.id.tv_item_gridview);  
            convertView.setTag(holder);  
        }else{  
            holder=(ViewHolder) convertView.getTag();  
        } 
        HomeIndexBean.ProductTypesDetailRespons homeGrid = list.get(position);
        // A null entry skips binding, so a recycled cell keeps the text and image it showed
        // before.
        if (homeGrid != null){
            holder.text.setText(homeGrid.getType_name());
            GlideUtils.with(context, homeGrid.getType_img(), holder.imageView);
        }
        return convertView;
    }
  
    class ViewHolder {  
        TextView text;  
        ImageView imageView;  
    }  
  
}
