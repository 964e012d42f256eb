// Stand-in for the app's server (not to be had): advance financing (垫资) applications and their per-financier states.
package com.valrora.gyl.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.valrora.gyl.server.AccountApi.newest;
import static com.valrora.gyl.server.Req.found;
import static com.valrora.gyl.server.Req.ok;
import static com.valrora.gyl.server.Store.find;
import static com.valrora.gyl.server.Store.fmt;
import static com.valrora.gyl.server.Store.now;
import static com.valrora.gyl.server.Store.where;

/**
 * An application (dz_id) for one contract goes to one or more financier companies; each target (dz_apply_id) has its own
 * check_state: 1 申请待审核, 2 申请已通过, 3 申请未通过, 4 合同待审核, 5 待付保证金, 6 保证金待审核, 7 待垫资, 8 垫付待审核, 9 放弃, 10 垫资完成.
 */
final class AdvanceApi {
    private static final String[] TYPED = {"company_name", "company_address", "company_legal_person", "company_legal_idcard", "company_telphone", "company_descript"};

    private AdvanceApi() {
    }

    static void routes(Map<String, Req.Api> m) {
        m.put("appadvance/getadvancecompany", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : r.st.T("companies")) if (financier(r.st, c)) out.add(financierBean(r.st, c, 0, "", 0, c.i("company_id")));
            return r.page(out);
        });
        m.put("appadvance/getapplyforadvancelist", r -> {
            List<Row> out = new ArrayList<>();
            for (Row t : where(r.st.T("targets"), "dz_id", r.s("advanceId", ""))) {
                out.add(financierBean(r.st, company(r.st, t), t.i("check_state"), t.s("dz_id"), t.i("if_appraise"), t.i("dz_apply_id")));
            }
            return r.page(out);
        });
        m.put("appadvance/getadvanceinfo", r -> {
            Row c = found(find(r.st.T("companies"), "company_id", r.s("company_id")), "垫资方不存在");
            Row out = new Row().with("company_id", c.s("company_id")).with("company_address", Store.address(c)).with("dz_bzj", fmt(c.m("dz_bzj")))
                    .with("contract_file", r.st.url(c.s("dz_contract_file").isEmpty() ? "contract" : c.s("dz_contract_file"))).with("if_appraise", 0);
            for (String k : new String[]{"company_name", "company_legal_person", "company_telphone", "company_descript"}) out.put(k, c.s(k));
            return out;
        });
        m.put("appadvance/applyadvancemoney", AdvanceApi::apply);
        m.put("appadvance/dzfgetdzapplaylist", r -> {
            Row u = r.user();
            List<Row> out = new ArrayList<>();
            for (Row t : newest(where(where(r.st.T("targets"), "company_id", u.i("company_id")), "check_state", r.i("check_state", 1)))) {
                Row a = find(r.st.T("advances"), "dz_id", t.get("dz_id"));
                Row x = listBean(t, a.s("sq_date")).with("company_id", String.valueOf(find(r.st.T("users"), "id", a.get("user_id")).i("company_id")));
                for (String k : TYPED) if (!k.equals("company_address")) x.put(k, a.s(k));
                out.add(x);
            }
            return r.page(out);
        });
        m.put("appadvance/mydzapplaylist", r -> {
            Row u = r.user();
            boolean done = r.i("check_state", 1) == 2;
            List<Row> out = new ArrayList<>();
            for (Row a : newest(where(r.st.T("advances"), "user_id", u.i("id")))) {
                for (Row t : where(r.st.T("targets"), "dz_id", a.i("dz_id"))) {
                    if ((t.i("check_state") == 10) != done) continue;
                    Row c = company(r.st, t);
                    Row x = listBean(t, a.s("sq_date")).with("company_id", c.s("company_id"));
                    for (String k : TYPED) if (!k.equals("company_address")) x.put(k, c.s(k));
                    out.add(x);
                }
            }
            return r.page(out);
        });
        m.put("appadvance/dzfgetdzdetail", AdvanceApi::applicantDetail);
        m.put("appadvance/dzfcheckapply", AdvanceApi::checkApply);
        m.put("appadvance/updateadvancechoose", AdvanceApi::choose);
        m.put("appadvance/dzfcheck", AdvanceApi::check);
        m.put("appadvance/topayadvancebzj", AdvanceApi::payMargin);
        m.put("appadvance/dzfuploaddzpz", r -> {
            Row a = advance(r, "dz_id");
            Row t = chosen(r.st, a, 7, "当前状态不能上传垫资凭证");
            ok(r.st.filesExist(r.s("file_id")), "请上传垫资凭证");
            a.put("dzpz_file", r.s("file_id"));
            move(r.st, a, t, 8, "垫资已支付", "垫资方已上传垫资凭证，待平台审核");
            return new Row();
        });
    }

    private static boolean financier(Store st, Row c) {
        Row u = st.owner(c);
        return u != null && u.i("user_type") == 4 && u.i("auth_state") == 2;
    }

    private static Row company(Store st, Row target) {
        return find(st.T("companies"), "company_id", target.get("company_id"));
    }

    private static Row financierBean(Store st, Row c, int state, String dzId, int appraised, int id) {
        Row out = new Row().with("company_id", c.i("company_id")).with("company_address", Store.address(c)).with("check_state", state)
                .with("advanceId", dzId).with("ID", id).with("if_appraise", appraised);
        for (String k : new String[]{"company_name", "company_descript", "company_legal_person", "company_telphone"}) out.put(k, c.s(k));
        return out;
    }

    private static Row listBean(Row t, String date) {
        return new Row().with("dz_apply_id", t.s("dz_apply_id")).with("dz_id", t.s("dz_id")).with("check_state", t.s("check_state"))
                .with("sq_date", date).with("if_appraise", t.i("if_appraise"));
    }

    private static Row advance(Req r, String key) {
        return found(find(r.st.T("advances"), "dz_id", r.s(key)), "垫资申请不存在");
    }

    private static Row chosen(Store st, Row a, int state, String message) {
        Row t = find(where(st.T("targets"), "dz_id", a.i("dz_id")), "chosen", 1);
        ok(t != null && t.i("check_state") == state, message);
        return t;
    }

    private static Row contractOf(Store st, Row a) {
        return find(st.T("contracts"), "contract_id", a.get("contract_id"));
    }

    private static void move(Store st, Row a, Row t, int state, String title, String content) {
        t.put("check_state", state);
        Row c = company(st, t);
        st.notify(a.i("user_id"), title, "【" + c.s("company_name") + "】" + content);
        Row owner = st.owner(c);
        if (owner != null && owner.i("id") != a.i("user_id")) st.notify(owner.i("id"), title, "垫资申请" + a.i("dz_id") + "：" + content);
    }

    private static Object apply(Req r) {
        Row u = r.user();
        int type = u.i("user_type");
        Row c = found(find(r.st.T("contracts"), "contract_id", r.s("order_concat")), "订单不存在");
        if (type == 3) {
            ok(c.i("buyer") == u.i("id"), "无权操作该订单");
            ok(c.i("order_state") == 5, "当前订单状态不能申请垫资");
        } else {
            ok(type == 2 && c.i("company_id") == u.i("company_id"), "无权操作该订单");
            ok(c.i("order_state") >= 3 && c.i("order_state") <= 8 && c.i("gys_dzsq_state") == 0, "当前订单不能申请垫资");
        }
        List<Row> fins = new ArrayList<>();
        for (String id : r.need("company_id", "请选择垫资方").split(",")) {
            Row f = find(r.st.T("companies"), "company_id", id.trim());
            ok(f != null && financier(r.st, f), "垫资方不存在");
            if (!fins.contains(f)) fins.add(f);
        }
        r.need("company_name", "请输入企业名称");
        Row a = new Row().with("dz_id", r.st.nextId("advances", "dz_id")).with("user_id", u.i("id")).with("user_type", type)
                .with("contract_id", c.i("contract_id")).with("sq_date", now()).with("dz_money", fmt(r.st.sum(c, "tail_money")));
        for (String k : TYPED) a.put(k, r.s(k, ""));
        for (String k : new String[]{"business_license", "djpz_file", "other_file"}) a.put(k, r.s(k, ""));
        a.put("contract_file", r.s("contract_file", c.s("contract_file").isEmpty() ? "contract" : c.s("contract_file")));
        r.st.T("advances").add(a);
        for (Row f : fins) {
            Row t = new Row().with("dz_apply_id", r.st.nextId("targets", "dz_apply_id")).with("dz_id", a.i("dz_id")).with("company_id", f.i("company_id"))
                    .with("check_state", 1).with("chosen", 0).with("if_appraise", 0);
            r.st.T("targets").add(t);
            Row owner = r.st.owner(f);
            r.st.notify(owner.i("id"), "新的垫资申请", "【" + a.s("company_name") + "】提交了垫资申请，请审核");
        }
        if (type == 3) c.with("order_state", 7).with("dz_id", a.i("dz_id"));
        else c.with("gys_dz_id", a.i("dz_id")).with("gys_dzsq_state", 1);
        return null;
    }

    private static Object applicantDetail(Req r) {
        Row a = advance(r, "dz_id");
        Row t = find(where(r.st.T("targets"), "dz_id", a.i("dz_id")), "chosen", 1);
        t = t != null ? t : find(r.st.T("targets"), "dz_id", a.i("dz_id"));
        Row out = new Row().with("dz_id", a.s("dz_id")).with("check_state", t == null ? 0 : t.i("check_state"))
                .with("contract_file", r.st.url(a.s("contract_file"))).with("dzcontract_file", r.st.url(a.s("dz_concat")));
        for (String k : TYPED) out.put(k, a.s(k));
        for (String k : new String[]{"business_license", "djpz_file", "other_file", "bzjpz_file", "dzpz_file"}) out.put(k, r.st.url(a.s(k)));
        return out;
    }

    /** When no financier is left for the application, the contract goes back to where it was. */
    private static void releaseIfDead(Store st, Row a) {
        for (Row t : where(st.T("targets"), "dz_id", a.i("dz_id"))) if (t.i("check_state") != 3 && t.i("check_state") != 9) return;
        Row c = contractOf(st, a);
        if (a.i("user_type") == 3 && c.i("order_state") == 7 && c.i("dz_id") == a.i("dz_id")) c.with("order_state", 5).with("dz_id", "");
        if (a.i("user_type") == 2 && c.i("gys_dz_id") == a.i("dz_id")) c.with("gys_dz_id", "").with("gys_dzsq_state", 0);
    }

    private static Object checkApply(Req r) {
        Row t = found(find(r.st.T("targets"), "dz_apply_id", r.s("dz_apply_id")), "垫资申请不存在");
        ok(t.i("check_state") == 1, "该申请已审核");
        Row a = find(r.st.T("advances"), "dz_id", t.get("dz_id"));
        boolean pass = r.i("check_state", 0) == 1;
        move(r.st, a, t, pass ? 2 : 3, "垫资申请审核", pass ? "垫资申请已通过，请签署垫资合同" : "垫资申请未通过");
        if (!pass) releaseIfDead(r.st, a);
        return null;
    }

    private static Object choose(Req r) {
        Row a = advance(r, "advance_id");
        Row t = found(find(where(r.st.T("targets"), "dz_id", a.i("dz_id")), "company_id", r.s("company_id")), "垫资方不存在");
        ok(t.i("check_state") == 2, "当前状态不能签约");
        ok(r.st.filesExist(r.s("dz_concat")), "请上传垫资合同");
        a.put("dz_concat", r.s("dz_concat"));
        t.put("chosen", 1);
        for (Row o : where(r.st.T("targets"), "dz_id", a.i("dz_id"))) {
            if (o != t && o.i("check_state") <= 2) o.with("check_state", 9).with("chosen", 0);
        }
        move(r.st, a, t, 4, "垫资合同已签署", "垫资合同已上传，待垫资方确认");
        return null;
    }

    private static Object check(Req r) {
        Row a = advance(r, "dz_id");
        boolean pass = r.i("check_state", 0) == 1;
        if (r.i("check_type", 1) == 1) {
            Row t = chosen(r.st, a, 4, "当前状态不能审核合同");
            if (!pass) {
                t.put("chosen", 0);
                a.put("dz_concat", "");
            }
            move(r.st, a, t, pass ? 5 : 2, "垫资合同审核", pass ? "垫资合同已确认，请缴纳保证金" : "垫资合同未通过，请重新签署");
        } else {
            Row t = chosen(r.st, a, 6, "当前状态不能审核保证金");
            move(r.st, a, t, pass ? 7 : 5, "保证金审核", pass ? "保证金已确认，等待垫资" : "保证金未通过，请重新缴纳");
        }
        return null;
    }

    private static Object payMargin(Req r) {
        Row a = advance(r, "dz_id");
        Row t = chosen(r.st, a, 5, "当前状态不能缴纳保证金");
        BigDecimal amount = company(r.st, t).m("dz_bzj");
        int style = r.i("bz_paytype", 0);
        a.put("bz_paytype", style);
        if (style == 3) {
            ok(r.st.filesExist(r.s("bz_payfile")), "请上传保证金凭证");
            a.put("bzjpz_file", r.s("bz_payfile"));
            move(r.st, a, t, 6, "保证金凭证已上传", "保证金凭证待审核");
            return new Row();
        }
        Row u = r.user();
        ok(u.i("id") == a.i("user_id"), "无权操作该垫资");
        if (style == 4) {
            OrderApi.payByBalance(r, u, amount);
            move(r.st, a, t, 7, "保证金已支付", "保证金" + fmt(amount) + "元已用余额支付，等待垫资");
            return new Row();
        }
        ok(style == 1 || style == 2, "不支持的支付方式");
        return OrderApi.pending(r.st, "margin", a.i("dz_id"), style, amount, "垫资保证金");
    }
}
