/*
 * Mutable bean describing one coupon: seventeen private fields, each with a getter and setter that
 * store and return the value unchanged. No method checks ranges or relations between fields, so a
 * start time after an end time or a negative count passes through as given.
 */
package cn.belvatix.be.model;

import java.util.List;

public class AmazonCoupon {
    private int id;
    private String name;
    /**
     * type and status are raw ints; this class does not convert them to any enum.
     */
    private int type;
    private int totalNum;
    private int userTotalNum;
    /**
     * The three timestamps are 32-bit ints, so the largest value they can hold is 2147483647; an
     * unset one reads 0.
     */
    private int createTimestamp;
    private int validStartTimestamp;
    private int validEndTimestamp;
    private String detailUrl;
    private int status;
    /**
     * discount, minPrice and subPrice are separate ints; nothing here derives one from another or
     * fixes their unit.
     */
    private int discount;
    private int minPrice;
    private int subPrice;
    private int dayCount;
    /**
     * display is an int, not a boolean, so it can carry more than two values.
     */
    private int display;
    /**
     * Null until set. setProductList stores the caller's list object itself and getProductList
     * returns that same object, so a change made through either reference shows in the coupon.
     */
    private List<Integer> productList;
    private String unitStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUserTotalNum() {
        return userTotalNum;
    }

    public void setUserTotalNum(int userTotalNum) {
        this.userTotalNum = userTotalNum;
    }

    public int getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(int createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public int getValidStartTimestamp() {
        return validStartTimestamp;
    }

    public void setValidStartTimestamp(int validStartTimestamp) {
        this.validStartTimestamp = validStartTimestamp;
    }

    public int getValidEndTimestamp() {
        return validEndTimestamp;
    }

    public void setValidEndTimestamp(int validEndTimestamp) {
        this.validEndTimestamp = validEndTimestamp;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(int subPrice) {
        this.subPrice = subPrice;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public List<Integer> getProductList() {
        return productList;
    }

    public void setProductList(List<Integer> productList) {
        this.productList = productList;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public enum Type {
    }
}
