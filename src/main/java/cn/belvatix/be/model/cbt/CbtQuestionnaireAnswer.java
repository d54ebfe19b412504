/*
 * Links an int questionnaire type and an int result type to the keys of a result title and its
 * details. The nested ResultType enum gives the result type codes and converts them back.
 */
package cn.belvatix.be.model.cbt;

import cn.belvatix.be.EnumField;

public class CbtQuestionnaireAnswer {

  private int id;

  /**
   * The annotation names ResultType as the enum for this int; the field itself stores only the raw
   * code, and ResultType.fromValue turns it back into a constant.
   */
  @EnumField(ResultType.class)
  private int resultType;

  private int questionnaireType;

  private String resultTitleKey;

  private String resultDetailsKey;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getResultType() {
    return resultType;
  }

  public void setResultType(int resultType) {
    this.resultType = resultType;
  }

  public int getQuestionnaireType() {
    return questionnaireType;
  }

  public void setQuestionnaireType(int questionnaireType) {
    this.questionnaireType = questionnaireType;
  }

  public String getResultTitleKey() {
    return resultTitleKey;
  }

  public void setResultTitleKey(String resultTitleKey) {
    this.resultTitleKey = resultTitleKey;
  }

  public String getResultDetailsKey() {
    return resultDetailsKey;
  }

  public void setResultDetailsKey(String resultDetailsKey) {
    this.resultDetailsKey = resultDetailsKey;
  }

  /**
   * Each constant carries an explicit int code from 0 to 5, and getValue returns that code.
   */
  public enum ResultType {
    UNKNOWN(0), ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);
    private final int value;

    /**
     * Scans the six constants in order and compares their codes, so 3 returns THREE and an
     * unmatched code such as 9 falls through to UNKNOWN. The parameter is an Integer that gets
     * unboxed for ==, so passing null throws NullPointerException.
     */
    public static ResultType fromValue(Integer value) {
      for (ResultType type : ResultType.values()) {
        if (type.value == value) {
          return type;
        }
      }
      return UNKNOWN;
    }

    ResultType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }
}
