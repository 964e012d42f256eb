package com.valrora.gyl.jobs;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.MyRecommendListActivity;
import com.valrora.gyl.view.activity.RecommendActivity;
import com.valrora.gyl.view.activity.RecommendCompanyDetailActivity;
import com.valrora.gyl.view.fragment.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendJobsTest extends JobTest {

    private static List<RecommendListBean> serverList(int type) {
        return RetrofitManager.getInstance().getService().getRecommendListByType(Ui.json("token", UserManager.getUserToken(),
                "company_type", type).toString()).blockingFirst().getData();
    }

    private static RecyclerView page(Activity activity, int index) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : ((MyRecommendListActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) {
                pages.add(f);
            }
        }
        return pages.get(index).getView().findViewById(R.id.rcv_recommend);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void browseMyRecommendationsByTypeAndOpenOne() {
        Activity main = MineJobsTest.openMine("13800000003");
        Ui.tap(main, R.id.ll_my_recommend);
        MyRecommendListActivity list = Ui.next(main, MyRecommendListActivity.class);
        until(() -> screenText(Ui.decor(list)).contains("南京金陵建材有限公司"));
        assertFalse(screenText(Ui.decor(list)).contains("苏州融通保理有限公司"));
        Ui.click(Ui.text(Ui.decor(list), "服务商"));
        until(() -> screenText(Ui.decor(list)).contains("苏州融通保理有限公司"));
        Ui.click(Ui.row(page(list, 2), 0));
        RecommendCompanyDetailActivity detail = Ui.next(list, RecommendCompanyDetailActivity.class);
        until(() -> screenText(Ui.decor(detail)).contains("钱经理"));
        assertTrue(screenText(Ui.decor(detail)).contains("供应链保理服务"));
    }

    @Test
    public void recommendACompanyAndFindItUnderItsType() {
        loginAs("13800000003");
        ActivityController<MyRecommendListActivity> controller = Robolectric.buildActivity(MyRecommendListActivity.class).setup();
        MyRecommendListActivity list = controller.get();
        until(() -> screenText(Ui.decor(list)).contains("南京金陵建材有限公司"));
        assertTrue(screenText(Ui.decor(list)).contains("我要推荐"));
        Ui.tap(list, R.id.ll_right_back);
        RecommendActivity form = Ui.next(list, RecommendActivity.class);
        Ui.tap(form, R.id.tv_company_type);
        Ui.pick(0);
        Ui.tap(form, R.id.tv_time);
        Ui.pick(2);
        assertTrue(screenText(Ui.decor(form)).contains("供应商"));
        assertTrue(screenText(Ui.decor(form)).contains("7-10年"));
        type(form, R.id.edt_company_name, "杭州钱塘建设集团");
        type(form, R.id.edt_company_address, "浙江省杭州市上城区");
        type(form, R.id.edt_user_name, "孙总");
        type(form, R.id.edt_user_phone, "13900000109");
        type(form, R.id.edt_description, "大型总包单位");
        Ui.tap(form, R.id.btn_enture);
        until(form::isFinishing);
        RecommendListBean saved = serverList(2).get(0);
        assertEquals("杭州钱塘建设集团", saved.getCompany_name());
        assertEquals("7-10年", saved.getCooperation_year());

        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(form).getResultCode(), null);
        settle();
        MyRecommendListActivity shown = controller.get();
        until(() -> screenText(Ui.decor(shown)).contains("杭州钱塘建设集团"));
        assertEquals(2, page(shown, 0).getAdapter().getItemCount());
    }

    @Test
    public void aRecommendationNeedsTypeNameAddressContactPhoneAndYearsInOrder() {
        loginAs("13800000003");
        RecommendActivity form = launch(RecommendActivity.class);
        Ui.tap(form, R.id.btn_enture);
        assertEquals("请选择企业类型", toast());
        Ui.tap(form, R.id.tv_company_type);
        Ui.pick(0);
        Ui.tap(form, R.id.btn_enture);
        assertEquals("请输入企业名称", toast());
        type(form, R.id.edt_company_name, "杭州钱塘建设集团");
        Ui.tap(form, R.id.btn_enture);
        assertEquals("请输入企业地址", toast());
        type(form, R.id.edt_company_address, "浙江省杭州市上城区");
        Ui.tap(form, R.id.btn_enture);
        assertEquals("请输入联系人名称", toast());
        type(form, R.id.edt_user_name, "孙总");
        Ui.tap(form, R.id.btn_enture);
        assertEquals("请输入联系人电话", toast());
        type(form, R.id.edt_user_phone, "13900000109");
        Ui.tap(form, R.id.btn_enture);
        assertEquals("请选择合作年限", toast());
        assertFalse(form.isFinishing());
        assertEquals(1, serverList(2).size());
    }
}
