/*
 * Collects local photos under one directory entry with a name, cover path and add time. Photos are
 * appended one at a time with addLocalPhotoData and read back either as the live list or, through
 * getPhotoPaths, as their file paths in the same order.
 */
package com.seldaren.kratos.data.lcoal;

import com.seldaren.kratos.data.api.request.LocalPhotoData;
import java.util.ArrayList;
import java.util.List;

public class PhotoDirectory {
    private String id;
    private String name;
    private String coverPath;
    private long dateAdded;
    /**
     * Starts empty, so adding and reading work before any photo arrives.
     */
    private List<LocalPhotoData> localPhotoDataList = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * Returns the backing list, not a copy, so changes made through it change this directory.
     */
    public List<LocalPhotoData> getLocalPhotoDataList() {
        return localPhotoDataList;
    }


    public void addLocalPhotoData(LocalPhotoData localPhotoData) {
        localPhotoDataList.add(localPhotoData);
    }

    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>(localPhotoDataList.size());
        for (LocalPhotoData data : localPhotoDataList) {
            paths.add(data.getLocalFilePath());
        }
        return paths;
    }
}
