// Stand-in for the Baidu location SDK (com.baidu.location), not served by any registry here: only the members this app calls.
package com.baidu.location;

/** Address parts filled from android.location.Geocoder; any of them may be null. */
public class BDLocation {
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String adCode;
    String town;

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTown() {
        return town;
    }
}
