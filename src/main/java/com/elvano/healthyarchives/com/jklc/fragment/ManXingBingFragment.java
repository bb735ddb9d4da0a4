/*
 * Reuses the parent fragment's list behaviour, changing only the article type requested.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

/**
 * 典型案例：慢性病列表（typeArticle 2），下拉刷新、上拉加载和点赞与肿瘤页相同。
 */
public class ManXingBingFragment extends ZhongLiuFragment {

    @Override
    protected int typeArticle() {
        return 2;
    }
}
