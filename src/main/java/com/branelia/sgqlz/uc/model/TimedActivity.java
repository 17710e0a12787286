/*
 * An ActivityInfo whose active period is a start and an end date parsed from text. parseSchedule
 * must run first; until both dates are set, isActive returns false. The range includes both ends,
 * and getRemainingSeconds counts down to the end date in whole seconds.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class TimedActivity extends ActivityInfo {
   private Date startDate;
   private Date endDate;


   public final Date getStartDate() {
      return this.startDate;
   }

   /**
    * Passes the three ints to init, then parses the start string and then the end string; a
    * ParseException is printed, and a failed start also leaves the end date unset.
    */
   public final void parseSchedule(int first, int second, int third, StringBuilder builder) {
      this.init(first, second, third);

      try {
         this.startDate = DateUtil.parseSecondsFormat.parse(TextUtil.nextString(builder));
         this.endDate = DateUtil.parseSecondsFormat.parse(TextUtil.nextString(builder));
      } catch (ParseException e) {
         e.printStackTrace();
      }
   }

   public final Date getEndDate() {
      return this.endDate;
   }

   @Override
   public final boolean isActive() {
      boolean active = false;
      if(this.startDate != null && this.endDate != null) {
         Calendar calendar = DateUtil.nowCalendar();
         Date now = calendar.getTime();
         // Includes both ends, so a current time equal to the start or the end counts as active.
         if(!now.before(this.startDate) && !now.after(this.endDate)) {
            active = true;
         }
      }

      return active;
   }

   @Override
   public final int getRemainingSeconds() {
      Calendar calendar = DateUtil.nowCalendar();
      int remaining;
      // Returns 0 once the end has passed. Example: an end of 1000000 ms and a current time of 940
      // s gives 1000 - 940 = 60.
      if(calendar.getTime().before(this.endDate)) {
         remaining = (int)(this.endDate.getTime() / 1000L) - GameContext.currentTime();
      } else {
         remaining = 0;
      }

      return remaining;
   }
}
