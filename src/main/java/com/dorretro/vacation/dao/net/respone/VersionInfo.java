/*
 * Gson fills this bean from a version reply, binding each field to the snake_case key in its
 * annotation. Renaming a Java field therefore does not affect parsing, but changing an annotation
 * value changes which JSON key is read.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  版本号相应
 * ===========================================
 */
  public class VersionInfo {

    @SerializedName("version")
    private String version;       //版本号
    @SerializedName("version_code")
    private int    versionCode;   //版本Code
    @SerializedName("version_desc")
    private String versionDesc;   //版本描述
    @SerializedName("version_d_url")
    private String versionDownloadUrl;     //下载地址

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionDownloadUrl() {
        return versionDownloadUrl;
    }

    public void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl;
    }
}
