/*
 * Builds the request signature by joining the data, a timestamp and ApiConstants.KEY into one
 * query-style string and hashing it with MD5Util. It also supplies the current time in seconds.
 */
package com.valrora.gyl.utils;

import com.valrora.gyl.constants.ApiConstants;

public class SignUtil {


    /**
     * 参数组装
     * @param sign 内容参数
     * @param timeStamp 时间戳
     * @return
     */
    public static String createMd5Sign(String sign,String timeStamp) {
        String str = "";
        if(sign != null && !"".equals(sign)){
            // For example, sign "abc" with time "123" hashes "data=abc&time=123&key=" followed by
            // the key. A null or empty sign keeps "data=" with nothing after it.
            str = "data=" + sign + "&time=" + timeStamp + "&key=" + ApiConstants.KEY;
        }else{
            str = "data=&time=" + timeStamp + "&key=" + ApiConstants.KEY;

        }

        return MD5Util.MD5Encode(str, "UTF-8");

    }

    public static int getTimeStamp(){
        try {
            long mTime = System.currentTimeMillis();

            // Milliseconds divided by 1000 gives whole seconds since the epoch, narrowed to int.
            return (int) (mTime / 1000);
        } catch (Exception e) {
        }

        return 0;

    }
}
