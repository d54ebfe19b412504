/*
 * Holds the menstruation-specific part of a body-status summary as plain mutable state. It extends
 * BodyStatusSummaryDetail, the same base that SymptomSummary extends, but its day fields are lists
 * of Integer rather than String. Values go in and out only through the setters and getters, which
 * do no checks.
 */
package cn.belvatix.be.model.bodystatus.summary;

import java.util.List;

public class MenstruationSummary extends BodyStatusSummaryDetail {

  /**
   * 哪一天肚子疼
   */
  private List<Integer> crampStartTimes;

  /**
   * 流量高峰哪天
   */
  private List<Integer> volumePeakTimes;

  /**
   * 血块持续天数
   */
  private int clotsLastingDays;

  /**
   * The accessor names use "CrampsStartTime" while the field is crampStartTimes, so bean tools
   * that take property names from accessors see this property as crampsStartTime.
   */
  public List<Integer> getCrampsStartTime() {
    return crampStartTimes;
  }

  /**
   * The list is stored by reference, so later changes the caller makes to it show through the
   * getter.
   */
  public void setCrampsStartTime(List<Integer> crampStartTime) {
    this.crampStartTimes = crampStartTime;
  }

  public List<Integer> getVolumePeakTimes() {
    return volumePeakTimes;
  }

  public void setVolumePeakTimes(List<Integer> volumePeakTimes) {
    this.volumePeakTimes = volumePeakTimes;
  }

  public int getClotsLastingDays() {
    return clotsLastingDays;
  }

  /**
   * clotsLastingDays is a primitive int, so a value that was never set reads as 0 and looks the
   * same as zero days.
   */
  public void setClotsLastingDays(int clotsLastingDays) {
    this.clotsLastingDays = clotsLastingDays;
  }

  @Override
  public String toString() {
    return "MenstruationSummary{" +
        "crampStartTimes='" + crampStartTimes + '\'' +
        ", volumePeakTimes=" + volumePeakTimes +
        ", clotsLastingDays=" + clotsLastingDays +
        '}';
  }
}
