/*
 * Exercises the account screens reached from Mine: editing the name, phone, e-mail and password,
 * the checks each edit makes, and logging out. Each edit opens ModifyUserInfoActivity, whose type
 * extra decides its fields. withCode fetches a code for the new phone or e-mail and types the
 * password with it, and save waits for the edit screen to close. The edits run in order, so the
 * password change uses the phone number set just before it.
 */
package com.valrora.gyl.view.activity;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.model.LoginModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserInfoActivityTest extends AppTest {

    /** From Mine: the buyer changes user name, phone, e-mail and password, each confirmed by a code. */
    @Test
    public void userEditsNamePhoneEmailAndPassword() {
        loginAs("13800000003");
        MainActivity main = launch(MainActivity.class);
        // The Mine tab is shown first, before the user info row is tapped.
        tap(main, R.id.mine_tabview);
        tap(main, R.id.ll_user_info);
        UserInfoActivity info = next(main, UserInfoActivity.class);

        ModifyUserInfoActivity edit = open(info, R.id.ll_user_baseinfo);
        type(edit, R.id.edt_user_name, "李采购");
        save(edit);
        edit = open(info, R.id.ll_user_phone);
        // 123456 goes into the password field that the phone and e-mail edits require.
        withCode(edit, "13900000031", "123456");
        edit = open(info, R.id.ll_user_email);
        withCode(edit, "li@buyer.example", "123456");
        edit = open(info, R.id.ll_user_pwd);
        // For the password change the first field holds the phone, now the new number, and both
        // password fields hold the new password.
        type(edit, R.id.edt_pwd_two, "654321");
        withCode(edit, "13900000031", "654321");

        // The stored user has the new name and phone, and a fresh login with the new number and
        // password shows the server kept both.
        assertEquals("李采购", UserManager.getUserInfo().getUser_name());
        assertEquals("13900000031", UserManager.getUserInfo().getTelphone());
        UserBean user = new LoginModel().login(false, "13900000031", "654321").blockingFirst().getData();
        assertEquals("李采购", user.getUser_name());
    }

    @Test
    public void editsCheckTheirFieldsInOrderAndShowServerRefusals() {
        loginAs("13800000003");
        ModifyUserInfoActivity name = launch(ModifyUserInfoActivity.class, "type", "userName");
        submit(name, "用户名不能为空");

        ModifyUserInfoActivity phone = launch(ModifyUserInfoActivity.class, "type", "phone");
        submit(phone, "手机号不能为空");
        type(phone, R.id.edt_first, "139");
        // A three-digit number fails the format check both on submit and on the code button.
        submit(phone, "手机号码格式有误，请检查");
        tap(phone, R.id.tv_code);
        assertEquals("手机号码格式有误，请检查", toast());
        type(phone, R.id.edt_first, "13800000002");
        submit(phone, "验证码不能为空");
        type(phone, R.id.edt_msg_code, "000000");
        submit(phone, "登录密码不能为空");
        type(phone, R.id.edt_pwd_one, "12345");
        submit(phone, "请输入6-20位登录密码");
        type(phone, R.id.edt_pwd_one, "123456");
        // Once all local checks pass, the server refuses a number that another account already
        // uses.
        submit(phone, "该手机号已被使用");

        ModifyUserInfoActivity email = launch(ModifyUserInfoActivity.class, "type", "email");
        type(email, R.id.edt_first, "li@buyer");
        submit(email, "邮箱格式有误，请检查");
        tap(email, R.id.tv_code);
        assertEquals("邮箱格式有误，请检查", toast());

        ModifyUserInfoActivity pwd = launch(ModifyUserInfoActivity.class, "type", "pwd");
        type(pwd, R.id.edt_first, "13800000003");
        type(pwd, R.id.edt_msg_code, "000000");
        type(pwd, R.id.edt_pwd_one, "654321");
        // The mismatch is caught before the wrong code reaches the server.
        submit(pwd, "两次密码不一致");
        type(pwd, R.id.edt_pwd_two, "654321");
        submit(pwd, "验证码错误或已失效");
        assertFalse(pwd.isFinishing());
    }

    /** Log out from Mine closes every open screen and forgets the user. */
    @Test
    public void logoutClosesEveryOpenScreen() {
        loginAs("13800000002");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.ll_my_company_manager);
        CompanyManagerActivity manager = next(main, CompanyManagerActivity.class);
        tap(manager, R.id.ll_company_info);
        CompanyInfoActivity company = next(manager, CompanyInfoActivity.class);
        // Logout is tapped on the main screen while two screens sit above it; all three finish and
        // the stored user is cleared.
        tap(main, R.id.btn_logout);
        assertTrue(main.isFinishing() && manager.isFinishing() && company.isFinishing());
        assertNull(UserManager.getUserInfo());
    }

    private static ModifyUserInfoActivity open(UserInfoActivity info, int row) {
        tap(info, row);
        return next(info, ModifyUserInfoActivity.class);
    }

    /** Types the phone or e-mail, asks for the code, enters it with the password and saves. */
    private static void withCode(ModifyUserInfoActivity edit, String target, String password) {
        type(edit, R.id.edt_first, target);
        type(edit, R.id.edt_msg_code, newCode(edit.findViewById(R.id.tv_code), target));
        type(edit, R.id.edt_pwd_one, password);
        save(edit);
    }

    private static void save(ModifyUserInfoActivity edit) {
        tap(edit, R.id.btn_enture);
        // The edit screen closing is the sign that the save succeeded.
        until(edit::isFinishing);
    }

    private static void submit(ModifyUserInfoActivity edit, String expected) {
        tap(edit, R.id.btn_enture);
        // Waits, because some refusals come from the server after a delay.
        until(() -> expected.equals(toast()));
    }
}
