/*
 * Records one user's CBT questionnaire outcome: the userId, the questionnaire type, a score
 * together with a totalScore, and the result title and result details, each given as a key and a
 * name. It also has a creation time and a separate titleKey. The resultTitleKey, resultDetailsKey
 * and questionnaireType fields share their names with CbtQuestionnaireAnswer, and
 * CbtStrategyRequest carries one instance of this class next to a map of those answers and a
 * score. Apart from the accessors and toString it has no logic.
 */
package cn.belvatix.be.model.cbt;

public class CbtQuestionnaireResult {

  private int id;

  private int userId;

  private int questionnaireType;

  /**
   * score and totalScore are set separately, and nothing here checks one against the other.
   */
  private int score;

  private int totalScore;

  private String resultTitleKey;

  private String resultTitleName;

  private String resultDetailsKey;

  private String resultDetailsName;

  /**
   * createTime is a 32-bit int, so any time value stored in it must fit that range; epoch
   * milliseconds would not fit.
   */
  private int createTime;

  private String titleKey;


  public int getTotalScore() {
    return totalScore;
  }

  public void setTotalScore(int totalScore) {
    this.totalScore = totalScore;
  }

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

  public int getQuestionnaireType() {
    return questionnaireType;
  }

  public void setQuestionnaireType(int questionnaireType) {
    this.questionnaireType = questionnaireType;
  }

  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public String getResultTitleKey() {
    return resultTitleKey;
  }

  public void setResultTitleKey(String resultTitleKey) {
    this.resultTitleKey = resultTitleKey;
  }

  public String getResultTitleName() {
    return resultTitleName;
  }

  public void setResultTitleName(String resultTitleName) {
    this.resultTitleName = resultTitleName;
  }

  public String getResultDetailsKey() {
    return resultDetailsKey;
  }

  public void setResultDetailsKey(String resultDetailsKey) {
    this.resultDetailsKey = resultDetailsKey;
  }

  public String getResultDetailsName() {
    return resultDetailsName;
  }

  public void setResultDetailsName(String resultDetailsName) {
    this.resultDetailsName = resultDetailsName;
  }

  public int getCreateTime() {
    return createTime;
  }

  public void setCreateTime(int createTime) {
    this.createTime = createTime;
  }

  public String getTitleKey() {
    return titleKey;
  }

  public void setTitleKey(String titleKey) {
    this.titleKey = titleKey;
  }

  /**
   * Prints all eleven fields in declaration order and wraps the five String fields in single
   * quotes.
   */
  @Override
  public String toString() {
    return "CbtQuestionnaireResult{" +
        "id=" + id +
        ", userId=" + userId +
        ", questionnaireType=" + questionnaireType +
        ", score=" + score +
        ", totalScore=" + totalScore +
        ", resultTitleKey='" + resultTitleKey + '\'' +
        ", resultTitleName='" + resultTitleName + '\'' +
        ", resultDetailsKey='" + resultDetailsKey + '\'' +
        ", resultDetailsName='" + resultDetailsName + '\'' +
        ", createTime=" + createTime +
        ", titleKey='" + titleKey + '\'' +
        '}';
  }
}
