/*
 * Tests drive the company form (CompanyInfoActivity) from login, from registration and from
 * company management, followed by the micro-deposit certification, and check the toasts, the
 * screen changes and what the server holds afterwards. fillBase and fillBank fill the form, going
 * through the address, bank and licence pickers, whose dialogs load in the background and must be
 * waited for. Results are read back through the app's own models, with detail for the saved
 * company and a fresh login for the auth state, so they reflect the server rather than the screen.
 * lastDeposit reads the amount that certifies an account from the test server's log.
 */
package com.valrora.gyl.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.model.CompanyInfoModel;
import com.valrora.gyl.model.LoginModel;
import com.valrora.gyl.model.RegisterModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyInfoActivityTest extends AppTest {

    /** A buyer without a company logs in, completes it (address picker, licence photo) and lands home; login and form close. */
    @Test
    public void buyerCompletesTheCompanyAfterLoginAndLandsHome() throws Exception {
        LoginActivity login = LoginActivityTest.open();
        LoginActivityTest.login(login, "13800000007", "123456");
        // This user's login does not finish the login screen, so the test waits for a started
        // activity instead of waiting for login to finish.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        CompanyInfoActivity company = next(login, CompanyInfoActivity.class);
        // A buyer's form hides the bank section, so fillBase alone completes it.
        assertEquals(View.GONE, company.findViewById(R.id.ll_bank_info).getVisibility());
        fillBase(company);
        tap(company, R.id.btn_enture);
        until(company::isFinishing);
        // Finishing the company form also finishes the login screen that stayed open behind it.
        assertTrue(login.isFinishing());
        next(company, MainActivity.class);
        UserBean user = UserManager.getUserInfo();
        // The cached user now carries auth state 2 and the company name; the district id is read
        // from the server's saved company, not from the screen.
        assertEquals(2, user.getAuth_state());
        assertEquals("北京新采建材有限公司", user.getCompany_name());
        assertEquals("110102", detail(user).getDistrict_id());
    }

    /** A new supplier completes the company with its bank account, then verifies it by the micro-deposit amount. */
    @Test
    public void newSupplierVerifiesTheCompanyByTheMicroDeposit() throws Exception {
        // newUser(2) registers a fresh user of type 2, whose form shows the bank section that
        // fillBank fills.
        CompanyInfoActivity company = launch(CompanyInfoActivity.class, newUser(2));
        fillBase(company);
        fillBank(company);
        tap(company, R.id.btn_enture);
        until(company::isFinishing);
        CertificationActivity cert = next(company, CertificationActivity.class);
        // The certification screen loads the account in the background, so the test waits for the
        // entered number before it checks the bank name.
        until(() -> shows(cert, "6222000011112222"));
        assertTrue(shows(cert, "招商银行"));
        // An empty amount is refused on the screen; a wrong amount gets its toast back from the
        // server and leaves auth state at 1.
        tap(cert, R.id.btn_next);
        assertEquals("请输入打款金额", toast());
        type(cert, R.id.edt_money, "1.00");
        tap(cert, R.id.btn_next);
        until(() -> "金额不正确".equals(toast()));
        assertEquals(1, UserManager.getUserInfo().getAuth_state());
        // The amount the server logged when the account was saved is the one that certifies, which
        // raises auth state to 2.
        type(cert, R.id.edt_money, lastDeposit());
        tap(cert, R.id.btn_next);
        until(cert::isFinishing);
        next(cert, MainActivity.class);
        assertEquals(2, UserManager.getUserInfo().getAuth_state());
    }

    /** H1: a supplier awaiting the check logs in, reviews and saves the account (a new deposit), and verifies it. */
    @Test
    public void pendingSupplierSavesTheAccountAtLoginAndVerifiesIt() {
        LoginActivity login = LoginActivityTest.open();
        LoginActivityTest.login(login, "13800000005", "123456");
        // This supplier's login finishes the login screen, unlike the buyer's login, where the
        // form keeps login open.
        until(login::isFinishing);
        CompanyInfoActivity account = next(login, CompanyInfoActivity.class);
        // The form opens in account mode: it waits for the stored account number to load, the base
        // section is hidden and the account title is shown.
        until(() -> "6217000000000004".equals(text(account, R.id.edt_bank_number)));
        assertEquals(View.GONE, account.findViewById(R.id.ll_base_info).getVisibility());
        assertTrue(shows(account, "修改账户信息"));
        type(account, R.id.edt_bank_number, "6217000000000044");
        tap(account, R.id.btn_enture);
        until(account::isFinishing);
        // Saving a changed number logs a new deposit, and lastDeposit takes the newest line, so
        // the amount typed here belongs to the new account.
        CertificationActivity cert = next(account, CertificationActivity.class);
        type(cert, R.id.edt_money, lastDeposit());
        tap(cert, R.id.btn_next);
        until(cert::isFinishing);
        next(cert, MainActivity.class);
        // A fresh login through the model reads the server's state instead of the cached user.
        UserBean user = new LoginModel().login(false, "13800000005", "123456").blockingFirst().getData();
        assertEquals(2, user.getAuth_state());
        assertEquals("6217000000000044", detail(user).getBank_number());
    }

    /** An amount that is not a number gets the empty amount's toast and sends nothing; the logged amount then certifies. */
    @Test
    public void pendingFinancierIsAskedForTheAmountOnADotThenCertifies() {
        loginAs("13800000006");
        CertificationActivity cert = launch(CertificationActivity.class);
        // A lone dot is not a number, so it draws the same toast as an empty field and the screen
        // stays open.
        type(cert, R.id.edt_money, ".");
        tap(cert, R.id.btn_next);
        assertEquals("请输入打款金额", toast());
        assertFalse(cert.isFinishing());
        type(cert, R.id.edt_money, lastDeposit()); // the financier's company is the seed's last one awaiting the check
        tap(cert, R.id.btn_next);
        until(cert::isFinishing);
        assertEquals(2, UserManager.getUserInfo().getAuth_state());
    }

    /** Add mode checks each field in order; for a supplier the bank fields too, the bank district included (H7). */
    @Test
    public void addingChecksEveryFieldInOrderWithTheBankForASupplier() throws Exception {
        CompanyInfoActivity company = launch(CompanyInfoActivity.class, newUser(2));
        // Each row holds what to fill before save is tapped and the toast expected after it.
        // Fields are never cleared, so each tap passes the earlier fields and stops at the next
        // empty one. For example, the edt_company_email row types x, which fails the format check;
        // the email row then types a valid address, and the next tap asks for the introduction. An
        // id name is typed as x; a keyword runs a picker instead.
        String[][] steps = {{"", "请输入企业名称"}, {"edt_company_name", "请输入企业地址"}, {"addr", "请输入企业法人"},
                {"edt_company_legal_person", "请输入企业电话"}, {"edt_company_telphone", "请输入企业邮箱"},
                {"edt_company_email", "请输入正确的邮箱格式"}, {"email", "请输入公司简介"},
                {"edt_company_introduction", "请上传营业执照"}, {"licence", "请输入开户名称"},
                {"edt_company_account_name", "请选择开户行名称"}, {"bank", "请选择支行地址"},
                {"bankaddr", "请输入支行名称"}, {"edt_branch_name", "请输入银行账号"}};
        for (String[] s : steps) {
            if (s[0].equals("addr")) {
                pickAddress(company, R.id.tv_company_select_address, 0, 0, 0);
            } else if (s[0].equals("email")) {
                type(company, R.id.edt_company_email, "info@xincai.example");
            } else if (s[0].equals("licence")) {
                licence(company);
            } else if (s[0].equals("bank")) {
                pickBank(company, 4);
            } else if (s[0].equals("bankaddr")) {
                pickAddress(company, R.id.tv_bank_select_address, 1, 0, 0);
            } else if (!s[0].isEmpty()) {
                // getIdentifier turns the field's name into its view id within the app package.
                type(company, company.getResources().getIdentifier(s[0], "id", company.getPackageName()), "x");
            }
            tap(company, R.id.btn_enture);
            assertEquals(s[1], toast());
        }
        assertFalse(company.isFinishing());
    }

    /** From company management: edit the base information; the cached company name follows. */
    @Test
    public void certifiedSupplierEditsTheCompanyBaseInformation() {
        UserBean user = loginAs("13800000002");
        CompanyManagerActivity manager = launch(CompanyManagerActivity.class);
        tap(manager, R.id.ll_company_info);
        CompanyInfoActivity edit = next(manager, CompanyInfoActivity.class);
        // Edit mode loads the saved company first, so the test waits until the name field holds it
        // before typing.
        until(() -> "深圳市华钢供应链有限公司".equals(text(edit, R.id.edt_company_name)));
        assertEquals(View.GONE, edit.findViewById(R.id.ll_bank_info).getVisibility());
        // An address with nothing after the at sign fails the format check, and the screen stays
        // open.
        type(edit, R.id.edt_company_email, "hg@");
        tap(edit, R.id.btn_enture);
        assertEquals("请输入正确的邮箱格式", toast());
        type(edit, R.id.edt_company_email, "hg@huagang.example");
        type(edit, R.id.edt_company_name, "深圳市华钢钢铁有限公司");
        tap(edit, R.id.btn_enture);
        until(edit::isFinishing);
        assertEquals("修改成功", toast());
        // The new name must appear both in the cached user and in the server's copy that detail
        // reads back.
        assertEquals("深圳市华钢钢铁有限公司", UserManager.getUserInfo().getCompany_name());
        CompanyInfoBean saved = detail(user);
        assertEquals("深圳市华钢钢铁有限公司", saved.getCompany_name());
        assertEquals("hg@huagang.example", saved.getCompany_email());
    }

    /** From company management: edit the bank account; a certified company stays certified and no check is asked. */
    @Test
    public void certifiedSupplierEditsTheBankAccount() {
        UserBean user = loginAs("13800000002");
        CompanyManagerActivity manager = launch(CompanyManagerActivity.class);
        tap(manager, R.id.ll_company_account);
        CompanyInfoActivity edit = next(manager, CompanyInfoActivity.class);
        until(() -> "6225880000000001".equals(text(edit, R.id.edt_bank_number)));
        // Clearing the branch name shows that the account fields are still checked in edit mode.
        type(edit, R.id.edt_branch_name, "");
        tap(edit, R.id.btn_enture);
        assertEquals("请输入支行名称", toast());
        type(edit, R.id.edt_branch_name, "科技园支行");
        pickBank(edit, 1);
        tap(edit, R.id.btn_enture);
        until(edit::isFinishing);
        assertEquals("成功", toast());
        // No further activity is started, so editing a certified account asks for no
        // certification; the fresh login below confirms that auth state stays 2.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        CompanyInfoBean saved = detail(user);
        assertEquals("中国建设银行", saved.getBank_name());
        assertEquals("科技园支行", saved.getBranch_name());
        assertEquals(2, new LoginModel().login(false, "13800000002", "123456").blockingFirst().getData().getAuth_state());
    }

    /** A user just registered through the app's model, as the register screen hands it to the company form. */
    private static Intent newUser(int type) {
        // A code is requested first so that smsCode can return it for the registration. The intent
        // carries the type and the token under the same extras that login passes to the form.
        new RegisterModel().sendCode("13900000021", 1, 0).blockingFirst();
        UserBean user = new RegisterModel().register(type, "13900000021", smsCode("13900000021"), "123456", null, "新用户")
                .blockingFirst().getData();
        return new Intent().putExtra("user_type", type).putExtra("user_token", user.getToken());
    }

    /**
     * Fills the base fields in the order the add-mode checks ask for them, ending with the licence
     * upload; address rows 0, 0, 1 produce the district text checked next.
     */
    private static void fillBase(CompanyInfoActivity company) throws Exception {
        type(company, R.id.edt_company_name, "北京新采建材有限公司");
        pickAddress(company, R.id.tv_company_select_address, 0, 0, 1);
        assertEquals("北京市北京市西城区", text(company, R.id.tv_company_select_address));
        type(company, R.id.edt_company_legal_person, "张三");
        type(company, R.id.edt_company_telphone, "010-66001234");
        type(company, R.id.edt_company_email, "info@xincai.example");
        type(company, R.id.edt_company_introduction, "建材采购");
        licence(company);
    }

    /**
     * Fills the bank section, which only the supplier's form shows; address rows 1, 0, 2 choose
     * the branch district whose text is checked.
     */
    private static void fillBank(CompanyInfoActivity company) {
        type(company, R.id.edt_company_account_name, "北京新采建材有限公司");
        pickBank(company, 4);
        pickAddress(company, R.id.tv_bank_select_address, 1, 0, 2);
        assertEquals("天津市天津市河西区", text(company, R.id.tv_bank_select_address));
        type(company, R.id.edt_branch_name, "西城支行");
        type(company, R.id.edt_bank_number, "6222000011112222");
    }

    /**
     * Picks the licence photo, then waits until the dialog that is latest right after the pick has
     * closed, so the next step starts only after that.
     */
    private static void licence(CompanyInfoActivity company) throws Exception {
        pickPicture(company, R.id.img_company_business_license);
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    /** The bank list loads with the screen: the user taps the field again until the picker opens, and picks. */
    private static void pickBank(CompanyInfoActivity company, int row) {
        until(() -> {
            tap(company, R.id.tv_bank_name);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick(row);
    }

    /** Taps the address field, waits for the picker (its regions load in the background) and picks. */
    private static void pickAddress(CompanyInfoActivity company, int field, int... rows) {
        // The dialog that was latest before the tap is kept, so a dialog still showing from an
        // earlier step is not taken for the new picker.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(company, field);
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        pick(rows);
    }

    /**
     * Returns the third space-separated word of the last log line that starts with deposit, or
     * null if there is none. Later lines overwrite earlier ones, so after a second save the newest
     * amount wins; for example, deposit 3 0.42 gives 0.42.
     */
    private static String lastDeposit() {
        String last = null;
        for (String line : server.log()) {
            if (line.startsWith("deposit ")) {
                last = line.split(" ")[2];
            }
        }
        return last;
    }

    /**
     * Reads the saved company through the model with the user's token and company id, so checks
     * see the server's copy and not the form.
     */
    private static CompanyInfoBean detail(UserBean user) {
        return new CompanyInfoModel().getCompanyInfoById(user.getToken(), user.getCompany_id()).blockingFirst().getData();
    }
}
