/*
 * Plain holder for one gallery entry: a display name and the photo path its image is loaded from.
 */
package com.norravo.krushik.gallery;

class AndroidVersion {

    private String name;
    private String photoPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
