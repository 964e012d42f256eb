/*
 * Covers the buyer's recommendation list, its pages by company type, a recommendation's detail,
 * and the form for recommending a company. serverList reads the stored recommendations for one
 * company type, and page finds the list inside the recommendation fragment at a pager index, so
 * screen rows and server data can be compared. The last test walks the form's required fields in
 * the order the form checks them.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.MyRecommendListActivity;
import com.valrora.gyl.view.activity.RecommendActivity;
import com.valrora.gyl.view.activity.RecommendCompanyDetailActivity;
import com.valrora.gyl.view.fragment.RecommendFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecommendJobsTest extends AppTest {

    private static List<RecommendListBean> serverList(int type) {
        return api().getRecommendListByType(json("token", UserManager.getUserToken(), "company_type", type)).blockingFirst().getData();
    }

    /**
     * In these tests index 0 is the page that lists supplier recommendations (company type 2), and
     * index 2 is the page reached through the service-provider tab.
     */
    private static RecyclerView page(Activity list, int index) {
        return page(list, RecommendFragment.class, index, R.id.rcv_recommend);
    }

    @Test
    public void browseMyRecommendationsByTypeAndOpenOne() {
        Activity main = MineJobsTest.openMine("13800000003");
        tap(main, R.id.ll_my_recommend);
        MyRecommendListActivity list = next(main, MyRecommendListActivity.class);
        until(() -> shows(list, "南京金陵建材有限公司"));
        // The service-provider entry is absent until its tab is tapped, which shows that each tab
        // loads only its own type.
        assertFalse(shows(list, "苏州融通保理有限公司"));
        tap(decor(list), "服务商");
        until(() -> shows(list, "苏州融通保理有限公司"));
        click(row(page(list, 2), 0));
        RecommendCompanyDetailActivity detail = next(list, RecommendCompanyDetailActivity.class);
        until(() -> shows(detail, "钱经理"));
        assertTrue(shows(detail, "供应链保理服务"));
    }

    @Test
    public void recommendACompanyAndFindItUnderItsType() {
        loginAs("13800000003");
        MyRecommendListActivity list = launch(MyRecommendListActivity.class);
        until(() -> shows(list, "南京金陵建材有限公司"));
        assertTrue(shows(list, "我要推荐"));
        tap(list, R.id.ll_right_back);
        RecommendActivity form = next(list, RecommendActivity.class);
        tap(form, R.id.tv_company_type);
        // Picker position 0 chooses the supplier type, stored as company_type 2, and position 2 of
        // the years picker gives the 7-10 year range.
        pick(0);
        tap(form, R.id.tv_time);
        pick(2);
        assertTrue(shows(form, "供应商"));
        assertTrue(shows(form, "7-10年"));
        type(form, R.id.edt_company_name, "杭州钱塘建设集团");
        type(form, R.id.edt_company_address, "浙江省杭州市上城区");
        type(form, R.id.edt_user_name, "孙总");
        type(form, R.id.edt_user_phone, "13900000109");
        tap(form, R.id.btn_enture);
        until(form::isFinishing);
        // The new record comes first in the server list for type 2.
        RecommendListBean saved = serverList(2).get(0);
        assertEquals("杭州钱塘建设集团/7-10年", saved.getCompany_name() + "/" + saved.getCooperation_year());
        // Back on the list, the page already shown lists it too.
        returnResult(list, form);
        until(() -> shows(current(MyRecommendListActivity.class), "杭州钱塘建设集团"));
        // After the result comes back, the supplier page already on screen lists 2 rows: the
        // seeded entry plus the new one.
        assertEquals(2, page(current(MyRecommendListActivity.class), 0).getAdapter().getItemCount());
    }

    @Test
    public void aRecommendationNeedsTypeNameAddressContactPhoneAndYearsInOrder() {
        loginAs("13800000003");
        RecommendActivity form = launch(RecommendActivity.class);
        tap(form, R.id.btn_enture);
        assertEquals("请选择企业类型", toast());
        tap(form, R.id.tv_company_type);
        pick(0);
        // fields and asks line up by index: each submit shows the prompt for the first missing
        // item, and then that field is filled. The fifth prompt, for the years, has no text field,
        // so the loop ends on it.
        int[] fields = {R.id.edt_company_name, R.id.edt_company_address, R.id.edt_user_name, R.id.edt_user_phone};
        String[] asks = {"请输入企业名称", "请输入企业地址", "请输入联系人名称", "请输入联系人电话", "请选择合作年限"};
        for (int i = 0; i < asks.length; i++) {
            tap(form, R.id.btn_enture);
            assertEquals(asks[i], toast());
            if (i < fields.length) {
                type(form, fields[i], "x");
            }
        }
        // The form stays open and the supplier list still holds only its seeded entry, so none of
        // the refused submits saved anything.
        assertFalse(form.isFinishing());
        assertEquals(1, serverList(2).size());
    }
}
