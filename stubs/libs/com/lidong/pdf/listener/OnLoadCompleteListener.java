// Stand-in for android-pdfview (com.lidong.pdf), not served by any registry here: only the members this app calls.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
