/*
 * Model of one scheduled broadcast episode: its time window, show id, title, synopsis, image and
 * contact details, all held in final fields. It is filled either from a ScheduleEpisodeDTO and its
 * nested details object, or field by field through the all-arguments constructor that the nested
 * builder calls. equals and hashCode cover every field, including the image wrapper, so episodes
 * built by either path match when their values match.
 */
package com.global.core.schedule.models;

import com.global.core.schedule.utils.EpisodeImageUrl;
import com.global.guacamole.data.schedule.ScheduleEpisodeDTO;
import com.global.guacamole.data.schedule.ScheduleEpisodeDetailsDTO;
import com.global.guacamole.playback.tracks.data.IImageUrl;

import java.io.Serializable;
import java.util.Date;

public class ScheduleEpisode implements Serializable {
  private final Date mFrom;
  private final Date mTo;
  private final int mShowId;
  private final String mTitle;
  private final String mSynopsis;
  /**
   * getImageUrl delegates to this wrapper, so it must be set, including through the builder,
   * before getImageUrl is called.
   */
  private final EpisodeImageUrl mEpisodeImageUrl;
  private final String mTelephone;
  private final String mTextShortCode;

  public IImageUrl getImageUrl(){
    return mEpisodeImageUrl.getImageUrl();
  }

  /**
   * Takes the time window from the DTO itself and every other field from getDetails(); a null
   * details object fails on the first details read.
   */
  public ScheduleEpisode(ScheduleEpisodeDTO scheduleEpisodeDTO) {
    ScheduleEpisodeDetailsDTO scheduleEpisodeDetailsDTO = scheduleEpisodeDTO.getDetails();

    mFrom = scheduleEpisodeDTO.getFrom();
    mTo = scheduleEpisodeDTO.getTo();
    mShowId = scheduleEpisodeDetailsDTO.getId();
    mTitle = scheduleEpisodeDetailsDTO.getTitle();
    mSynopsis = scheduleEpisodeDetailsDTO.getDescription();
    mEpisodeImageUrl = new EpisodeImageUrl(scheduleEpisodeDetailsDTO.getImageId());
    mTelephone = scheduleEpisodeDetailsDTO.getTelephone();
    mTextShortCode = scheduleEpisodeDetailsDTO.getTextShortCode();
  }

  /**
   * Stores the arguments as given, with no copies or checks, so the Date objects are shared with
   * the caller.
   */
  public ScheduleEpisode(Date from, Date to, int showId, String title, String synopsis,
      EpisodeImageUrl episodeImageUrl, String telephone, String textShortCode) {
    mFrom = from;
    mTo = to;
    mShowId = showId;
    mTitle = title;
    mSynopsis = synopsis;
    mEpisodeImageUrl = episodeImageUrl;
    mTelephone = telephone;
    mTextShortCode = textShortCode;
  }

  /**
   * Starts an empty builder: unset reference fields stay null and showId stays 0.
   */
  public static ScheduleEpisodeBuilder builder() {
    return new ScheduleEpisodeBuilder();
  }

  public Date getFrom() {
    return mFrom;
  }

  public Date getTo() {
    return mTo;
  }

  public int getShowId() {
    return mShowId;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getSynopsis() {
    return mSynopsis;
  }

  public EpisodeImageUrl getEpisodeImageUrl() {
    return mEpisodeImageUrl;
  }

  public String getTelephone() {
    return mTelephone;
  }

  public String getTextShortCode() {
    return mTextShortCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduleEpisode)) {
      return false;
    }
    ScheduleEpisode other = (ScheduleEpisode) o;
    // Each reference field is compared null-safely: two nulls match, while a null and a non-null
    // do not.
    if (getFrom() == null ? other.getFrom() != null : !getFrom().equals(other.getFrom())) {
      return false;
    }
    if (getTo() == null ? other.getTo() != null : !getTo().equals(other.getTo())) {
      return false;
    }
    if (getShowId() != other.getShowId()) {
      return false;
    }
    if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())) {
      return false;
    }
    if (getSynopsis() == null ? other.getSynopsis() != null : !getSynopsis().equals(other.getSynopsis())) {
      return false;
    }
    // Matching here relies on EpisodeImageUrl's own equals.
    if (getEpisodeImageUrl() == null ? other.getEpisodeImageUrl() != null
        : !getEpisodeImageUrl().equals(other.getEpisodeImageUrl())) {
      return false;
    }
    if (getTelephone() == null ? other.getTelephone() != null : !getTelephone().equals(other.getTelephone())) {
      return false;
    }
    if (getTextShortCode() == null ? other.getTextShortCode() != null
        : !getTextShortCode().equals(other.getTextShortCode())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds fields in the same order as equals as result * 59 + h, using 43 for a null, so equal
    // episodes hash equally; for example, a null from turns the starting 1 into 1 * 59 + 43 = 102
    // after the first step, and int overflow simply wraps.
    final int prime = 59;
    int result = 1;
    result = result * prime + (getFrom() == null ? 43 : getFrom().hashCode());
    result = result * prime + (getTo() == null ? 43 : getTo().hashCode());
    // showId adds its raw int value.
    result = result * prime + getShowId();
    result = result * prime + (getTitle() == null ? 43 : getTitle().hashCode());
    result = result * prime + (getSynopsis() == null ? 43 : getSynopsis().hashCode());
    result = result * prime + (getEpisodeImageUrl() == null ? 43 : getEpisodeImageUrl().hashCode());
    result = result * prime + (getTelephone() == null ? 43 : getTelephone().hashCode());
    result = result * prime + (getTextShortCode() == null ? 43 : getTextShortCode().hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Prints the field names with their m prefixes; the image wrapper appears through its own
    // toString.
    return "ScheduleEpisode(mFrom=" + getFrom() + ", mTo=" + getTo() + ", mShowId=" + getShowId() + ", mTitle="
        + getTitle() + ", mSynopsis=" + getSynopsis() + ", mEpisodeImageUrl=" + getEpisodeImageUrl()
        + ", mTelephone=" + getTelephone() + ", mTextShortCode=" + getTextShortCode() + ")";
  }

  /**
   * Mutable collector of constructor arguments; build() can be called repeatedly, and each call
   * returns a new episode with the values set so far.
   */
  public static class ScheduleEpisodeBuilder {
    private EpisodeImageUrl episodeImageUrl;
    private Date from;
    private int showId;
    private String synopsis;
    private String telephone;
    private String textShortCode;
    private String title;
    private Date to;

    /**
     * Package-private, so code outside this package gets builders from ScheduleEpisode.builder().
     */
    ScheduleEpisodeBuilder() {
    }

    public ScheduleEpisodeBuilder from(Date from) {
      this.from = from;
      return this;
    }

    public ScheduleEpisodeBuilder to(Date to) {
      this.to = to;
      return this;
    }

    public ScheduleEpisodeBuilder showId(int showId) {
      this.showId = showId;
      return this;
    }

    public ScheduleEpisodeBuilder title(String title) {
      this.title = title;
      return this;
    }

    public ScheduleEpisodeBuilder synopsis(String synopsis) {
      this.synopsis = synopsis;
      return this;
    }

    public ScheduleEpisodeBuilder episodeImageUrl(EpisodeImageUrl episodeImageUrl) {
      this.episodeImageUrl = episodeImageUrl;
      return this;
    }

    public ScheduleEpisodeBuilder telephone(String telephone) {
      this.telephone = telephone;
      return this;
    }

    public ScheduleEpisodeBuilder textShortCode(String textShortCode) {
      this.textShortCode = textShortCode;
      return this;
    }

    /**
     * Passes the values in constructor order with no validation, so missing fields become null or
     * 0.
     */
    public ScheduleEpisode build() {
      return new ScheduleEpisode(from, to, showId, title, synopsis, episodeImageUrl, telephone, textShortCode);
    }

    @Override
    public String toString() {
      return "ScheduleEpisode.ScheduleEpisodeBuilder(from=" + from + ", to=" + to + ", showId=" + showId
          + ", title=" + title + ", synopsis=" + synopsis + ", episodeImageUrl=" + episodeImageUrl
          + ", telephone=" + telephone + ", textShortCode=" + textShortCode + ")";
    }
  }
}
