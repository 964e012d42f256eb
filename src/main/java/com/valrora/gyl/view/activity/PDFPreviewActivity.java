/*
 * Shows a PDF named in the launching intent. A loading indicator is shown before the file is
 * opened and is hidden when the viewer reports that loading is complete. The activity uses no
 * presenter and registers itself as the viewer's draw, load and page-change listener.
 */
package com.valrora.gyl.view.activity;

import android.graphics.Canvas;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.utils.LogUtils;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

public class PDFPreviewActivity extends BaseMvpActivity implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    private static final String TAG = "PDFPreviewActivity";
    /**
     * Intent extra keys for the document's name and location, read in `initViewsAndEvents`.
     */
    public static final String PDF_NAME = "pdf_name";
    public static final String PDF_URL = "pdf_url";


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        String urls = getIntent().getStringExtra(PDF_URL);
        String names = getIntent().getStringExtra(PDF_NAME);
        setCenterTitleName("预览合同");
        // The loading indicator stays up until `loadComplete` is called.
        baseShowLoading(getString(R.string.loading));
        displayFromFile(urls,names);
        LogUtils.d("url"+urls+"name="+names);
    }


    private void displayFromFile(String url,String name) {
        // This activity is passed as each listener, so the viewer's callbacks come back to the
        // methods below.
        pdfView.fileFromLocalStorage(this,
                this,
                this,
                url,name);

    }

    /**
     * Nothing is drawn over the pages.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void loadComplete(int nbPages) {
        baseHideLoading();
    }

    /**
     * Page changes are not tracked.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
