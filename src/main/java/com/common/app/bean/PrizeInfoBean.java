/*
 * Public-field record of one prize; count is a double, so it can hold fractions.
 */
package com.common.app.bean;

public class PrizeInfoBean {
    //奖品标识
    public String prizeId;
    //奖品名称
    public String prizeName;
    //数量
    public double count;
}
