/*
 * Describes one coupon as held by a user: the coupon's own terms (type, amounts, validity window,
 * eligible products) plus the user link, insertion time, claim status and whether the user has
 * selected it. fromAmazonWithoutUserId builds an instance from an AmazonCoupon by copying the
 * coupon's terms, and leaves the per-user fields for the caller to set afterwards. The nested
 * Status enum lists the claim states, which are stored as plain ints in the status field.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.EnumField;

import java.util.List;

public class AmazonUserCoupon {
    /**
     * ios商城地址
     */
    public static final String IOS_SHOP_URL = "bmt://tabbar/selectTab?index=4&action=gotoMall";
    /**
     * android 商城地址
     */
    public static final String ANDROID_SHOP_URL = "bmt://router/app/main?is_go_to_shop=true";

    /**
     * Identifier of this user-coupon record, separate from amazonCouponId; fromAmazonWithoutUserId
     * never sets it, so a freshly built instance has id 0 until a caller assigns one.
     */
    private int id;
    /**
     * 代金券ID
     */
    private int amazonCouponId;
    /**
     * 用户ID
     */
    private int userId;
    /**
     * 记录插入时间戳
     */
    private int insertTimestamp;

    /**
     * 代金券名称
     */
    private String name;
    /**
     * 代金券类型
     */
    @EnumField(AmazonCoupon.Type.class)
    private int type;
    /**
     * 发行数量
     */
    private int totalNum;

    /**
     * 每个用户限制领取的数量
     */
    private int userTotalNum;

    /**
     * 创建时间
     */
    private int createTimestamp;

    /**
     * 有效期开始时间
     */
    private int validStartTimestamp;

    /**
     * 有效期结束时间
     */
    private int validEndTimestamp;

    /**
     * 详情地址
     */
    private String detailUrl;

    /**
     * 领取状态
     */
    @EnumField(Status.class)
    private int status;

    /**
     * 折扣券-折扣
     */
    private int discount;

    /**
     * 折扣券-最少购买金额
     */
    private int minPrice;

    /**
     * 满减券-减免金额
     */
    private int subPrice;

    /**
     * 时长券-时长 (天数)
     */
    private int dayCount;

    /**
     * 用户是否可见
     */
    private int display;
    /**
     * 可使用这张券的商品列表
     */
    private List<Integer> productList;
    /**
     * 代金券单位
     */
    private String unitStr;

    /**
     * 是否选择了这张券
     */
    private boolean isChecked;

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getInsertTimestamp() {
        return insertTimestamp;
    }

    public void setInsertTimestamp(int insertTimestamp) {
        this.insertTimestamp = insertTimestamp;
    }

    public int getAmazonCouponId() {
        return amazonCouponId;
    }

    public void setAmazonCouponId(int amazonCouponId) {
        this.amazonCouponId = amazonCouponId;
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

    /**
     * Boolean property exposed as checked through isChecked and setChecked, following the bean
     * naming pattern; fromAmazonWithoutUserId does not copy it, so it starts false.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Copies each coupon term one to one, with coupon.getId() going into amazonCouponId rather
     * than id. The fields id, userId and insertTimestamp stay 0 and isChecked stays false, so the
     * caller must set userId, and any record id, before the object stands for a real user's
     * coupon. A null coupon throws NullPointerException at the first getter call.
     */
    public static AmazonUserCoupon fromAmazonWithoutUserId(AmazonCoupon coupon){
        AmazonUserCoupon userCoupon = new AmazonUserCoupon();
        userCoupon.setAmazonCouponId(coupon.getId());
        userCoupon.setName(coupon.getName());
        // Type and status are copied as raw ints, so whatever status the coupon definition holds
        // becomes this record's starting status.
        userCoupon.setType(coupon.getType());
        userCoupon.setTotalNum(coupon.getTotalNum());
        userCoupon.setUserTotalNum(coupon.getUserTotalNum());
        userCoupon.setCreateTimestamp(coupon.getCreateTimestamp());
        userCoupon.setValidStartTimestamp(coupon.getValidStartTimestamp());
        userCoupon.setValidEndTimestamp(coupon.getValidEndTimestamp());
        userCoupon.setDetailUrl(coupon.getDetailUrl());
        userCoupon.setStatus(coupon.getStatus());
        userCoupon.setDiscount(coupon.getDiscount());
        userCoupon.setMinPrice(coupon.getMinPrice());
        userCoupon.setSubPrice(coupon.getSubPrice());
        userCoupon.setDayCount(coupon.getDayCount());
        userCoupon.setDisplay(coupon.getDisplay());
        // The list returned by coupon.getProductList() is stored as is, with no copy made here, so
        // if that getter returns the coupon's own list, a change through either object is seen by
        // both.
        userCoupon.setProductList(coupon.getProductList());
        userCoupon.setUnitStr(coupon.getUnitStr());
        return userCoupon;
    }

    /**
     * Lists every field, printing productList through List.toString, so the output length grows
     * with the number of eligible products.
     */
    @Override
    public String toString() {
        return "AmazonUserCoupon{" +
                "id=" + id +
                ", amazonCouponId=" + amazonCouponId +
                ", userId=" + userId +
                ", insertTimestamp=" + insertTimestamp +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", totalNum=" + totalNum +
                ", userTotalNum=" + userTotalNum +
                ", createTimestamp=" + createTimestamp +
                ", validStartTimestamp=" + validStartTimestamp +
                ", validEndTimestamp=" + validEndTimestamp +
                ", detailUrl='" + detailUrl + '\'' +
                ", status=" + status +
                ", discount=" + discount +
                ", minPrice=" + minPrice +
                ", subPrice=" + subPrice +
                ", dayCount=" + dayCount +
                ", display=" + display +
                ", productList=" + productList +
                ", unitStr='" + unitStr + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }


    /**
     * Claim states for the status field; there is no lookup from int to constant here, so callers
     * compare getValue() against the stored int themselves.
     */
    public enum Status {
        UNKNOWN(0),
        PENDING(1),
        USED(2),
        WAITING(3);    // 待生效

        private int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Enum constants are single shared instances, so setValue changes the code of that state
         * for every user of the constant in the process.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }
}
