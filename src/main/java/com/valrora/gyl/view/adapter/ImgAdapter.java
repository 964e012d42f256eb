package com.valrora.gyl.view.adapter;

import java.util.List;

/**
 * Image grid of URLs; the same job as CommnetImgAdapter.
 */
public class ImgAdapter extends CommnetImgAdapter {

    public ImgAdapter(List<String> imgFileList) {
        super(imgFileList);
    }
}
