// Stand-in for the app's server (not to be had): orders as contracts with order lines, payment and shipping.
package com.valrora.gyl.server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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
 * Contract order_state: 1 待签约, 2 待确认签约, 3 待付定金, 4 待确认定金, 5 待付尾款, 6 尾款支付待审核, 7 尾款垫资待审核,
 * 8 已完成, 9 已取消; cargo_status 1 待发货, 2 已发货, 3 已收货.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void routes(Map<String, Req.Api> m) {
        m.put("apporder/confirmorder", OrderApi::confirm);
        m.put("apporder/toaddorder", r -> new Row().with("order_id", submit(r, false)));
        m.put("apporder/toaddmutiorder", r -> new Row().with("order_id", submit(r, true)));
        m.put("apporder/myorderdetails", OrderApi::myOrders);
        m.put("apporder/orderdeatil", OrderApi::detail);
        m.put("apporder/updateorderstate", OrderApi::changeState);
        m.put("apporder/getgysconcatfile", r -> {
            Row co = find(r.st.T("companies"), "company_id", contractOf(r, "orderId").get("company_id"));
            return new Row().with("cg_contract_file", r.st.url(co.s("cg_contract_file").isEmpty() ? "contract" : co.s("cg_contract_file")));
        });
        m.put("apporder/uploadcgconcat", OrderApi::sign);
        m.put("appsysset/getpaystyle", r -> {
            Row u = r.user();
            List<Row> out = new ArrayList<>();
            for (Row p : r.st.T("paymethods")) {
                if (!p.list("types").contains(r.i("pay_type", 0))) continue;
                out.add(new Row().with("pay_id", p.i("pay_id")).with("pay_name", p.s("pay_name")).with("pay_icon", r.st.url(p.s("pay_icon")))
                        .with("user_money", fmt(u.m("user_money"))));
            }
            return out;
        });
        m.put("apporder/topayoorderdj", r -> pay(r, false));
        m.put("apporder/topayordertailmoney", r -> pay(r, true));
        m.put("apporder/getwlcompany", r -> {
            List<Row> out = new ArrayList<>();
            for (Row w : r.st.T("logistics")) out.add(new Row().with("company_id", w.i("company_id")).with("company_name", w.s("company_name")));
            return r.page(out);
        });
        m.put("apporder/sendgoods", OrderApi::send);
        m.put("apporder/confirmreceivegoods", r -> {
            Row c = contract(r);
            ok(c.i("cargo_status") == 2, "当前状态不能确认收货");
            ok(r.st.filesExist(r.s("receive_pz_file")), "请上传收货凭证");
            c.with("receive_pz_file", r.s("receive_pz_file")).with("cargo_status", 3);
            tell(r.st, c, true, "买家已确认收货", "合同" + c.i("contract_id") + "的货物已确认收货");
            return null;
        });
        m.put("apporder/updateorderinvoince", r -> {
            Row c = contract(r);
            ok(c.i("buyer") == r.user().i("id"), "无权操作该订单");
            invoice(r, c);
            return null;
        });
    }

    static Row contract(Req r) {
        return found(find(r.st.T("contracts"), "contract_id", r.s("contract_id")), "订单不存在");
    }

    /** The contract of a comma list of order-line ids; all must belong to it. */
    static Row contractOf(Req r, String key) {
        Row c = null;
        for (String id : r.need(key, "请选择订单").split(",")) {
            Row l = found(find(r.st.T("lines"), "order_id", id.trim()), "订单不存在");
            ok(c == null || c.i("contract_id") == l.i("contract_id"), "订单不属于同一合同");
            c = find(r.st.T("contracts"), "contract_id", l.get("contract_id"));
        }
        return c;
    }

    static void tell(Store st, Row c, boolean toSupplier, String title, String content) {
        Row u = toSupplier ? st.owner(find(st.T("companies"), "company_id", c.get("company_id"))) : find(st.T("users"), "id", c.get("buyer"));
        if (u != null) st.notify(u.i("id"), title, content);
    }

    private static Row buyer(Req r) {
        Row u = r.user();
        ok(u.i("user_type") == 3, "仅采购商可以下单");
        ok(u.i("company_id") != 0, "请先完善企业信息");
        return u;
    }

    private static Row sku(Req r, Row p, String skuId, int num) {
        Row s = found(find(p.rows("skus"), "spec_id", skuId), "请选择商品规格");
        ok(num > 0, "请选择购买数量");
        ok(s.i("stock") >= num, "库存不足");
        return s;
    }

    private static Object confirm(Req r) {
        Row u = buyer(r);
        Row p = ShopApi.product(r.st, r.s("product_id"));
        int num = r.i("number", 1);
        Row s = sku(r, p, r.s("product_spec_id"), num);
        BigDecimal dep = p.i("if_dj") == 1 ? p.m("deposit").multiply(BigDecimal.valueOf(num)) : BigDecimal.ZERO;
        Row product = new Row().with("product_id", p.i("product_id")).with("ID", p.i("product_id")).with("product_name", p.s("product_name"))
                .with("product_img", r.st.url(p.s("img"))).with("product_descript", p.s("descript")).with("product_spec_id", s.i("spec_id"))
                .with("product_spec_name", s.s("spec_name")).with("price", fmt(s.m("price"))).with("number", num)
                .with("total_price", fmt(s.m("price").multiply(BigDecimal.valueOf(num)))).with("yun_fee", fmt(p.m("yun_fee")))
                .with("deposit", dep.doubleValue()).with("if_dj", p.i("if_dj")).with("pk_shop", p.s("company_id"));
        return new Row().with("product", product).with("user_address", ShopApi.defaultAddress(r.st, u));
    }

    private static String submit(Req r, boolean multi) {
        Row u = buyer(r);
        String[] pids = r.need("product_id", "请选择商品").split(","), nums = r.need("product_num", "请选择购买数量").split(","),
                skus = r.need("product_spec", "请选择商品规格").split(",");
        ok(pids.length == nums.length && pids.length == skus.length && (multi || pids.length == 1), "参数错误");
        Row addr = r.s("user_address_ID") == null ? null : find(where(r.st.T("addresses"), "user_id", u.i("id")), "user_address_id", r.s("user_address_ID"));
        Row a = new Row().with("user_name", r.need("receiving_name", "请选择收货地址")).with("user_phone", r.s("receiving_phone", ""))
                .with("xx_address_detail", "").with("xx_address", r.need("receiving_address", "请选择收货地址"))
                .with("user_address_id", addr == null ? "" : addr.s("user_address_id"));
        List<Row[]> picked = new ArrayList<>();
        for (int i = 0; i < pids.length; i++) {
            Row p = ShopApi.product(r.st, pids[i].trim());
            int num = Integer.parseInt(nums[i].trim());
            picked.add(new Row[]{p, sku(r, p, skus[i].trim(), num), new Row().with("num", num)});
        }
        Map<Integer, Row> bySupplier = new LinkedHashMap<>();
        StringBuilder ids = new StringBuilder();
        String time = now();
        for (Row[] x : picked) {
            Row c = bySupplier.get(x[0].i("company_id"));
            if (c == null) {
                c = new Row().with("contract_id", r.st.nextId("contracts", "contract_id")).with("buyer", u.i("id")).with("company_id", x[0].i("company_id"))
                        .with("order_state", 1).with("cargo_status", 1).with("created", time);
                r.st.T("contracts").add(c);
                bySupplier.put(x[0].i("company_id"), c);
            }
            int num = x[2].i("num");
            ok(x[1].i("stock") >= num, "库存不足");
            Row l = r.st.addLine(c, x[0], x[1], num, a, time);
            x[1].put("stock", x[1].i("stock") - num);
            x[0].put("sale_num", x[0].i("sale_num") + num);
            ids.append(ids.length() > 0 ? "," : "").append(l.i("order_id"));
        }
        for (Row c : bySupplier.values()) tell(r.st, c, true, "新订单", "您有新的采购订单（合同" + c.i("contract_id") + "），请等待买家签约");
        return ids.toString();
    }

    private static Row lineBean(Store st, Row l, boolean numAsString) {
        Row p = find(st.T("products"), "product_id", l.get("product_id"));
        return new Row().with("order_id", l.s("order_id")).with("order_number", l.s("order_number")).with("product_id", l.s("product_id"))
                .with("product_name", p.s("product_name")).with("product_img", st.url(p.s("img"))).with("order_spec_name", l.s("spec_name"))
                .with("product_num", numAsString ? (Object) l.s("num") : (Object) l.i("num")).with("product_money", fmt(l.m("price")))
                .with("order_money", fmt(l.m("order_money"))).with("order_dj", fmt(l.m("order_dj"))).with("tail_money", fmt(l.m("tail_money")))
                .with("yun_fee", fmt(l.m("yun_fee"))).with("order_time", l.s("order_time")).with("receiving_name", l.s("receiving_name"))
                .with("receiving_phone", l.s("receiving_phone")).with("receiving_address", l.s("receiving_address"))
                .with("pk_user_address", l.s("pk_user_address")).with("if_appraise", l.i("if_appraise"));
    }

    private static Row contractBean(Store st, Row c, boolean bySupplier, List<Row> lines, boolean detail) {
        Row other = bySupplier ? st.company(find(st.T("users"), "id", c.get("buyer"))) : find(st.T("companies"), "company_id", c.get("company_id"));
        boolean appraised = true;
        for (Row l : st.linesOf(c)) appraised &= l.i("if_appraise") == 1;
        Row out = new Row().with("contract_id", c.s("contract_id")).with("company_name", other == null ? "" : other.s("company_name"))
                .with("order_state", c.i("order_state")).with("cargo_status", c.i("cargo_status"))
                .with("sum_money", fmt(st.sum(c, "order_money").add(st.sum(c, "yun_fee")))).with("sum_deposit", fmt(st.sum(c, "order_dj")))
                .with("sum_tail_money", fmt(st.sum(c, "tail_money"))).with("sum_yun_fee", fmt(st.sum(c, "yun_fee"))).with("order_gys_id", c.s("company_id"))
                .with("contract_file_url", st.url(c.s("contract_file"))).with("djpz_file", st.url(c.s("dj_files"))).with("tailpz_file", st.url(c.s("tail_files")))
                .with("dz_id", c.s("dz_id")).with("gys_dz_id", c.s("gys_dz_id")).with("gys_dzsq_state", c.i("gys_dzsq_state"))
                .with("if_appraise", appraised ? 1 : 0).with("pk_invoice", c.s("pk_invoice")).with("concat_time", c.s("concat_time"))
                .with("dj_time", c.s("dj_time")).with("tail_time", c.s("tail_time")).with("dj_pay_style", c.s("dj_pay_style"))
                .with("tail_pay_style", c.s("tail_pay_style")).with("invoice_title", c.s("invoice_title")).with("fp_type", c.s("fp_type"))
                .with("fp_code", c.s("fp_code")).with("fp_content", c.s("fp_content"));
        for (Row l : lines) out.rows("orderList").add(lineBean(st, l, detail));
        out.rows("orderList");
        return out;
    }

    private static Object myOrders(Req r) {
        Row u = r.user();
        int state = r.i("order_state", 0);
        boolean supplier = u.i("user_type") == 2;
        List<Row> out = new ArrayList<>();
        List<Row> mine = new ArrayList<>();
        for (Row c : newest(r.st.T("contracts"))) {
            boolean own = supplier ? u.i("company_id") != 0 && c.i("company_id") == u.i("company_id") : c.i("buyer") == u.i("id");
            if (own && (state == 0 || c.i("order_state") == state)) mine.add(c);
        }
        for (Row c : r.page(mine)) out.add(contractBean(r.st, c, supplier, r.st.linesOf(c), false));
        return out;
    }

    private static Object detail(Req r) {
        Row c = contractOf(r, "order_id");
        List<Row> lines = new ArrayList<>();
        for (String id : r.s("order_id").split(",")) lines.add(find(r.st.T("lines"), "order_id", id.trim()));
        Row col = ShopApi.collectionOf(r.st, c.i("buyer"), r.s("order_id"));
        return contractBean(r.st, c, false, lines, true).with("collection_state", col == null ? 0 : 1).with("collection_id", col == null ? "" : col.s("collection_id"));
    }

    /** order_state here is an action: 1 supplier confirms the contract, 2 deposit confirmed, 3 tail confirmed, 4 buyer cancels. */
    private static Object changeState(Req r) {
        Row c = contractOf(r, "order_id");
        int st = c.i("order_state");
        switch (r.i("order_state", 0)) {
            case 1:
                ok(st == 2, "当前状态不能确认签约");
                c.put("order_state", r.st.sum(c, "order_dj").signum() == 0 ? 5 : 3);
                tell(r.st, c, false, "供应商已确认签约", "合同" + c.i("contract_id") + "已确认签约");
                break;
            case 2:
                ok(st == 4, "当前状态不能确认定金");
                c.put("order_state", 5);
                tell(r.st, c, false, "定金已确认", "合同" + c.i("contract_id") + "的定金已确认，请支付尾款");
                break;
            case 3:
                ok(st == 6, "当前状态不能确认尾款");
                c.put("order_state", 8);
                tell(r.st, c, false, "尾款已确认", "合同" + c.i("contract_id") + "的尾款已确认");
                break;
            case 4:
                ok(st == 1, "当前状态不能取消订单");
                c.put("order_state", 9);
                for (Row l : r.st.linesOf(c)) {
                    Row p = find(r.st.T("products"), "product_id", l.get("product_id"));
                    Row s = find(p.rows("skus"), "spec_id", l.get("sku_id"));
                    if (s != null) s.put("stock", s.i("stock") + l.i("num"));
                    p.put("sale_num", Math.max(0, p.i("sale_num") - l.i("num")));
                }
                tell(r.st, c, true, "订单已取消", "合同" + c.i("contract_id") + "已被买家取消");
                break;
            default:
                ok(false, "不支持的操作");
        }
        return null;
    }

    private static Object sign(Req r) {
        Row u = r.user();
        Row c = contractOf(r, "order_id");
        ok(c.i("buyer") == u.i("id"), "无权操作该订单");
        ok(c.i("order_state") == 1, "当前状态不能签约");
        ok(r.st.filesExist(r.s("contract_file")), "请上传签约合同");
        c.with("contract_file", r.s("contract_file")).with("concat_time", now()).with("order_state", 2);
        tell(r.st, c, true, "买家已签约", "合同" + c.i("contract_id") + "买家已上传签约合同，请确认");
        return null;
    }

    private static void invoice(Req r, Row c) {
        Row x = found(find(r.st.T("invoices"), "invoice_id", r.s("invoinceId")), "发票不存在");
        ok(x.i("user_id") == c.i("buyer"), "无权使用该发票");
        c.with("pk_invoice", x.s("invoice_id")).with("invoice_title", x.s("invoice_title")).with("fp_type", x.s("fp_type"))
                .with("fp_code", x.s("fp_code")).with("fp_content", "商品明细");
    }

    /** Wallet payment: the SMS code of the account's phone, then a debit and a 余额支付 row. */
    static void payByBalance(Req r, Row u, BigDecimal amount) {
        ok(r.s("telphone", u.s("telphone")).equals(u.s("telphone")), "手机号与当前账号不一致");
        ok(r.st.useCode(u.s("telphone"), r.s("code")), "验证码错误或已失效");
        ok(u.m("user_money").compareTo(amount) >= 0, "余额不足");
        u.put("user_money", u.m("user_money").subtract(amount));
        r.st.T("wallet").add(new Row().with("id", r.st.nextId("wallet", "id")).with("user_id", u.i("id")).with("trans_type", 3).with("trans_paystyle", 4)
                .with("money", amount).with("files", "").with("check_state", "2").with("trans_time", now()));
    }

    /** No gateway can be had: the payment is recorded as pending and only its parameters are returned. */
    static Row pending(Store st, String kind, int ref, int style, BigDecimal amount, String subject) {
        String no = "P" + now().replaceAll("\\D", "") + String.format("%04d", st.nextId("payments", "id"));
        st.T("payments").add(new Row().with("id", st.nextId("payments", "id")).with("pay_no", no).with("kind", kind).with("ref", ref)
                .with("pay_style", style).with("amount", amount).with("status", "pending").with("time", now()));
        st.log("pay " + no + " " + kind + " " + ref + " " + fmt(amount) + " pending");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Row info = new Row();
        if (style == 1) {
            // The sign follows WeChat Pay's app scheme: an MD5 over the pairs sorted by name, with
            // the key appended and the result in upper case. The prepayid is different from WeChat
            // Pay's, though. WeChat Pay only issues prepay ids through its own order call, but
            // here the id is built from the local payment number.
            info.with("appId", st.config.s("wx_app_id")).with("partnerid", st.config.s("wx_partner_id")).with("prepayid", "wx" + no)
                    .with("nonceStr", Store.hex(16)).with("timeStamp", ts).with("package", "Sign=WXPay").with("packageX", "Sign=WXPay");
            info.put("sign", Store.md5("appid=" + info.s("appId") + "&noncestr=" + info.s("nonceStr") + "&package=Sign=WXPay&partnerid="
                    + info.s("partnerid") + "&prepayid=" + info.s("prepayid") + "&timestamp=" + ts + "&key=" + StubServer.KEY).toUpperCase());
        } else {
            try {
                // Alipay's app pay string also carries charset, version and sign_type, and is
                // signed with an RSA key. This one carries none of those and is signed with an MD5
                // over the unencoded pairs plus a shared key, so an Alipay client would not accept
                // it.
                String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + fmt(amount) + "\",\"subject\":\"" + subject + "\"}";
                String q = "app_id=" + st.config.s("alipay_app_id") + "&biz_content=" + biz + "&method=alipay.trade.app.pay&timestamp=" + ts;
                info.put("pay_str", "app_id=" + st.config.s("alipay_app_id") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                        + "&method=alipay.trade.app.pay&timestamp=" + ts + "&sign=" + Store.md5(q + "&key=" + StubServer.KEY));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Row().with("pay_info", info).with("pay_no", no);
    }

    private static Object pay(Req r, boolean tail) {
        Row u = r.user();
        Row c = contract(r);
        ok(c.i("buyer") == u.i("id"), "无权操作该订单");
        ok(c.i("order_state") == (tail ? 5 : 3), tail ? "当前状态不能支付尾款" : "当前状态不能支付定金");
        BigDecimal amount = r.st.sum(c, tail ? "tail_money" : "order_dj");
        int style = r.i("pay_style", 0);
        if (tail && r.s("invoinceId") != null) invoice(r, c);
        String what = tail ? "尾款" : "定金";
        Row out = new Row();
        if (style == 3) {
            ok(r.st.filesExist(r.s("file_id")), "请上传支付凭证");
            c.with(tail ? "tail_files" : "dj_files", r.s("file_id")).with("order_state", tail ? 6 : 4);
            tell(r.st, c, true, "买家已上传" + what + "凭证", "合同" + c.i("contract_id") + "的" + what + "凭证待确认");
        } else if (style == 4) {
            payByBalance(r, u, amount);
            c.put("order_state", tail ? 8 : 5);
            tell(r.st, c, true, "买家已支付" + what, "合同" + c.i("contract_id") + "的" + what + fmt(amount) + "元已用余额支付");
        } else if (style == 1 || style == 2) {
            out = pending(r.st, tail ? "tail" : "deposit", c.i("contract_id"), style, amount, "合同" + c.i("contract_id") + what);
        } else {
            ok(false, "不支持的支付方式");
        }
        if (style == 3 || style == 4) c.with(tail ? "tail_time" : "dj_time", now()).with(tail ? "tail_pay_style" : "dj_pay_style", style);
        return out;
    }

    private static Object send(Req r) {
        Row c = contract(r);
        ok(c.i("order_state") >= 4 && c.i("order_state") <= 8 && c.i("cargo_status") == 1, "当前状态不能发货");
        found(find(r.st.T("logistics"), "company_id", r.s("pk_wl")), "请选择物流公司");
        ok(r.st.filesExist(r.s("wl_send_pz")), "请上传发货凭证");
        c.with("pk_wl", r.i("pk_wl", 0)).with("wl_send_pz", r.s("wl_send_pz")).with("cargo_status", 2);
        tell(r.st, c, false, "订单已发货", "合同" + c.i("contract_id") + "的货物已发出");
        return null;
    }
}
