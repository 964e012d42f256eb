/*
 * Covers registration: a full supplier sign-up from the login screen, and the order in which the
 * form's checks fire. fill types the remaining fields and ticks the privacy box. submit taps
 * register and waits for a given toast, which also covers messages that arrive only after the
 * server answers.
 */
package com.valrora.gyl.view.activity;

import android.view.View;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.model.LoginModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTest {

    /** From login: a supplier picks an avatar, gets a code, registers and is sent on to complete the company. */
    @Test
    public void supplierRegistersWithAnAvatarAndIsSentToCompleteTheCompany() throws Exception {
        LoginActivity login = LoginActivityTest.open();
        tap(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        tap(register, R.id.rb_supplier);
        // pickPicture sets the avatar; the head image path checked below starts with http, so the
        // picture was uploaded.
        pickPicture(register, R.id.rimg_user_phone);
        type(register, R.id.cedt_phone, "13900000011");
        fill(register, "新供应商", newCode(register.findViewById(R.id.tv_get_code), "13900000011"), "abc123", "abc123");
        tap(register, R.id.btn_register);
        until(register::isFinishing);

        // Registration lands on the company form with the bank section visible.
        CompanyInfoActivity company = next(register, CompanyInfoActivity.class);
        assertEquals(View.VISIBLE, company.findViewById(R.id.ll_bank_info).getVisibility());
        assertTrue(shows(company, "完善企业信息"));
        // A login through the model confirms the account exists with supplier type 2, the entered
        // name and the password.
        UserBean user = new LoginModel().login(false, "13900000011", "abc123").blockingFirst().getData();
        assertEquals(2, user.getUser_type());
        assertEquals("新供应商", user.getUser_name());
        assertTrue(user.getHead_img_path().startsWith("http"));
        // Neither registering nor the model login stores a current user.
        assertNull(UserManager.getUserInfo());
    }

    @Test
    public void registerChecksTheFormInOrderAndShowsTheServersRefusal() {
        RegisterActivity register = launch(RegisterActivity.class);
        submit(register, "请勾选隐私政策与用户协议");
        tap(register, R.id.cb_privace);
        submit(register, "用户名不能为空");
        type(register, R.id.cedt_user_name, "李四");
        submit(register, "请输入手机号码");
        // The get-code button refuses this seven-digit number at once, yet submit checks the phone
        // format only after the code and password checks.
        type(register, R.id.cedt_phone, "1390000");
        tap(register, R.id.tv_get_code);
        assertEquals("手机号码格式有误，请检查", toast());
        submit(register, "验证码不能为空");
        type(register, R.id.cedt_code, "1234");
        // The padded five-digit password is refused, although with its spaces it is seven
        // characters long.
        type(register, R.id.cedt_pwd_one, " 12345 ");
        submit(register, "请设置6-20位登录密码");
        type(register, R.id.cedt_pwd_one, "123456");
        type(register, R.id.cedt_pwd_two, "1234567");
        submit(register, "两次密码不一致");
        type(register, R.id.cedt_pwd_two, "123456");
        submit(register, "手机号码格式有误");
        type(register, R.id.cedt_phone, "13900000012");
        // Only once every local check passes does the server answer, and it refuses the made-up
        // code.
        submit(register, "验证码错误或已失效");
        assertTrue(!register.isFinishing());
    }

    private static void submit(RegisterActivity register, String expected) {
        tap(register, R.id.btn_register);
        until(() -> expected.equals(toast()));
    }

    static void fill(RegisterActivity register, String name, String code, String pwd, String pwd2) {
        type(register, R.id.cedt_user_name, name);
        type(register, R.id.cedt_code, code);
        type(register, R.id.cedt_pwd_one, pwd);
        type(register, R.id.cedt_pwd_two, pwd2);
        // Ticks the box only when it is unchecked, since a tap toggles it.
        if (!((android.widget.CheckBox) register.findViewById(R.id.cb_privace)).isChecked()) {
            tap(register, R.id.cb_privace);
        }
    }
}
