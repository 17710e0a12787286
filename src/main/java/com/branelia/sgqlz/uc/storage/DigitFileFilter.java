/*
 * Directory-listing filter that accepts only file names starting with a digit.
 */
package com.branelia.sgqlz.uc.storage;

import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.File;
import java.io.FilenameFilter;

final class DigitFileFilter implements FilenameFilter
{
   final Storage owner;

   DigitFileFilter(final Storage owner) {
      this.owner = owner;
   }

   public final boolean accept(final File dir, final String s) {
      // TextUtil.isEmpty is checked before charAt, which would throw on a zero-length name.
      // Character.isDigit accepts "7cache" and rejects "a7".
      return !TextUtil.isEmpty(s) ? Character.isDigit(s.charAt(0)) : false;
   }
}
