/*
 * Bundles a list of file names with thumbnail sizing, directory and path options as eleven fields
 * behind getters and setters, plus two constructors and a toString. No method combines or checks
 * the values, so each is carried exactly as set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

public class UpLoadEntity {

    /**
     * Field names start with capitals while accessors use camel case, e.g. field FileList with
     * getFileList, so anything reading the fields by name sees the capitalised form.
     */
    private List<String> FileList;
    /**
     * ThumbnailMode, AutoSubDir and ReturnFullPath are plain ints with no range checks, and the
     * no-argument constructor leaves them at 0.
     */
    private int ThumbnailMode;
    private int Width;
    private int Height;
    private String ThumbnailPrefix;
    /**
     * Width2, Height2 and ThumbnailPrefix2 are a second width, height and prefix that are set
     * independently; neither set depends on the other.
     */
    private int Width2;
    private int Height2;
    private String ThumbnailPrefix2;
    private String CustomDir;
    private int AutoSubDir;
    private int ReturnFullPath;

    public UpLoadEntity() {
    }

    /**
     * The list argument is stored by reference, not copied, so later changes the caller makes to
     * that list are visible through getFileList.
     */
    public UpLoadEntity(List<String> fileList, int thumbnailMode, int width, int height, String thumbnailPrefix, int width2, int height2, String thumbnailPrefix2, String customDir, int autoSubDir, int returnFullPath) {
        FileList = fileList;
        ThumbnailMode = thumbnailMode;
        Width = width;
        Height = height;
        ThumbnailPrefix = thumbnailPrefix;
        Width2 = width2;
        Height2 = height2;
        ThumbnailPrefix2 = thumbnailPrefix2;
        CustomDir = customDir;
        AutoSubDir = autoSubDir;
        ReturnFullPath = returnFullPath;
    }

    public List<String> getFileList() {
        return FileList;
    }

    public void setFileList(List<String> fileList) {
        FileList = fileList;
    }

    public int getThumbnailMode() {
        return ThumbnailMode;
    }

    public void setThumbnailMode(int thumbnailMode) {
        ThumbnailMode = thumbnailMode;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public String getThumbnailPrefix() {
        return ThumbnailPrefix;
    }

    public void setThumbnailPrefix(String thumbnailPrefix) {
        ThumbnailPrefix = thumbnailPrefix;
    }

    public int getWidth2() {
        return Width2;
    }

    public void setWidth2(int width2) {
        Width2 = width2;
    }

    public int getHeight2() {
        return Height2;
    }

    public void setHeight2(int height2) {
        Height2 = height2;
    }

    public String getThumbnailPrefix2() {
        return ThumbnailPrefix2;
    }

    public void setThumbnailPrefix2(String thumbnailPrefix2) {
        ThumbnailPrefix2 = thumbnailPrefix2;
    }

    public String getCustomDir() {
        return CustomDir;
    }

    public void setCustomDir(String customDir) {
        CustomDir = customDir;
    }

    public int getAutoSubDir() {
        return AutoSubDir;
    }

    public void setAutoSubDir(int autoSubDir) {
        AutoSubDir = autoSubDir;
    }

    public int getReturnFullPath() {
        return ReturnFullPath;
    }

    public void setReturnFullPath(int returnFullPath) {
        ReturnFullPath = returnFullPath;
    }

    /**
     * FileList is printed through the list's own toString, e.g. [a.jpg, b.jpg], and prints null
     * when no list was set.
     */
    @Override
    public String toString() {
        return "UpLoadEntity{" +
                "FileList=" + FileList +
                ", ThumbnailMode=" + ThumbnailMode +
                ", Width=" + Width +
                ", Height=" + Height +
                ", ThumbnailPrefix='" + ThumbnailPrefix + '\'' +
                ", Width2=" + Width2 +
                ", Height2=" + Height2 +
                ", ThumbnailPrefix2='" + ThumbnailPrefix2 + '\'' +
                ", CustomDir='" + CustomDir + '\'' +
                ", AutoSubDir=" + AutoSubDir +
                ", ReturnFullPath=" + ReturnFullPath +
                '}';
    }
}
