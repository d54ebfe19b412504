/*
 * Holds pain and fatigue symptom details for a body-status summary, alongside MenstruationSummary
 * under the same BodyStatusSummaryDetail base. It has one int count and three lists of String, set
 * and read through plain accessors. The setters keep the caller's list references rather than
 * copies, and toString prints all four fields.
 */
package cn.belvatix.be.model.bodystatus.summary;

import java.util.List;

public class SymptomSummary extends BodyStatusSummaryDetail {

  /**
   * 连续多少天痛感
   */
  private int painLastingDays;

  /**
   * 哪些天痛
   */
  private List<String> painStages;

  /**
   * 哪些天胸痛
   */
  private List<String> breastPainStages;

  /**
   * 哪些天疲劳
   */
  private List<String> fatiguePainStages;

  /**
   * painLastingDays is a primitive int, so if it was never set it reads as 0.
   */
  public int getPainLastingDays() {
    return painLastingDays;
  }

  public void setPainLastingDays(int painLastingDays) {
    this.painLastingDays = painLastingDays;
  }

  public List<String> getPainStages() {
    return painStages;
  }

  /**
   * The list passed in is kept as is, so changes the caller makes afterwards are visible through
   * getPainStages.
   */
  public void setPainStages(List<String> painStages) {
    this.painStages = painStages;
  }

  public List<String> getBreastPainStages() {
    return breastPainStages;
  }

  public void setBreastPainStages(List<String> breastPainStages) {
    this.breastPainStages = breastPainStages;
  }

  public List<String> getFatiguePainStages() {
    return fatiguePainStages;
  }

  public void setFatiguePainStages(List<String> fatiguePainStages) {
    this.fatiguePainStages = fatiguePainStages;
  }

  @Override
  public String toString() {
    return "SymptomSummary{" +
        "painLastingDays=" + painLastingDays +
        ", painStages=" + painStages +
        ", breastPainStages=" + breastPainStages +
        ", fatiguePainStages=" + fatiguePainStages +
        '}';
  }
}
