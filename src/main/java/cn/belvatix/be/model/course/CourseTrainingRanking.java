/*
 * Holds a training ranking: a list of UserTrainingInfo entries, a single UserTrainingInfo in info,
 * and an int totalPrime. The single entry is stored separately from the list and is not checked
 * against it. toString prints all three fields through their own toString methods.
 */
package cn.belvatix.be.model.course;

import java.util.List;

public class CourseTrainingRanking {

  private List<UserTrainingInfo> userTrainingInfos;

  private UserTrainingInfo info;

  private int totalPrime;

  public List<UserTrainingInfo> getUserTrainingInfos() {
    return userTrainingInfos;
  }

  public void setUserTrainingInfos(List<UserTrainingInfo> userTrainingInfos) {
    this.userTrainingInfos = userTrainingInfos;
  }

  public UserTrainingInfo getInfo() {
    return info;
  }

  public void setInfo(UserTrainingInfo info) {
    this.info = info;
  }

  public int getTotalPrime() {
    return totalPrime;
  }

  public void setTotalPrime(int totalPrime) {
    this.totalPrime = totalPrime;
  }

  @Override
  public String toString() {
    return "CourseTrainingRanking{" +
        "userTrainingInfos=" + userTrainingInfos +
        ", info=" + info +
        ", totalPrime=" + totalPrime +
        '}';
  }
}
