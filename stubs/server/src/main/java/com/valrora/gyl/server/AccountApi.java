// Stand-in for the app's server (not to be had): accounts, companies, uploads, wallet, messages and config.
package com.valrora.gyl.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.valrora.gyl.server.Req.found;
import static com.valrora.gyl.server.Req.ok;
import static com.valrora.gyl.server.Store.find;
import static com.valrora.gyl.server.Store.fmt;
import static com.valrora.gyl.server.Store.now;
import static com.valrora.gyl.server.Store.sha;
import static com.valrora.gyl.server.Store.where;

final class AccountApi {
    private static final String PHONE = "1\\d{10}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String BAD_CODE = "验证码错误或已失效";

    private AccountApi() {
    }

    static void routes(Map<String, Req.Api> m) {
        m.put("applogin/loginvaliad", AccountApi::login);
        m.put("applogin/userresign", AccountApi::register);
        m.put("applogin/sendcode", AccountApi::sendCode);
        m.put("applogin/getuserbyphone", AccountApi::userByPhone);
        m.put("applogin/updateuserpassword", AccountApi::setPwd);
        m.put("applogin/updateusercpassword", AccountApi::modifyPwd);
        m.put("applogin/updateuserphone", AccountApi::modifyPhone);
        m.put("applogin/updateemail", AccountApi::modifyEmail);
        m.put("applogin/updateusername", r -> {
            r.user().put("user_name", r.need("userName", "请输入用户名"));
            return null;
        });
        m.put("applogin/updateuserheadimg", AccountApi::headImg);
        m.put("applogin/usersign", AccountApi::signIn);
        m.put("appcompanyauth/writecompany", AccountApi::writeCompany);
        m.put("appcompanyauth/getcompanydetail", AccountApi::companyDetail);
        m.put("appcompanyauth/updatecompanyinfo", AccountApi::updateCompany);
        m.put("appcompanyauth/updatecompanyzhinfo", AccountApi::updateBank);
        m.put("appcompanyauth/companyauth", AccountApi::certify);
        m.put("appcompanyauth/getallbank", r -> {
            List<Row> out = new ArrayList<>();
            for (Row b : r.st.T("banks")) out.add(new Row().with("bank_id", b.i("bank_id")).with("bank_name", b.s("bank_name")));
            return out;
        });
        m.put("appfile/uploadfile", r -> upload(r, false));
        m.put("appfile/uploadmultifile", r -> upload(r, true));
        m.put("appsysset/getsysset", r -> new Row().with("app_code_img", r.st.url(r.st.config.s("app_code_img")))
                .with("kf_telphone", r.st.config.s("kf_telphone")));
        m.put("appsysset/getleastnotice", AccountApi::notice);
        m.put("appfeedback/addfeedback", AccountApi::feedback);
        m.put("appmessage/getunreadmessagecnt", r -> new Row().with("cnt", where(where(r.st.T("messages"), "user_id", r.user().i("id")), "message_state", "0").size()));
        m.put("appmessage/getmessages", r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : newest(where(r.st.T("messages"), "user_id", r.user().i("id")))) out.add(message(x));
            return r.page(out);
        });
        m.put("appmessage/getmessagebyid", r -> message(found(find(r.st.T("messages"), "message_id", r.s("message_id")), "消息不存在").with("message_state", "1")));
        m.put("apptjcompany/addtjcompany", AccountApi::addRecommend);
        m.put("apptjcompany/mytjcompanys", r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : newest(where(where(r.st.T("recommends"), "user_id", r.user().i("id")), "company_type", r.i("company_type", 0)))) out.add(recommend(x));
            return out;
        });
        m.put("apptjcompany/gettjcompanydetail", r -> recommend(found(find(r.st.T("recommends"), "company_id", r.s("company_id")), "推荐信息不存在")));
        m.put("appwallet/rechargemoney", AccountApi::recharge);
        m.put("appwallet/walletdetails", r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : newest(where(r.st.T("wallet"), "user_id", r.user().i("id")))) {
                out.add(new Row().with("id", x.i("id")).with("trans_type", x.i("trans_type")).with("money", fmt(x.m("money"))).with("trans_time", x.s("trans_time"))
                        .with("check_state", x.s("check_state")));
            }
            return r.page(out);
        });
        m.put("appwallet/integraldetails", r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : newest(where(r.st.T("integral"), "user_id", r.user().i("id")))) {
                out.add(new Row().with("integral_source", x.s("integral_source")).with("integral", x.s("integral")).with("integral_time", x.s("integral_time")));
            }
            return r.page(out);
        });
        m.put("appwallet/repaiddetails", r -> r.page(repaid(r.st, r.user())));
        m.put("appwallet/getwallet", r -> {
            Row u = r.user();
            BigDecimal due = BigDecimal.ZERO;
            for (Row x : repaid(r.st, u)) due = due.add(new BigDecimal(x.s("dz_money")));
            return new Row().with("user_money", fmt(u.m("user_money"))).with("integral", u.i("integral")).with("repaid_money", fmt(due));
        });
    }

    /** Rows are appended in time order, so newest first is the reverse. */
    static List<Row> newest(List<Row> rows) {
        List<Row> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    static Row userBean(Store st, Row u, String token) {
        Row c = st.company(u);
        return new Row().with("token", token).with("user_id", u.i("id")).with("user_type", u.i("user_type")).with("auth_state", u.i("auth_state"))
                .with("company_id", String.valueOf(u.i("company_id"))).with("company_name", c == null ? "" : c.s("company_name"))
                .with("user_name", u.s("user_name")).with("head_img_path", st.url(u.s("head_img"))).with("telphone", u.s("telphone"))
                .with("email", u.s("email"));
    }

    // ---------------------------------------------------------------- account

    private static Object login(Req r) {
        String tel = r.need("telphone", "请输入手机号");
        Row u = find(r.st.T("users"), "telphone", tel);
        if (r.s("code") != null) {
            ok(u != null && r.st.useCode(tel, r.s("code")), BAD_CODE);
        } else {
            ok(u != null && u.s("password").equals(sha(r.s("password", ""))), "账号或密码错误");
        }
        return userBean(r.st, u, r.st.issueToken(u));
    }

    private static Object register(Req r) {
        String tel = r.need("telphone", "请输入手机号");
        ok(tel.matches(PHONE), "手机号码格式有误");
        int type = r.i("user_type", 0);
        ok(type >= 2 && type <= 4, "请选择用户类型");
        String pwd = r.need("password", "请输入密码");
        ok(find(r.st.T("users"), "telphone", tel) == null, "该手机号已注册");
        ok(r.st.useCode(tel, r.s("code")), BAD_CODE);
        Row u = new Row().with("id", r.st.nextId("users", "id")).with("telphone", tel).with("password", sha(pwd))
                .with("user_name", r.s("userName", tel)).with("email", "").with("head_img", r.st.filesExist(r.s("head_img")) ? r.s("head_img") : "")
                .with("user_type", type).with("auth_state", 0).with("company_id", 0).with("user_money", BigDecimal.ZERO).with("integral", 0);
        r.st.T("users").add(u);
        return userBean(r.st, u, r.st.issueToken(u));
    }

    private static Object sendCode(Req r) {
        String target = r.need("data_value", "请输入手机号或邮箱");
        ok(r.i("send_type", 1) == 2 ? target.matches(EMAIL) : target.matches(PHONE), r.i("send_type", 1) == 2 ? "邮箱格式有误" : "手机号码格式有误");
        r.st.sendCode(target);
        return null;
    }

    private static Object userByPhone(Req r) {
        String tel = r.need("telphone", "请输入手机号");
        Row u = found(find(r.st.T("users"), "telphone", tel), "该手机号未注册");
        ok(r.st.useCode(tel, r.s("code")), BAD_CODE);
        return new Row().with("token", r.st.issueToken(u));
    }

    private static Object setPwd(Req r) {
        r.user().put("password", sha(r.need("password", "请输入密码")));
        return null;
    }

    private static Object modifyPwd(Req r) {
        Row u = r.user();
        ok(u.s("telphone").equals(r.s("telphone")), "手机号与当前账号不一致");
        ok(r.st.useCode(u.s("telphone"), r.s("code")), BAD_CODE);
        u.put("password", sha(r.need("password", "请输入新密码")));
        return null;
    }

    private static Object modifyPhone(Req r) {
        Row u = r.user();
        String tel = r.need("telphone", "请输入新手机号");
        ok(tel.matches(PHONE), "手机号码格式有误");
        ok(u.s("password").equals(sha(r.s("password", ""))), "登录密码错误");
        ok(find(r.st.T("users"), "telphone", tel) == null, "该手机号已被使用");
        ok(r.st.useCode(tel, r.s("code")), BAD_CODE);
        u.put("telphone", tel);
        return null;
    }

    private static Object modifyEmail(Req r) {
        Row u = r.user();
        String email = r.need("email", "请输入邮箱");
        ok(u.s("password").equals(sha(r.s("password", ""))), "登录密码错误");
        ok(r.st.useCode(email, r.s("code")), BAD_CODE);
        u.put("email", email);
        return null;
    }

    private static Object headImg(Req r) {
        Row u = r.user();
        Req.Part p = null;
        for (Req.Part x : r.parts) if (x.filename != null && p == null) p = x;
        found(p, "请选择图片");
        Store.FileRec f = r.st.addFile(p.filename, p.mime, p.data);
        u.put("head_img", f.id);
        return new Row().with("fileId", f.id).with("fileUrl", r.st.url(f.id));
    }

    private static Object signIn(Req r) {
        Row u = r.user();
        boolean signed = Store.today().equals(u.s("sign_date"));
        if (r.i("flag", 0) == 1) return new Row().with("sign_state", signed ? 1 : 0);
        ok(!signed, "今日已签到");
        int points = r.st.config.i("sign_points");
        u.with("sign_date", Store.today()).with("integral", u.i("integral") + points);
        r.st.T("integral").add(new Row().with("user_id", u.i("id")).with("integral", points).with("integral_source", "签到").with("integral_time", now()));
        return new Row().with("sign_state", 1);
    }

    private static Object upload(Req r, boolean multi) {
        StringBuilder ids = new StringBuilder();
        for (Req.Part p : r.parts) {
            if (p.filename == null || (!multi && ids.length() > 0)) continue;
            ids.append(ids.length() > 0 ? "," : "").append(r.st.addFile(p.filename, p.mime, p.data).id);
        }
        ok(ids.length() > 0, "请选择文件");
        return new Row().with("fileId", ids.toString()).with("fileUrl", r.st.url(ids.toString()));
    }

    // ---------------------------------------------------------------- company

    private static final String[] BASE_KEYS = {"company_telphone", "company_name", "company_legal_person", "company_email", "company_pcd",
            "business_license", "province_id", "city_id", "district_id", "company_descript"};
    private static final String[] BANK_KEYS = {"bank_user", "bank_name", "bank_district", "bank_pcd", "branch_name", "bank_number"};

    private static void copy(Req r, Row c, String[] keys) {
        for (String k : keys) c.put(k, r.s(k, ""));
    }

    private static Object writeCompany(Req r) {
        Row u = r.user();
        ok(u.i("company_id") == 0, "企业信息已提交");
        r.need("company_name", "请输入企业名称");
        ok(r.st.filesExist(r.s("business_license")), "请上传营业执照");
        ok(u.i("user_type") == 3 || r.s("bank_number") != null, "请填写收款账户");
        Row c = new Row().with("company_id", r.st.nextId("companies", "company_id")).with("user_id", u.i("id"));
        copy(r, c, BASE_KEYS);
        copy(r, c, BANK_KEYS);
        r.st.T("companies").add(c);
        u.with("company_id", c.i("company_id")).with("auth_state", u.i("user_type") == 3 ? 2 : 1);
        if (u.i("user_type") != 3) r.st.micro(c);
        return userBean(r.st, u, r.s("token"));
    }

    private static Row ownCompany(Req r) {
        Row c = r.company();
        ok(r.s("company_id") == null || c.s("company_id").equals(r.s("company_id")), "无权修改该企业");
        return c;
    }

    private static Object companyDetail(Req r) {
        Row c = found(find(r.st.T("companies"), "company_id", r.s("company_id")), "企业不存在");
        Row u = r.optUser();
        boolean own = u != null && u.i("company_id") == c.i("company_id");
        Row out = new Row().with("company_id", c.i("company_id")).with("ID", c.i("company_id")).with("check_state", r.st.owner(c).i("auth_state"))
                .with("company_address", Store.address(c)).with("company_legal_idcard", c.s("company_legal_idcard"))
                .with("business_license", r.st.url(c.s("business_license"))).with("business_license_id", c.s("business_license"))
                .with("cg_contract_file", r.st.url(c.s("cg_contract_file").isEmpty() ? "contract" : c.s("cg_contract_file")))
                .with("dz_contract_file", r.st.url(c.s("dz_contract_file").isEmpty() ? "contract" : c.s("dz_contract_file")));
        for (String k : BASE_KEYS) if (!out.containsKey(k)) out.put(k, c.s(k));
        if (own) for (String k : BANK_KEYS) out.put(k, c.s(k));
        return out;
    }

    private static Object updateCompany(Req r) {
        Row c = ownCompany(r);
        r.need("company_name", "请输入企业名称");
        copy(r, c, BASE_KEYS);
        return null;
    }

    /** Saving bank details starts a new micro-deposit check; a verified account stays verified. */
    private static Object updateBank(Req r) {
        Row c = ownCompany(r);
        r.need("bank_number", "请输入银行账号");
        copy(r, c, BANK_KEYS);
        r.st.micro(c);
        return null;
    }

    private static Object certify(Req r) {
        Row u = r.user();
        Row c = ownCompany(r);
        BigDecimal paid = found(r.m("pay_money"), "请输入金额");
        ok(!c.s("micro").isEmpty() && paid.compareTo(c.m("micro")) == 0, "金额不正确");
        u.put("auth_state", 2);
        return userBean(r.st, u, r.s("token"));
    }

    // ---------------------------------------------------------------- misc

    private static Object notice(Req r) {
        Row best = null;
        for (Row n : r.st.T("notices")) if (best == null || n.i("ID") > best.i("ID")) best = n;
        return best == null ? null : new Row().with("ID", best.i("ID")).with("title", best.s("title")).with("content", best.s("content"))
                .with("img_path", r.st.url(best.s("img_path")));
    }

    private static Object feedback(Req r) {
        Row u = r.user();
        r.st.T("feedback").add(new Row().with("user_id", u.i("id")).with("content", r.need("content", "请输入反馈内容"))
                .with("telphone", r.s("telphone", "")).with("files", r.s("feedback_file", "")).with("time", now()));
        return null;
    }

    private static Row message(Row x) {
        return new Row().with("message_id", x.s("message_id")).with("title", x.s("title")).with("content", x.s("content"))
                .with("message_time", x.s("message_time")).with("message_state", x.s("message_state"));
    }

    private static Object addRecommend(Req r) {
        Row u = r.user();
        int type = r.i("company_type", 0);
        ok(type >= 2 && type <= 4, "请选择推荐类型");
        Row x = new Row().with("company_id", r.st.nextId("recommends", "company_id")).with("user_id", u.i("id")).with("company_type", type)
                .with("company_name", r.need("company_name", "请输入企业名称")).with("tj_time", now());
        for (String k : new String[]{"company_address", "company_user", "company_telphone", "cooperation_year", "company_descript"}) x.put(k, r.s(k, ""));
        r.st.T("recommends").add(x);
        return null;
    }

    private static Row recommend(Row x) {
        Row out = new Row();
        for (String k : new String[]{"company_name", "company_descript", "tj_time", "company_user", "company_telphone", "company_address", "cooperation_year"}) {
            out.put(k, x.s(k));
        }
        return out.with("company_id", x.i("company_id")).with("ID", x.i("company_id")).with("company_type", x.i("company_type"));
    }

    // ---------------------------------------------------------------- wallet

    private static Object recharge(Req r) {
        Row u = r.user();
        BigDecimal money = found(r.m("money"), "请输入金额");
        ok(money.signum() > 0, "金额需大于0");
        int type = r.i("trans_type", 0), style = r.i("trans_paystyle", 3);
        ok(type == 1 || type == 2, "交易类型错误");
        Row tx = new Row().with("id", r.st.nextId("wallet", "id")).with("user_id", u.i("id")).with("trans_type", type).with("trans_paystyle", style)
                .with("money", money).with("files", r.s("pay_file", "")).with("check_state", "1").with("trans_time", now());
        if (type == 2) {
            ok(u.m("user_money").compareTo(money) >= 0, "余额不足");
            u.put("user_money", u.m("user_money").subtract(money));
        }
        r.st.T("wallet").add(tx);
        if (type == 1 && (style == 1 || style == 2)) return OrderApi.pending(r.st, "recharge", tx.i("id"), style, money, "余额充值");
        return new Row();
    }

    /** Completed advances of this applicant, awaiting repayment. */
    static List<Row> repaid(Store st, Row u) {
        List<Row> out = new ArrayList<>();
        for (Row a : newest(where(st.T("advances"), "user_id", u.i("id")))) {
            for (Row t : where(where(st.T("targets"), "dz_id", a.i("dz_id")), "check_state", 10)) {
                Row c = find(st.T("contracts"), "contract_id", a.get("contract_id"));
                Row line = st.linesOf(c).get(0);
                Row p = find(st.T("products"), "product_id", line.get("product_id"));
                out.add(new Row().with("company_name", find(st.T("companies"), "company_id", t.get("company_id")).s("company_name"))
                        .with("product_name", p.s("product_name")).with("dzsq_time", a.s("sq_date")).with("dz_money", fmt(a.m("dz_money"))));
            }
        }
        return out;
    }
}
