/*
 * Immutable holder for one picture's file path, as MediaUtils produces it.
 */
package com.bralerix.aslgle.zhizuo.entity;

public class MediaModel {
    private String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
