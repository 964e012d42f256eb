/*
 * Lists the user's delivery addresses fetched by the presenter and opens AddressDetailActivity to
 * add or edit one. It reloads the list when that screen returns RESULT_OK. The list also serves as
 * a picker: when the activity was started without a "type" extra, tapping a row returns that
 * AddressBean as the result and closes the screen. The list field backs the adapter, so appends
 * from showList and the clear before a reload both change what is shown.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.contract.AddressManagerContract;
import com.valrora.gyl.presenter.AddressManagerPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.AddressListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressManagerActivity extends BaseMvpActivity<AddressManagerContract.View, AddressManagerPresenter> implements AddressManagerContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.btn_enter_add)
    Button btnEnterAdd;
    /**
     * Backing data of the adapter; showList appends to it through addData.
     */
    ArrayList<AddressBean> list = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * Holds the "type" extra; null turns row taps into address selection.
     */
    private String companyManagerActivity;

    private int REQUEST_ADD_EDIT = 101;//跳转新增/修改界面请求码


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("收货地址");
        initRecyclerView();
        // The fetched rows arrive through showList.
        mPresenter.getAddrssList(UserManager.getUserToken());
        companyManagerActivity = getIntent().getStringExtra("type");
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvAddress.setLayoutManager(manager);
        adapter = new AddressListAdapter(list);
        rcvAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter();
    }


    @Override
    public void showList(List<AddressBean> lists) {
        // Non-empty results are appended; an empty result shows the empty view instead.
        if (lists.size() > 0) {
            adapter.addData(lists);
        } else if (lists.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvAddress);
        }
    }

    @Override
    public void showAddress(AddressBean addressBean) {

    }

    @Override
    public void closeActivity() {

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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_address_edit:
                Intent intent = new Intent(this, AddressDetailActivity.class);
                // The adapter parameter shadows the field; the row's bean is read from its data at
                // position.
                AddressBean addressBean = (AddressBean) adapter.getData().get(position);
                intent.putExtra("type", "edit");
                // Appending "" turns the id into a string, because the detail screen reads it with
                // getStringExtra.
                intent.putExtra("user_address_id", addressBean.getUser_address_id() + "");
                startActivityForResult(intent, REQUEST_ADD_EDIT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is cleared before refetching because showList appends; without the clear, every
        // row would appear twice. A cancelled result leaves the list unchanged.
        if (requestCode == REQUEST_ADD_EDIT && resultCode == RESULT_OK) {
            list.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getAddrssList(UserManager.getUserToken());
        }
    }

    @OnClick(R.id.btn_enter_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddressDetailActivity.class);
        // Add mode hides the delete label on the detail screen.
        intent.putExtra("type", "add");
        startActivityForResult(intent, REQUEST_ADD_EDIT);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only in picker mode, meaning the activity was started with no "type" extra.
        if(companyManagerActivity==null){
            AddressBean bean = (AddressBean) adapter.getData().get(position);
            if(bean!=null){
                Intent intent=new Intent();
                // The bean goes back whole, so AddressBean must be Serializable or Parcelable for
                // putExtra.
                intent.putExtra("address",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}
