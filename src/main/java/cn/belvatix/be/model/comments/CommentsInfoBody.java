/*
 * Carries one comment thread: a parent CommentsInfo, a list of child CommentsInfo, an ad flag, a
 * child count and an overall comments count. The two counts are longs stored apart from the list,
 * so childTotal need not equal the size of childCommentsInfos. Everything is plain mutable state
 * set through the accessors.
 */
package cn.belvatix.be.model.comments;

import java.util.List;

public class CommentsInfoBody {

  private CommentsInfo parentCommentsInfos;

  private List<CommentsInfo> childCommentsInfos;

  private boolean hasAd;

  private long childTotal;

  private long commentsTotal;

  @Deprecated
  private boolean liked;

  public CommentsInfo getParentCommentsInfos() {
    return parentCommentsInfos;
  }

  public void setParentCommentsInfos(CommentsInfo parentCommentsInfos) {
    this.parentCommentsInfos = parentCommentsInfos;
  }

  public List<CommentsInfo> getChildCommentsInfos() {
    return childCommentsInfos;
  }

  public void setChildCommentsInfos(List<CommentsInfo> childCommentsInfos) {
    this.childCommentsInfos = childCommentsInfos;
  }

  public long getChildTotal() {
    return childTotal;
  }

  public void setChildTotal(long childTotal) {
    this.childTotal = childTotal;
  }

  /**
   * The boolean accessors use the get prefix instead of is; bean introspection accepts both forms,
   * so the property names stay liked and hasAd.
   */
  public boolean getLiked() {
    return liked;
  }

  public void setLiked(boolean liked) {
    this.liked = liked;
  }

  public boolean getHasAd() {
    return hasAd;
  }

  public void setHasAd(boolean hasAd) {
    this.hasAd = hasAd;
  }

  public long getCommentsTotal() {
    return commentsTotal;
  }

  public void setCommentsTotal(long commentsTotal) {
    this.commentsTotal = commentsTotal;
  }

  /**
   * Prints the parent, the children, hasAd, childTotal and liked, with each CommentsInfo printed
   * through its own toString.
   */
  @Override
  public String toString() {
    return "CommentsInfoBody{" +
        "parentCommentsInfos=" + parentCommentsInfos +
        ", childCommentsInfos=" + childCommentsInfos +
        ", hasAd=" + hasAd +
        ", childTotal=" + childTotal +
        ", liked=" + liked +
        '}';
  }
}
