/*
 * Screen listing the user's invoice entries, fetched by the presenter with the stored user token.
 * A tap on a row opens AddorEditInvoiceActivity with that row's ID; the add button opens it with
 * no ID. Both use REQUEST_INVOICE, and a RESULT_OK return clears the rows and fetches the list
 * again. A non-empty result replaces the adapter data and hides the add button. An empty result
 * changes nothing, and an error shows the empty state.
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
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.contract.InvoiceListContract;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.presenter.InvoiceListPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.InvoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManagerActivity extends BaseMvpActivity<InvoiceListContract.View, InvoiceListPresenter> implements InvoiceListContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rcv_invoice)
    RecyclerView rcvInvoice;
    @BindView(R.id.btn_add_invoice)
    Button btnAddInvoice;

    private InvoiceListAdapter adapter;

    /**
     * The adapter is built over this list. onActivityResult empties the adapter's current list
     * before reloading.
     */
    ArrayList<InvoiceListBean> list = new ArrayList<>();

    /**
     * Request code 103, matched again in onActivityResult; it is a public, non-final field.
     */
    public int REQUEST_INVOICE = 103;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("开具发票");
        initRecyclerView();
        // The first fetch runs after the adapter exists, because showView and showErrorViewPage
        // both use it.
        mPresenter.getInvoiceList(UserManager.getUserToken());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvInvoice.setLayoutManager(layoutManager);
        adapter = new InvoiceListAdapter(list);
        rcvInvoice.setAdapter(adapter);
        // The activity handles row taps itself through onItemClick.
        adapter.setOnItemClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    public Context getMContext() {
        return InvoiceManagerActivity.this;
    }

    @Override
    public InvoiceListPresenter initPresenter() {
        return new InvoiceListPresenter();
    }

    @Override
    public void showErrorViewPage(int type) {
        // The error type is ignored; every error shows the shared empty view in the list.
        setRecyclerViewEmpty(adapter, rcvInvoice);
    }

    @Override
    public void showView(List<InvoiceListBean> data) {
        // An empty result leaves both the adapter rows and the add button as they were.
        if (data.size() >= 1) {
            // setNewData makes data the adapter's list, so later adapter.getData() calls return it
            // rather than the field list.
            adapter.setNewData(data);
            // Once at least one invoice is shown, the add button stays hidden for the life of this
            // screen.
            btnAddInvoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvoiceDetail(BaseGenericResult<InvoiceDetailBean> invoiceDetailBean) {

    }

    @Override
    public void closeActivity() {

        finish();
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(InvoiceManagerActivity.this, AddorEditInvoiceActivity.class);
        intent.putExtra("invoice_id", ((InvoiceListBean) adapter.getData().get(position)).getID());
        startActivityForResult(intent, REQUEST_INVOICE);
    }

    @OnClick(R.id.btn_add_invoice)
    public void onViewClicked() {
        Intent intent = new Intent(InvoiceManagerActivity.this, AddorEditInvoiceActivity.class);
        // No "invoice_id" extra is set, so the target screen gets no ID to work with.
        startActivityForResult(intent, REQUEST_INVOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INVOICE) {
                // Rows are cleared and redrawn before the new fetch, so old entries vanish while
                // it loads.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mPresenter.getInvoiceList(UserManager.getUserToken());
            }
        }
    }

}
