// Stand-in for android-pdfview (com.lidong.pdf), not served by any registry here: only the members this app calls.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
