/*
 * Profile settings menu whose four rows each open ModifyUserInfoActivity with a "type" extra
 * naming what to edit: userName, phone, email or pwd. The screen has no presenter and binds no
 * view fields, only the row clicks.
 */
package com.valrora.gyl.view.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BasePresenter;

public class UserInfoActivity extends BaseMvpActivity {
    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("个人资料设置");
    }

    @OnClick({R.id.ll_user_pwd, R.id.ll_user_email, R.id.ll_user_phone, R.id.ll_user_baseinfo})
    public void onViewClicked(View view) {
        // Each row sends a different type value; the edit screen reads it to decide which item it
        // changes.
        switch (view.getId()) {
            case R.id.ll_user_baseinfo://设置姓名
                Intent intent0 = new Intent(this, ModifyUserInfoActivity.class);
                intent0.putExtra("type","userName");
                startActivity(intent0);
                break;
            case R.id.ll_user_phone://设置手机号
                Intent intent1 = new Intent(this, ModifyUserInfoActivity.class);
                intent1.putExtra("type","phone");
                startActivity(intent1);
                break;
            case R.id.ll_user_email://设置邮箱
                Intent intent2 = new Intent(this, ModifyUserInfoActivity.class);
                intent2.putExtra("type","email");
                startActivity(intent2);
                break;
            case R.id.ll_user_pwd://设置密码
                Intent intent3 = new Intent(this, ModifyUserInfoActivity.class);
                intent3.putExtra("type","pwd");
                startActivity(intent3);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * The screen makes no presenter calls, so none is created.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
