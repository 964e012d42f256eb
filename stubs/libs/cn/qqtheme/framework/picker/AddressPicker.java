// Stand-in for AndroidPicker (cn.qqtheme.framework), not served by any registry here: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * A bottom dialog with three lists (province, city, county) and 取消/确定. 确定 reports the selection;
 * when the county is hidden or the city has none, an empty County is passed.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private OnAddressPickListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private ListView cityList;
    private ListView countyList;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(0xFFF2F2F2);
        TextView cancel = barButton("取消", Gravity.LEFT | Gravity.CENTER_VERTICAL);
        TextView ok = barButton("确定", Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout lists = new LinearLayout(activity);
        int height = (int) (250 * activity.getResources().getDisplayMetrics().density);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        provinceIndex = Math.max(0, indexOf(provinces, selectedProvince));
        cityIndex = Math.max(0, indexOf(cities(), selectedCity));
        countyIndex = Math.max(0, indexOf(counties(), selectedCounty));

        // Three side-by-side lists, chosen by tapping, stand in for the scrolling wheels that
        // AndroidPicker uses.
        ListView provinceList = newList(lists, hideProvince);
        cityList = newList(lists, false);
        countyList = newList(lists, hideCounty);
        fill(provinceList, provinces, provinceIndex);
        fill(cityList, cities(), cityIndex);
        fill(countyList, counties(), countyIndex);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                fill(cityList, cities(), 0);
                fill(countyList, counties(), 0);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyIndex = 0;
                fill(countyList, counties(), 0);
            }
        });
        countyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countyIndex = position;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<City> cities = cities();
                List<County> counties = counties();
                // With hideCounty set, this passes an empty County, where AndroidPicker passes
                // null for the county.
                County county = hideCounty || counties.isEmpty() ? new County() : counties.get(countyIndex);
                listener.onAddressPicked(provinces.get(provinceIndex),
                        cities.isEmpty() ? new City() : cities.get(cityIndex), county);
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private List<City> cities() {
        List<City> cities = provinces.get(provinceIndex).getCities();
        return cities == null ? new ArrayList<City>() : cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        List<County> counties = cities.isEmpty() ? null : cities.get(cityIndex).getCounties();
        return counties == null ? new ArrayList<County>() : counties;
    }

    private TextView barButton(String text, int gravity) {
        TextView view = new TextView(activity);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFFE53935);
        view.setGravity(gravity);
        return view;
    }

    private ListView newList(LinearLayout parent, boolean hidden) {
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setVisibility(hidden ? View.GONE : View.VISIBLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void fill(ListView list, List<? extends Area> areas, int selected) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, names));
        if (!names.isEmpty()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
