/*
 * Plain holder for one advert: a type code, an image URL and a redirect URL.
 */
package com.common.app.bean;

public class AdvertInfoBean {
    //广告类型
    public int type;
    //图片url
    public String imgUrl;
    //跳转URL
    public String redirectUrl;
}
