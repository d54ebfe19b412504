/*
 * Bundles a map from Integer to CbtQuestionnaireAnswer, an int score and a CbtQuestionnaireResult
 * into one object for CBT strategy code. The fields have package-private access, so classes in
 * cn.belvatix.be.model.cbt can read them directly without the accessors.
 */
package cn.belvatix.be.model.cbt;

import java.util.Map;

public class CbtStrategyRequest {

  Map<Integer, CbtQuestionnaireAnswer> map;
  int score;
  CbtQuestionnaireResult cbtQuestionnaireResult;

  public Map<Integer, CbtQuestionnaireAnswer> getMap() {
    return map;
  }

  public void setMap(Map<Integer, CbtQuestionnaireAnswer> map) {
    this.map = map;
  }

  public CbtQuestionnaireResult getCbtQuestionnaireResult() {
    return cbtQuestionnaireResult;
  }

  public void setCbtQuestionnaireResult(CbtQuestionnaireResult cbtQuestionnaireResult) {
    this.cbtQuestionnaireResult = cbtQuestionnaireResult;
  }

  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }
}
