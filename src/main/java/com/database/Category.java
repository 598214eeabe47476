/*
 * Serializable record of one category: a numeric id, a category key, a display name and a
 * last-update timestamp, with a name-only constructor, getters for key and name, and setters for
 * key, timestamp and name.
 */
package com.database;

import java.io.Serializable;

public class Category implements Serializable
{
    private static final long serialVersionUID = -1519996309667866534L;

    private int id;

    private Long categoryId;

    private String name;

    private Long lastUpdateTimeStamp;

    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public String getName() {
        return this.name;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLastUpdateTimeStamp(Long lastUpdateTimeStamp) {
        this.lastUpdateTimeStamp = lastUpdateTimeStamp;
    }

    public void setName(String name) {
        this.name = name;
    }
}
