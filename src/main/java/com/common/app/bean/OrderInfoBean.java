/*
 * Public-field record of one order: its buyer and item, price, state code and timestamps.
 */
package com.common.app.bean;

public class OrderInfoBean {
    //订单标识
    public String orderId;
    public long userId;
    public String itemId;
    public String itemName;
    public double price;
    //订单状态：w 待支付，p 已支付
    public String state;
    //毫秒
    public long createTime;
    public long updateTime;
}
