/*
 * Serializable holder for one blog article: its id, its title, a picture address, and the address
 * of the article itself.
 */
package com.dorlebex.http.utils.blog;

import java.io.Serializable;

/**
 * One article of blog/getBlogList.
 */
public class BlogItemEntity implements Serializable {
    int id;
    String title;
    /**
     * picUrl is the picture shown for the article, while url points to the article.
     */
    String picUrl;
    String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
