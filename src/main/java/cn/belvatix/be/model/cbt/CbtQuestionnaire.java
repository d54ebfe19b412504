/*
 * Describes one CBT questionnaire: a name, an int type, an introduction name, a cover image string
 * and its list of CbtProblem items. It is a plain mutable holder. The questionnaireType int also
 * appears, under the same name, in CbtQuestionnaireAnswer and CbtQuestionnaireResult.
 */
package cn.belvatix.be.model.cbt;

import java.util.List;

public class CbtQuestionnaire {

  private String questionnaireName;

  private int questionnaireType;

  /**
   * These accessors appear above the field declarations they use; field order in a class body does
   * not affect them.
   */
  public String getIntroduceName() {
    return introduceName;
  }

  public void setIntroduceName(String introduceName) {
    this.introduceName = introduceName;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  private String introduceName;

  private String coverImage;

  /**
   * Stays null until setCbtProblems is called, and holds the caller's list by reference.
   */
  private List<CbtProblem> cbtProblems;

  public String getQuestionnaireName() {
    return questionnaireName;
  }

  public void setQuestionnaireName(String questionnaireName) {
    this.questionnaireName = questionnaireName;
  }

  public int getQuestionnaireType() {
    return questionnaireType;
  }

  public void setQuestionnaireType(int questionnaireType) {
    this.questionnaireType = questionnaireType;
  }

  public List<CbtProblem> getCbtProblems() {
    return cbtProblems;
  }

  public void setCbtProblems(List<CbtProblem> cbtProblems) {
    this.cbtProblems = cbtProblems;
  }

  /**
   * Prints all five fields, wrapping the three String values in single quotes; cbtProblems is
   * printed through each CbtProblem's own toString.
   */
  @Override
  public String toString() {
    return "CbtQuestionnaire{" +
        "questionnaireName='" + questionnaireName + '\'' +
        ", questionnaireType=" + questionnaireType +
        ", introduceName='" + introduceName + '\'' +
        ", coverImage='" + coverImage + '\'' +
        ", cbtProblems=" + cbtProblems +
        '}';
  }
}
