/*
 * Reply bean for the blog list request, carrying BaseBean's status fields and a list of
 * BlogItemEntity in data.
 */
package com.dorlebex.http.utils.blog;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BlogListEntity extends BaseBean implements Serializable {

    List<BlogItemEntity> data;

    public List<BlogItemEntity> getData() {
        return data;
    }

    public void setData(List<BlogItemEntity> data) {
        this.data = data;
    }
}
