/*
 * Event with two int codes. The constructor takes camera first and album second, and neither can
 * change afterwards.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 选择拍照(camera 为 333)或相册(album 为 332)
 */
public class Camera {
    private int camera;
    private int album;

    public Camera(int camera, int album) {
        this.camera = camera;
        this.album = album;
    }

    public int getCamera() {
        return camera;
    }

    public int getAlbum() {
        return album;
    }
}
