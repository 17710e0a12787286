/*
 * Lazily created singleton that holds a name and a title, with setters that return the same
 * instance so calls can be chained.
 */
package com.branelia.sgqlz.uc;

public final class LoginInfoBuilder {
	 private String name;
   private String title;
   private static LoginInfoBuilder instance;

   private LoginInfoBuilder() {
   }

   public static LoginInfoBuilder getInstance() {
      // The first call creates the instance. Every later call returns that same object, so values
      // set earlier stay visible to all callers.
      if (instance == null) {
         instance = new LoginInfoBuilder();
      }
      return instance;
   }

   public final LoginInfoBuilder setName(final String name) {
      this.name = name;
      return this;
   }

   public final String getName() {
      return this.name;
   }

   public final LoginInfoBuilder setTitle(final String title) {
      this.title = title;
      return this;
   }
}
