// Stand-in for the app's server (not to be had): one stored record or one response object.
package com.valrora.gyl.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A plain map with typed reads; numbers and numeric strings read alike. */
final class Row extends LinkedHashMap<String, Object> {

    Row with(String k, Object v) {
        put(k, v);
        return this;
    }

    String s(String k) {
        Object v = get(k);
        if (v == null) return "";
        if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
        return String.valueOf(v);
    }

    int i(String k) {
        Object v = get(k);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return new BigDecimal(s(k).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    BigDecimal m(String k) {
        try {
            return new BigDecimal(s(k).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String k) {
        Object v = get(k);
        if (v instanceof List) return (List<Object>) v;
        List<Object> l = new ArrayList<>();
        put(k, l);
        return l;
    }

    @SuppressWarnings("unchecked")
    List<Row> rows(String k) {
        return (List<Row>) (List<?>) list(k);
    }
}
