/*
 * Response type whose parse ignores the payload and keeps no state.
 */
package com.branelia.sgqlz.uc.message;

public final class EmptyResponse extends Response {
   @Override
   protected final void parse(byte[] data) {
   }
}
