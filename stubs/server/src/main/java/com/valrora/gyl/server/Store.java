// Stand-in for the app's server (not to be had): all state, loaded from seed.json, kept in memory.
package com.valrora.gyl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/** Tables of rows, files, tokens, codes and the log; one lock (the instance) guards it all. */
final class Store {
    static final ThreadLocal<String> BASE = new ThreadLocal<>();
    static final SecureRandom RND = new SecureRandom();

    final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final Map<String, List<Row>> db = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Row> codes = new HashMap<>();
    final Map<String, FileRec> files = new HashMap<>();
    final Map<String, FileRec> filesByName = new HashMap<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    Row config;
    private int fileSeq = 1000;
    private int optSeq = 1;

    static final class FileRec {
        final String id, name, mime;
        final byte[] data;

        FileRec(String id, String name, String mime, byte[] data) {
            this.id = id;
            this.name = name;
            this.mime = mime;
            this.data = data;
        }
    }

    Store(String seedJson) {
        Row s = (Row) conv(new JsonParser().parse(seedJson));
        Row images = (Row) s.remove("images");
        for (Map.Entry<String, Object> e : images.entrySet()) {
            putFile(e.getKey(), e.getKey() + ".png", "image/png", png(Color.decode((String) e.getValue()), 240, 240, null));
        }
        putFile("contract", "contract.pdf", "application/pdf", pdf("GYL purchase / advance contract template"));
        putFile("video", "video.mp4", "video/mp4", "GYL product video placeholder".getBytes(StandardCharsets.UTF_8));
        config = (Row) s.remove("config");
        for (Map.Entry<String, Object> e : ((Row) s.remove("hotwords")).entrySet()) hot.put(e.getKey(), ((Number) e.getValue()).intValue());
        for (Map.Entry<String, Object> e : s.entrySet()) db.put(e.getKey(), s.rows(e.getKey()));
        for (String t : new String[]{"types", "lines", "targets", "comments", "collections", "payments", "feedback", "recommends",
                "messages", "wallet", "integral", "addresses", "invoices", "advances", "contracts", "notices"}) {
            if (!db.containsKey(t)) db.put(t, new ArrayList<Row>());
        }
        List<Row> flat = new ArrayList<>();
        for (Row t : T("types")) {
            flat.add(t.with("parent_id", 0));
            for (Row c : t.rows("children")) flat.add(c.with("parent_id", t.i("type_id")).with("children", new ArrayList<Row>()));
        }
        db.put("types", flat);
        for (Row u : T("users")) u.put("password", sha(u.s("password")));
        for (Row c : T("companies")) if (!c.s("micro").isEmpty()) log("deposit " + c.i("company_id") + " " + c.s("micro"));
        int skuSeq = 1;
        for (Row p : T("products")) skuSeq = buildSkus(p, skuSeq);
        for (Row c : T("contracts")) seedContract(c);
        for (Row a : T("advances")) seedAdvance(a);
    }

    private int buildSkus(Row p, int skuSeq) {
        List<Row> groups = new ArrayList<>();
        List<List<Row>> combos = new ArrayList<>();
        combos.add(new ArrayList<Row>());
        int gid = 1;
        for (Object g : p.list("specs")) {
            List<?> gl = (List<?>) g;
            Row grp = new Row().with("spec_id", gid++).with("spec_name", gl.get(0));
            List<Row> kids = grp.rows("childSpec");
            for (int k = 1; k < gl.size(); k++) {
                String[] nv = String.valueOf(gl.get(k)).split(":");
                kids.add(new Row().with("spec_id", optSeq++).with("spec_name", nv[0]).with("add", nv.length > 1 ? new BigDecimal(nv[1]) : BigDecimal.ZERO));
            }
            groups.add(grp);
            List<List<Row>> next = new ArrayList<>();
            for (List<Row> c : combos) {
                for (Row o : kids) {
                    List<Row> n = new ArrayList<>(c);
                    n.add(o);
                    next.add(n);
                }
            }
            combos = next;
        }
        List<Row> skus = new ArrayList<>();
        for (List<Row> c : combos) {
            BigDecimal add = BigDecimal.ZERO;
            List<Integer> ids = new ArrayList<>();
            StringBuilder name = new StringBuilder();
            for (Row o : c) {
                add = add.add(o.m("add"));
                ids.add(o.i("spec_id"));
                name.append(name.length() > 0 ? " " : "").append(o.s("spec_name"));
            }
            Collections.sort(ids);
            StringBuilder sid = new StringBuilder();
            for (Integer i : ids) sid.append(sid.length() > 0 ? "," : "").append(i);
            skus.add(new Row().with("spec_id", skuSeq++).with("spec_ids", sid.toString()).with("spec_name", name.toString())
                    .with("price", p.m("price").add(add)).with("original", p.m("lineation").add(add))
                    .with("stock", p.i("stock")).with("weight", p.s("weight").isEmpty() ? "1" : p.s("weight")));
        }
        p.put("groups", groups);
        p.put("skus", skus);
        return skuSeq;
    }

    private void seedContract(Row c) {
        List<Object> specs = new ArrayList<>(c.list("lines"));
        c.remove("lines");
        int st = c.i("order_state"), cargo = c.i("cargo_status");
        String t = c.s("created");
        Row addr = first(where(T("addresses"), "user_id", c.i("buyer")));
        for (Object o : specs) {
            List<?> l = (List<?>) o;
            Row p = find(T("products"), "product_id", l.get(0));
            Row sku = p.rows("skus").get(((Number) l.get(1)).intValue());
            Row line = addLine(c, p, sku, ((Number) l.get(2)).intValue(), addr, t);
            if (l.size() > 3) line.put("if_appraise", l.get(3));
        }
        Row d = new Row();
        if (st >= 2 && st <= 8) d.with("contract_file", "contract").with("concat_time", t);
        if (st >= 4 && st <= 8) d.with("dj_files", "voucher").with("dj_time", t).with("dj_pay_style", 3);
        if (st == 6) d.with("tail_files", "voucher").with("tail_time", t).with("tail_pay_style", 3);
        if (st == 8) d.with("tail_time", t).with("tail_pay_style", 4);
        if (cargo >= 2) d.with("pk_wl", 1).with("wl_send_pz", "voucher");
        if (cargo == 3) d.with("receive_pz_file", "voucher");
        for (Map.Entry<String, Object> e : d.entrySet()) if (!c.containsKey(e.getKey())) c.put(e.getKey(), e.getValue());
    }

    private void seedAdvance(Row a) {
        Row u = find(T("users"), "id", a.get("user_id"));
        Row co = company(u);
        Row c = find(T("contracts"), "contract_id", a.get("contract_id"));
        a.with("user_type", u.i("user_type")).with("company_name", co.s("company_name")).with("company_address", address(co))
                .with("company_legal_person", co.s("company_legal_person")).with("company_legal_idcard", co.s("company_legal_idcard"))
                .with("company_telphone", co.s("company_telphone")).with("company_descript", co.s("company_descript"))
                .with("business_license", co.s("business_license")).with("djpz_file", "voucher").with("other_file", "")
                .with("contract_file", "contract").with("dz_money", fmt(sum(c, "tail_money")));
        for (Object o : a.list("targets")) {
            List<?> l = (List<?>) o;
            int state = ((Number) l.get(1)).intValue();
            boolean chosen = state >= 4 && state != 9;
            T("targets").add(new Row().with("dz_apply_id", nextId("targets", "dz_apply_id")).with("dz_id", a.i("dz_id"))
                    .with("company_id", l.get(0)).with("check_state", state).with("chosen", chosen ? 1 : 0)
                    .with("if_appraise", l.size() > 2 ? l.get(2) : 0));
            if (chosen) a.put("dz_concat", "contract");
            if (chosen && state >= 6) a.put("bzjpz_file", "voucher");
            if (chosen && state >= 8) a.put("dzpz_file", "voucher");
        }
        a.remove("targets");
        if (a.i("user_type") == 3) c.put("dz_id", a.i("dz_id"));
        else c.with("gys_dz_id", a.i("dz_id")).with("gys_dzsq_state", 1);
    }

    // ---------------------------------------------------------------- tables

    List<Row> T(String name) {
        return db.get(name);
    }

    static Row find(List<Row> t, String key, Object v) {
        if (v == null) return null;
        String sv = String.valueOf(v);
        for (Row r : t) if (r.s(key).equals(sv)) return r;
        return null;
    }

    static List<Row> where(List<Row> t, String key, Object v) {
        List<Row> out = new ArrayList<>();
        String sv = String.valueOf(v);
        for (Row r : t) if (r.s(key).equals(sv)) out.add(r);
        return out;
    }

    static Row first(List<Row> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    int nextId(String table, String key) {
        int max = 0;
        for (Row r : T(table)) max = Math.max(max, r.i(key));
        return max + 1;
    }

    Row company(Row user) {
        return user == null ? null : find(T("companies"), "company_id", user.i("company_id"));
    }

    Row owner(Row company) {
        return company == null ? null : find(T("users"), "id", company.get("user_id"));
    }

    static String address(Row co) {
        return co.s("company_address").isEmpty() ? co.s("company_pcd") : co.s("company_address");
    }

    List<Row> linesOf(Row contract) {
        return where(T("lines"), "contract_id", contract.i("contract_id"));
    }

    BigDecimal sum(Row contract, String key) {
        BigDecimal s = BigDecimal.ZERO;
        for (Row l : linesOf(contract)) s = s.add(l.m(key));
        return s;
    }

    Row addLine(Row c, Row p, Row sku, int num, Row addr, String time) {
        BigDecimal money = sku.m("price").multiply(BigDecimal.valueOf(num));
        BigDecimal dj = p.i("if_dj") == 1 ? p.m("deposit").multiply(BigDecimal.valueOf(num)) : BigDecimal.ZERO;
        BigDecimal yun = p.m("yun_fee");
        int id = nextId("lines", "order_id");
        Row l = new Row().with("order_id", id).with("contract_id", c.i("contract_id"))
                .with("order_number", "GYL" + time.substring(0, 10).replace("-", "") + String.format("%05d", id))
                .with("product_id", p.i("product_id")).with("sku_id", sku.i("spec_id")).with("spec_name", sku.s("spec_name"))
                .with("price", sku.m("price")).with("num", num).with("order_money", money).with("order_dj", dj)
                .with("yun_fee", yun).with("tail_money", money.add(yun).subtract(dj)).with("if_appraise", 0).with("order_time", time)
                .with("receiving_name", addr == null ? "" : addr.s("user_name")).with("receiving_phone", addr == null ? "" : addr.s("user_phone"))
                .with("receiving_address", addr == null ? "" : addr.s("xx_address_detail") + addr.s("xx_address"))
                .with("pk_user_address", addr == null ? "" : addr.s("user_address_id"));
        T("lines").add(l);
        return l;
    }

    int stock(Row p) {
        int n = 0;
        for (Row s : p.rows("skus")) n += s.i("stock");
        return n;
    }

    // ---------------------------------------------------------------- tokens, codes, log, messages

    String issueToken(Row user) {
        String t = hex(16);
        tokens.put(t, user.i("id"));
        return t;
    }

    String tokenOf(Row user) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == user.i("id")) return e.getKey();
        return issueToken(user);
    }

    void log(String line) {
        System.out.println(line);
        log.add(line);
    }

    String sendCode(String target) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(target, new Row().with("code", code).with("expires", System.currentTimeMillis() + 5 * 60 * 1000L));
        log("sms " + target + " " + code);
        return code;
    }

    boolean useCode(String target, String code) {
        Row c = codes.get(target);
        if (c == null || code == null || !c.s("code").equals(code) || ((Number) c.get("expires")).longValue() < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(target);
        return true;
    }

    void notify(int userId, String title, String content) {
        T("messages").add(new Row().with("message_id", nextId("messages", "message_id")).with("user_id", userId).with("title", title)
                .with("content", content).with("message_time", now()).with("message_state", "0"));
    }

    String micro(Row company) {
        String amount = fmt(new BigDecimal(1 + RND.nextInt(99)).movePointLeft(2));
        company.put("micro", amount);
        log("deposit " + company.i("company_id") + " " + amount);
        return amount;
    }

    // ---------------------------------------------------------------- files

    FileRec putFile(String id, String name, String mime, byte[] data) {
        FileRec f = new FileRec(id, name, mime, data);
        files.put(id, f);
        filesByName.put(name, f);
        return f;
    }

    FileRec addFile(String origName, String mime, byte[] data) {
        String base = origName == null ? "" : origName.substring(origName.replace('\\', '/').lastIndexOf('/') + 1);
        String ext = base.lastIndexOf('.') >= 0 ? base.substring(base.lastIndexOf('.')).toLowerCase() : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = mime != null && mime.contains("pdf") ? ".pdf" : ".png";
        String id = String.valueOf(++fileSeq);
        return putFile(id, id + ext, ext.equals(".pdf") ? "application/pdf" : ext.equals(".png") ? "image/png" : "image/" + ext.substring(1), data);
    }

    /** Comma list of file ids to the comma list of their public URLs. */
    String url(String ids) {
        if (ids == null || ids.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            FileRec f = files.get(id.trim());
            String u = f != null ? BASE.get() + "files/" + f.name : id.startsWith("http") ? id : null;
            if (u != null) sb.append(sb.length() > 0 ? "," : "").append(u);
        }
        return sb.toString();
    }

    boolean filesExist(String ids) {
        if (ids == null) return false;
        for (String id : ids.split(",")) if (!files.containsKey(id.trim())) return false;
        return true;
    }

    static byte[] png(Color color, int w, int h, String[] text) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        if (text != null) {
            g.setColor(Color.WHITE);
            g.fillRect(0, h * 2 / 3, w, h / 3);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
            for (int i = 0; i < text.length; i++) g.drawString(text[i], 16, h * 2 / 3 + 32 + i * 28);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] pdf(String text) {
        String stream = "BT /F1 20 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- values

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha(String s) {
        return digest("SHA-256", s);
    }

    static String md5(String s) {
        return digest("MD5", s);
    }

    private static String digest(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) r.put(x.getKey(), conv(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(conv(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsString().matches("-?\\d{1,9}") ? (Object) p.getAsInt() : p.getAsBigDecimal();
        return p.getAsString();
    }
}
