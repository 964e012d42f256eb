// Stand-in for the Baidu location SDK (com.baidu.location), not served by any registry here: only the members this app calls.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** No effect here: addresses come from android.location.Geocoder. */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }
}
