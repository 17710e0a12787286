/*
 * A TimedAnim whose start creates a SizedBackgroundLoader for the view, passing the skill name,
 * "skill_small" and a 33 dp square size. battle_skill.ogg is set as its sound file.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;

public final class SkillIconAnim extends TimedAnim
{
  private View view2;
  private String skillName;

  public SkillIconAnim(View view, Animation a, Drawable icon, String iconLabel)
  {
    super(view, a, false);
    this.icon = icon;
    this.skillName = iconLabel;
    this.view2 = view;
    setSoundFile("battle_skill.ogg");
  }

  @Override
  protected final void onStart() {
    // Size scales with density, for example 66 px per side at density 2. super.onStart() is not
    // called.
    new SizedBackgroundLoader(this.skillName, "skill_small", this.view, 33.0F * GameContext.density, 33.0F * GameContext.density);
  }

  private Drawable icon;
}
