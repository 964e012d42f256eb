// Stand-in for the app's server (not to be had): one decoded request and its failures.
package com.valrora.gyl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The "data" JSON of a call: numbers and numeric strings read alike, "null" and "" read as absent. */
final class Req {
    final Store st;
    final List<Part> parts;
    private final JsonObject d;

    static final class Part {
        final String name, filename, mime;
        final byte[] data;

        Part(String name, String filename, String mime, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.mime = mime;
            this.data = data;
        }
    }

    /** A failed call: answered as {state, message} with state != 1. */
    static final class Fail extends RuntimeException {
        final int state;

        Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    interface Api {
        Object call(Req r);
    }

    Req(Store st, JsonObject d, List<Part> parts) {
        this.st = st;
        this.d = d;
        this.parts = parts;
    }

    static void ok(boolean cond, String message) {
        if (!cond) throw new Fail(2, message);
    }

    static <T> T found(T v, String message) {
        ok(v != null, message);
        return v;
    }

    String s(String k) {
        JsonElement e = d.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    String s(String k, String def) {
        String v = s(k);
        return v == null ? def : v;
    }

    String need(String k, String message) {
        return found(s(k), message);
    }

    int i(String k, int def) {
        String v = s(k);
        if (v == null) return def;
        try {
            return new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            throw new Fail(2, "参数错误：" + k);
        }
    }

    BigDecimal m(String k) {
        String v = s(k);
        try {
            return v == null ? null : new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new Fail(2, "金额格式错误");
        }
    }

    Row optUser() {
        String t = s("token");
        Integer id = t == null ? null : st.tokens.get(t);
        return id == null ? null : Store.find(st.T("users"), "id", id);
    }

    Row user() {
        Row u = optUser();
        if (u == null) throw new Fail(0, "登录已失效，请重新登录");
        return u;
    }

    Row company() {
        return found(st.company(user()), "请先完善企业信息");
    }

    <T> List<T> page(List<T> all) {
        long idx = i("page_index", 0), cnt = i("page_count", 10), from = idx * cnt;
        if (idx < 0 || cnt <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + cnt)));
    }
}
