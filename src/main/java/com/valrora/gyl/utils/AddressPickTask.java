/*
 * Loads the region tree on a background thread, then shows an AddressPicker on the main thread.
 * doInBackground stores any pre-selected names and parses the JSON asset into Province objects.
 * onPostExecute passes those names, the two hide flags and the callback to the picker. The
 * callback both receives the picked address and is told when no regions could be loaded, so it and
 * the flags must be set before execute.
 */
package com.valrora.gyl.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

/**
 * Reads the region tree from assets/city.json in the background, then shows the address picker.
 * execute(province, city, county) pre-selects those names.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private final Activity activity;
    private Callback callback;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Names are taken only when exactly three are passed; any other count keeps the
        // empty-string defaults.
        if (params.length == 3) {
            selectedProvince = params[0];
            selectedCity = params[1];
            selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        // A failure to open or parse the asset is only logged, so the task returns an empty list
        // instead of throwing.
        try {
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else {
            // An empty list, from a read or parse failure or an empty file, ends here. callback
            // must have been set, since it is called without a null check.
            callback.onAddressInitFailed();
        }
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {

        void onAddressInitFailed();

    }
}
