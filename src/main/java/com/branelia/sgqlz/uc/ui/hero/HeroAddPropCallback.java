/*
 * Refreshes the hero detail page when the skill-learn page reports completion, reaching that page
 * through the click listener that created this callback.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class HeroAddPropCallback
  implements Callback
{
  final HeroAddPropClickListener addPropListener;

  HeroAddPropCallback(HeroAddPropClickListener addPropListener)
  {
    this.addPropListener = addPropListener;
  }

  @Override
  public final void onComplete()
  {
    addPropListener.page.refresh();
  }
}
