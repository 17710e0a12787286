/*
 * Maps three binding kinds to the integers 10, 20 and 30, and fromValue gives the reverse lookup.
 */
package com.branelia.sgqlz.uc.message2;

public enum BindingType {

    /**
    *<code>BINDING_MOBILE = 10;</code>
    */
    BINDING_MOBILE(10),

    /**
    *<code>BINDING_EMAIL = 20;</code>
    */
    BINDING_EMAIL(20),

    /**
    *<code>BINDING_IDCARD = 30;</code>
    */
    BINDING_IDCARD(30),
    ;

    public static BindingType fromValue(int value) {
      switch (value) {
        case 10: return BINDING_MOBILE;
        case 20: return BINDING_EMAIL;
        case 30: return BINDING_IDCARD;
        // Any other number, such as 15 or 0, yields null, so callers must check the result before
        // using it.
        default: return null;
      }
    }


    public final int value;

    private BindingType(int value) {
      this.value = value;
    }
  }
