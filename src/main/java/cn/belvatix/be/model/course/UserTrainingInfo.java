package cn.belvatix.be.model.course;

/**
 * One user's place in the training ranking: their trainings counted for the week and their rank.
 */
public class UserTrainingInfo {

  private String nickname;

  private int trainingTimes;

  private int rank;

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public int getTrainingTimes() {
    return trainingTimes;
  }

  public void setTrainingTimes(int trainingTimes) {
    this.trainingTimes = trainingTimes;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }
}
