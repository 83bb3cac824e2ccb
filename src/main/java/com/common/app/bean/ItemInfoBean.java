/*
 * Plain data holder for one item, its two prices and the prizes it yielded; the public fields have
 * no validation.
 */
package com.common.app.bean;

import java.util.List;

public class ItemInfoBean {
    //物品标识
    public String itemId;
    //物品名称
    public String itemName;
    //原价
    public double price;
    //折扣价
    public double discountPrice;
    //提示
    public String tip;
    //开出的奖品
    public List<PrizeInfoBean> prizeList;
}
