/*
 * Carries one curve record as a mutable bean with a PeriodInfo, two image URL strings, int fields
 * for day positions, reference temperatures, language and insert time, a timezone string, and two
 * ints tagged with enum types. Each setter assigns its argument directly and each getter returns
 * the field, so nothing is computed or validated. toString prints all thirteen fields.
 */
package cn.belvatix.be.model.analysis;

import cn.belvatix.be.EnumField;
import cn.belvatix.be.model.PeriodInfo;
import cn.belvatix.be.model.UserType;

public class SimilarCurve {
    private int id;
    private PeriodInfo periodInfo;
    private String url;
    /**
     * Held apart from url with its own setter; neither getter falls back to the other when one is
     * null.
     */
    private String darkUrl;
    /**
     * userType and curveType are int codes; the EnumField annotations name UserType and
     * SimilarCurveType, but the setters accept any int.
     */
    @EnumField(UserType.class)
    private int userType;
    @EnumField(SimilarCurveType.class)
    private int curveType;
    private int ovulationDay;
    private int nfpCoverLine;
    /**
     * lowRefTemp and highRefTemp are set independently; the setters do not check that the low
     * value stays at or below the high one.
     */
    private int lowRefTemp;
    private int highRefTemp;
    private int language;
    private int insertTime;
    /**
     * Stored as a plain string beside the int insertTime; nothing in this class applies it to
     * insertTime or any other value.
     */
    private String timezone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PeriodInfo getPeriodInfo() {
        return periodInfo;
    }

    public void setPeriodInfo(PeriodInfo periodInfo) {
        this.periodInfo = periodInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getCurveType() {
        return curveType;
    }

    public void setCurveType(int curveType) {
        this.curveType = curveType;
    }

    public int getOvulationDay() {
        return ovulationDay;
    }

    public void setOvulationDay(int ovulationDay) {
        this.ovulationDay = ovulationDay;
    }

    public int getNfpCoverLine() {
        return nfpCoverLine;
    }

    public void setNfpCoverLine(int nfpCoverLine) {
        this.nfpCoverLine = nfpCoverLine;
    }

    public int getLowRefTemp() {
        return lowRefTemp;
    }

    public void setLowRefTemp(int lowRefTemp) {
        this.lowRefTemp = lowRefTemp;
    }

    public int getHighRefTemp() {
        return highRefTemp;
    }

    public void setHighRefTemp(int highRefTemp) {
        this.highRefTemp = highRefTemp;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(int insertTime) {
        this.insertTime = insertTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getDarkUrl() {
        return darkUrl;
    }

    public void setDarkUrl(String darkUrl) {
        this.darkUrl = darkUrl;
    }

    @Override
    public String toString() {
        // String fields appear in single quotes, so an unset url prints as url='null', while
        // periodInfo prints through its own toString or as null.
        return "SimilarCurve{" +
                "id=" + id +
                ", periodInfo=" + periodInfo +
                ", url='" + url + '\'' +
                ", darkUrl='" + darkUrl + '\'' +
                ", userType=" + userType +
                ", curveType=" + curveType +
                ", ovulationDay=" + ovulationDay +
                ", nfpCoverLine=" + nfpCoverLine +
                ", lowRefTemp=" + lowRefTemp +
                ", highRefTemp=" + highRefTemp +
                ", language=" + language +
                ", insertTime=" + insertTime +
                ", timezone='" + timezone + '\'' +
                '}';
    }
}
