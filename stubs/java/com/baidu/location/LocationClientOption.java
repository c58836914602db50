/* Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption): address wanted, coordinate type, repeat span. */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 the client gives one fix per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
