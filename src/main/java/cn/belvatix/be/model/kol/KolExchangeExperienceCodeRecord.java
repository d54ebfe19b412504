/*
 * Plain mutable holder for one experience-code record, with getters, setters and a toString only.
 * It holds ids for the record, user, Kol and Kol goods, the code string with its int expiry and
 * creation times, a url, app, platform and terminal codes, and an attached Kol object.
 */
package cn.belvatix.be.model.kol;

public class KolExchangeExperienceCodeRecord {

    private int id;
    private int userId;
    private int appFlag;
    /**
     * kolId and the kol field are set separately; nothing here keeps them in step.
     */
    private int kolId;
    private int kolGoodsId;
    private String experienceCode;
    /**
     * Stored as given; nothing here compares it with createTime or the current time.
     */
    private int expireTime;
    private String url;
    private int platformType;
    private int terminalType;
    private int createTime;
    /**
     * Stays null until setKol is called, since no constructor sets it.
     */
    private Kol kol;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public int getKolId() {
        return kolId;
    }

    public void setKolId(int kolId) {
        this.kolId = kolId;
    }

    public int getKolGoodsId() {
        return kolGoodsId;
    }

    public void setKolGoodsId(int kolGoodsId) {
        this.kolGoodsId = kolGoodsId;
    }

    public String getExperienceCode() {
        return experienceCode;
    }

    public void setExperienceCode(String experienceCode) {
        this.experienceCode = experienceCode;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public Kol getKol() {
        return kol;
    }

    public void setKol(Kol kol) {
        this.kol = kol;
    }

    @Override
    public String toString() {
        // Concatenation turns a null experienceCode, url or kol into the text null, and a non-null
        // kol is printed through its own toString.
        return "KolExchangeExperienceCodeRecord{" +
                "id=" + id +
                ", userId=" + userId +
                ", appFlag=" + appFlag +
                ", kolId=" + kolId +
                ", kolGoodsId=" + kolGoodsId +
                ", experienceCode='" + experienceCode + '\'' +
                ", expireTime=" + expireTime +
                ", url='" + url + '\'' +
                ", platformType=" + platformType +
                ", terminalType=" + terminalType +
                ", createTime=" + createTime +
                ", kol=" + kol +
                '}';
    }
}
