// Stand-in for the app's server (not to be had): catalogue, search, favourites, addresses, invoices and comments.
package com.valrora.gyl.server;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.valrora.gyl.server.AccountApi.newest;
import static com.valrora.gyl.server.Req.found;
import static com.valrora.gyl.server.Req.ok;
import static com.valrora.gyl.server.Store.find;
import static com.valrora.gyl.server.Store.fmt;
import static com.valrora.gyl.server.Store.now;
import static com.valrora.gyl.server.Store.where;

final class ShopApi {
    private static final Comparator<Row> HOT = (a, b) -> a.i("if_recommend") != b.i("if_recommend") ? b.i("if_recommend") - a.i("if_recommend")
            : a.i("sale_num") != b.i("sale_num") ? b.i("sale_num") - a.i("sale_num") : a.i("product_id") - b.i("product_id");

    private ShopApi() {
    }

    static void routes(Map<String, Req.Api> m) {
        m.put("appindex/getindexdata", ShopApi::index);
        m.put("appindex/gethotproducts", r -> {
            List<Row> out = new ArrayList<>();
            for (Row p : r.page(hot(r.st))) out.add(homeItem(r.st, p));
            return out;
        });
        m.put("appindex/getproducttypes", ShopApi::types);
        m.put("appproduct/getproducts", ShopApi::products);
        m.put("appproduct/gethotsearch", r -> {
            List<Map.Entry<String, Integer>> l = new ArrayList<>(r.st.hot.entrySet());
            l.sort((a, b) -> b.getValue() - a.getValue());
            List<Row> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : l.subList(0, Math.min(l.size(), Math.max(0, r.i("count", 8))))) out.add(new Row().with("keyword", e.getKey()));
            return out;
        });
        m.put("appproduct/getproductinfo", ShopApi::detail);
        m.put("appproduct/createproductcard", ShopApi::poster);
        m.put("appfavorite/addfavoriteorder", ShopApi::addFavorite);
        m.put("appfavorite/cancelfavoriteorder", r -> {
            ok(r.st.T("collections").remove(found(find(r.st.T("collections"), "collection_id", r.s("collection_id")), "收藏不存在")), "收藏不存在");
            return null;
        });
        m.put("appfavorite/myfavoritelist", ShopApi::favorites);
        m.put("apporder/getorderinfobycollection", ShopApi::reorderInfo);
        m.put("appreceiveaddress/addreceiveaddress", r -> saveAddress(r, null));
        m.put("appreceiveaddress/updatereceive", r -> saveAddress(r, ownAddress(r)));
        m.put("appreceiveaddress/deletereceive", r -> {
            Row a = ownAddress(r);
            r.st.T("addresses").remove(a);
            List<Row> rest = where(r.st.T("addresses"), "user_id", a.i("user_id"));
            if (a.i("if_default") == 1 && !rest.isEmpty()) rest.get(0).put("if_default", 1);
            return null;
        });
        m.put("appreceiveaddress/myreceiveaddress", r -> {
            List<Row> out = new ArrayList<>();
            for (Row a : where(r.st.T("addresses"), "user_id", r.user().i("id"))) out.add(a.i("if_default") == 1 ? 0 : out.size(), address(a));
            return r.page(out);
        });
        m.put("appreceiveaddress/getaddressinfo", r -> address(found(find(r.st.T("addresses"), "user_address_id", r.s("user_address_id")), "地址不存在")));
        m.put("appinvoice/myinvoice", r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : newest(where(r.st.T("invoices"), "user_id", r.user().i("id")))) {
                out.add(new Row().with("ID", x.s("invoice_id")).with("invoice_title", x.s("invoice_title")).with("fp_code", x.s("fp_code")));
            }
            return out;
        });
        m.put("appinvoice/getinvoincedetail", r -> {
            Row x = found(find(r.st.T("invoices"), "invoice_id", r.s("invoice_id")), "发票不存在");
            Row out = new Row();
            for (String k : INVOICE_KEYS) out.put(k, x.s(k));
            return out.with("invoice_id", x.s("invoice_id"));
        });
        m.put("appinvoice/addinvoice", r -> saveInvoice(r, null));
        m.put("appinvoice/updateinvoice", r -> {
            Row x = found(find(r.st.T("invoices"), "invoice_id", r.s("invoice_id")), "发票不存在");
            ok(x.i("user_id") == r.user().i("id"), "无权修改该发票");
            return saveInvoice(r, x);
        });
        m.put("appraise/addorderpj", ShopApi::addOrderComment);
        m.put("appraise/addpjadvance", ShopApi::addAdvanceComment);
        m.put("appraise/myraisedetails", ShopApi::myComments);
        m.put("appraise/getpropjinfo", ShopApi::commentDetail);
        m.put("appraise/getproductpjlist", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : newest(where(where(r.st.T("comments"), "pj_type", 1), "product_id", r.s("product_id", "")))) {
                Row u = find(r.st.T("users"), "id", c.get("user_id"));
                out.add(new Row().with("pj_id", c.i("pj_id")).with("ID", c.i("pj_id")).with("user_name", u.s("user_name"))
                        .with("user_head_img", r.st.url(u.s("head_img"))).with("company_name", companyName(r.st, u)).with("content", c.s("content"))
                        .with("pj_time", c.s("pj_time")).with("pj_imgs", r.st.url(c.s("files"))).with("pj_zt_level", c.i("pj_zt_level"))
                        .with("pj_fw_level", c.i("pj_fw_level")).with("pk_zl_level", c.i("pk_zl_level")));
            }
            return r.page(out);
        });
    }

    // ---------------------------------------------------------------- catalogue

    static List<Row> onSale(Store st) {
        List<Row> out = new ArrayList<>();
        for (Row p : st.T("products")) if (!"0".equals(p.s("on_sale"))) out.add(p);
        return out;
    }

    private static List<Row> hot(Store st) {
        List<Row> l = onSale(st);
        l.sort(HOT);
        return l;
    }

    static Row product(Store st, Object id) {
        Row p = find(st.T("products"), "product_id", id);
        ok(p != null && !"0".equals(p.s("on_sale")), "商品不存在或已下架");
        return p;
    }

    private static String labels(Row p, int idx) {
        StringBuilder sb = new StringBuilder();
        for (Object l : p.list("labels")) sb.append(sb.length() > 0 ? "," : "").append(((List<?>) l).get(idx));
        return sb.toString();
    }

    private static Row homeItem(Store st, Row p) {
        return new Row().with("product_id", p.i("product_id")).with("ID", p.i("product_id")).with("product_name", p.s("product_name"))
                .with("product_img", st.url(p.s("img"))).with("current_selling_price", fmt(p.m("price"))).with("lineation_price", fmt(p.m("lineation")))
                .with("sale_num", p.i("sale_num")).with("visit_num", p.i("visit_num")).with("add_num", 0).with("product_type", p.s("type_id"))
                .with("product_descript", p.s("descript")).with("product_label_name", labels(p, 0)).with("product_label_color", labels(p, 1))
                .with("product_label_bgcolor", labels(p, 2));
    }

    private static Row banner(Store st, Row b) {
        return new Row().with("id", b.i("id")).with("banner_img", st.url(b.s("img"))).with("bannel_title", b.s("title"))
                .with("banner_product", b.s("product")).with("banner_type", b.i("type")).with("banner_link_path", b.s("link")).with("banner_sort", b.i("sort"));
    }

    private static List<Row> banners(Store st, String table) {
        List<Row> l = new ArrayList<>(st.T(table));
        l.sort(Comparator.comparingInt(b -> b.i("sort")));
        List<Row> out = new ArrayList<>();
        for (Row b : l) out.add(banner(st, b));
        return out;
    }

    private static Row type(Store st, Row t) {
        return new Row().with("type_id", t.i("type_id")).with("id", t.i("type_id")).with("type_name", t.s("type_name"))
                .with("type_img", st.url(t.s("type_img"))).with("type_sort", t.i("type_sort")).with("parent_id", t.i("parent_id"));
    }

    private static List<Row> typeList(Store st, int parent) {
        List<Row> l = where(st.T("types"), "parent_id", parent);
        l.sort(Comparator.comparingInt(t -> t.i("type_sort")));
        return l;
    }

    private static Object index(Req r) {
        List<Row> types = new ArrayList<>(), products = new ArrayList<>();
        for (Row t : typeList(r.st, 0)) types.add(type(r.st, t));
        List<Row> hot = hot(r.st);
        for (Row p : hot.subList(0, Math.min(10, hot.size()))) products.add(homeItem(r.st, p));
        return new Row().with("banners", banners(r.st, "banners")).with("adverts", banners(r.st, "adverts")).with("product_types", types).with("products", products);
    }

    private static Object types(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row t : typeList(r.st, 0)) {
            Row x = type(r.st, t);
            if (r.i("ifOnlyParent", 0) != 1) {
                List<Row> kids = x.rows("children");
                for (Row c : typeList(r.st, t.i("type_id"))) kids.add(type(r.st, c));
            }
            out.add(x);
        }
        return out;
    }

    private static Object products(Req r) {
        String kw = r.s("keyword");
        if (kw != null) r.st.hot.put(kw, r.st.hot.containsKey(kw) ? r.st.hot.get(kw) + 1 : 1);
        int type = r.i("product_type", 0);
        String district = r.s("district_id");
        List<Row> l = new ArrayList<>();
        for (Row p : onSale(r.st)) {
            Row t = find(r.st.T("types"), "type_id", p.get("type_id"));
            Row c = find(r.st.T("companies"), "company_id", p.get("company_id"));
            if (kw != null && !(p.s("product_name") + p.s("descript") + (t == null ? "" : t.s("type_name"))).toLowerCase().contains(kw.toLowerCase())) continue;
            if (type != 0 && p.i("type_id") != type && (t == null || t.i("parent_id") != type)) continue;
            if (district != null && !Arrays.asList(c.s("province_id"), c.s("city_id"), c.s("district_id")).contains(district)) continue;
            if (r.s("if_dj") != null && p.i("if_dj") != r.i("if_dj", 0)) continue;
            if (r.s("if_yoho") != null && (r.st.stock(p) > 0) != (r.i("if_yoho", 0) == 1)) continue;
            l.add(p);
        }
        for (String[] s : new String[][]{{"priceSort", "price"}, {"saleNumSort", "sale_num"}, {"visitNumSort", "visit_num"}}) {
            if (r.s(s[0]) == null) continue;
            final String key = s[1];
            Comparator<Row> c = (a, b) -> a.m(key).compareTo(b.m(key));
            l.sort(r.i(s[0], 0) == 1 ? c.reversed() : c);
            break;
        }
        List<Row> out = new ArrayList<>();
        for (Row p : r.page(l)) {
            Row c = find(r.st.T("companies"), "company_id", p.get("company_id"));
            Row x = homeItem(r.st, p).with("product_num", r.st.stock(p)).with("if_dj", p.i("if_dj")).with("if_recommend", p.i("if_recommend"))
                    .with("yun_fee", fmt(p.m("yun_fee"))).with("district_id", c.s("district_id")).with("district_name", c.s("company_pcd"))
                    .with("shop_name", c.s("company_name"));
            x.remove("ID");
            x.remove("add_num");
            x.remove("product_type");
            out.add(x);
        }
        return out;
    }

    static List<Row> specChoose(Row p) {
        List<Row> out = new ArrayList<>();
        for (Row g : p.rows("groups")) {
            Row x = new Row().with("spec_id", g.i("spec_id")).with("spec_name", g.s("spec_name"));
            for (Row o : g.rows("childSpec")) x.rows("childSpec").add(new Row().with("spec_id", o.s("spec_id")).with("spec_name", o.s("spec_name")));
            out.add(x);
        }
        return out;
    }

    static List<Row> specs(Row p) {
        List<Row> out = new ArrayList<>();
        for (Row s : p.rows("skus")) {
            out.add(new Row().with("spec_id", s.i("spec_id")).with("ID", s.i("spec_id")).with("spec_ids", s.s("spec_ids")).with("spec_name", s.s("spec_name"))
                    .with("spec_selling_price", fmt(s.m("price"))).with("spec_original_price", fmt(s.m("original")))
                    .with("spec_epertory_num", s.i("stock")).with("weight", s.s("weight")));
        }
        return out;
    }

    private static Object detail(Req r) {
        Row p = product(r.st, r.s("product_id"));
        p.put("visit_num", p.i("visit_num") + 1);
        Row c = find(r.st.T("companies"), "company_id", p.get("company_id"));
        Row out = new Row().with("product_id", p.i("product_id")).with("product_name", p.s("product_name")).with("product_img", r.st.url(p.s("img")))
                .with("product_descript", p.s("descript")).with("current_selling_price", fmt(p.m("price"))).with("lineation_price", fmt(p.m("lineation")))
                .with("deposit", fmt(p.m("deposit"))).with("product_num", r.st.stock(p)).with("district_name", c.s("company_pcd"))
                .with("company_name", c.s("company_name")).with("kf_telphone", r.st.config.s("kf_telphone")).with("vedio_path", r.st.url(p.s("video")))
                .with("yun_fee", fmt(p.m("yun_fee"))).with("yun_fee_type", 1).with("sale_num", p.i("sale_num")).with("visit_num", p.i("visit_num"))
                .with("if_dj", p.i("if_dj")).with("if_recommend", p.i("if_recommend")).with("if_cash_on_delivery", 0)
                .with("product_number", "P" + String.format("%06d", p.i("product_id")));
        for (String k : new String[]{"product_labels", "product_imgs", "pj_list", "tj_products"}) out.rows(k);
        for (Object o : p.list("labels")) {
            List<?> l = (List<?>) o;
            out.rows("product_labels").add(new Row().with("product_label_name", l.get(0)).with("product_label_color", l.get(1)).with("product_label_bgcolor", l.get(2)));
        }
        int n = 0;
        for (int type = 1; type <= 2; type++) {
            for (Object img : p.list("imgs")) {
                out.rows("product_imgs").add(new Row().with("ID", ++n).with("product_img", r.st.url(String.valueOf(img))).with("pro_img_type", type));
            }
        }
        List<Row> pj = newest(where(where(r.st.T("comments"), "pj_type", 1), "product_id", p.i("product_id")));
        for (Row x : pj.subList(0, Math.min(3, pj.size()))) {
            Row u = find(r.st.T("users"), "id", x.get("user_id"));
            out.rows("pj_list").add(new Row().with("pj_id", x.i("pj_id")).with("ID", x.i("pj_id")).with("pj_content", x.s("content"))
                    .with("pj_user_name", u.s("user_name")).with("pj_user_img", r.st.url(u.s("head_img"))).with("pj_company_name", companyName(r.st, u))
                    .with("pj_imgs", r.st.url(x.s("files"))).with("pj_time", x.s("pj_time")).with("pj_level", x.i("pj_zt_level")));
        }
        Row type = find(r.st.T("types"), "type_id", p.get("type_id"));
        List<Row> tj = hot(r.st);
        for (Row q : tj) {
            Row qt = find(r.st.T("types"), "type_id", q.get("type_id"));
            if (q == p || out.rows("tj_products").size() >= 3 || qt == null || type == null || qt.i("parent_id") != type.i("parent_id")) continue;
            out.rows("tj_products").add(new Row().with("product_id", q.i("product_id")).with("ID", q.i("product_id")).with("product_name", q.s("product_name"))
                    .with("product_img", r.st.url(q.s("img"))).with("current_selling_price", fmt(q.m("price"))).with("lineation_price", fmt(q.m("lineation"))));
        }
        return out.with("product_specChoose", specChoose(p)).with("product_spec", specs(p));
    }

    /** A share card: the product colour with name and price, cached per product and price. */
    private static Object poster(Req r) {
        Row p = product(r.st, r.s("product_id"));
        String key = p.i("product_id") + "@" + fmt(p.m("price"));
        if (!key.equals(p.s("poster_key"))) {
            Store.FileRec img = r.st.files.get(p.s("img"));
            Color color = Color.GRAY;
            try {
                color = new Color(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(img.data)).getRGB(0, 0));
            } catch (Exception ignored) {
                // keeps grey
            }
            byte[] png = Store.png(color, 360, 480, new String[]{"No." + p.i("product_id") + " " + p.s("product_name"), "RMB " + fmt(p.m("price"))});
            p.with("poster_key", key).with("poster", r.st.addFile("poster.png", "image/png", png).id);
        }
        return new Row().with("img_path", r.st.url(p.s("poster")));
    }

    // ---------------------------------------------------------------- favourites

    private static String lineIds(Req r, Row u) {
        TreeSet<Integer> ids = new TreeSet<>();
        Integer contract = null;
        for (String id : r.need("order_id", "请选择订单").split(",")) {
            Row l = found(find(r.st.T("lines"), "order_id", id.trim()), "订单不存在");
            Row c = find(r.st.T("contracts"), "contract_id", l.get("contract_id"));
            ok(c.i("buyer") == u.i("id"), "无权操作该订单");
            ok(contract == null || contract == c.i("contract_id"), "只能收藏同一合同的订单");
            contract = c.i("contract_id");
            ids.add(l.i("order_id"));
        }
        StringBuilder sb = new StringBuilder();
        for (Integer i : ids) sb.append(sb.length() > 0 ? "," : "").append(i);
        return sb.toString();
    }

    private static Object addFavorite(Req r) {
        Row u = r.user();
        String ids = lineIds(r, u);
        Row c = find(where(r.st.T("collections"), "user_id", u.i("id")), "order_ids", ids);
        if (c == null) {
            c = new Row().with("collection_id", r.st.nextId("collections", "collection_id")).with("user_id", u.i("id")).with("order_ids", ids).with("time", now());
            r.st.T("collections").add(c);
        }
        return new Row().with("collection_id", c.s("collection_id"));
    }

    static Row collectionOf(Store st, int userId, String lineIds) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (String id : lineIds.split(",")) ids.add(Integer.valueOf(id.trim()));
        StringBuilder sb = new StringBuilder();
        for (Integer i : ids) sb.append(sb.length() > 0 ? "," : "").append(i);
        return find(where(st.T("collections"), "user_id", userId), "order_ids", sb.toString());
    }

    private static Object favorites(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : r.page(newest(where(r.st.T("collections"), "user_id", r.user().i("id"))))) {
            Row x = new Row().with("collection_id", c.i("collection_id"));
            for (String id : c.s("order_ids").split(",")) {
                Row l = find(r.st.T("lines"), "order_id", id);
                if (l == null) continue;
                Row p = find(r.st.T("products"), "product_id", l.get("product_id"));
                Row contract = find(r.st.T("contracts"), "contract_id", l.get("contract_id"));
                x.put("company_name", find(r.st.T("companies"), "company_id", contract.get("company_id")).s("company_name"));
                x.rows("collection_order").add(new Row().with("order_id", l.s("order_id")).with("order_number", l.s("order_number"))
                        .with("product_img", r.st.url(p.s("img"))).with("product_name", p.s("product_name")).with("product_spec_name", l.s("spec_name"))
                        .with("order_money", fmt(l.m("order_money"))).with("product_num", l.i("num")));
            }
            x.rows("collection_order");
            out.add(x);
        }
        return out;
    }

    static Row defaultAddress(Store st, Row u) {
        List<Row> l = where(st.T("addresses"), "user_id", u.i("id"));
        Row a = find(l, "if_default", 1);
        a = a != null ? a : Store.first(l);
        return a == null ? null : new Row().with("ID", a.i("user_address_id")).with("user_name", a.s("user_name")).with("user_phone", a.s("user_phone"))
                .with("xx_address", a.s("xx_address")).with("xx_address_detail", a.s("xx_address_detail")).with("if_default", a.i("if_default"));
    }

    private static Object reorderInfo(Req r) {
        Row u = r.user();
        Row c = found(find(r.st.T("collections"), "collection_id", r.s("collection_id")), "收藏不存在");
        ok(c.i("user_id") == u.i("id"), "无权查看该收藏");
        List<Row> list = new ArrayList<>();
        for (String id : c.s("order_ids").split(",")) {
            Row l = find(r.st.T("lines"), "order_id", id);
            if (l == null) continue;
            Row p = find(r.st.T("products"), "product_id", l.get("product_id"));
            Row sku = find(p.rows("skus"), "spec_id", l.get("sku_id"));
            BigDecimal price = sku == null ? l.m("price") : sku.m("price");
            list.add(new Row().with("collection_id", c.s("collection_id")).with("order_id", l.s("order_id")).with("order_number", l.s("order_number"))
                    .with("product_id", p.s("product_id")).with("product_name", p.s("product_name")).with("product_img", r.st.url(p.s("img")))
                    .with("product_descript", p.s("descript")).with("product_money", fmt(price)).with("product_num", l.i("num"))
                    .with("order_money", fmt(price.multiply(BigDecimal.valueOf(l.i("num"))))).with("ps_id", l.s("sku_id"))
                    .with("product_spec_name", l.s("spec_name")).with("product_state", "0".equals(p.s("on_sale")) ? "0" : "1")
                    .with("product_spec", specs(p)).with("product_specChoose", specChoose(p)));
        }
        return new Row().with("user_address", defaultAddress(r.st, u)).with("order_list", list);
    }

    // ---------------------------------------------------------------- addresses and invoices

    private static Row ownAddress(Req r) {
        Row a = found(find(r.st.T("addresses"), "user_address_id", r.s("user_address_id")), "地址不存在");
        ok(a.i("user_id") == r.user().i("id"), "无权操作该地址");
        return a;
    }

    private static Object saveAddress(Req r, Row a) {
        Row u = r.user();
        List<Row> mine = where(r.st.T("addresses"), "user_id", u.i("id"));
        if (a == null) {
            a = new Row().with("user_address_id", r.st.nextId("addresses", "user_address_id")).with("user_id", u.i("id"));
            r.st.T("addresses").add(a);
        }
        a.with("user_name", r.need("user_name", "请输入收货人")).with("user_phone", r.need("user_phone", "请输入联系电话"))
                .with("district_id", r.i("area", 0)).with("xx_address_detail", r.s("xx_address_detail", "")).with("xx_address", r.s("xx_address", ""))
                .with("if_default", r.i("if_default", 0) == 1 || mine.isEmpty() || mine.size() == 1 && mine.get(0) == a ? 1 : 0);
        if (a.i("if_default") == 1) for (Row o : mine) if (o != a) o.put("if_default", 0);
        return null;
    }

    private static Row address(Row a) {
        return new Row().with("user_address_id", a.i("user_address_id")).with("ID", a.i("user_address_id")).with("user_name", a.s("user_name"))
                .with("user_phone", a.s("user_phone")).with("xx_address_detail", a.s("xx_address_detail")).with("xx_address", a.s("xx_address"))
                .with("if_default", a.i("if_default")).with("district_id", a.i("district_id")).with("district_name", a.s("xx_address_detail"));
    }

    private static final String[] INVOICE_KEYS = {"invoice_title", "fp_code", "invoice_type", "fp_type", "company_address", "company_tel",
            "bank_name", "bank_account", "fp_remark"};

    private static Object saveInvoice(Req r, Row x) {
        Row u = r.user();
        r.need("invoice_title", "请输入发票抬头");
        r.need("fp_code", "请输入税号");
        if (x == null) {
            x = new Row().with("invoice_id", r.st.nextId("invoices", "invoice_id")).with("user_id", u.i("id"));
            r.st.T("invoices").add(x);
        }
        for (String k : INVOICE_KEYS) x.put(k, r.s(k, ""));
        return null;
    }

    // ---------------------------------------------------------------- comments

    static String companyName(Store st, Row u) {
        Row c = st.company(u);
        return c == null ? "" : c.s("company_name");
    }

    private static Row newComment(Req r, int type, String filesKey) {
        Row c = new Row().with("pj_id", r.st.nextId("comments", "pj_id")).with("pj_type", type).with("user_id", r.user().i("id"))
                .with("content", r.need("content", "请输入评价内容")).with("files", r.s(filesKey, "")).with("pj_time", now());
        for (String k : new String[]{"pj_fw_level", "pk_zl_level", "pj_zt_level"}) {
            BigDecimal v = r.m(k);
            c.put(k, (v == null ? new BigDecimal(5) : v).setScale(1, RoundingMode.HALF_UP));
        }
        r.st.T("comments").add(c);
        return c;
    }

    private static Object addOrderComment(Req r) {
        Row u = r.user();
        Row l = found(find(r.st.T("lines"), "order_id", r.s("order_id")), "订单不存在");
        Row c = find(r.st.T("contracts"), "contract_id", l.get("contract_id"));
        ok(c.i("buyer") == u.i("id"), "无权评价该订单");
        ok(c.i("order_state") == 8 && c.i("cargo_status") == 3, "订单未完成，暂不能评价");
        ok(l.i("if_appraise") == 0, "该订单已评价");
        newComment(r, 1, "jiahe_pj_file").with("order_id", l.i("order_id")).with("product_id", l.i("product_id"));
        l.put("if_appraise", 1);
        return null;
    }

    private static Object addAdvanceComment(Req r) {
        Row u = r.user();
        Row a = found(find(r.st.T("advances"), "dz_id", r.s("dz_id")), "垫资申请不存在");
        ok(a.i("user_id") == u.i("id"), "无权评价该垫资");
        Row t = found(find(where(r.st.T("targets"), "dz_id", a.i("dz_id")), "company_id", r.s("dzuser")), "垫资方不存在");
        ok(t.i("check_state") == 10, "垫资未完成，暂不能评价");
        ok(t.i("if_appraise") == 0, "已评价");
        newComment(r, 2, "pj_file").with("dz_id", a.i("dz_id")).with("company_id", t.i("company_id"));
        t.put("if_appraise", 1);
        return null;
    }

    private static Object myComments(Req r) {
        Row u = r.user();
        int type = r.i("pj_type", 1);
        List<Row> l = new ArrayList<>();
        for (Row c : r.st.T("comments")) {
            boolean mine = c.i("user_id") == u.i("id");
            if (type == 3 ? c.i("pj_type") == 2 && c.i("company_id") == u.i("company_id") && u.i("company_id") != 0 : mine && c.i("pj_type") == type) l.add(c);
        }
        List<Row> out = new ArrayList<>();
        for (Row c : r.page(newest(l))) {
            Row author = find(r.st.T("users"), "id", c.get("user_id"));
            String company = type == 3 ? companyName(r.st, author) : c.i("pj_type") == 2
                    ? find(r.st.T("companies"), "company_id", c.get("company_id")).s("company_name")
                    : find(r.st.T("companies"), "company_id", find(r.st.T("products"), "product_id", c.get("product_id")).get("company_id")).s("company_name");
            out.add(new Row().with("pj_id", c.i("pj_id")).with("content", c.s("content")).with("pj_time", c.s("pj_time"))
                    .with("user_name", author.s("user_name")).with("user_head_img", r.st.url(author.s("head_img"))).with("company_name", company)
                    .with("pj_img_path", r.st.url(c.s("files"))).with("pj_fw_level", c.i("pj_fw_level")).with("pk_zl_level", c.i("pk_zl_level"))
                    .with("pj_zt_level", c.i("pj_zt_level")).with("pj_type", c.i("pj_type")));
        }
        return out;
    }

    private static Object commentDetail(Req r) {
        Row c = found(find(r.st.T("comments"), "pj_id", r.s("pj_id")), "评价不存在");
        Row u = find(r.st.T("users"), "id", c.get("user_id"));
        Row out = new Row().with("pj_id", c.s("pj_id")).with("ID", c.s("pj_id")).with("content", c.s("content")).with("user_name", u.s("user_name"))
                .with("nickname", u.s("user_name")).with("user_head_img", r.st.url(u.s("head_img"))).with("pj_imgs", r.st.url(c.s("files")))
                .with("pj_zt_level", c.s("pj_zt_level")).with("pj_level", c.s("pj_zt_level")).with("pk_zl_level", c.s("pk_zl_level"));
        Row l = find(r.st.T("lines"), "order_id", c.get("order_id"));
        if (l != null) {
            Row p = find(r.st.T("products"), "product_id", l.get("product_id"));
            out.with("product_id", p.s("product_id")).with("product_name", p.s("product_name")).with("product_img", r.st.url(p.s("img")))
                    .with("product_descript", p.s("descript")).with("spec_name", l.s("spec_name")).with("spec_price", fmt(l.m("price")))
                    .with("order_id", l.s("order_id")).with("order_number", l.s("order_number"));
        }
        return out;
    }
}
