/*
 * Holds a start and end date read from text, and checks them against DateUtil.todayStart() to say
 * whether the period is current and how many seconds remain. parse must run first; until it does,
 * both dates are null and isActive reports false.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import java.text.ParseException;
import java.util.Date;

public final class ActivityPeriod extends ActivityBase
{
  private Date startDate;
  private Date endDate;

  public Date getStartDate()
  {
    return this.startDate;
  }

  /**
   * Calls setup with the three ints, then reads start and end from builder as two consecutive
   * fields, trimming each. On a ParseException the stack trace is printed and any date not yet
   * parsed keeps its earlier value.
   */
  public void parse(int first, int second, int third, StringBuilder builder) {
    setup(first, second, third);
    try {
      String startText = TextUtil.readString(builder);
      this.startDate = DateUtil.monthFormat.parse(startText.trim());
      String endText = TextUtil.readString(builder).trim();
      this.endDate = DateUtil.monthFormat.parse(endText);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  public Date getEndDate() {
    return this.endDate;
  }

  public boolean isActive() {
    boolean active = false;
    if ((this.startDate != null) && (this.endDate != null)) {
      Date now = DateUtil.todayStart();
      // Both bounds are inclusive, so a start of today's value counts as active, and so does an
      // end equal to it.
      if ((now != null) && (!now.before(this.startDate)) && (!now.after(this.endDate)))
        active = true;
    } else {
      active = false;
    }
    return active;
  }

  public int getRemainingSeconds() {
    Date now = DateUtil.todayStart();
    int seconds = 0;
    if ((now != null) && (now.before(this.endDate))) {
      // Milliseconds are divided down to whole seconds, truncating, and the result is narrowed to
      // int. For example, an end 90,500 ms away gives 90.
      long diff = (this.endDate.getTime() - now.getTime()) / 1000L;
      seconds = (int)diff;
    }
    return seconds;
  }
}
