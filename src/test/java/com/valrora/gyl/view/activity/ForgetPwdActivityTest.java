/*
 * Tests the two-step password reset: step one checks the phone and the SMS code, and step two sets
 * the new password under a token. The main path starts from the login screen and confirms the
 * change by logging in through the model with the new password. The second test runs a table of
 * inputs through each step, waits for each expected toast and checks that neither screen finishes.
 */
package com.valrora.gyl.view.activity;

import android.content.Intent;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.model.LoginModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ForgetPwdActivityTest extends AppTest {

    /** From login: phone and SMS code, then the new password twice; the new password logs in. */
    @Test
    public void forgottenPasswordIsResetInTwoSteps() {
        LoginActivity login = LoginActivityTest.open();
        tap(login, R.id.tv_forget_pwd);
        ForgetPwdStepOneActivity one = next(login, ForgetPwdStepOneActivity.class);
        type(one, R.id.cedt_phone, "13800000003");
        // newCode gets a fresh code for the phone, given the step's code button.
        type(one, R.id.cedt_code, newCode(one.findViewById(R.id.tv_code), "13800000003"));
        tap(one, R.id.btn_next_step);
        until(one::isFinishing);
        ForgetPwdStepTwoActivity two = next(one, ForgetPwdStepTwoActivity.class);
        type(two, R.id.cedt_pwd_one, "newpass1");
        type(two, R.id.cedt_pwd_two, "newpass1");
        tap(two, R.id.btn_finish);
        until(two::isFinishing);
        assertEquals("采购商李经理", new LoginModel().login(false, "13800000003", "newpass1").blockingFirst().getData().getUser_name());
    }

    @Test
    public void eachStepChecksItsFieldsAndShowsFailures() {
        ForgetPwdStepOneActivity one = launch(ForgetPwdStepOneActivity.class);
        // Each row is a phone, a code and the expected toast; each row types over the previous
        // row's values.
        String[][] steps = {{"", "", "请输入手机号码"}, {"1380000", "", "手机号码格式有误，请检查"},
                {"13800000003", "", "请输入短信验证码"}, {"13800000003", "000000", "验证码错误或已失效"},
                {"13900000099", "000000", "该手机号未注册"}};
        for (String[] s : steps) {
            type(one, R.id.cedt_phone, s[0]);
            type(one, R.id.cedt_code, s[1]);
            tap(one, R.id.btn_next_step);
            until(() -> s[2].equals(toast()));
        }
        assertFalse(one.isFinishing());

        // Step two is opened directly with a token of expired, so matching six-character passwords
        // still end in the failure toast and the screen stays open.
        ForgetPwdStepTwoActivity two = launch(ForgetPwdStepTwoActivity.class, new Intent().putExtra("token", "expired"));
        String[][] pwds = {{"12345", "12345", "请设置6-20位登录密码"}, {"123456", "1234567", "两次密码不一致"},
                {"123456", "123456", "修改密码密码失败"}};
        for (String[] p : pwds) {
            type(two, R.id.cedt_pwd_one, p[0]);
            type(two, R.id.cedt_pwd_two, p[1]);
            tap(two, R.id.btn_finish);
            until(() -> p[2].equals(toast()));
        }
        assertFalse(two.isFinishing());
    }
}
