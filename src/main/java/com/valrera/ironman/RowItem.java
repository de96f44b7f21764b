package com.valrera.ironman;

/**
 * Plain holder for one entry of the app list: its title, the drawable id of its icon and the
 * package name used for the store link. The fields are public as well as reachable through
 * accessors.
 */
class RowItem {
    public String apptext;
    public int appimage;
    public String packageName;
    public void setApptext(String apptext){
        this.apptext=apptext;
    }
    public void setAppimage(int appimage){
        this.appimage=appimage;
    }
    public int getAppimage(){
        return this.appimage;
    }
    public String getApptext(){
        return this.apptext;
    }
    public void setPackageName(String packageName){
        this.packageName=packageName;
    }
    public String getPackageName(){
        return this.packageName;
    }

}
