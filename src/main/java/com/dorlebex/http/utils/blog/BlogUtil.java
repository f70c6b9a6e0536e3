/*
 * Sends the blog list request through the inherited post. It adds the app id from HttpConfig to
 * the caller's style and language ids and parses the reply as BlogListEntity.
 */
package com.dorlebex.http.utils.blog;

import com.dorlebex.http.HttpConfig;
import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.utils.HttpBaseUtils;

import retrofit2.Call;

public class BlogUtil extends HttpBaseUtils {

    /**
     * 获取博客列表
     *
     * @param styleId
     * @param lanId
     * @param l
     */

    public void getBlogList(int styleId, int lanId, OnResponseListenerBase l) {
        Call<BlogListEntity> call = HttpUtils.getInstance().httpPost().getBlogList(HttpConfig.getAppId(), styleId, lanId);
        post(l, BlogListEntity.class, call);
    }


}
